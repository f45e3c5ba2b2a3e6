/*
 * Returns view ids found by name in the app's resources, with each call first setting
 * ResourceUtil's shared context to the one given. A missing name comes back as -1, which
 * findViewById treats as no id and answers with null.
 */
package com.solsalio.View.resource;

import android.content.Context;

import com.solsalio.common.ResourceUtil;

/**
 * Ids of the views the library looks up in its layouts.
 */
public final class IdResource
{
    public static int splashImage(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getId("exchange_photo");
    }

    public static int closeButton(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getId("exchange_cancel");
    }

    public static int listView(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getId("exchange_list");
    }

    public static int scrollView(Context context)
    {
        ResourceUtil.init(context);
        // Resource names are matched case-sensitively, so the capital S must stay.
        return ResourceUtil.getId("exchange_ScrollView");
    }

    public static int itemImage(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getId("exchange_scroll_view_item_id");
    }
}
