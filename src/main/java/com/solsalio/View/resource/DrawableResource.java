/*
 * Maps fixed resource names to ids through ResourceUtil, and sets its static context again on
 * every call so the lookup uses the caller's package. A name the app lacks gives -1.
 */
package com.solsalio.View.resource;

import android.content.Context;

import com.solsalio.common.ResourceUtil;

/**
 * Drawables and the loading animation of the library.
 */
public final class DrawableResource
{
    public static int loadingImage(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getDrawableId("exchange_loading");
    }

    public static int loadingAnimation(Context context)
    {
        ResourceUtil.init(context);
        // The loading image and animation share one name and differ only by type, drawable or
        // anim.
        return ResourceUtil.getAnimId("exchange_loading");
    }

    public static int topHandle(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getDrawableId("exchange_more_top");
    }

    public static int bottomHandle(Context context)
    {
        ResourceUtil.init(context);
        return ResourceUtil.getDrawableId("exchange_more_bottom");
    }
}
