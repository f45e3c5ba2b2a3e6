/*
 * Inflates the banner layout by name, gives it the caller's view id and adds it to a
 * RelativeLayout, stacked under whatever child was added last. A click listener built around this
 * controller is attached before the banner goes in.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.solsalio.common.ResourceUtil;
import com.solsalio.data.ExchangeManager;

/**
 * Puts the exchange banner into the parent, below the views already there; a tap on it opens the
 * list page.
 */
public final class BannerController
{
    Context         context    = null;
    /**
     * No manager is handed in, so the list page requests its own data.
     */
    ExchangeManager dataSource = null;

    public BannerController (Activity activity, RelativeLayout parent, int viewId)
    {
        this.context = activity;
        // ResourceUtil keeps its context in a static field, so init must come before the layout
        // lookup by name.
        ResourceUtil.init(context);
        View banner = View.inflate(context, ResourceUtil.getLayoutId("exchange_normal_banner"), null);
        banner.setId(viewId);
        // FILL_PARENT is the older name of MATCH_PARENT: full width, and height from the banner's
        // own content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the last child is used as the anchor, by its id, so that child needs an id; with an
        // empty parent the banner takes the top.
        if (parent.getChildCount() > 0)
        {
            params.addRule(RelativeLayout.BELOW, parent.getChildAt(parent.getChildCount() - 1).getId());
        }
        // The listener is given this controller, whose context and dataSource fields are
        // package-visible.
        banner.setOnClickListener(new OpenCurtainClickListener(this));
        parent.addView(banner, params);
    }
}
