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
		// Takes the app out of checkedItems, and adds it back once when the box is checked.
		this.adapter.checkedItems.remove(info);
		if (isChecked)
			this.adapter.checkedItems.add(info);
	}
}
