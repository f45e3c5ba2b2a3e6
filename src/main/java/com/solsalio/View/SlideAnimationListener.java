/*
 * Swaps placeholder for content when an animation it listens to ends: it hides the
 * FocusCurtainController's splash image and makes its scroll view visible, both found in the
 * controller's root view. Start and repeat events are ignored.
 */
package com.solsalio.View;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.solsalio.View.resource.IdResource;

final class SlideAnimationListener implements Animation.AnimationListener
{
    private FocusCurtainController owner;

    SlideAnimationListener (FocusCurtainController controller)
    {
        this.owner = controller;
    }

    public void onAnimationEnd(Animation animation)
    {
        FocusCurtainController ad = this.owner;
        ((ImageView) ad.rootView.findViewById(IdResource.splashImage(ad.context))).setVisibility(View.GONE);
        ((ScrollView) ad.rootView.findViewById(IdResource.scrollView(ad.context))).setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation)
    {}

    public void onAnimationStart(Animation animation)
    {}
}
