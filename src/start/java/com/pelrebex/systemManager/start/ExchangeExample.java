/*
 * Exercises three exchange components inside a bare host activity, against an exchange server
 * started by the test. A SlideBannerView is attached to a RelativeLayout placed under a
 * four-column grid; its items are printed and its handle is tapped open and then closed. A
 * GridHandler fills the grid. PearlCurtainActivity is created with position 3 and inspected before
 * and after it becomes visible. The waits and prints rely on the child order these views build,
 * such as the banner panel holding the handle first and the content second.
 */
package com.pelrebex.systemManager.start;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solsalio.View.GridHandler;
import com.solsalio.View.PearlCurtainActivity;
import com.solsalio.View.SlideBannerView;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.ExchangeManager;

import exchange.ExchangeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The exchange views that a host app starts, under Robolectric with the exchange server stand-in:
 * a slide banner at position 10, a handler grid, and the focus page at position 3.
 * Run: mvn -q test -Dtest=ExchangeExample
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeExample {
    @Test
    public void example() throws Exception {
        ExchangeServer server = new ExchangeServer(0, ExchangeServer.defaultDir());
        ExchangeConfig.serverUrl = server.baseUrl();
        try {
            // The plain Activity only supplies the window and context for the views built below.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            LinearLayout root = new LinearLayout(host);
            root.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout bannerParent = new RelativeLayout(host);
            GridView grid = new GridView(host);
            grid.setNumColumns(4);
            // The grid is added before the banner parent, so in the vertical layout it sits above
            // it.
            root.addView(grid);
            root.addView(bannerParent);
            host.setContentView(root);

            // Each component gets its own new ExchangeManager, so the banner and the grid do not
            // share an item list.
            new SlideBannerView(host, bannerParent, 10, new ExchangeManager());
            Device.waitFor(() -> bannerParent.getChildCount() > 0);
            // Child 1 of the banner's root is taken as the panel, holding the handle at index 0
            // and the sliding content at index 1.
            ViewGroup panel = (ViewGroup) ((ViewGroup) bannerParent.getChildAt(0)).getChildAt(1);
            View handle = panel.getChildAt(0);
            View content = panel.getChildAt(1);
            // Initialised before the first getId call; the same lookups serve the grid and the
            // focus page below.
            ResourceUtil.init(host);
            ViewGroup items = (ViewGroup) content.findViewById(ResourceUtil.getId("horizontalScrolView_list_id"));
            System.out.println("== slide banner: " + items.getChildCount() + " items, content " + visibility(content));
            for (int i = 0; i < items.getChildCount(); i++) {
                ViewGroup item = (ViewGroup) items.getChildAt(i);
                // Each item's last child is read as its caption.
                System.out.println("  " + ((TextView) item.getChildAt(item.getChildCount() - 1)).getText());
            }
            // The first tap opens the content. The wait also requires its animation to be cleared,
            // so the print shows the finished state.
            tap(handle);
            Device.waitFor(() -> content.getVisibility() == View.VISIBLE && content.getAnimation() == null);
            System.out.println("  handle tapped: content " + visibility(content));
            tap(handle);
            // The second tap closes it again, to GONE rather than INVISIBLE.
            Device.waitFor(() -> content.getVisibility() == View.GONE);
            System.out.println("  handle tapped again: content " + visibility(content));

            new GridHandler(host, grid, new ExchangeManager());
            Device.waitFor(() -> grid.getAdapter() != null);
            System.out.println("== grid: " + grid.getAdapter().getCount() + " cells");
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                System.out.println("  " + ((TextView) cell.findViewById(ResourceUtil.getId("exchange_name"))).getText());
            }

            Intent focus = new Intent(host, PearlCurtainActivity.class).putExtra("position", 3);
            // Only create runs at first, so the splash and list visibility can be printed before
            // the activity starts.
            ActivityController<PearlCurtainActivity> controller = Robolectric.buildActivity(PearlCurtainActivity.class, focus).create();
            Activity page = controller.get();
            ScrollView scroll = (ScrollView) page.findViewById(ResourceUtil.getId("exchange_ScrollView"));
            ViewGroup rows = (ViewGroup) page.findViewById(ResourceUtil.getId("exchange_content0"));
            System.out.println("== focus page, position 3: splash " + visibility(page.findViewById(ResourceUtil.getId("exchange_photo")))
                    + ", list " + visibility(scroll));
            controller.start().resume().visible();
            // Waits until the rows are in, the list is shown and scrollY is above zero, all three
            // at once.
            Device.waitFor(() -> rows.getChildCount() > 0 && scroll.getVisibility() == View.VISIBLE && scroll.getScrollY() > 0);
            System.out.println("  after the loading animation: splash " + visibility(page.findViewById(ResourceUtil.getId("exchange_photo")))
                    + ", list " + visibility(scroll) + ", scrolled to " + scroll.getScrollY() + " px");
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // Row 3, the requested position, is marked with "> ", and each row's top shows its
                // place in the scrolled content.
                System.out.println("  " + (i == 3 ? "> " : "  ") + ((TextView) row.findViewById(ResourceUtil.getId("exchange_name"))).getText()
                        + " (top " + row.getTop() + ")");
            }
        } finally {
            server.stop();
        }
    }

    private static String visibility(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    /**
     * Sends a down and an up at (10, 10), 50 ms apart, a press far shorter than a long press.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Flushes the main looper once so the touch's posted work runs before the caller waits.
        Device.waitFor(() -> true);
    }
}
