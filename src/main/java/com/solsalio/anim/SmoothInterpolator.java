/*
 * Computes 1 - (1 - input)^3 and ignores the easing argument.
 */
package com.solsalio.anim;

import android.view.animation.Interpolator;

/**
 * Cubic ease-out from 0 to 1: fast at the start, slowing to a stop.
 */
public final class SmoothInterpolator implements Interpolator
{
    public SmoothInterpolator (Easing easing)
    {
    }

    public float getInterpolation(float input)
    {
        float rest = 1.0f - input;
        // Input 0.5 leaves rest 0.5, so the result is 1 - 0.125 = 0.875.
        return 1.0f - rest * rest * rest;
    }
}
