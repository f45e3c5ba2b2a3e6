/*
 * Passes the grid owner's manager to the list page through a static field, then starts that page.
 */
package com.solsalio.View;

import android.content.Intent;
import android.view.View;

/**
 * Opens the list page with the grid's data, as the banner does.
 */
final class MoreItemClickListener implements View.OnClickListener
{
    private final HandlerGridAdapter adapter;

    MoreItemClickListener (HandlerGridAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View v)
    {
        // The field is set before startActivity, because the data reaches the page only through
        // it, not through the intent.
        ListCurtainActivity.listData = adapter.owner.dataSource;
        adapter.context.startActivity(new Intent(adapter.context, ListCurtainActivity.class));
    }
}
