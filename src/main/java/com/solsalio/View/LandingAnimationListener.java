/*
 * Animation listener for the landing page that calls hideSplashView when the animation ends and
 * ignores start and repeat.
 */
package com.solsalio.View;

import android.view.animation.Animation;

/**
 * Removes the landing page's splash when its animation ends.
 */
final class LandingAnimationListener implements Animation.AnimationListener
{
    private final LandingWebViewActivity activity;

    LandingAnimationListener (LandingWebViewActivity activity)
    {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation)
    {
        // LandingChromeClient also calls this at full progress, so it may run a second time.
        activity.hideSplashView();
    }

    public void onAnimationRepeat(Animation animation)
    {}

    public void onAnimationStart(Animation animation)
    {}
}
