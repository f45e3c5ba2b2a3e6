/*
 * Drives the focus page in three steps that share the context and root view. The constructor
 * starts the loading animation on the splash image and asks the manager for data, with itself as
 * the listener. onDataLoaded inflates one highlight row per item into the content container, each
 * opening its own landing page, and then listens to the scroll view's layout. onLayoutChange
 * scrolls to the row whose index equals the focus seat as soon as it can, then stops listening.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solsalio.View.resource.DrawableResource;
import com.solsalio.View.resource.IdResource;
import com.solsalio.common.ImageLoadThread;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.DataListener;
import com.solsalio.data.ExchangeManager;
import com.solsalio.model.ExchangeItem;

/**
 * The focus page: a splash with the loading animation while the data comes, then one row per item
 * in the scroll view, scrolled to the item at the focus seat.
 */
public final class FocusCurtainController implements DataListener, View.OnLayoutChangeListener
{
    Context         context  = null;
    ViewGroup       rootView = null;
    private int             focusSeatId;
    private ExchangeManager dataSource;

    public FocusCurtainController (Activity activity, ViewGroup rootView, int focusSeatId, ExchangeManager source)
    {
        this.context = activity;
        this.rootView = rootView;
        this.focusSeatId = focusSeatId;
        this.dataSource = source;

        ImageView splash = (ImageView) rootView.findViewById(IdResource.splashImage(context));
        splash.setBackgroundResource(DrawableResource.loadingImage(context));
        Animation loading = AnimationUtils.loadAnimation(context, DrawableResource.loadingAnimation(context));
        loading.setAnimationListener(new SlideAnimationListener(this));
        splash.startAnimation(loading);

        // Data is requested only after the splash is set up, so the callback finds the views in
        // place.
        dataSource.requestData(context, this);
    }

    public final void onDataLoaded(int status)
    {
        // Status 0 means no items came; the page keeps its splash and no rows are added.
        if (status == 0)
        {
            return;
        }
        ResourceUtil.init(context);
        LinearLayout container = (LinearLayout) rootView.findViewById(ResourceUtil.getId("exchange_content0"));
        // Every item of the manager gets a row, with no trimming; the loop variable is final so
        // each click listener holds its own item.
        for (final ExchangeItem item : dataSource.items)
        {
            View row = View.inflate(context, ResourceUtil.getLayoutId("exchange_highlight_banner"), null);
            ((TextView) row.findViewById(ResourceUtil.getId("exchange_name"))).setText(item.title);
            // Icon loads run on their own threads with keep set, so repeated addresses are fetched
            // once.
            new ImageLoadThread(context, (ImageView) row.findViewById(ResourceUtil.getId("exchange_icon")), item.iconUrl, true).start();
            row.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    LandingWebViewActivity.open(context, item);
                }
            });
            container.addView(row);
        }
        // The layout listener is added only now, because the scroll target is looked up among the
        // rows just added.
        rootView.findViewById(IdResource.scrollView(context)).addOnLayoutChangeListener(this);
    }

    /**
     * Once the scroll view is laid out, brings the item at the focus seat into view.
     */
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        ResourceUtil.init(context);
        // focusSeatId is used as a child index: 2 brings the third row into view, and an index
        // past the last row gives null, so nothing scrolls.
        View target = ((ViewGroup) rootView.findViewById(ResourceUtil.getId("exchange_content0"))).getChildAt(focusSeatId);
        // A zero height means the scroll view is not laid out yet; the listener stays for a later
        // pass and is removed only once it scrolls, so the scroll happens once.
        if (target != null && v.getHeight() > 0)
        {
            v.removeOnLayoutChangeListener(this);
            ((ScrollView) v).scrollTo(0, target.getTop());
        }
    }
}
