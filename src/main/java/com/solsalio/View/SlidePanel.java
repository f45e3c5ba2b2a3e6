/*
 * A vertical LinearLayout holding a handle and a content view, which it slides open or closed with
 * a translate animation. Touches on the handle go through a GestureDetector whose listener is
 * handed this panel and can reach its package-visible fields; initController must run once handle
 * is set. While TRACKING or FLYING, dispatchDraw shifts the drawing by trackX and trackY.
 * animationTask picks the end, animates the content from the current offset, and finishAnimation
 * then sets visibility, shows the mask and tells the listener. onMeasure records the content's
 * size, which sets the slide distance.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.solsalio.data.ExchangeManager;

/**
 * A vertical panel of a handle and its content. Touches on the handle drag, fling or tap the
 * content open or closed; the listener hears when it has expanded or collapsed.
 */
public final class SlidePanel extends LinearLayout
{
    /** Full duration of an open or close animation, in milliseconds. */
    private static final int DURATION = 300;

    /**
     * Starts READY; animationTask sets ANIMATING and finishAnimation brings it back to READY.
     */
    SlideState state        = SlideState.READY;
    /** 0 top, 1 bottom, 2 left, 3 right: the side the content slides in from. */
    int        position;
    /**
     * 1 (LinearLayout.VERTICAL) slides along y using contentHeight, any other value along x using
     * contentWidth; the constructor sets VERTICAL.
     */
    int        orientation;
    View       handle;
    View       content;
    /**
     * Optional; when null, the mask steps are skipped.
     */
    View       maskLayer;
    boolean    contentShown;
    /**
     * Fling speed; animationTask uses only its sign compared with the closed offset.
     */
    float      velocity;
    /** While tracking, the content is drawn offset by these, from its open place. */
    float      trackX;
    float      trackY;
    /**
     * Size of the content from the last measure in which it was not GONE; it sets the slide
     * distance and scales the duration.
     */
    int        contentWidth;
    int        contentHeight;

    /**
     * When true, flings animate at constant speed instead of through interpolator.
     */
    private final boolean   linearFlying;
    private Interpolator    interpolator;
    private SlideListener   listener;
    private GestureDetector detector;

    /**
     * Animates the content open or closed: a fling goes the way of its velocity, a drag settles
     * on the nearer end, a tap toggles.
     */
    final Runnable animationTask = new Runnable()
    {
        public void run()
        {
            // size is the full travel between open and closed. closed takes the sign of the side:
            // a top panel with contentHeight 200 gets -200, a bottom one +200.
            int size = (orientation == 1) ? contentHeight : contentWidth;
            // the offset at which the content is out of sight
            int closed = (position == 0 || position == 2) ? -size : size;
            // from is how far the gesture left the content from its open place.
            float from = (orientation == 1) ? trackY : trackX;
            final boolean open;
            if (state == SlideState.FLYING)
            {
                // A fling opens when its velocity points away from the closed side: with closed
                // -200, a velocity of -500 gives a positive product and closes, while +500 opens.
                open = velocity * closed < 0;
            }
            else if (state == SlideState.TRACKING)
            {
                // A drag opens when it is less than half the size from open: trackY -80 of 200 is
                // under 100 and opens, while -120 closes.
                open = Math.abs(from) < size / 2.0f;
            }
            else
            {
                // A tap toggles and starts from the resting end rather than from a track offset.
                open = !contentShown;
                from = contentShown ? 0 : closed;
            }
            float to = open ? 0 : closed;
            Animation animation = (orientation == 1) ? new TranslateAnimation(0, 0, from, to) : new TranslateAnimation(from, to, 0, 0);
            // Duration scales with the distance left: going from -80 to 0 over 200 takes 300 * 80
            // / 200 = 120 ms. A zero size gives 0 instead of dividing by it.
            animation.setDuration((size == 0) ? 0 : (long) (DURATION * Math.abs(to - from) / size));
            animation.setInterpolator((state == SlideState.FLYING && linearFlying) ? new LinearInterpolator() : interpolator);
            animation.setAnimationListener(new Animation.AnimationListener()
            {
                public void onAnimationEnd(Animation animation)
                {
                    // open is captured as a final local, so the end callback knows which way this
                    // run went.
                    finishAnimation(open);
                }

                public void onAnimationRepeat(Animation animation)
                {}

                public void onAnimationStart(Animation animation)
                {}
            });
            // State and offsets are reset before the animation starts, so dispatchDraw stops its
            // shift and the animation, which begins at from, takes over with no jump.
            state = SlideState.ANIMATING;
            trackX = 0;
            trackY = 0;
            content.startAnimation(animation);
        }
    };

    public SlidePanel (Context context, int mode, boolean linearFlying, ExchangeManager source)
    {
        super(context);
        this.linearFlying = linearFlying;
        // Mode 0 slides from the top, and any other mode from the bottom.
        this.position = (mode == 0) ? 0 : 1;
        this.orientation = VERTICAL;
        // The field and the layout's orientation are kept equal, because animationTask reads the
        // field.
        setOrientation(VERTICAL);
    }

    public static float clamp(float value, float min, float max)
    {
        // clamp(250, 0, 200) gives 200; min is applied last, so it wins if min exceeds max.
        return Math.max(min, Math.min(max, value));
    }

    public void setSlideListener(SlideListener listener)
    {
        this.listener = listener;
    }

    public void setInterpolator(Interpolator interpolator)
    {
        this.interpolator = interpolator;
    }

    /**
     * Feeds the handle's touches to the gesture listener; a drag that ends without a fling
     * settles.
     */
    public void initController()
    {
        // handle must already be set, and the detector must exist before the touch listener below
        // uses it.
        detector = new GestureDetector(getContext(), new CurtainGestureListener(this));
        handle.setOnTouchListener(new OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                // The detector sees each event first, so the TRACKING check below reads the state
                // the gesture listener left for this event.
                boolean handled = detector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP && state == SlideState.TRACKING)
                {
                    // A drag released without a fling is posted to settle, so the animation starts
                    // on a later turn of the message queue.
                    post(animationTask);
                }
                return handled;
            }
        });
    }

    /**
     * Hides the mask once the panel has collapsed.
     */
    public void afterCollapse()
    {
        if (maskLayer != null)
        {
            maskLayer.setVisibility(View.GONE);
        }
    }

    private void finishAnimation(boolean open)
    {
        // clearAnimation drops the finished translation, so the content's real place and
        // visibility take over.
        content.clearAnimation();
        // On close the content becomes GONE, so the next onMeasure keeps the size it had while
        // shown.
        content.setVisibility(open ? View.VISIBLE : View.GONE);
        state = SlideState.READY;
        // The mask is shown only on open; hiding it is left to afterCollapse.
        if (open && maskLayer != null)
        {
            maskLayer.setVisibility(View.VISIBLE);
        }
        if (listener != null)
        {
            if (open)
            {
                listener.onExpand(this);
            }
            else
            {
                listener.onCollapse(this);
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a shown content updates the size; a GONE one measures 0 and would make the next
        // animation's distance and duration zero.
        if (content != null && content.getVisibility() != View.GONE)
        {
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
    }

    protected void dispatchDraw(Canvas canvas)
    {
        // The canvas shift moves every child, handle included, and applies only during live
        // gestures; during ANIMATING the content's own animation moves it.
        if (state == SlideState.TRACKING || state == SlideState.FLYING)
        {
            canvas.translate(trackX, trackY);
        }
        super.dispatchDraw(canvas);
    }
}
