/*
 * Download listener for the landing web view that passes each download address to another app as
 * an ACTION_VIEW intent. The user agent, disposition, type and length are ignored.
 */
package com.solsalio.View;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.solsalio.common.ExchangeConfig;

/**
 * Hands a download's address to the system.
 */
final class LandingDownloadListener implements DownloadListener
{
    private final LandingWebViewActivity activity;

    LandingDownloadListener (LandingWebViewActivity activity)
    {
        this.activity = activity;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        try
        {
            // startActivity throws when no app can take the address; the catch logs it and the
            // download goes nowhere.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (Exception ex)
        {
            Log.w(ExchangeConfig.logTag, "no handler for " + url);
        }
    }
}
