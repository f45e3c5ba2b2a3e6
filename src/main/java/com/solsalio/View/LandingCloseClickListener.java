/*
 * Reuses the parent's finish-on-click behaviour, with the landing activity as the page.
 */
package com.solsalio.View;

/**
 * Closes the landing page, as the list page's close button does.
 */
final class LandingCloseClickListener extends ListCloseClickListener
{
    LandingCloseClickListener (LandingWebViewActivity activity)
    {
        super(activity);
    }
}
