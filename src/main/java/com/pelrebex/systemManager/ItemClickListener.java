/*
 * Handles a click on a task row by opening a dialog titled from action_title that lists the
 * task_actions items. The chosen item index goes to a KillDialogClickListener holding this row's
 * RunningApp and the adapter's activity.
 */
package com.pelrebex.systemManager;

import android.app.AlertDialog;
import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private TaskListAdapter adapter;
	private final RunningApp info;

	ItemClickListener(TaskListAdapter adapter,
			RunningApp info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		TaskActivity activity = this.adapter.activity;
		(new AlertDialog.Builder(activity))
				.setTitle(R.string.action_title)
				.setItems(
						R.array.task_actions,
						new KillDialogClickListener(activity, info))
				.create().show();
	}
}
