/*
 * Creates the systemmanager_cfg.db database at schema version 1 for FilterDatabase, through
 * SQLiteOpenHelper, which calls onCreate when the database is first created. onCreate builds two
 * tables, task_list and filter_list. FilterDatabase reads and writes only filter_list.
 */
package com.pelrebex.systemManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 过滤列表数据库创建和版本管理者
 * 
 */
public final class FilterDbHelper extends SQLiteOpenHelper {
        /**
         * 过滤器数据库
         */
        private FilterDatabase owner = null;
        
        public FilterDbHelper(FilterDatabase owner, Context context) {
                // Raising the version number here would call onUpgrade, which only logs, so
                // existing tables would keep their old schema.
                super(context, "systemmanager_cfg.db", null, 1);
                this.owner = owner;
        }

        /**
         * 数据库创建
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
                // Create the task List Table
                db.execSQL("create table task_list (_id integer primary key autoincrement, aid integer not null, name text not null, package_name text , version_name text not null, _icon text, author text, pay text, download_state text, download_url text, is_task_queue text, has_comment text, download_id bigint, download_queue_time bigint, task_type integer, queue_num integer, queue_no integer)");
                
                // Create the filter List Table
                db.execSQL("create table filter_list (_id integer primary key autoincrement, flag integer not null, name text not null, package_name text,  memsize integer, icon blob)");
        }

        /**
         * 数据库升级，只记录版本号
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                Log.e("TaskHelper", "oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        }
}
