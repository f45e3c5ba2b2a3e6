/*
 * Sets up the device side for Robolectric runs. It installs package info through the package
 * manager's shadow, starts real sleeping processes under an app's name, and hands them to the
 * ActivityManager shadow together with this machine's available memory. The processes are real so
 * that reading the process table finds them. Each one sleeps ten minutes, so stop must be called
 * to end them. waitFor drives the main looper while polling, and picture renders a view into a
 * PNG.
 */
package com.pelrebex.systemManager.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The device's part under Robolectric, for the start and the tests: other installed apps, their
 * running processes (real ones carrying the app's name, so the ps stand-in lists them), this
 * machine's free memory, the main thread's time, and a picture of the screen.
 */
public final class Device {
    private final Context context;
    /**
     * Grows with every run call and is handed whole to the shadow each time, so processes started
     * earlier stay listed.
     */
    private final List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
    /**
     * Kept only so stop can destroy every process that run started.
     */
    private final List<Process> processes = new ArrayList<>();

    public Device(Context context) {
        this.context = context;
    }

    /** Installs an app with the given number of activities, its process named after the package. */
    public PackageInfo install(String packageName, String label, int activities) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        // The process name equals the package name, the same string the tests later pass to run.
        app.processName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        // With 0 activities the array is empty. Each activity is named package.ActivityN, so the
        // first one of com.example.notes is com.example.notes.Activity0.
        info.activities = new ActivityInfo[activities];
        for (int i = 0; i < activities; i++) {
            info.activities[i] = new ActivityInfo();
            info.activities[i].packageName = packageName;
            info.activities[i].name = packageName + ".Activity" + i;
            info.activities[i].applicationInfo = app;
        }
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }

    /** Starts a real process whose command line begins with the name, and lists it as running. */
    public void run(String processName) throws IOException {
        // exec -a replaces bash with sleep and sets its argv[0] to the name, so /proc/pid/cmdline
        // starts with it. This needs bash and a Linux /proc.
        Process process = new ProcessBuilder("bash", "-c", "exec -a " + processName + " sleep 600").start();
        processes.add(process);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = processName;
        // pid() returns a long; the cast keeps the low 32 bits, which hold any Linux pid.
        info.pid = (int) process.pid();
        running.add(info);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(running);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Read again on every run, so the shadow reports the machine's current available memory.
        memory.availMem = availableMemory();
        shadowOf(am).setMemoryInfo(memory);
        // Until exec has replaced the command line, cmdline still reads bash -c, so the wait
        // holds. An unreadable /proc entry counts as not yet, and the wait's result is ignored.
        waitFor(() -> {
            try {
                return new String(Files.readAllBytes(Paths.get("/proc/" + process.pid() + "/cmdline"))).startsWith(processName);
            } catch (IOException e) {
                return false;
            }
        });
    }

    /** Ends the processes that run started. */
    public void stop() {
        processes.forEach(Process::destroy);
    }

    private static long availableMemory() throws IOException {
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith("MemAvailable:")) {
                // Strips every non-digit from a line such as "MemAvailable:  8000000 kB", leaving
                // 8000000 kB, and multiplies by 1024 to get 8192000000 bytes.
                return Long.parseLong(line.replaceAll("\\D", "")) * 1024;
            }
        }
        // Zero when /proc/meminfo has no MemAvailable line.
        return 0;
    }

    /** Runs the main thread's tasks until the condition holds, for ten seconds at the most. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Polls every 20 ms against a wall-clock deadline. It returns false on timeout or
        // interruption, and callers that ignore the result carry on regardless.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task queued on the main looper, so posted results and UI updates
            // land before the condition is checked. Even a condition that is already true costs
            // one idle, which waitFor(() -> true) uses to flush the queue.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Saves what the view shows as a PNG. */
    public static void picture(View view, String path) throws IOException {
        // Uses the view's laid-out size. A view with zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
