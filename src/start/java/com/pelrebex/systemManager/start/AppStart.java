/*
 * Runs the whole app under Robolectric against an exchange server started by the test, with three
 * installed apps whose processes really run. It opens the main activity, then for each tab starts
 * that tab's activity from the tab's intent, waits for its list, prints the totals and rows and
 * saves a PNG of the screen. On the task tab it moves the last row into the filter list. On the
 * filter tab it follows the banner to the exchange list page and then to the landing page of the
 * first row. Device and server are stopped in a finally block.
 */
package com.pelrebex.systemManager.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelrebex.systemManager.MainActivity;
import com.pelrebex.systemManager.R;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;

import exchange.ExchangeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Starts the app under Robolectric, the host, with the stand-ins: the exchange server, ps on the
 * PATH, and three other apps running. Prints what each tab shows, follows the exchange banner to
 * the list page and a landing page, and saves the screens as PNGs under target/.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the saved
     * screens need.
     */
    @Test
    public void start() throws Exception {
        ExchangeServer server = new ExchangeServer(0, ExchangeServer.defaultDir());
        // Set before any activity starts, so every exchange request, the report POST included,
        // goes to this server.
        ExchangeConfig.serverUrl = server.baseUrl();
        // install registers package info and run starts real processes, so the package manager,
        // the activity manager and ps all see the same three apps.
        Device device = new Device(RuntimeEnvironment.getApplication());
        device.install("com.example.notes", "记事本", 1);
        device.install("com.example.browser", "浏览器", 2);
        device.install("com.example.calculator", "计算器", 1);
        device.run("com.example.notes");
        device.run("com.example.browser");
        device.run("com.example.calculator");
        try {
            // setup runs the activity through create, start, resume and visible, so the tab host
            // and its specs exist before they are read.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
            ShadowTabHost shadowTabs = shadowOf(tabs);
            System.out.println("== " + main.getString(R.string.app_name));
            // TaskApps is visited first. Its add-to-filter step stores a record before UserApps
            // loads, so the filter tab shows that app.
            for (String tag : new String[] {"TaskApps", "UserApps"}) {
                TabHost.TabSpec spec = shadowTabs.getSpecByTag(tag);
                Intent content = shadowOf(spec).getContentAsIntent();
                System.out.println("-- tab " + shadowOf(spec).getIndicatorLabel() + " (" + content.getComponent().getShortClassName() + ")");
                // the tab host runs the tab's activity in its content; Robolectric does not, so the start does
                Activity tab = Robolectric.buildActivity(Class.forName(content.getComponent().getClassName())
                        .asSubclass(Activity.class), content).setup().get();
                ListView list = (ListView) tab.findViewById(R.id.list);
                // On UserApps the wait also holds out until a view with id 4 is present; TaskApps
                // needs only its adapter. The result is not checked, so printing goes on after ten
                // seconds either way.
                Device.waitFor(() -> list.getAdapter() != null
                        && (tag.equals("TaskApps") || tab.findViewById(4) != null));
                print(tab, R.id.total_text);
                print(tab, R.id.count_text);
                printRows(list);
                View banner = tab.findViewById(4);
                if (banner != null) {
                    System.out.println("  banner: " + ((TextView) banner).getText());
                }
                String png = "target/screen-" + tag + ".png";
                // FileOutputStream does not create missing directories, so target/ must already
                // exist.
                Device.picture(tab.getWindow().getDecorView(), png);
                System.out.println("  screen saved: " + png);
                if (banner != null) {
                    exchange(tab, banner);
                } else {
                    // a user checks the last row and adds it to the filter list
                    View last = list.getChildAt(list.getChildCount() - 1);
                    ((CheckBox) last.findViewById(last.getResources().getIdentifier("CheckBox", "id", tab.getPackageName()))).setChecked(true);
                    // Three rows less the one moved to the filter list leave two, and the wait
                    // polls for that while it runs main-thread tasks.
                    tab.findViewById(R.id.add_to_filter).performClick();
                    Device.waitFor(() -> list.getAdapter().getCount() == 2);
                    System.out.println("  after checking the last row and " + ((TextView) tab.findViewById(R.id.add_to_filter)).getText() + ":");
                    printRows(list);
                }
            }
        } finally {
            device.stop();
            server.stop();
        }
    }

    /**
     * Taps the banner, opens the activity it asked for, waits for the list and for the last
     * visible row's icon, prints every row's name and saves the screen. It then taps row 0 and
     * opens the landing activity that its intent names. Robolectric only records started
     * activities without running them, so each one is built by hand from the recorded intent.
     */
    private static void exchange(Activity filterTab, View banner) throws Exception {
        banner.performClick();
        Intent open = shadowOf(filterTab).getNextStartedActivity();
        System.out.println("-- banner tapped: " + open.getComponent().getShortClassName());
        Activity listPage = Robolectric.buildActivity(com.solsalio.View.ListCurtainActivity.class, open).setup().get();
        // Initialised with the list page before the getId lookups that resolve the exchange
        // layout's ids.
        ResourceUtil.init(listPage);
        ListView list = (ListView) listPage.findViewById(ResourceUtil.getId("exchange_list"));
        Device.waitFor(() -> list.getAdapter() != null);
        // getChildAt counts only the rows laid out on screen, so this waits for the icon of the
        // last visible row, not the last item's.
        Device.waitFor(() -> ((ImageView) list.getChildAt(list.getChildCount() - 1)
                .findViewById(ResourceUtil.getId("exchange_icon"))).getDrawable() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + text(list.getAdapter().getView(i, null, list), ResourceUtil.getId("exchange_name"), null));
        }
        Device.picture(listPage.getWindow().getDecorView(), "target/screen-list.png");
        System.out.println("  screen saved: target/screen-list.png");
        // The row view is built fresh for position 0 with id 0. The landing intent is then read
        // from the list page's recorded starts.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent landing = shadowOf(listPage).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(com.solsalio.View.LandingWebViewActivity.class, landing).setup().get();
        WebView web = (WebView) page.findViewById(ResourceUtil.getId("exchange_webview"));
        System.out.println("-- row 0 tapped: " + landing.getComponent().getShortClassName() + " loads " + shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds every row fresh from the adapter instead of reading on-screen children, so rows
     * outside the visible area are printed too.
     */
    private static void printRows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            System.out.println("  " + text(row, R.id.item_name, "TextView_name") + " | " + text(row, R.id.item_size, "TextView_size")
                    + " | " + text(row, R.id.item_type, "TextView_type"));
        }
    }

    /**
     * Prints nothing when the id is missing from the tab's layout, so the same calls serve both
     * tabs.
     */
    private static void print(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }

    /**
     * Task rows and filter rows name their text views differently. The R.id is tried first, and
     * otherName is then resolved by name in the app's package. If neither is found, the cast of
     * null succeeds and getText throws NullPointerException.
     */
    private static String text(View row, int id, String otherName) {
        View view = row.findViewById(id);
        if (view == null && otherName != null) {
            view = row.findViewById(row.getResources().getIdentifier(otherName, "id", row.getContext().getPackageName()));
        }
        return String.valueOf(((TextView) view).getText());
    }
}
