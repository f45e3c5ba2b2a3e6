/*
 * Shows a full-screen focus view of exchange items. onCreate resolves the focus layout and reads
 * an optional position extra. It inflates the layout and passes it, with the static pageData
 * manager or a new one, to a FocusCurtainController, then sets the window flags and content.
 * onDestroy resets pageData, so a later launch starts fresh.
 */
package com.solsalio.View;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.ExchangeManager;

public class PearlCurtainActivity extends Activity
{
    /**
     * Static handoff from the launching code, read once in onCreate.
     */
    public static ExchangeManager pageData = null;
    
    private Context    context       = this;
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ResourceUtil.init(context);
      
        int viewID = ResourceUtil.getLayoutId("exchange_full_screen_focus");
        Log.i(ExchangeConfig.logTag, "view id:" + viewID);
        // A layout id of -1 ends the activity before anything is inflated.
        if ( viewID == -1 )
        {
            this.finish();
        }
        else
        {
            Bundle extras = new Bundle();
            extras = getIntent().getExtras();
            int focusSeatId = 0;
            // Without extras the focus position is 0, and getInt also gives 0 when the key is
            // absent.
            if (extras != null)
            {
                focusSeatId = extras.getInt("position");
            }

            ViewGroup curtain = (ViewGroup) View.inflate(PearlCurtainActivity.this, viewID, null);
            if ( pageData == null )
            {
                pageData = new ExchangeManager();
            }
            FocusCurtainController controller = new FocusCurtainController(PearlCurtainActivity.this, curtain, focusSeatId, pageData);
            if (ExchangeConfig.fullScreen)
            {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
            }
            // This still comes before setContentView, which Android requires for window features.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(curtain);
        }
    }

    public void onDestroy()
    {
        pageData = null;
        super.onDestroy();
    }
}
