package com.pelrebex.systemManager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 项视图的容器，维护创建项上视图的唯一实例的对象。
 * 
 */
final class TaskItemHolder {
        /**
         * 应用程序的图标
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
         * 表示该进程是属于系统进程还是用户进程
         */
        TextView type;

        /**
         * 复选框，可以执行一些复选的动作，如杀掉所选进程
         */
        CheckBox checkBox;

}
