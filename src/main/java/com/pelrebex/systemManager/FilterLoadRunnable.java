/*
 * Gives TaskFilterActivity a new ProcessList and then broadcasts the load-finished action. This
 * order ensures the list is assigned before any receiver hears of it.
 */
package com.pelrebex.systemManager;

import android.content.Intent;

/**
 * 过滤器界面的加载线程。
 * 
 */
final class FilterLoadRunnable implements Runnable {

        private TaskFilterActivity activity;

        FilterLoadRunnable(TaskFilterActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void run() {
                activity.processList = new ProcessList();

                // 发送加载完成的广播
                Intent intent = new Intent("com.larfone.lfsystemmanager.ACTION_LOADFINISH");
                activity.sendBroadcast(intent);
        }
}
