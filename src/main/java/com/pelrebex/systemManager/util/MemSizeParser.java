/*
 * Turns a ps memory column in kilobytes into bytes, and gives 0 for any text that is not an
 * integer.
 */
package com.pelrebex.systemManager.util;

/**
 * 解析ps输出的内存列。
 *
 */
public final class MemSizeParser {
        private MemSizeParser() {
        }

        /**
         * 把以K为单位的内存列转换为字节数。
         * @param column ps的内存列
         * @return 字节数；不是数字时返回0
         */
        public static int parse(String column) {
                try {
                        // Surrounding spaces are trimmed first; a null column also ends in the
                        // catch and gives 0.
                        return Integer.parseInt(column.trim()) * 1024;
                } catch (Exception ex) {
                        return 0;
                }
        }
}
