/*
 * Handles the restore-selected button on the filter screen by deleting the selected records from
 * the filter database by package name, then reloading the apps. loadApps runs even when the
 * adapter is null.
 */
package com.pelrebex.systemManager;

import android.view.View;

import java.util.ArrayList;

/**
 * “恢复所选”按钮实现
 * 
 */
final class SaveFilterListener implements View.OnClickListener {
        private TaskFilterActivity activity;

        SaveFilterListener(TaskFilterActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
                if (activity.adapter != null) {
                        ArrayList adapterCheckedItems = activity.adapter.getSelectedItems();
                        FilterDatabase fDb = new FilterDatabase(activity);
                        fDb.openWritable();
                        // getSelectedItems must hold FilterRecord elements, since deleteRecords
                        // casts each one.
                        fDb.deleteRecords(adapterCheckedItems);
                        fDb.close();
                }
                activity.loadApps();
        }
}
