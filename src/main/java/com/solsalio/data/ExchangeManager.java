/*
 * Keeps the exchange inventory in one shared list and refreshes it through a DataRequestThread
 * given this manager, so getItemCount reports whatever list that request has left, and zero before
 * any request has replaced it.
 */
package com.solsalio.data;

import android.content.Context;

import com.solsalio.model.ExchangeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the exchange inventory. A finished request replaces items with a new list.
 */
public final class ExchangeManager
{
    public List<ExchangeItem> items = new ArrayList<ExchangeItem>();

    public final int getItemCount()
    {
        return items.size();
    }

    /**
     * Fetches the inventory on its own thread; the listener hears of it on the main thread.
     */
    public final void requestData(Context context, DataListener listener)
    {
        new DataRequestThread(context, listener, this).start();
    }
}
