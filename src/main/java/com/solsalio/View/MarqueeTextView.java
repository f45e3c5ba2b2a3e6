/*
 * TextView whose isFocused always returns true; the owner passed to the constructor is not stored.
 */
package com.solsalio.View;

import android.content.Context;
import android.widget.TextView;

/**
 * A title that always reports focus, so its marquee runs without the view being focused.
 */
final class MarqueeTextView extends TextView
{
    MarqueeTextView (SlideBannerView owner, Context context)
    {
        super(context);
    }

    public boolean isFocused()
    {
        return true;
    }
}
