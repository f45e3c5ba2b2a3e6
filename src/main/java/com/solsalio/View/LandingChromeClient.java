/*
 * Web chrome client that watches the page's load progress and asks the landing activity to hide
 * its splash.
 */
package com.solsalio.View;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Removes the landing page's splash once the page has loaded.
 */
final class LandingChromeClient extends WebChromeClient
{
    private final LandingWebViewActivity activity;

    LandingChromeClient (LandingWebViewActivity activity)
    {
        this.activity = activity;
    }

    public void onProgressChanged(WebView view, int progress)
    {
        // Only exactly 100 counts; reports below it, such as 80, leave the splash up.
        if (progress == 100)
        {
            activity.hideSplashView();
        }
    }
}
