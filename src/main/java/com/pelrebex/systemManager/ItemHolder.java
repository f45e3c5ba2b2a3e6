package com.pelrebex.systemManager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 项视图的容器，缓存项视图中各个子视图的引用。
 *
 */
final class ItemHolder {
        /**
         * 应用程序图标
         */
        ImageView icon;

        /**
         * 应用程序的名称
         */
        TextView name;

        /**
         * 应用程序所占用的内存大小
         */
        TextView size;

        /**
         * 表示该进程是属于系统进程或用户进程
         */
        TextView type;

        /**
         * 复选框，可以执行一些复选的行动，比如：杀掉所选择的进程
         */
        CheckBox checkBox;
}
