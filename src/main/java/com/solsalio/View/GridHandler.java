/*
 * Requests data from a given manager, or a new one when none is passed, and on a nonzero status
 * gives the grid an adapter built from this handler.
 */
package com.solsalio.View;

import android.content.Context;
import android.widget.GridView;

import com.solsalio.data.DataListener;
import com.solsalio.data.ExchangeManager;

/**
 * Requests the data and, when it comes, gives the grid its items.
 */
public final class GridHandler implements DataListener
{
    ExchangeManager       dataSource;
    private final Context  context;
    private final GridView grid;

    public GridHandler (Context context, GridView grid, ExchangeManager source)
    {
        this.context = context;
        this.grid = grid;
        // The handler always has a manager; later readers of dataSource never see null.
        this.dataSource = (source == null) ? new ExchangeManager() : source;
        dataSource.requestData(context, this);
    }

    public final void onDataLoaded(int status)
    {
        // Status 0 leaves the grid without an adapter, so it stays empty.
        if (status != 0)
        {
            grid.setAdapter(new HandlerGridAdapter(this, context));
        }
    }
}
