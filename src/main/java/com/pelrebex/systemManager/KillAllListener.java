/*
 * Handles the kill-all button by running action 2 of AppActions on every checked app in the
 * adapter. Each call refreshes the activity unless the app is this app itself, so the list can be
 * refreshed once per app. Nothing happens when no adapter exists yet.
 */
package com.pelrebex.systemManager;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * “全部结束”按钮实现。
 * 
 */
final class KillAllListener implements View.OnClickListener {
        private TaskActivity activity;

        KillAllListener(TaskActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
                if(activity.adapter != null) {
                        ArrayList items = activity.adapter.getCheckedItems();
                        for(Iterator i = items.iterator(); i.hasNext();) {
                                RunningApp ra = (RunningApp)i.next();
                                AppActions.performAction(activity, ra, 2);
                        }
                }
        }
}
