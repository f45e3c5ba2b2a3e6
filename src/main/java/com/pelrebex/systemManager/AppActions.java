/*
 * Carries out per-app actions chosen by an integer code on a RunningApp from the task screen: code
 * 1 launches it, 2 restarts its package, 3 opens its settings details, 4 starts uninstall and 5
 * stores it in the filter database. getPackageInfo is called by RunningApp.loadPackageInfo. On
 * success it also stores the package manager in a static field, which code 5 later uses to load
 * the app icon. Code 5 therefore relies on at least one earlier successful lookup.
 */
package com.pelrebex.systemManager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 包处理的帮助类。
 *
 */
public final class AppActions {

        /**
         * Shared across calls; set only by a successful getPackageInfo and read only by action 5.
         */
        private static PackageManager packageManager;

        /**
         * 用给定的包管理器获取包信息。
         * @param packageManager 包管理器
         * @param packageName 包名
         * @return 包信息
         */
        public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
                try {
                        // GET_ACTIVITIES fills packageInfo.activities, which
                        // RunningApp.hasActivities and getLaunchIntent read.
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        AppActions.packageManager = packageManager;
                        return packageInfo;
                } catch (PackageManager.NameNotFoundException ex) {
                }

                // Reached when the package is not found; RunningApp.loadPackageInfo then keeps
                // null and looks the package up again on its next call.
                return null;
        }

        /**
         * 对应用程序执行操作。
         * @param activity 活动界面
         * @param runningApp 运行中的应用程序
         * @param action 动作
         */
        public static void performAction(TaskActivity activity, RunningApp runningApp, int action) {

                switch (action) {
                // 执行
                case 1:
                        // Nothing happens when the chosen app is this app itself.
                        if(!runningApp.getPackageName().equals(activity.getPackageName())) {
                                Intent intent = runningApp.getLaunchIntent();
                                if (intent == null) {
                                        // Null means getLaunchIntent found no launcher intent, no
                                        // single declared activity and no resolved intent.
                                        Toast.makeText(activity, R.string.no_launch_intent, Toast.LENGTH_LONG).show();
                                } else {
                                        try {
                                                activity.startActivity(intent);
                                        } catch (Exception ex) {
                                                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                }
                        }
                        break;
                // 停止
                case 2:
                        // The package name comes from appInfo, so RunningApp.loadAppInfo must have
                        // found the app first.
                        activity.activityManager.restartPackage(runningApp.getPackageName());
                        // The refresh is skipped when this app restarted its own package.
                        if(!runningApp.getPackageName().equals(activity.getPackageName()))
                        	activity.refresh();
                        break;
                // Detail
                case 3:
                {
                        String pkg = runningApp.getPackageName();
                        final Intent intent = new Intent();
                        // API level 9 and up open the details screen for a package: URI. Below it,
                        // API level 8 uses the "pkg" extra key and older levels the long key.
                        if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", pkg, null));
                        } else {
                                final String key = (Build.VERSION.SDK_INT == 8 ? "pkg"
                                                : "com.android.settings.ApplicationPkgName");
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings",
                                                "com.android.settings.InstalledAppDetails");
                                intent.putExtra(key, pkg);
                        }
                        // As in actions 1 and 4, a failure to start the activity shows a toast.
                        try {
                                activity.startActivity(intent);
                        } catch (Exception ex) {
                                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                }
                        break;
                // 卸载
                case 4:
                {
                        // The package: URI names the app whose uninstall ACTION_DELETE asks the
                        // system to offer.
                        Uri uri = Uri.fromParts("package", runningApp.getPackageName(), null);
                        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
                        try {
                                activity.startActivity(intent);
                        } catch(Exception e) {
                                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                }
                        break;
                // 添加到过滤列表
                case 5:
                {
                        FilterRecord fRecord = new FilterRecord();
                        fRecord.setName(runningApp.getLabel());
                        fRecord.setPackageName(runningApp.getPackageName());
                        // Without a ps row the flag and memory size keep their defaults of 0, so
                        // such an app is stored like a system process with zero memory.
                        ProcessRow psRow = runningApp.getPsRow();
                        if (psRow != null) {
                                // Flag 0 marks a system or root user and 1 any other user;
                                // SaveAllListener uses the same mapping.
                                if(psRow.isSystemUser()) {
                                        fRecord.setFlag(0);
                                } else {
                                        fRecord.setFlag(1);
                                }
                                fRecord.setMemSize(psRow.mem);
                        }
                        // Uses the static package manager from getPackageInfo; insertRecord needs
                        // a non-null icon to rasterize.
                        fRecord.setIcon(runningApp.getAppInfo().loadIcon(packageManager));
                        // Opens, inserts and closes around this single record; insertRecord needs
                        // the writable handle opened first.
                        FilterDatabase fDb = new FilterDatabase(activity);
                        fDb.openWritable();
                        fDb.insertRecord(fRecord);
                        fDb.close();
                        activity.refresh();
                }
                        break;
                }
        }
}
