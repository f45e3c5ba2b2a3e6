/*
 * Runs the ps shell command once, in the constructor, and keeps one ProcessRow for each output
 * line whose parsed pid is not null. findProcess then searches those stored rows, so results
 * reflect the moment the object was built.
 */
package com.pelrebex.systemManager;

import com.pelrebex.systemManager.util.ShellCommand;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProcessList {
	static String zygotePid = null;
	private ArrayList processes;

	public ProcessList() {
		loadProcesses();
	}

	// parses each line of the "ps" output into a row
	private void loadProcesses() {
		String output = (new ShellCommand("ps")).execute();
		String lines[] = output.split("\n");
		processes = new ArrayList();
		String lineArray[] = lines;
		int lineCount = lineArray.length;
		for (int index = 0; index < lineCount; index++) {
			String line = lineArray[index];
			ProcessRow row = new ProcessRow(line);
			// Lines for which ProcessRow left pid null are discarded.
			if (row.pid != null)
				processes.add(row);
		}

	}

	/**
	 * Linear scan that returns the first row whose cmd equals procName, or null when none does; a
	 * null procName throws NullPointerException once at least one row exists.
	 */
	public final ProcessRow findProcess(String procName) {
		Iterator iterator = processes.iterator();
		do {
			if (!iterator.hasNext())
				break;
			ProcessRow row = (ProcessRow) iterator.next();
			if (procName.equals(row.cmd))
				return row;
		} while (true);
		return null;
	}

}
