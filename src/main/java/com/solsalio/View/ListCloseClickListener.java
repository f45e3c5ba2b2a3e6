package com.solsalio.View;

import android.app.Activity;
import android.view.View;

/**
 * Closes the list page.
 */
final class ListCloseClickListener implements View.OnClickListener
{
    private final Activity activity;

    ListCloseClickListener (Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }
}
