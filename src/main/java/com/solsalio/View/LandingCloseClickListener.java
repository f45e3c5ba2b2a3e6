package com.solsalio.View;

import android.view.View;

/**
 * Closes the landing page.
 */
final class LandingCloseClickListener implements View.OnClickListener
{
    private final LandingWebViewActivity activity;

    LandingCloseClickListener (LandingWebViewActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }
}
