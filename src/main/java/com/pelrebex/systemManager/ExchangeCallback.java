package com.pelrebex.systemManager;

import android.util.Log;

final class ExchangeCallback implements com.solsalio.b.b {
        private TaskFilterActivity activity;

        ExchangeCallback(TaskFilterActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public final void a(int flag) {
          // Zero only logs. Any other value adds a view to bottomLayout with view id 4.
          if (flag == 0) {
                  Log.i("exchange", "failed to get request data");
          } else {
            com.solsalio.View.a_2 adGlobal = new com.solsalio.View.a_2();
            int viewId = 4;
            adGlobal.a(activity, activity.bottomLayout, viewId);
          }
        }
  }
