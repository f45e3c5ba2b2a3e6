/*
 * Shows a web page for an exchange item in an activity without a title bar. open starts it with
 * the item's url as an extra. It adds the new-task flag when the caller is not an Activity, which
 * Android requires when starting an activity from other contexts. onCreate reads the url, shows a
 * splash image with a loading animation, sets the WebView's chrome client, page client and
 * download listener, loads the page, and wires the close button. With no url, only the bare layout
 * is shown.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.solsalio.View.resource.DrawableResource;
import com.solsalio.View.resource.IdResource;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;
import com.solsalio.model.ExchangeItem;

public class LandingWebViewActivity extends Activity
{
    /**
     * Holds this activity for the resource helpers and id lookups.
     */
    private Context    context       = this;//上下文

    private Animation          loadAnimation;

    /**
     * Opens an exchange item: this page on the item's url.
     */
    static void open(Context context, ExchangeItem item)
    {
        Intent intent = new Intent(context, LandingWebViewActivity.class);
        // The url is the only extra passed, and onCreate reads it back under the same key.
        intent.putExtra("url", item.url);
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 移除闪屏
     */
    final void hideSplashView ()
    {
        ((ImageView) findViewById(IdResource.splashImage(context))).setVisibility(View.GONE);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ResourceUtil.init(context);
        setContentView(ResourceUtil.getLayoutId("exchange_webview_landing_page"));
        
        String url = getIntent().getExtras().getString("url");
        
        // Log.i refuses a null message, so a missing url is logged as text
        Log.i(ExchangeConfig.logTag, String.valueOf(url));

        if (url != null)
        {
            // The splash covers the page while it loads, and hideSplashView sets it back to GONE.
            ImageView splashView = (ImageView) findViewById(IdResource.splashImage(context));
            splashView.setBackgroundResource(DrawableResource.loadingImage(context));
            splashView.setVisibility(View.VISIBLE);
            // The animation is loaded once per activity instance and reused while the field is
            // set.
            if (loadAnimation == null)
            {
                loadAnimation = AnimationUtils.loadAnimation(this, DrawableResource.loadingAnimation(context));
            }
            // A linear interpolator keeps the loading animation at a steady speed.
            loadAnimation.setInterpolator(new LinearInterpolator());
            loadAnimation.setAnimationListener(new LandingAnimationListener(this));
            splashView.startAnimation(loadAnimation);
            
            ResourceUtil.init(context);
            WebView favorite = (WebView)findViewById( ResourceUtil.getId("exchange_webview"));
            favorite.setWebChromeClient(new LandingChromeClient(this));
            favorite.setWebViewClient(new LandingWebViewClient(this));
            favorite.setDownloadListener(new LandingDownloadListener(this));
            // Loading starts only after the three listeners are set, so the page's early events
            // reach them.
            favorite.loadUrl(url);
            

            ((Button) findViewById(IdResource.closeButton(context))).setOnClickListener(new LandingCloseClickListener(this));
        }
        
    }
}
