/*
 * A one-shot thread that checks a static cache shared by all loads, and on a miss downloads and
 * decodes the image over HTTP. It stores the result when keep is set, then posts setImageBitmap to
 * the main looper. Any failure is logged or silent and leaves the view as it was.
 */
package com.solsalio.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads and decodes one image, then sets it on its view on the main thread. With keep, the
 * image is kept by its address and reused by later loads of the same address.
 */
public final class ImageLoadThread extends Thread
{
    /**
     * Shared by every load thread, so each access is taken under its lock; entries are only ever
     * added.
     */
    private static final Map<String, Bitmap> kept = new HashMap<String, Bitmap>();

    private final ImageView view;
    private final String    url;
    private final boolean   keep;

    public ImageLoadThread (Context context, ImageView view, String url, boolean keep)
    {
        this.view = view;
        this.url = url;
        this.keep = keep;
    }

    public void run()
    {
        Bitmap bitmap;
        synchronized (kept)
        {
            // Without keep the cache is not read at all, so such loads always download.
            bitmap = keep ? kept.get(url) : null;
        }
        if (bitmap == null)
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(ExchangeConfig.timeout);
                connection.setReadTimeout(ExchangeConfig.timeout);
                InputStream in = connection.getInputStream();
                // decodeStream gives null for data it cannot decode; that case returns below with
                // nothing set.
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            catch (Exception ex)
            {
                Log.w(ExchangeConfig.logTag, "image not loaded: " + url + " " + ex);
                // On failure nothing is cached and the view is untouched, so a later load of the
                // same address tries again.
                return;
            }
            if (bitmap == null)
            {
                return;
            }
            if (keep)
            {
                synchronized (kept)
                {
                    // The put happens only after a successful decode, so a failed address is never
                    // cached.
                    kept.put(url, bitmap);
                }
            }
        }
        final Bitmap image = bitmap;
        // The view is changed only on the main looper, as Android views must be updated on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                view.setImageBitmap(image);
            }
        });
    }
}
