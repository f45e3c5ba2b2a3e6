/*
 * Checks the helpers behind the task screens, each on its own: ProcessRow parsing ps output,
 * MemSizeParser and ShellCommand, LaunchIntents finding a package's launch activity, and
 * FilterDatabase storing and deleting FilterRecords. Robolectric supplies the package manager and
 * the app context the database opens in.
 */
package com.pelrebex.systemManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.pelrebex.systemManager.util.MemSizeParser;
import com.pelrebex.systemManager.util.ShellCommand;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the task jobs rest on: ps rows, sizes, launch intents and the filter records. */
@RunWith(RobolectricTestRunner.class)
public class ProcessRulesTest {
    @Test
    public void psRowsNeedNineColumns() {
        // Nine space-separated columns: user, pid, ppid, VSIZE, RSS, WCHAN, PC, state and name,
        // with RSS in kilobytes.
        ProcessRow row = new ProcessRow("u0_a12 1234 99 120000 2048 ffffffff 00000000 S com.example.notes");
        assertEquals("1234", row.pid);
        assertEquals("com.example.notes", row.cmd);
        // RSS of 2048 kB becomes 2048 * 1024 = 2097152 bytes.
        assertEquals(2048 * 1024, row.mem);
        assertFalse(row.isSystemUser());
        // The header has only eight columns, so it yields no pid.
        assertNull(new ProcessRow("USER PID PPID VSIZE RSS WCHAN PC NAME").pid);
        // A leading space also leaves pid null, so a row must begin at its user column.
        assertNull(new ProcessRow(" u0_a12 1234 99 120000 2048 ffffffff 00000000 S com.example.notes").pid);
        // Too few columns give mem 0 rather than an exception.
        assertEquals(0, new ProcessRow("a b c").mem);
    }

    @Test
    public void systemAndRootAreSystemUsers() {
        assertTrue(new ProcessRow("system 1 0 1 1 0 0 S x").isSystemUser());
        assertTrue(new ProcessRow("root 1 0 1 1 0 0 S x").isSystemUser());
        // The user must equal system or root exactly; rooted only begins with root.
        assertFalse(new ProcessRow("rooted 1 0 1 1 0 0 S x").isSystemUser());
    }

    @Test
    public void sizesAreKilobytesOrZero() {
        // A plain number counts as kilobytes, so 3 becomes 3072.
        assertEquals(3 * 1024, MemSizeParser.parse("3"));
        // A unit suffix or an empty string gives 0 rather than an exception.
        assertEquals(0, MemSizeParser.parse("3K"));
        assertEquals(0, MemSizeParser.parse(""));
        // A command that cannot run yields an empty string rather than an exception.
        assertEquals("", new ShellCommand("no-such-command-here").execute());
    }

    @Test
    public void launchIntentIsThePackagesMainActivity() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName main = new ComponentName("com.example.mail", "com.example.mail.Inbox");
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN));
        // The package's activity whose filter has ACTION_MAIN becomes the intent's component. A
        // package with no such activity gives null.
        assertEquals(main, LaunchIntents.resolve("com.example.mail", pm).getComponent());
        assertNull(LaunchIntents.resolve("com.example.none", pm));
    }

    @Test
    public void filterRecordsRoundTripThroughTheDatabase() {
        FilterRecord record = new FilterRecord();
        record.setName("记事本");
        record.setPackageName("com.example.notes");
        record.setMemSize(4096);
        record.setFlag(1);
        record.setIcon(RuntimeEnvironment.getApplication().getPackageManager().getDefaultActivityIcon());
        FilterDatabase db = new FilterDatabase(RuntimeEnvironment.getApplication());
        db.openWritable();
        // A null record is refused with -1, so the read below finds only the real record.
        assertEquals(-1, db.insertRecord(null));
        assertTrue(db.insertRecord(record) > 0);
        db.close();
        db.openReadable();
        // The first row read back after reopening is the record just stored, with name, package,
        // size, flag and icon intact.
        FilterRecord back = (FilterRecord) db.queryAll().get(0);
        db.close();
        assertEquals("记事本", back.getName());
        assertEquals("com.example.notes", back.getPackageName());
        assertEquals(4096, back.getMemSize());
        assertEquals(1, back.getFlag());
        assertNotNull(back.getIcon());

        List<FilterRecord> gone = new ArrayList<>();
        gone.add(back);
        db.openWritable();
        // deleteRecords removes the listed record, so the next read-only query returns an empty
        // list.
        db.deleteRecords(new ArrayList<>(gone));
        db.close();
        db.openReadable();
        assertTrue(db.queryAll().isEmpty());
        db.close();
    }
}
