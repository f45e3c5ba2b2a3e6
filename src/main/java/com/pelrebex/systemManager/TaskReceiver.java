/*
 * Handles the load-finish broadcast for TaskActivity. It hides the title progress spinner that
 * refresh turned on, then attaches the activity's current adapter to the list, so the latest load
 * appears only at this point.
 */
package com.pelrebex.systemManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TaskReceiver extends BroadcastReceiver {
	private TaskActivity activity;

	TaskReceiver(TaskActivity activity) {
		this(activity, (byte) 0);
	}

	private TaskReceiver(TaskActivity activity,
			byte mode) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.setProgressBarIndeterminateVisibility(false);
		activity.getListView().setAdapter(activity.adapter);
	}
}
