/*
 * Parses one whitespace-separated line of ps output into user, pid, ppid, memory and command, and
 * records the zygote pid in ProcessList along the way. RunningApp keeps the row found for its
 * process. AppActions, SaveAllListener and TaskListAdapter read mem and isSystemUser from it.
 */
package com.pelrebex.systemManager;

import android.util.Log;

import com.pelrebex.systemManager.util.MemSizeParser;

/**
 * “ps”命令输出的一行进程信息，供任务管理使用。
 *
 */
public final class ProcessRow {
        String cmd;
        String pid = null;
        private String ppid;
        private String user;
        int mem;

        /**
         * 构造函数
         * 
         * @param line ps输出的一行，按空白拆分
         */
        public ProcessRow(String line) {
                if (line != null) {
                        // Runs of whitespace count as one separator, so "root  1  0" splits into
                        // three fields. A line with any count other than nine leaves pid and user
                        // null and mem 0.
                        String[] values = line.split("[\\s]+");
                        // 只处理9列的行
                        if(values.length == 9)
                        {
                        	this.user = values[0];
                        	this.pid = values[1];
                        	this.ppid = values[2];
                        	this.cmd = values[8];
                        	// Field 4 goes through MemSizeParser to become the int stored in mem.
                        	this.mem = MemSizeParser.parse(values[4]);
                        	Log.e("ProcessInfo: ", this.user + "  " + this.mem);
                            // 记下zygote进程的pid
                            if ("zygote".equals(this.cmd)) {
                                ProcessList.zygotePid = pid;
                            }
                        }
                }
        }

        /**
         * 当该进程被包括在系统中时
         * 
         * @return True是如果系统进程
         */
        public final boolean isSystemUser() {

                // Needs a row built from a nine-field line, since user is null otherwise; "system"
                // is compared after trimming, "root" exactly.
                return user.trim().equals("system") || user.equals("root");
        }

        /**
         * @return String 返回进程的信息内容
         */
        @Override
        public final String toString() {
                String str = "PsRow ( " + super.toString() + ";" + "pid" + " = " + this.pid + ";"
                        + "cmd" + " = " + this.cmd + ";" + "ppid" + " = " + this.ppid + ";"
                        + "user" + " = " + this.user + ";" + "mem" + " = " + this.mem + " )";
               
                return str;
        }
}
