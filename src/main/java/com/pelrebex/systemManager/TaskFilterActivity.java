/*
 * Filter screen that lists the saved FilterRecords, the labels TaskActivity hides, with a checkbox
 * on each row, a select-all box and one action button. loadApps reads every record from
 * FilterDatabase and sets a new AppListAdapter on the list. It runs in onCreate and again in every
 * onResume, so earlier row selections are discarded each time the screen returns. onCreate also
 * starts an ExchangeManager data request whose result goes to ExchangeCallback.
 */
package com.pelrebex.systemManager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.analytics.agent.ActivityLifecycleHelper;
import com.solsalio.data.ExchangeManager;

import java.util.ArrayList;

public class TaskFilterActivity extends Activity {
	
	private CheckBox checkBox;
	private Button selectButton;
	RelativeLayout bottomLayout;
	ProcessList processList = null;
	private ActivityManager activityManager = null;
	private InstalledApps loader = null;
	/**
	 * Replaced on each loadApps; FilterCheckedListener and SaveFilterListener reach the current
	 * instance through this field.
	 */
	AppListAdapter adapter;

	
	private Handler handler = new FilterHandler(this);
	private Runnable loadRunnable = new FilterLoadRunnable(this);
	
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new FilterCheckedListener(this);
	private View.OnClickListener clickListener = new SaveFilterListener(this);
	
	private ListView getListView() {
		return (ListView) findViewById(R.id.list);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	};
	
	/**
	 * The database is opened, fully read and closed before the adapter is created, and the adapter
	 * is given the returned list itself.
	 */
	public final void loadApps() {
		FilterDatabase fd  = new FilterDatabase(this);
		fd.openReadable();
		ArrayList<FilterRecord> files =  fd.queryAll();
		fd.close();
		adapter = new AppListAdapter(this, files);
		getListView().setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_filter);
		activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		selectButton = (Button)findViewById(R.id.action_button);
		checkBox = (CheckBox) findViewById(R.id.select_all);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);

		checkBox.setOnCheckedChangeListener(checkedChangeListener);
		selectButton.setOnClickListener(clickListener);
		this.getListView().setCacheColorHint(0);
		// On first start the list is loaded here and then again by onResume, which replaces this
		// adapter.
		loadApps();
		
		new ExchangeManager().requestData(this, new ExchangeCallback(this));
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(loadRunnable);
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		ActivityLifecycleHelper.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		loader = new InstalledApps(this);
		loadApps();
		ActivityLifecycleHelper.onResume(this);
	}
}
