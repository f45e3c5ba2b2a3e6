/*
 * Turns touch gestures into drag state for a SlidePanel. onDown starts a gesture only when the
 * panel is READY: it marks the panel ABOUT_TO_ANIMATE and makes its content visible so it can be
 * dragged. onScroll adds drag distance into clamped track offsets and redraws. onFling and
 * onSingleTapUp hand off to the panel's animation task, posted to the panel's message queue. The
 * running totals are reset on each onDown, so a drag never carries the previous gesture's offset.
 */
package com.solsalio.View;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class CurtainGestureListener implements GestureDetector.OnGestureListener
{
    private SlidePanel curtain;
    /**
     * Running drag total since the last onDown. The detector's distance is the previous point
     * minus the current one, so subtracting it leaves the current position minus the down
     * position.
     */
    float accumX;
    float accumY;

    CurtainGestureListener (SlidePanel curtain)
    {
        this.curtain = curtain;
    }

    public final boolean onDown(MotionEvent e)
    {
        boolean bigLayoutExist = false;

        accumX = 0.0F;
        accumY = 0.0F;

        // Only a READY panel starts a gesture. Otherwise its state is left alone and false is
        // returned.
        if (curtain.state != SlideState.READY)
        {
            bigLayoutExist = false;
        }
        else
        {
            curtain.state = SlideState.ABOUT_TO_ANIMATE;
            // The content's visibility before the drag is kept in contentShown, because the
            // content is forced visible below so it can be drawn while dragging.
            curtain.contentShown = (curtain.content.getVisibility() == View.VISIBLE);
            if (!curtain.contentShown)
            {
                curtain.content.setVisibility(View.VISIBLE);
            }
            bigLayoutExist = true;
        }

        return bigLayoutExist;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        curtain.state = SlideState.FLYING;
        curtain.velocity = velocityX;
        // Orientation 1 tracks vertical motion, so the fling speed comes from the Y axis instead.
        if (curtain.orientation == 1)
        {
            curtain.velocity = velocityY;
        }

        curtain.post(curtain.animationTask);
        return true;
    }

    public final void onLongPress(MotionEvent e)
    {
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        curtain.state = SlideState.TRACKING;

        float xPos = 0.0F;
        float yPos = 0.0F;

        if (curtain.orientation == 1)
        {
            accumY -= distanceY;
            // Position 0 holds the offset between -contentHeight and 0. With contentHeight 200, a
            // total of 50 becomes 0 and -250 becomes -200. Other positions hold it between 0 and
            // contentHeight.
            if (curtain.position == 0)
            {
                yPos = SlidePanel.clamp(accumY, -curtain.contentHeight, 0);
            }
            else
            {
                yPos = SlidePanel.clamp(accumY, 0, curtain.contentHeight);
            }
        }
        else
        {
            accumX -= distanceX;
            if (curtain.position == 2)
            {
                xPos = SlidePanel.clamp(accumX, -curtain.contentWidth, 0);
            }
            else
            {
                xPos = SlidePanel.clamp(accumX, 0, curtain.contentWidth);
            }
        }

        // the horizontal offset goes to trackX, the vertical one to trackY
        if ((xPos != curtain.trackX) || (yPos != curtain.trackY))
        {
            // Both offsets are written together. The axis that is not tracked is always 0, and an
            // unchanged pair causes no redraw.
            curtain.trackX = xPos;
            curtain.trackY = yPos;
            curtain.invalidate();
        }

        return true;
    }

    public final void onShowPress(MotionEvent e)
    {
    }

    public final boolean onSingleTapUp(MotionEvent e)
    {
        // A tap also posts the animation task, as a fling does, but without setting the state or
        // the velocity.
        curtain.post(curtain.animationTask);
        return true;
    }
}
