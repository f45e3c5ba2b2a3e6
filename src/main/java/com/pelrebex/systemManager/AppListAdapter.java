/*
 * Adapter for the filter screen that shows one row per FilterRecord and tracks which records the
 * user has checked. getView reuses rows through a TaskItemHolder stored in the row's tag. Each row
 * gets a fresh AppCheckedListener, which adds or removes that row's record in selectedItems. The
 * selectAll flag is set by FilterCheckedListener, which then invalidates the list, so every row
 * drawn afterwards has its box set to match the flag.
 */
package com.pelrebex.systemManager;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class AppListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private TaskFilterActivity activity;
	private ArrayList items;
	private PackageManager packageManager;
	private boolean selectAll = false;
	/**
	 * Filled only by AppCheckedListener callbacks; a new adapter starts with this list empty.
	 */
	ArrayList selectedItems;

	public AppListAdapter(TaskFilterActivity activity, ArrayList items) {
		inflater = LayoutInflater.from(activity);
		this.items = items;
		this.activity = activity;
		packageManager = this.activity.getPackageManager();
		selectedItems = new ArrayList();
	}

	public final ArrayList getSelectedItems() {
		return selectedItems;
	}

	public final void setSelectAll(boolean isSelect) {
		selectAll = isSelect;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed index rather than the record, so callers of getItem get a position,
		// not a FilterRecord.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		TaskItemHolder holder;
		// With no recycled view, a row is inflated and its child views are looked up once and
		// cached in the holder. A recycled row reuses the cached views.
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.filter_list_item, null);
			holder = new TaskItemHolder();
			holder.icon = (ImageView) rowView
					.findViewById(R.id.item_icon);
			holder.name = (TextView) rowView
					.findViewById(R.id.item_name);
			holder.size = (TextView) rowView
					.findViewById(R.id.item_size);
			holder.type = (TextView) rowView
					.findViewById(R.id.item_type);
			holder.checkBox = (CheckBox) rowView
					.findViewById(R.id.item_check);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (TaskItemHolder) rowView.getTag();
		}
		FilterRecord record = (FilterRecord) items.get(position);
		rowView.setVisibility(0);
		holder.icon.setImageDrawable(record.getIcon());
		holder.name.setText(record.getName());
		// A flag of 0 gets the system-process label; any other value gets the user-process label.
		if (record.getFlag() == 0) {
			holder.type.setText("系统进程");
			holder.type.setTextColor(-256);
		} else {
			holder.type.setText("用户进程");
			holder.type.setTextColor(-1);
		}
		// The memory size is divided by 1024 and shown with a K suffix, e.g. 2048 gives "2K".
		holder.size.setText((new StringBuilder(
				String.valueOf((int) Math.ceil(record.getMemSize() / 1024))))
				.append("K").toString());
		// The new listener is attached first, so a change from the flag goes to this row's record.
		holder.checkBox.setOnCheckedChangeListener(new AppCheckedListener(
				this, record));
		// Sets every drawn row to the adapter-wide flag, replacing any state the user gave that
		// box before the redraw.
		holder.checkBox.setChecked(selectAll);
		return rowView;
	}
}
