/*
 * Receives the choice made in the task-action dialog and passes the activity, the row's app and
 * the clicked item index to AppActions.performAction, which decides what each index does.
 */
package com.pelrebex.systemManager;

import android.content.DialogInterface;

final class KillDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final TaskActivity activity;
	private final RunningApp info;

	KillDialogClickListener(TaskActivity activity,
			RunningApp info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		AppActions.performAction(activity, info, id);
	}
}
