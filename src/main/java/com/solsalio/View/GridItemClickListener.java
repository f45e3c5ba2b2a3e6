/*
 * Click listener fixed to one grid position; a click looks up the item at that position in the
 * adapter's items and opens its landing page with the adapter's context.
 */
package com.solsalio.View;

import android.view.View;

/**
 * Opens the grid's item at its position.
 */
final class GridItemClickListener implements View.OnClickListener
{
    private final HandlerGridAdapter adapter;
    private final int                position;

    GridItemClickListener (HandlerGridAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        LandingWebViewActivity.open(adapter.context, adapter.items.get(position));
    }
}
