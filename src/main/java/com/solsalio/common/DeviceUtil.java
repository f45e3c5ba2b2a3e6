/*
 * Reads screen facts from the context's resources: whether the screen is in a large size class,
 * and dip-to-pixel conversion.
 */
package com.solsalio.common;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What the library needs to know of the screen.
 */
public final class DeviceUtil
{
    /**
     * Large and extra large screens show every item.
     */
    public static boolean showAllItems(Context context)
    {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Size classes are ordered integers, so XLARGE also passes, while an undefined size (0)
        // does not.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dipToPx(float dip, Context context)
    {
        // Adding 0.5 before the cast rounds to the nearest pixel: 25 dip at density 1.5 is 37.5,
        // which becomes 38.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
