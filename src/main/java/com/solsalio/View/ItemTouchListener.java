/*
 * Touch listener for one slide-banner item that sets the view's pressed state by hand and opens
 * the item's landing page, using the owner's context, when the touch is released.
 */
package com.solsalio.View;

import android.view.MotionEvent;
import android.view.View;

import com.solsalio.model.ExchangeItem;

/**
 * Shows an item of the slide banner pressed while touched; a tap opens it.
 */
final class ItemTouchListener implements View.OnTouchListener
{
    private final SlideBannerView owner;
    private final ExchangeItem    item;

    ItemTouchListener (SlideBannerView owner, ExchangeItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                break;
            // Any release opens the item, even after the finger has left the view; only a cancel
            // clears the press without opening.
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                LandingWebViewActivity.open(owner.context, item);
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                break;
        }
        // Returning true consumes every event, so the view's own touch and click handling never
        // runs.
        return true;
    }
}
