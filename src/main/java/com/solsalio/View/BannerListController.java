/*
 * Loads exchange items into a ListView once data arrives. The constructor stores the context, list
 * and data manager, making a new ExchangeManager when none is given, and then asks that manager
 * for data with itself as listener. onDataLoaded picks how many items to show, builds a
 * highlight-banner adapter over the list, and starts a report thread over the manager's items.
 */
package com.solsalio.View;

import android.content.Context;
import android.widget.ListView;

import com.solsalio.common.DeviceUtil;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.DataListener;
import com.solsalio.data.ExchangeManager;
import com.solsalio.data.ReportThread;
import com.solsalio.model.ExchangeItem;

import java.util.List;

public final class BannerListController implements DataListener
{
    private Context       context      = null;
    private ListView      listView     = null;
    private ExchangeManager  dataStore    = null;
    /**
     * Stays -1 until a non-zero status reaches onDataLoaded.
     */
    private int           itemCount    = -1;
    
    public BannerListController (Context context, ListView view, ExchangeManager source) 
    { 
        this.listView = view;
        this.context = context;
        this.dataStore = source;
        if (dataStore == null)
        {
            dataStore =  new ExchangeManager();
        }
        // The request comes last, so every field is already set when the manager calls back into
        // onDataLoaded.
        dataStore.requestData(this.context, this);
    }

    public final void onDataLoaded(int status)
    {
        // A zero status skips both the adapter and the report.
        if (status != 0)
        {
            // The count is either every loaded item or the configured default, depending on the
            // device check.
            if ( DeviceUtil.showAllItems(context) )
            {
                itemCount = dataStore.getItemCount();
            }
            else
            {
                itemCount = ExchangeConfig.defaultItemCount;  
            }
            List<ExchangeItem> listData = BannerListAdapter.pickItems(itemCount, dataStore);
            ResourceUtil.init(context);
            BannerListAdapter focusAdapter = new BannerListAdapter(listView, context, ResourceUtil.getLayoutId("exchange_highlight_banner"), false, listData, 7);
            //report request
            ReportThread asyncReport = new ReportThread(0, context, dataStore.items, 7, 1, 0);
            asyncReport.start();
        }
    }
}
