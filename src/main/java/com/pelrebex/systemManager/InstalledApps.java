/*
 * Takes a snapshot of installed applications when constructed and lets RunningApp.loadAppInfo
 * match a running process to its ApplicationInfo by process name. The list is not refreshed, so
 * apps installed after construction are not found.
 */
package com.pelrebex.systemManager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

/**
 * 一个应用程序清单视图。
 * 
 */
public final class InstalledApps {
        private List apps;

        /**
         * 为已安装的应用程序构造一个清单。
         * @param context 上下文
         */
        public InstalledApps(Context context) {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                // GET_UNINSTALLED_PACKAGES also includes apps that were removed but kept their
                // data.
                apps = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        }

        /**
         * 使用该进程的名称查找程序信息。
         * @param processName 进程名
         * @return 找到的应用程序
         */
        public final ApplicationInfo findByProcessName(final String processName) {
                if (processName != null) {
                        // Linear search that returns the first match; a null name or no match
                        // gives null.
                        for (final Iterator iter = apps.iterator(); iter.hasNext();) {
                                final ApplicationInfo appInfo = (ApplicationInfo)iter.next();
                                if (processName.equals(appInfo.processName)) {
                                        return appInfo;
                                }
                        }
                }

                return null;
        }
}
