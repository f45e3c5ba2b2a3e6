/*
 * Click listener that finishes its activity; the class is open so the landing page's close
 * listener can extend it, while onClick itself is final.
 */
package com.solsalio.View;

import android.app.Activity;
import android.view.View;

/**
 * Closes the page it was made for.
 */
class ListCloseClickListener implements View.OnClickListener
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
