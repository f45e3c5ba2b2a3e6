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
		// Takes the record out of selectedItems, and adds it back once when the box is checked.
		this.adapter.selectedItems.remove(info);
		if (isChecked)
			this.adapter.selectedItems.add(info);
	}
}
