package com.pelrebex.systemManager;

import android.os.Handler;
import android.os.Message;

/**
 * 这个类的一个实例接收内存信息并更新用户界面。
 * 
 */
final class UpdateHandler extends Handler {
        private TaskActivity activity;

        UpdateHandler(TaskActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
                switch (msg.what) {
                // Message 0 carries the process count in arg1 and free memory in obj, each appended
                // to its label string. Other codes are ignored.
                case 0:
                        activity.totalText.setText(activity.getString(R.string.lfmem_text) + msg.obj);
                        activity.countText.setText(activity.getString(R.string.proc_count) + msg.arg1);
                        break;
                }
        }
}
