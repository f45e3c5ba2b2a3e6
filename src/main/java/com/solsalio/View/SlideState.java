/*
 * Gesture phases of SlidePanel; its drawing is shifted by the track offsets only in TRACKING and
 * FLYING.
 */
package com.solsalio.View;

/**
 * Where a SlidePanel is in a gesture: READY waits for a touch, ABOUT_TO_ANIMATE has one, TRACKING
 * follows a drag, FLYING has a fling, ANIMATING runs the open or close animation.
 */
enum SlideState
{
    READY, ABOUT_TO_ANIMATE, TRACKING, FLYING, ANIMATING
}
