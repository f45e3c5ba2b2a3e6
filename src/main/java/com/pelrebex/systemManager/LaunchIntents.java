/*
 * Builds an explicit launch intent for a package by asking the package manager which of its
 * activities answer ACTION_MAIN, with no launcher category required, and naming the first activity
 * the query returns.
 */
package com.pelrebex.systemManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 查找应用程序的启动意图。
 *
 */
final class LaunchIntents {
        private LaunchIntents() {
        }

        /**
         * 返回该包的MAIN活动的意图。
         * @param packageName 包名
         * @param packageManager 包管理器
         * @return 启动意图；没有MAIN活动时返回null
         */
        static Intent resolve(String packageName, PackageManager packageManager) {
                Intent main = new Intent(Intent.ACTION_MAIN);
                main.setPackage(packageName);
                List<ResolveInfo> infos = packageManager.queryIntentActivities(main, 0);
                if (infos == null || infos.isEmpty()) {
                        return null;
                }
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // When several activities match, only the first in the query's order is used,
                // named by its class inside the package.
                intent.setClassName(packageName, infos.get(0).activityInfo.name);
                return intent;
        }
}
