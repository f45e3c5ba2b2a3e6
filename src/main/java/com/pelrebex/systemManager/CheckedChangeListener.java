/*
 * Handles the select-all checkbox by storing the new state in the adapter. It then invalidates the
 * list so that getView applies that state to every row it rebuilds.
 */
package com.pelrebex.systemManager;

import android.widget.CompoundButton;

/**
 * Checkbox改变监听器，交换全部的复选标记的状态。
 * 
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private TaskActivity activity;

        CheckedChangeListener(TaskActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activity.adapter.setAllChecked(isChecked);

                // 更新Ui列表中的内容
                activity.adapter.notifyDataSetInvalidated();
        }
}
