/*
 * Callbacks a SlidePanel's owner receives when the panel expands or collapses.
 */
package com.solsalio.View;

public interface SlideListener
{
    public void onExpand(SlidePanel slider);
    public void onCollapse(SlidePanel slider);
}
