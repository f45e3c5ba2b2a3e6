/*
 * Computes the curve of Android's OvershootInterpolator with tension 2, written in terms of t =
 * input - 1; the easing argument is ignored.
 */
package com.solsalio.anim;

import android.view.animation.Interpolator;

/**
 * Ease-out from 0 to 1 that overshoots the end, then settles back on it.
 */
public final class SpringInterpolator implements Interpolator
{
    private static final float TENSION = 2.0f;

    public SpringInterpolator (Easing easing)
    {
    }

    public float getInterpolation(float input)
    {
        float t = input - 1.0f;
        // Input 0 gives 0 and input 1 gives 1; the peak is near input 0.56, at about 1.13.
        return t * t * ((TENSION + 1.0f) * t + TENSION) + 1.0f;
    }
}
