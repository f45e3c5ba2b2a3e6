/*
 * Drives MainActivity, TaskActivity and TaskFilterActivity under Robolectric on a device with
 * three installed apps whose processes really run, one of them com.android.phone. Ending apps goes
 * through ActivityManager.killBackgroundProcesses, which the KillRecorder shadow logs in order so
 * each test can assert which packages were ended. The filter database keeps its records across
 * activities within a test. An app added from the task tab therefore appears on the filter tab and
 * leaves the task list. Every test ends the processes it started.
 */
package com.pelrebex.systemManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelrebex.systemManager.start.Device;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The task manager's jobs, through its activities as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskManagerTest.KillRecorder.class)
public class TaskManagerTest {
    /** Keeps every package that is ended, where Robolectric keeps only the last. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static so the shadow and the tests share it; setUp clears it, so no test sees another
         * test's kills.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    private Device device;

    @Before
    public void setUp() throws Exception {
        KillRecorder.killed.clear();
        device = new Device(RuntimeEnvironment.getApplication());
        device.install("com.example.notes", "记事本", 1);
        device.install("com.example.browser", "浏览器", 2);
        // The phone app runs like the others, but the listing test shows it never reaches the task
        // list.
        device.install("com.android.phone", "电话", 1);
        device.run("com.example.notes");
        device.run("com.example.browser");
        device.run("com.android.phone");
    }

    @After
    public void tearDown() {
        device.stop();
    }

    private TaskActivity tasks() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The adapter appears once the list has loaded, so each test starts from a filled list
        // holding the browser and notes.
        Device.waitFor(() -> activity.getListView().getAdapter() != null);
        return activity;
    }

    /**
     * Builds every row through getView with a null parent, so rows off screen are read too.
     */
    private static List<String> labels(TaskActivity activity) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            labels.add(((TextView) activity.adapter.getView(i, null, null).findViewById(R.id.TextView_name)).getText().toString());
        }
        return labels;
    }

    /**
     * The count is polled while main-thread tasks run, and the test fails if it does not reach
     * expected within ten seconds.
     */
    private static void selectAll(android.app.Activity activity, int expected, java.util.function.IntSupplier checked) {
        ((CheckBox) activity.findViewById(R.id.select_all)).setChecked(true);
        assertTrue(Device.waitFor(() -> checked.getAsInt() == expected));
    }

    /**
     * The tab host holds TaskApps and UserApps, each with its label and the activity its content
     * intent starts.
     */
    @Test
    public void mainHasTheTasksAndFilterTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        TabHost.TabSpec first = shadowOf(tabs).getSpecByTag("TaskApps");
        TabHost.TabSpec second = shadowOf(tabs).getSpecByTag("UserApps");
        assertEquals(main.getString(R.string.tab_tasks), shadowOf(first).getIndicatorLabel());
        assertEquals(TaskActivity.class.getName(), shadowOf(first).getContentAsIntent().getComponent().getClassName());
        assertEquals(main.getString(R.string.tab_filter), shadowOf(second).getIndicatorLabel());
        assertEquals(TaskFilterActivity.class.getName(), shadowOf(second).getContentAsIntent().getComponent().getClassName());
    }

    @Test
    public void tasksListShowsRunningAppsWithPsSizeAndHidesPhoneAndFiltered() throws Exception {
        // A filter record for notes is stored before the activity loads, so notes must be left
        // out.
        FilterRecord record = new FilterRecord();
        record.setName("记事本");
        record.setPackageName("com.example.notes");
        record.setIcon(RuntimeEnvironment.getApplication().getPackageManager().getDefaultActivityIcon());
        FilterDatabase db = new FilterDatabase(RuntimeEnvironment.getApplication());
        db.openWritable();
        db.insertRecord(record);
        db.close();
        // A running process with no installed package must also be left out.
        device.run("com.example.uninstalled");

        org.robolectric.android.controller.ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class).setup();
        TaskActivity activity = controller.get();
        assertTrue(Device.waitFor(() -> activity.getListView().getAdapter() != null));
        // Of four running processes only the browser remains: notes is filtered, the phone is
        // hidden and the last has no package.
        assertEquals(List.of("浏览器"), labels(activity));
        android.view.View row = activity.adapter.getView(0, null, null);
        // The size is a positive kilobyte count followed by K, such as 2048K.
        assertTrue(((TextView) row.findViewById(R.id.TextView_size)).getText().toString().matches("[1-9]\\d*K"));
        assertEquals("系统进程", ((TextView) row.findViewById(R.id.TextView_type)).getText().toString());
        // The count label is the proc_count text followed by the number of rows, here 1.
        assertEquals(activity.getString(R.string.proc_count) + 1, activity.countText.getText().toString());
        assertTrue(activity.totalText.getText().toString().startsWith(activity.getString(R.string.lfmem_text)));
        // After destroy, no receiver for the load-finished broadcast is still registered.
        controller.destroy();
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("com.larfone.lfsystemmanager.ACTION_LOADFINISH")).isEmpty());
    }

    @Test
    public void selectAllThenEndAllEndsTheCheckedApps() {
        TaskActivity activity = tasks();
        selectAll(activity, 2, () -> activity.adapter.getCheckedItems().size());
        ((Button) activity.findViewById(R.id.action_button)).performClick();
        // Ending all kills the checked apps in list order, browser first and then notes.
        assertEquals(List.of("com.example.browser", "com.example.notes"), KillRecorder.killed);

        KillRecorder.killed.clear();
        android.view.View row = activity.adapter.getView(0, null, null);
        ((CheckBox) row.findViewById(R.id.CheckBox)).setChecked(false);
        // the unchecked row's view, reused for the other row, checks that row alone
        activity.adapter.getView(1, row, null);
        ((Button) activity.findViewById(R.id.action_button)).performClick();
        // Only notes was still checked, so only notes is ended.
        assertEquals(List.of("com.example.notes"), KillRecorder.killed);
    }

    @Test
    public void addToFilterListStoresCheckedAppsAndHidesThem() {
        TaskActivity activity = tasks();
        selectAll(activity, 2, () -> activity.adapter.getCheckedItems().size());
        ((Button) activity.findViewById(R.id.add_to_filter)).performClick();
        // Once both checked apps are stored in the filter database, both leave the task list.
        assertTrue(Device.waitFor(() -> activity.adapter.getCount() == 0));

        TaskFilterActivity filter = Robolectric.buildActivity(TaskFilterActivity.class).setup().get();
        // The filter tab, opened afterwards, lists the two stored records with the browser first.
        assertEquals(2, filter.adapter.getCount());
        TextView name = (TextView) filter.adapter.getView(0, null, null).findViewById(R.id.item_name);
        assertEquals("浏览器", name.getText().toString());
    }

    @Test
    public void rowDialogRunsEachAction() {
        TaskActivity activity = tasks();
        String[] packages = {"com.example.browser", "com.example.notes"};
        // Taps the row, checks the action dialog's title, picks the item at index action and
        // flushes the main looper. Index 1 launches the app, 2 ends it, 3 opens its details, 4
        // uninstalls it and 5 adds it to the filter list.
        java.util.function.BiConsumer<Integer, Integer> choose = (row, action) -> {
            activity.adapter.getView(row, null, null).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.action_title), shadowOf(dialog).getTitle().toString());
            shadowOf(dialog).clickOnItem(action);
            Device.waitFor(() -> true);
        };

        // Notes resolves to its only activity. The browser starts nothing and shows the no-launch
        // toast instead.
        choose.accept(1, 1);
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.notes.Activity0", launch.getComponent().getClassName());
        choose.accept(0, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_launch_intent), ShadowToast.getTextOfLatestToast());

        // Ending from the dialog kills only that row's package.
        choose.accept(0, 2);
        assertEquals(List.of(packages[0]), KillRecorder.killed);

        // The details intent carries the row's package as a package: URI.
        choose.accept(0, 3);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + packages[0], details.getDataString());
        // With activity checking on, the details intent resolves to nothing, so starting it fails
        // and the toast text includes the intent's action.
        shadowOf(activity.getApplication()).checkActivities(true);
        choose.accept(0, 3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(details.getAction()));
        shadowOf(activity.getApplication()).checkActivities(false);

        // The uninstall intent carries ACTION_DELETE with the same package: URI.
        choose.accept(0, 4);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + packages[0], uninstall.getDataString());

        choose.accept(0, 5);
        // Adding the browser to the filter list drops it from the tasks and leaves it as the only
        // stored record.
        assertTrue(Device.waitFor(() -> activity.adapter.getCount() == 1));
        FilterDatabase db = new FilterDatabase(activity);
        db.openReadable();
        List<?> records = db.queryAll();
        db.close();
        assertEquals(packages[0], ((FilterRecord) records.get(0)).getPackageName());
    }

    @Test
    public void restoreOnFilterTabDeletesTheCheckedRecords() {
        TaskActivity activity = tasks();
        selectAll(activity, 2, () -> activity.adapter.getCheckedItems().size());
        ((Button) activity.findViewById(R.id.add_to_filter)).performClick();

        TaskFilterActivity filter = Robolectric.buildActivity(TaskFilterActivity.class).setup().get();
        // Both records are selected and row 1 is then unchecked, so restore deletes only row 0's
        // record, the browser's.
        selectAll(filter, 2, () -> filter.adapter.getSelectedItems().size());
        ((CheckBox) filter.adapter.getView(1, null, filter.findViewById(R.id.list)).findViewById(R.id.item_check)).setChecked(false);
        ((Button) filter.findViewById(R.id.action_button)).performClick();
        // Only the notes record remains after restore.
        assertEquals(1, filter.adapter.getCount());
        assertEquals("记事本", ((TextView) filter.adapter.getView(0, null, null).findViewById(R.id.item_name)).getText().toString());
    }
}
