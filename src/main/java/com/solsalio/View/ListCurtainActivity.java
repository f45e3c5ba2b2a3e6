/*
 * Shows a full-screen list of exchange items. A launcher may first store an ExchangeManager in the
 * static listData. onCreate uses that manager, or a new one when none was set, to build a
 * BannerListController over the layout's ListView, and then wires the close button. onDestroy
 * clears the static field, so a later launch does not reuse the old data.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solsalio.View.resource.IdResource;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.CurtainData;
import com.solsalio.data.ExchangeManager;

public class ListCurtainActivity extends Activity
{
    /**
     * Static handoff from the launching code. It outlives the activity until onDestroy resets it.
     */
    public static ExchangeManager     listData      = null;
    private static CurtainData sharedCurtain = null;

    private Context    context       = this;

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The fullscreen flag and the no-title request are both set before setContentView, while
        // the window can still take them.
        if (ExchangeConfig.fullScreen)
        {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ResourceUtil.init(context);
        int viewID = ResourceUtil.getLayoutId("exchange_full_screen_list");
        // A layout id of -1 ends the activity at once, with nothing shown.
        if (viewID == -1)
        {
            this.finish();
        }
        else
        {
            ViewGroup curtain = (ViewGroup) View.inflate(ListCurtainActivity.this, viewID, null);
            setContentView(curtain);

            if (listData == null)
            {
                listData = new ExchangeManager();
            }
                      
            ListView list = (ListView) curtain.findViewById(IdResource.listView(context));
            // The controller requests its own data, so the list is filled later, when the load
            // reports success.
            BannerListController controller = new BannerListController(ListCurtainActivity.this,list,listData);
            
            ImageButton closeButton = (ImageButton) curtain.findViewById( IdResource.closeButton(context));
            closeButton.setOnClickListener(new ListCloseClickListener(ListCurtainActivity.this));
            
        }
    }

    public void onDestroy()
    {
        listData = null;
        super.onDestroy();
    }

    public void onPause()
    {
        super.onPause();
    }
}
