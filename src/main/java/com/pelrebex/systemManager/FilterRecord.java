/*
 * Holds one filter-list entry: app label, package name, memory size from the ps row, a flag and
 * the icon. FilterDatabase turns it into a filter_list row and back, storing the icon as PNG
 * bytes. AppActions and SaveAllListener set flag 0 for a system or root process and 1 for any
 * other user. Without a ps row, flag and memSize stay 0.
 */
package com.pelrebex.systemManager;

import android.graphics.drawable.Drawable;

public final class FilterRecord {
        private String name;
        private String packageName;
        private int memSize;
        private int flag;
        private Drawable icon;

        public final String getName() {
                return name;
        }

        public final void setFlag(int flag) {
                this.flag = flag;
        }

        public final void setIcon(Drawable icon) {
                this.icon = icon;
        }

        public final void setName(String name) {
                this.name = name;
        }

        public final String getPackageName() {
                return packageName;
        }

        public final void setMemSize(int memSize) {
                this.memSize = memSize;
        }

        public final void setPackageName(String packageName) {
                this.packageName = packageName;
        }

        public final int getFlag() {
                return flag;
        }

        public final Drawable getIcon() {
                return icon;
        }

        public final int getMemSize() {
                return memSize;
        }
}
