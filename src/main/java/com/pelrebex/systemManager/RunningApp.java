/*
 * Wraps one running process for the task list and lazily attaches the data found for it: its ps
 * row from ProcessList, its ApplicationInfo from InstalledApps and its PackageInfo through
 * AppActions. loadPackageInfo does nothing until loadAppInfo has found the app. getPackageName,
 * getLabel and the adapter's icon all read appInfo. The label and launch intent are cached once
 * computed.
 */
package com.pelrebex.systemManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 适配器的数据，维护正在运行的应用程序属性。
 * 
 */
public final class RunningApp implements Comparable {
	/**
	 * 进程行数据
	 */
	private ProcessRow psRow = null;
	
	/**
	 * 应用程序数据
	 */
	private ApplicationInfo appInfo = null;
	
	/**
	 * 包信息
	 */
	private PackageInfo packageInfo = null;
	
	/**
	 * 运行中的进程
	 */
	private ActivityManager.RunningAppProcessInfo processInfo = null;
	
	/**
	 * 应用程序名
	 */
	private String label = null;
	
	/**
	 * 启动意图
	 */
	private Intent launchIntent = null;
	
	/**
	 * 包管理器
	 */
	private PackageManager packageManager;
	
	/**
	 * 构造一个正在运行的应用程序，需要处理的上下文，进程信息
	 * @param context 上下文
	 * @param processInfo 进程信息
	 */
	public RunningApp(Context context, ActivityManager.RunningAppProcessInfo processInfo) {
		super();
		this.processInfo = processInfo;
		// The application context's package manager serves labels, package info and launch
		// intents.
		packageManager = context.getApplicationContext().getPackageManager();
	}
	
	/**
	 * 获取该应用程序相关的进程行数据。
	 * @return 进程行数据
	 */
    public final ProcessRow getPsRow() {
            return psRow;
    }

    /**
     * 加载该应用程序相关的进程行数据。
     * @param processList 进程列表
     */
    public final void loadPsRow(ProcessList processList) {
            // Looks up only while no row is held, so a null result is retried on the next call.
            if(psRow == null) {
                    psRow = processList.findProcess(processInfo.processName);
            }
    }
	
	/**
	 * 如果相关的应用程序数据不在，设置相关的信息。
	 * @param apps 已安装的应用程序
	 */
	public final void loadAppInfo(InstalledApps apps) {
		if(appInfo == null) {
			appInfo = apps.findByProcessName(processInfo.processName);
		}
	}
	
	/**
	 * 返回结果
	 * @return 应用的信息
	 */
	public final ApplicationInfo getAppInfo() {
		return appInfo;
	}
	
	/**
	 * 如果有必要，加载包信息。
	 */
	public final void loadPackageInfo() {
		if(packageInfo == null && appInfo != null) {
			packageInfo = AppActions.getPackageInfo(packageManager, appInfo.packageName);
		}
	}
	
	/**
	 * 通过标签比较两个运行中的应用程序。
	 */
	@Override
	public final int compareTo(Object another) {
        if (another instanceof RunningApp && another != null) {
                String anotherLabel = ((RunningApp)another).getLabel();
                // Orders by label with String.compareTo, so sorting is case-sensitive: "Zoo" comes
                // before "apple".
                return this.getLabel().compareTo(anotherLabel);
        }

        return -1;
	}
	
	/**
	 * 如果该应用程序有一个或多个活动，那么返回true；否则false。
	 * @return 有一个或多个活动
	 */
	public final boolean hasActivities() {
		// True only after loadAppInfo and loadPackageInfo have both succeeded and the package
		// declares at least one activity.
		return processInfo != null
				&& appInfo != null
				&& packageInfo != null 
				&& packageInfo.activities != null 
				&& packageInfo.activities.length > 0;
	}
	
	/**
	 * 返回包名。
	 * @return 包名
	 */
	public final String getPackageName() {
		return appInfo.packageName;
	}
	
	/**
	 * 返回应用程序的启动意图。
	 * @return 启动意图
	 */
	public final Intent getLaunchIntent() {
			// A cached intent is returned as is; a failed lookup leaves it null, so the next call
			// tries again.
			if (launchIntent != null) {
					return launchIntent;
			} else {
					launchIntent = null;
			}

			try {
					launchIntent = packageManager.getLaunchIntentForPackage(packageInfo.packageName);
					if (launchIntent != null) {
							// cloneFilter keeps only the action, data, type, component and
							// categories of the system's intent before BROUGHT_TO_FRONT is added.
							launchIntent = launchIntent.cloneFilter();
							launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							return launchIntent;
					} else if (packageInfo.activities.length == 1) {
							launchIntent = new Intent(Intent.ACTION_MAIN);
							launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							launchIntent.setClassName(packageInfo.packageName, packageInfo.activities[0].name);
							return launchIntent;
					} else {
							// Otherwise LaunchIntents.resolve picks one; any exception in these
							// steps, such as a null packageInfo, ends in null.
							launchIntent = LaunchIntents.resolve(packageInfo.packageName, packageManager);
							if (launchIntent != null) {
									launchIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
									return launchIntent;
							}
					}
			} catch (Exception ex) {
			}

			return null;
	}
	
	/**
	 * 获取应用程序的名字。
	 * @return 应用程序名
	 */
	public final String getLabel() {
		try {
			// If appInfo is null, the exception is caught and label stays null.
			if (label == null) {
				label = appInfo.loadLabel(packageManager).toString();
			}

			if (label == null) {
				label = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return label;
	}
}
