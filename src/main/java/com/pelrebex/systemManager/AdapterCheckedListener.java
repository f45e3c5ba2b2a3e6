package com.pelrebex.systemManager;

import android.widget.CompoundButton;

final class AdapterCheckedListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private TaskListAdapter adapter;
	private final RunningApp info;

	AdapterCheckedListener(TaskListAdapter adapter,
			RunningApp info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Adds the app when the box is checked; unchecking takes it out of checkedItems.
		if (isChecked)
			this.adapter.checkedItems.add(info);
		else
			this.adapter.checkedItems.remove(info);
	}
}
