/*
 * Receives the external data library's load result for TaskFilterActivity. Flag 0 only logs a
 * failure; any other flag places a BannerController in the activity's bottom layout with view id
 * 4.
 */
package com.pelrebex.systemManager;

import android.util.Log;

final class ExchangeCallback implements com.solsalio.data.DataListener {
        private TaskFilterActivity activity;

        ExchangeCallback(TaskFilterActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public final void onDataLoaded(int flag) {
          if (flag == 0) {
                  Log.i("exchange", "failed to get request data");
          } else {
            int viewId = 4;
            new com.solsalio.View.BannerController(activity, activity.bottomLayout, viewId);
          }
        }
  }
