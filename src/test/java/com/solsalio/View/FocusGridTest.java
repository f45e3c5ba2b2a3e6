package com.solsalio.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrebex.systemManager.start.Device;
import com.solsalio.View.resource.IdResource;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.ExchangeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The focus page and the handler grid, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FocusGridTest {
    private static final String[] TITLES = {"天气助手", "记账本", "音乐播放器", "手电筒", "文件管理", "日历提醒", "相机美颜"};
    @Rule
    public final ExchangeServerRule exchange = new ExchangeServerRule();

    @Test
    public void focusPageListsEveryItemAfterTheSplashWithTheFocusSeatInView() {
        ActivityController<PearlCurtainActivity> controller =
                Robolectric.buildActivity(PearlCurtainActivity.class, new Intent().putExtra("position", 8)).create();
        PearlCurtainActivity page = controller.get();
        View splash = page.findViewById(IdResource.splashImage(page));
        ScrollView scroll = (ScrollView) page.findViewById(IdResource.scrollView(page));
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.GONE, scroll.getVisibility());

        controller.start().resume().visible();
        ResourceUtil.init(page);
        ViewGroup rows = (ViewGroup) page.findViewById(ResourceUtil.getId("exchange_content0"));
        assertTrue(Device.waitFor(() -> rows.getChildCount() == 9 && scroll.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, splash.getVisibility());
        View focus = rows.getChildAt(8);
        assertTrue(Device.waitFor(() -> scroll.getScrollY() > 0));
        assertTrue(scroll.getScrollY() <= focus.getTop() && focus.getBottom() <= scroll.getScrollY() + scroll.getHeight());
        assertTrue(ExchangeBannerTest.destroys(controller));
    }

    @Test
    public void gridHasSevenItemsAndMore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(host);
        host.setContentView(grid);
        GridHandler handler = new GridHandler(host, grid, new ExchangeManager());
        assertTrue(Device.waitFor(() -> grid.getAdapter() != null));
        assertEquals(8, grid.getAdapter().getCount());
        ResourceUtil.init(host);
        for (int i = 0; i < 8; i++) {
            TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(ResourceUtil.getId("exchange_name"));
            assertEquals(i < 7 ? TITLES[i] : "查看更多", name.getText().toString());
        }

        grid.getAdapter().getView(7, null, grid).performClick();
        assertEquals(ListCurtainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertSame(handler.dataSource, ListCurtainActivity.listData);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(exchange.server.baseUrl() + "/apps/1", shadowOf(host).getNextStartedActivity().getStringExtra("url"));

        handler.dataSource.items = handler.dataSource.items.subList(0, 3);
        handler.onDataLoaded(3);
        assertEquals(4, grid.getAdapter().getCount());
        TextView more = (TextView) grid.getAdapter().getView(3, null, grid).findViewById(ResourceUtil.getId("exchange_name"));
        assertEquals("查看更多", more.getText().toString());
    }
}
