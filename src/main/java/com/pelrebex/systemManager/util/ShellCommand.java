/*
 * Runs one command line as a child process and collects everything it writes to standard output.
 * It waits for the process to exit before returning, and any failure to start, read or wait gives
 * an empty string.
 */
package com.pelrebex.systemManager.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 执行一个外壳命令，返回它的标准输出。
 *
 */
public final class ShellCommand {
        private final String command;

        public ShellCommand(String command) {
                this.command = command;
        }

        /**
         * 运行命令。
         * @return 标准输出；命令无法运行时返回空字符串
         */
        public final String execute() {
                try {
                        // The line is split on runs of whitespace with no shell in between, so
                        // quotes, pipes and redirections reach the program as plain arguments.
                        Process process = new ProcessBuilder(command.split("\\s+")).start();
                        InputStream in = process.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1;) {
                                out.write(buffer, 0, n);
                        }
                        process.waitFor();
                        // The bytes are decoded with the platform's default charset.
                        return out.toString();
                } catch (Exception ex) {
                        return "";
                }
        }
}
