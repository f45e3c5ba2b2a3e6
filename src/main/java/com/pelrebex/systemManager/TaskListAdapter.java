/*
 * Feeds the task screen's list from a list of RunningApp objects, filling each row with icon,
 * label, memory size and process type and binding its checkbox. The select-all state lives in
 * checkedAll: CheckedChangeListener sets it and invalidates the list, and each getView call then
 * pushes it into that row's checkbox. checkedItems is handed out by reference to KillAllListener
 * and SaveAllListener, which act on whatever it holds when clicked.
 */
package com.pelrebex.systemManager;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 显示数据并且支持项视图创建的适配器
 * 
 */
public final class TaskListAdapter extends BaseAdapter {
    /**
     * 任务活动类
     */
    TaskActivity activity = null;

    /**
     * 数据：运行中的应用程序
     */
    private ArrayList items = null;

    /**
     * 当前被勾选的项目
     */
    ArrayList checkedItems;

    /**
     * 用于膨胀项视图
     */
    private LayoutInflater inflater;

    /**
     * 勾号状态
     */
    private boolean checkedAll = false;

    /**
     * 管理包
     */
    private PackageManager packageManager;

    /**
     * 构造器
     * 
     * @param activity 任务活动
     * @param items 运行中的应用程序列表
     */
    public TaskListAdapter(TaskActivity activity, ArrayList items) {
        inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
        // Used by getView to load each row's icon.
        packageManager = activity.getPackageManager();
        // 为选中项初始化
        checkedItems = new ArrayList();
    }

    /**
     * 返回选中项的数据列表
     * 
     * @return 选中项
     */
    public final ArrayList getCheckedItems() {
        // Returns the live list, not a copy, so callers see later changes.
        return this.checkedItems;
    }

    /**
     * 选中所有的Item
     * 
     * @param isChecked 是否选中
     */
    public final void setAllChecked(boolean isChecked) {
        // Only stores the state; rows change when the list is redrawn, which is why
        // CheckedChangeListener invalidates it next.
        this.checkedAll = isChecked;
    }

    /**
     * @return int 返回数据的个数
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * @param position 位置
     * @return Object 返回该位置本身
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    /**
     * @param position 位置
     * @return long 返回某个位置的数据Item 的ID
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * @param position 位置
     * @param convertView 复用视图
     * @param parent 父视图
     * @return View 返回某个位置的视图Item
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        // 假如视图Item没有创建过
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.acttasklist_item, null);
            // 当把数据要显示的数据和视图Item显示的字段绑定后就创建一个新的Holder,
            // 这样就能把对应的数据显示在Item视图上了。
            holder = new ItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.ImageView_icon);
            holder.name = (TextView) convertView.findViewById(R.id.TextView_name);
            holder.size = (TextView) convertView.findViewById(R.id.TextView_size);
            holder.type = (TextView) convertView.findViewById(R.id.TextView_type);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.CheckBox);
            // The holder is stored as the view's tag so that a recycled view skips the
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            // 假如Item视图已经创建过，就可以重用该视图，并拿出该视图对应的Holder
            holder = (ItemHolder) convertView.getTag();
        }

        // 获得表行的进程
        RunningApp runningApp = (RunningApp) items.get(position);
        convertView.setVisibility(View.VISIBLE);
        // Each item needs a found ApplicationInfo, or this call fails.
        holder.icon.setImageDrawable(runningApp.getAppInfo().loadIcon(packageManager));
        holder.name.setText(runningApp.getLabel());
        // Process 根据PS命令行设置内存和剩余的属性

        ProcessRow psRow = runningApp.getPsRow();
        if (psRow == null) {
            // Without a ps row, the size shows the na string and the type is blank.
            holder.size.setText(R.string.na);
            holder.type.setText("");
        } else {
            // mem is divided by 1024 and suffixed with K; for example, 2048 shows as 2K.
            holder.size.setText(((int) Math.ceil(psRow.mem / 1024)) + "K"); // mem属性仅仅包含数字
            // Both branches set a colour because a recycled row keeps the colour of the row it
            // last showed.
            if (psRow.isSystemUser()) {
                holder.type.setText("系统进程");
                holder.type.setTextColor(Color.YELLOW);
            } else {
                holder.type.setText("用户进程");
                holder.type.setTextColor(Color.WHITE);
            }
        }

        // The new listener is attached first, so a change from the flag goes to this row's app.
        holder.checkBox
                .setOnCheckedChangeListener(new AdapterCheckedListener(this, runningApp));
        // setChecked calls the new listener only when the state differs from the reused checkbox's
        // current one.
        holder.checkBox.setChecked(checkedAll);
        
        // A new click listener on each bind ties the row to the app it now shows.
        convertView.setOnClickListener(new ItemClickListener(this, runningApp));
        
        return convertView;
    }
}
