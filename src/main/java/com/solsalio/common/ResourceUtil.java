/*
 * Holds one context in a static field and resolves resource names against that context's package,
 * so each caller sets it with init before looking anything up.
 */
package com.solsalio.common;

import android.content.Context;

/**
 * Looks the library's resources up by name in the app's package; -1 for a name it does not have.
 */
public final class ResourceUtil
{
    /**
     * Shared by every caller; a lookup made before any init throws a NullPointerException.
     */
    private static Context context = null;

    public static void init(Context context)
    {
        ResourceUtil.context = context;
    }

    public static int getLayoutId(String name)
    {
        return get(name, "layout");
    }

    public static int getId(String name)
    {
        return get(name, "id");
    }

    public static int getDrawableId(String name)
    {
        return get(name, "drawable");
    }

    public static int getAnimId(String name)
    {
        return get(name, "anim");
    }

    private static int get(String name, String type)
    {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        // getIdentifier gives 0 for an unknown name, and that is turned into -1 for callers.
        return (id == 0) ? -1 : id;
    }
}
