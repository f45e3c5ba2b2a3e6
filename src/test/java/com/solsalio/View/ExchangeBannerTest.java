package com.solsalio.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrebex.systemManager.R;
import com.pelrebex.systemManager.TaskFilterActivity;
import com.pelrebex.systemManager.start.Device;
import com.solsalio.View.resource.IdResource;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ResourceUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The banner on the filter list, the list page and the landing page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeBannerTest {
    @Rule
    public final ExchangeServerRule exchange = new ExchangeServerRule();

    @Test
    public void filterTabGetsTheBannerThatOpensTheListPage() {
        TaskFilterActivity filter = Robolectric.buildActivity(TaskFilterActivity.class).setup().get();
        ViewGroup bottom = (ViewGroup) filter.findViewById(R.id.bottom_layout);
        assertTrue(Device.waitFor(() -> bottom.findViewById(4) != null));
        View banner = bottom.findViewById(4);
        assertSame(bottom, banner.getParent());
        banner.performClick();
        assertEquals(ListCurtainActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterTabWithTheServerDownHasNoBannerAndKeepsWorking() throws Exception {
        exchange.server.stop();
        TaskFilterActivity filter = Robolectric.buildActivity(TaskFilterActivity.class).setup().get();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(filter.findViewById(4));
        filter.findViewById(R.id.action_button).performClick();
        assertEquals(0, ((ListView) filter.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void listPageShowsTheItemsReportsAndOpensARow() {
        ActivityController<ListCurtainActivity> controller = Robolectric.buildActivity(ListCurtainActivity.class).setup();
        ListCurtainActivity page = controller.get();
        ListView list = (ListView) page.findViewById(IdResource.listView(page));
        assertTrue(Device.waitFor(() -> list.getAdapter() != null));
        assertEquals(ExchangeConfig.defaultItemCount, list.getAdapter().getCount());
        ResourceUtil.init(page);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("音乐播放器", ((TextView) row.findViewById(ResourceUtil.getId("exchange_name"))).getText().toString());
        assertTrue(Device.waitFor(() -> exchange.server.reports.size() == 1));
        assertTrue(exchange.server.reports.get(0).contains("\"position\":7"));

        list.performItemClick(row, 2, 2);
        Intent landing = shadowOf(page).getNextStartedActivity();
        assertEquals(LandingWebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(exchange.server.baseUrl() + "/apps/3", landing.getStringExtra("url"));

        page.findViewById(IdResource.closeButton(page)).performClick();
        assertTrue(page.isFinishing());
        assertTrue(destroys(controller));
        assertNull(ListCurtainActivity.listData);
    }

    /** Whether destroying the page reaches the platform's onDestroy, which tells the application. */
    static boolean destroys(ActivityController<?> controller) {
        List<Object> destroyed = new ArrayList<>();
        controller.get().getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                Application.class.getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityDestroyed")) {
                        destroyed.add(args[0]);
                    }
                    return null;
                }));
        controller.pause().stop().destroy();
        return destroyed.contains(controller.get());
    }

    @Test
    public void landingPageLoadsTheUrlHandsOnDownloadsAndCloses() {
        String url = exchange.server.baseUrl() + "/apps/1";
        ActivityController<LandingWebViewActivity> controller =
                Robolectric.buildActivity(LandingWebViewActivity.class, new Intent().putExtra("url", url)).create();
        LandingWebViewActivity page = controller.get();
        View splash = page.findViewById(IdResource.splashImage(page));
        assertEquals(View.VISIBLE, splash.getVisibility());
        ResourceUtil.init(page);
        WebView web = (WebView) page.findViewById(ResourceUtil.getId("exchange_webview"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, splash.getVisibility());

        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
        assertEquals("market://details?id=x", shadowOf(page).getNextStartedActivity().getDataString());
        shadowOf(web).getDownloadListener().onDownloadStart(url + ".apk", "", "", "application/vnd.android.package-archive", 10);
        Intent download = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url + ".apk", download.getDataString());

        page.findViewById(IdResource.closeButton(page)).performClick();
        assertTrue(page.isFinishing());
    }
}
