package com.pelrebex.systemManager;

import android.widget.CompoundButton;

final class AppCheckedListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private AppListAdapter adapter;
	private final FilterRecord info;

	AppCheckedListener(AppListAdapter adapter,
			FilterRecord info) {
		this.adapter = adapter;
		this.info =  info;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Adds the record when the box is checked; unchecking takes it out of selectedItems.
		if (isChecked)
			this.adapter.selectedItems.add(info);
		else
			this.adapter.selectedItems.remove(info);
	}
}
