/*
 * Reads and writes the filter_list table that FilterDbHelper creates, converting between
 * FilterRecord objects and rows whose icon is stored as PNG bytes. Callers must open the matching
 * handle before use: openWritable before insertRecord, insertAll or deleteRecords, and
 * openReadable before queryAll. They then call close. AppActions, SaveAllListener and
 * SaveFilterListener each create a fresh instance per operation and close it afterwards.
 */
package com.pelrebex.systemManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 过滤列表数据库访问。
 *
 */
public final class FilterDatabase {
        /**
         * 数据库帮助者
         */
        private FilterDbHelper helper = null;

        /**
         * 读数据库
         */
        private SQLiteDatabase readDb = null;

        /**
         * 写数据库
         */
        private SQLiteDatabase writeDb = null;

        /**
         * 构造过滤列表数据库。
         * @param context 上下文
         */
        public FilterDatabase(Context context) {
                // The helper owns the database file; openWritable and openReadable take their
                // handles from it.
                helper = new FilterDbHelper(this, context);
        }

        /**
         * 打开数据库可写。
         */
        public final void openWritable() {
                if(helper != null) {
                        this.writeDb = helper.getWritableDatabase();
                }
        }

        /**
         * 打开数据库可读。
         */
        public final void openReadable() {
                if (helper != null) {
                        this.readDb = helper.getReadableDatabase();
                }
        }

        /**
         * 插入一个过滤列表记录。
         * @param record 过滤列表的记录
         * @return 插入行的行号；记录为空时返回-1
         */
        public final long insertRecord(FilterRecord record) {
                if(record == null) {
                        return -1;
                }
                // SQLite column names are case-insensitive, so the "Package_name" key fills the
                // package_name column that deleteRecords and queryAll use.
                ContentValues initialValues = new ContentValues();
                initialValues.put("name", record.getName());
                initialValues.put("Package_name", record.getPackageName());
                initialValues.put("memsize", record.getMemSize());
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The icon must be non-null and have positive intrinsic width and height, since
                // Bitmap.createBitmap rejects zero or negative sizes.
                Drawable drawable = record.getIcon();

                // Icons that are not fully opaque get ARGB_8888 to keep their alpha; only opaque
                // ones use the smaller RGB_565.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                                .getIntrinsicHeight(),
                                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                                : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Bounds equal to the intrinsic size make the drawable fill the whole bitmap
                // before it is drawn.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                                .getIntrinsicHeight());
                drawable.draw(canvas);
                // PNG is lossless, so the quality argument has no effect; the bytes become the
                // icon blob that queryAll decodes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                initialValues.put("icon", bos.toByteArray());
                initialValues.put("flag", record.getFlag());
                // This check only logs; the insert below still requires openWritable to have run.
                if(this.writeDb == null)
                        Log.e("DBHelp", "db is null");
                return this.writeDb.insert("filter_list", null, initialValues);
        }

        /**
         * 插入过滤记录列表
         * @param records 过滤记录列表
         */
        public final void insertAll(List records) {
                // Each element must be a FilterRecord; records are inserted one by one, each as
                // its own insert call.
                for(Object record: records) {
                        insertRecord((FilterRecord) record);
                }
        }

        /**
         * 删除过滤器记录。
         * @param records 过滤记录列表
         */
        public final void deleteRecords(ArrayList records) {
                String where;
                // One delete per record, matched by bound package name; a record whose package has
                // no row deletes nothing, and duplicates are harmless.
                for (Object record : records) {
                        where = "package_name= ?";
                        String packageName = String.valueOf(((FilterRecord) record).getPackageName());
                        this.writeDb.delete("filter_list", where, new String[] { packageName });
                }
        }

        /**
         * 查询所有的过滤器数据库
         * @return 过滤记录列表
         */
        public final ArrayList queryAll() {
                String[] tableColumns = { "name", "package_name",
                                "memsize", "icon",
                                "flag" };
                Cursor cursor = null;
                ArrayList<FilterRecord> lRecords = null;
                // Needs openReadable first; there is no selection, grouping or ordering, so every
                // row comes back in no specified order.
                cursor = this.readDb.query("filter_list", tableColumns, null, null, null, null, null);
                int index = 0;
                // The list is created before the cursor is checked, so an empty table yields an
                // empty list rather than null.
                lRecords = new ArrayList<FilterRecord>();
                if (cursor != null && cursor.moveToFirst()) {
                        do {
                                FilterRecord fRecord = new FilterRecord();
                                index = cursor.getColumnIndex("name");
                                fRecord.setName(cursor.getString(index));
                                index = cursor.getColumnIndex("package_name");
                                fRecord.setPackageName(cursor.getString(index));
                                index = cursor.getColumnIndex("memsize");
                                fRecord.setMemSize(cursor.getInt(index));
                                index = cursor.getColumnIndex("icon");
                                byte[] iconByteArray = cursor.getBlob(index);
                                // Rebuilds the icon from the PNG blob that insertRecord wrote.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(iconByteArray, 0,
                                                iconByteArray.length, null);
                                BitmapDrawable mBitmapDrawable = new BitmapDrawable(bitmap);
                                fRecord.setIcon(mBitmapDrawable);
                                index = cursor.getColumnIndex("flag");
                                fRecord.setFlag(cursor.getInt(index));
                                lRecords.add(fRecord);
                        } while (cursor.moveToNext());
                }
                if(cursor != null) {
                        cursor.close();
                }
                return lRecords;
        }

        /**
         * 关闭数据库读取和写入
         */
        public final void close() {
                // 只关闭已打开的一个数据库，写数据库优先
                if (this.helper != null && this.writeDb != null) {
                        this.writeDb.close();
                        // Clearing writeDb makes a later close fall through to the read handle.
                        this.writeDb = null;
                        this.helper.close();
                } else if (this.helper != null && this.readDb != null) {
                        this.readDb.close();
                        this.readDb = null;
                        this.helper.close();
                }
        }

}
