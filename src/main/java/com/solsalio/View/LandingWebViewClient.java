/*
 * Decides for each link whether the web view loads it itself or an outside app gets it as an
 * ACTION_VIEW intent.
 */
package com.solsalio.View;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsalio.common.ExchangeConfig;

/**
 * Keeps http and https links in the web view and hands other schemes (market:, tel:) to the
 * system.
 */
final class LandingWebViewClient extends WebViewClient
{
    private final LandingWebViewActivity activity;

    LandingWebViewClient (LandingWebViewActivity activity)
    {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith("http://") || url.startsWith("https://"))
        {
            return false;
        }
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (Exception ex)
        {
            Log.w(ExchangeConfig.logTag, "no handler for " + url);
        }
        // True is returned even when no app took the link, so the web view does not try it either.
        return true;
    }
}
