/*
 * Screen listing running app processes, with a select-all box, a kill button and a save button.
 * onResume builds a new installed-app loader and calls refresh, which turns on the title progress
 * spinner and posts loadRunnable to the handler. loadProcessList gathers RunningApp entries that
 * are not hidden by the filter database, sorts them, sends the handler a message with the count
 * and free memory, and builds a new TaskListAdapter. The list view is only given that adapter when
 * TaskReceiver gets the load-finish broadcast registered in onCreate.
 */
package com.pelrebex.systemManager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskActivity extends Activity {
	private CheckBox selectAllCheckBox;
	private Button killButton;
	private Button saveButton;
	private RelativeLayout bottomLayout;
	ProcessList processList = null;
	ActivityManager activityManager = null;
	private InstalledApps loader = null;
	TextView totalText;
	TextView countText;
	TaskListAdapter adapter;
	/**
	 * Built when the activity object is constructed, each helper holding a reference to this
	 * activity.
	 */
	private BroadcastReceiver loadFinishReceiver = new TaskReceiver(this);
	private Handler handler = new UpdateHandler(this);
	private Runnable loadRunnable = new LoadTaskRunnable(this);
	
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckedChangeListener(this);
	private View.OnClickListener killClickListener = new KillAllListener(this);
	private View.OnClickListener saveClickListener = new SaveAllListener(this);
	/**
	 * Looks the list up by id on every call, so it returns null before setContentView has run.
	 */
	final ListView getListView() {
		return (ListView) findViewById(R.id.list);
	}
	/**
	 * The load does not run inside this call; it runs later, when the handler processes the posted
	 * runnable.
	 */
	public final void refresh() {
		setProgressBarIndeterminateVisibility(true);
		handler.post(loadRunnable);
	}

	public final void loadProcessList() {
		ArrayList items = new ArrayList();
		java.util.List appProcesses = activityManager
				.getRunningAppProcesses();

		// Filter records are read once before the loop and closed right away; each process is then
		// compared against the whole list in memory.
		FilterDatabase fd  = new FilterDatabase(this);
		fd.openReadable();
		ArrayList<FilterRecord> files =  fd.queryAll();
		fd.close();
		
		Iterator appProcessesIterator = appProcesses.iterator();
		do {
			if (!appProcessesIterator.hasNext())
				break;
			android.app.ActivityManager.RunningAppProcessInfo processInfo = (android.app.ActivityManager.RunningAppProcessInfo) appProcessesIterator
					.next();
			// The phone process is skipped before any app data is loaded for it.
			if (processInfo.processName.equals("com.android.phone"))
				continue;
			RunningApp appInfo = new RunningApp(this, processInfo);
			appInfo.loadAppInfo(loader);
			appInfo.loadPackageInfo();
			appInfo.loadPsRow(processList);
			
			// processes whose label is in the filter list are hidden
			boolean filtered = false;
			Iterator filesIterator = files.iterator();
			while (filesIterator.hasNext()) {
				FilterRecord tmp = (FilterRecord) filesIterator.next();
				// Matching is by exact label text, so two apps that share a label are both hidden
				// when that label is saved.
				if (tmp.getName().equals(appInfo.getLabel())) {
					filtered = true;
					break;
				}
			}
			// Apps for which hasActivities is false are also left out, even when they are not
			// filtered.
			if (!filtered && appInfo.hasActivities())
				items.add(appInfo);
			
		} while (true);
		// Sorting uses RunningApp's natural ordering, which the raw list needs in order to sort.
		java.util.Collections.sort(items);
		// Message what=0 carries the item count in arg1 and the free memory as a formatted size
		// string in obj; for example, 12 listed apps gives arg1=12.
		Message msg = new Message();
		msg.arg1 = items.size();
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		msg.obj = Formatter.formatFileSize(this,mi.availMem);
		msg.what = 0;
		handler.sendMessage(msg);
		// The new adapter is only stored here; the list keeps showing the old adapter until
		// TaskReceiver attaches this one.
		adapter = new TaskListAdapter(this, items);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_list);
		
		totalText = (TextView)findViewById(R.id.total_text);
		 countText = (TextView)findViewById(R.id.count_text);
		
		activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		saveButton = (Button)findViewById(R.id.add_to_filter);
		killButton = (Button)findViewById(R.id.action_button);
		selectAllCheckBox = (CheckBox) findViewById(R.id.select_all);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		loader = new InstalledApps(this);
		// The receiver registered here is removed in onDestroy, so the pair must stay in matching
		// lifecycle methods.
		IntentFilter intentFilter = new IntentFilter("com.larfone.lfsystemmanager.ACTION_LOADFINISH");
		registerReceiver(loadFinishReceiver, intentFilter);

		selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
		saveButton.setOnClickListener(saveClickListener);
		killButton.setOnClickListener(killClickListener);
		// A transparent cache color hint keeps the list's background from being painted over while
		// scrolling.
		this.getListView().setCacheColorHint(0);
	}

	@Override
	protected void onDestroy() {
		// Drops a queued load so it cannot run after the activity is gone, and the receiver that
		// onCreate registered.
		handler.removeCallbacks(loadRunnable);
		unregisterReceiver(loadFinishReceiver);
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		com.analytics.agent.ActivityLifecycleHelper.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A new loader on each resume means installed-app data is read again before the reload
		// starts.
		loader = new InstalledApps(this);
		refresh();
		com.analytics.agent.ActivityLifecycleHelper.onResume(this);
	}
	
}
