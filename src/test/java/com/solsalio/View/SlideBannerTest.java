package com.solsalio.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelrebex.systemManager.start.Device;
import com.solsalio.anim.Easing;
import com.solsalio.anim.SmoothInterpolator;
import com.solsalio.anim.SpringInterpolator;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.ExchangeManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The slide banner and its panel, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SlideBannerTest {
    @Rule
    public final ExchangeServerRule exchange = new ExchangeServerRule();
    private Activity host;
    private SlidePanel panel;
    private View mask;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(host);
        host.setContentView(parent);
        new SlideBannerView(host, parent, 10, new ExchangeManager());
        assertTrue(Device.waitFor(() -> parent.getChildCount() == 1));
        ViewGroup sliderParent = (ViewGroup) parent.getChildAt(0);
        mask = sliderParent.getChildAt(0);
        panel = (SlidePanel) sliderParent.getChildAt(1);
    }

    private static void touch(View view, int... ys) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10L * i, action, 20, ys[i], 0));
        }
    }

    private boolean settles(int visibility) {
        return Device.waitFor(() -> panel.state == SlideState.READY && panel.content.getVisibility() == visibility);
    }

    @Test
    public void tapsOnTheHandleExpandAndCollapseWithAReport() {
        ResourceUtil.init(host);
        ViewGroup items = (ViewGroup) panel.content.findViewById(ResourceUtil.getId("horizontalScrolView_list_id"));
        assertEquals(9, items.getChildCount());
        assertEquals(View.GONE, panel.content.getVisibility());

        touch(panel.handle, 10, 10);
        assertTrue(settles(View.VISIBLE));
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertTrue(exchange.server.reports.isEmpty());

        touch(panel.handle, 10, 10);
        assertTrue(settles(View.GONE));
        assertEquals(View.GONE, mask.getVisibility());
        assertTrue(Device.waitFor(() -> exchange.server.reports.size() == 1));
        assertTrue(exchange.server.reports.get(0).contains("\"position\":10"));
        assertTrue(exchange.server.reports.get(0).contains("\"items\":[\"天气助手\",\"记账本\",\"音乐播放器\",\"手电筒\",\"文件管理\"]"));
    }

    @Test
    public void aBannerAtAnotherPositionHangsFromTheTop() {
        RelativeLayout parent = new RelativeLayout(host);
        new SlideBannerView(host, parent, 3, new ExchangeManager());
        assertTrue(Device.waitFor(() -> parent.getChildCount() == 1));
        SlidePanel top = (SlidePanel) ((ViewGroup) parent.getChildAt(0)).getChildAt(1);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) top.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(top.content, top.getChildAt(0));
    }

    @Test
    public void aFlingGoesTheWayOfItsVelocity() {
        touch(panel.handle, 300, 260, 200, 120, 40);
        assertTrue(settles(View.VISIBLE));
        // shorter than half the content: only their speed decides, a toggle or a drag would not
        touch(panel.handle, 50, 45, 25, 10);
        assertTrue(settles(View.VISIBLE));
        touch(panel.handle, 10, 15, 35, 50);
        assertTrue(settles(View.GONE));
    }

    @Test
    public void aTapOnAnItemOpensItsLandingPage() {
        ResourceUtil.init(host);
        ViewGroup items = (ViewGroup) panel.content.findViewById(ResourceUtil.getId("horizontalScrolView_list_id"));
        touch(items.getChildAt(1), 10, 10);
        assertEquals(exchange.server.baseUrl() + "/apps/2", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void clampAndInterpolatorsKeepTheirEnds() {
        assertEquals(200f, SlidePanel.clamp(250, 0, 200), 0);
        assertEquals(-200f, SlidePanel.clamp(-250, -200, 0), 0);
        assertEquals(50f, SlidePanel.clamp(50, 0, 200), 0);
        SmoothInterpolator smooth = new SmoothInterpolator(Easing.OUT);
        SpringInterpolator spring = new SpringInterpolator(Easing.OUT);
        assertEquals(0f, smooth.getInterpolation(0), 1e-6);
        assertEquals(1f, smooth.getInterpolation(1), 1e-6);
        assertTrue(smooth.getInterpolation(0.5f) > 0.5f);
        assertEquals(0f, spring.getInterpolation(0), 1e-6);
        assertEquals(1f, spring.getInterpolation(1), 1e-6);
        assertTrue(spring.getInterpolation(0.8f) > 1f);
    }
}
