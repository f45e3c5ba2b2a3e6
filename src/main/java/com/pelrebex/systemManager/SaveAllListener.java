/*
 * Handles the button that adds every checked app to the filter list. It builds one FilterRecord
 * per checked RunningApp, writes them all through a single FilterDatabase session, then refreshes
 * the task screen once. The record fields follow the same rules as action 5 in AppActions, but the
 * icon is loaded with the activity's own package manager.
 */
package com.pelrebex.systemManager;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

/**
 * 把选中的应用加入过滤列表的按钮实现。
 * 
 */
final class SaveAllListener implements View.OnClickListener {
        private TaskActivity activity;

        SaveAllListener(TaskActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
                if(activity.adapter != null) {
                        ArrayList adapterCheckedItems = activity.adapter.getCheckedItems();
                        ArrayList<FilterRecord> fRecords = new ArrayList<FilterRecord>();
                        PackageManager packageManager = activity.getPackageManager();
                        // The adapter's list is raw; each element is assumed to be a RunningApp
                        // with a found ApplicationInfo, since getPackageName and loadIcon read it.
                        for(RunningApp item : (ArrayList<RunningApp>) adapterCheckedItems) {
                                FilterRecord fRecord = new FilterRecord();
                                fRecord.setName(item.getLabel());
                                fRecord.setPackageName(item.getPackageName());
                                ProcessRow psRow = item.getPsRow();
                                
                                // Without a ps row, flag and memSize stay 0.
                                if (psRow != null) {
                                	if(psRow.isSystemUser()) {
                                			fRecord.setFlag(0);
                                	} else {
                                			fRecord.setFlag(1);
                                	}
                                	fRecord.setMemSize(psRow.mem);
                                }
                                
                                Drawable dRawable = item.getAppInfo().loadIcon(packageManager);
                                fRecord.setIcon(dRawable);
                                fRecords.add(fRecord);
                        }
                        // One open, insert and close covers the whole batch; openWritable must
                        // precede insertAll.
                        FilterDatabase fDb = new FilterDatabase(activity);
                        fDb.openWritable();
                        fDb.insertAll(fRecords);
                        fDb.close();
                        activity.refresh();
                }
        }
}
