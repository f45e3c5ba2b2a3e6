/*
 * Builds a fresh ProcessList on TaskActivity, has the activity load the process list, then
 * broadcasts the load-finished action. processList must be set before loadProcessList runs, and
 * the broadcast comes last.
 */
package com.pelrebex.systemManager;

import android.content.Intent;

/**
 * 装载任务的线程执行。
 * 
 */
final class LoadTaskRunnable implements Runnable {
        private TaskActivity activity;

        LoadTaskRunnable(TaskActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void run() {
                activity.processList = new ProcessList();
                activity.loadProcessList();

                // 发送加载完成的广播
                Intent intent = new Intent("com.larfone.lfsystemmanager.ACTION_LOADFINISH");
                activity.sendBroadcast(intent);
        }
}
