/*
 * Handles the select-all checkbox on the filter screen: it stores the new state in the adapter and
 * invalidates the list, so each row is redrawn with its box set to that state.
 */
package com.pelrebex.systemManager;

import android.widget.CompoundButton;

final class FilterCheckedListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private TaskFilterActivity activity;

	FilterCheckedListener(TaskFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.adapter.setSelectAll(isChecked);
		activity.adapter.notifyDataSetInvalidated();
	}
}
