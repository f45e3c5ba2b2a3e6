/*
 * Handler owned by the filter activity; handleMessage does nothing with any message it receives.
 */
package com.pelrebex.systemManager;

import android.os.Handler;
import android.os.Message;

final class FilterHandler extends Handler {
	private TaskFilterActivity activity;

	FilterHandler(TaskFilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
	}
}
