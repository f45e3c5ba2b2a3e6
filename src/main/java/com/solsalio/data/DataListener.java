/*
 * Callback that DataRequestThread invokes once per request; FocusCurtainController and GridHandler
 * implement it.
 */
package com.solsalio.data;

/**
 * Told on the main thread when a data request ends: nonzero status when items came, 0 otherwise.
 */
public interface DataListener
{
    public void onDataLoaded(int status);
}
