/*
 * Robolectric tests for the order screen of a bzqm order: the /pay/wx-pay answer fills it, its
 * content views open MyPayDialog, and a paid order moves on to ResultActivity. open runs the
 * lifecycle step by step so the countdown can be read right after create, before the timer's first
 * tick, and then waits until every loading dialog has closed. close destroys any controller left
 * by a test so the screen leaves the EventBus and stops its timer. The tests cover the filled
 * fields and countdown, each pay entry, the rule that pay uses only a successful answer, the end
 * of the timer thread, and the paid check.
 */
package com.zenmetia.butianji.yjqmky;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.bean.Event;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderConfirmActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.ResultActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.MyPayDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The BaZi order screen: /pay/wx-pay fills it, content taps open MyPayDialog, paid orders move on. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    /**
     * Shared with close(), which destroys it after each test; a test that destroys it itself sets
     * it to null.
     */
    private ActivityController<OrderConfirmActivity> controller;
    /**
     * Kept so the paid test can mark this order as paid.
     */
    private String orderId;
    /**
     * The countdown as first shown, read before start() lets the timer tick.
     */
    private String startClock;

    /** Makes a bzqm order on the stand-in and opens the screen with it, waiting for its data. */
    private OrderConfirmActivity open() {
        orderId = TestSupport.server().createOrder(Map.of("goods_flag", "bzqm", "is_born", "1", "surname", "王",
                "sex", "1", "birthday", "2020-01-15 08:30:00", "token", "t", "channel", "c"));
        // Only create() runs here, so the clock can be read before the later lifecycle steps.
        controller = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("orderId", orderId)).create();
        OrderConfirmActivity a = controller.get();
        startClock = clock(a); // before the timer's first tick, a second after onCreate
        controller.start().postCreate(null).resume().visible();
        // No dialog still showing means the order data has loaded.
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return a;
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy(); // leaves the EventBus
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String clock(OrderConfirmActivity a) {
        View v = a.getWindow().getDecorView();
        // Minutes and seconds as four single digits, so 29:59 reads "2959".
        return text(v, R.id.tv_time_1) + text(v, R.id.tv_time_2) + text(v, R.id.tv_time_3) + text(v, R.id.tv_time_4);
    }

    @Test
    public void wxPayFillsTheOrder() {
        OrderConfirmActivity a = open();
        View v = a.getWindow().getDecorView();
        assertEquals("姓氏：王", text(v, R.id.tv_name_first));
        assertEquals("性别：男", text(v, R.id.tv_sex));
        assertEquals("公历：2020-01-15 8时", text(v, R.id.tv_calendar));
        assertEquals("农历：二〇一九年腊月廿一 辰时", text(v, R.id.tv_calendar_china));
        assertEquals("己亥", text(v, R.id.tv_bazi_bazi_nian));
        assertEquals("平地木", text(v, R.id.tv_bazi_nayin_nian));
        int jin = ((ProgressBar) a.findViewById(R.id.progressBar_jin)).getProgress();
        // The label uses a full-width percent sign and padding, hence the trim.
        assertEquals(jin + "％", text(v, R.id.tv_progress_jin).trim());
        // The five element bars add up to exactly 100.
        assertEquals(100, jin + ((ProgressBar) a.findViewById(R.id.progressBar_mu)).getProgress() + ((ProgressBar) a.findViewById(R.id.progressBar_shui)).getProgress()
                + ((ProgressBar) a.findViewById(R.id.progressBar_huo)).getProgress() + ((ProgressBar) a.findViewById(R.id.progressBar_tu)).getProgress());
        // the first suggested name: one cell a character, surname first, one reading on the lower line
        ViewGroup name = a.findViewById(R.id.ll_name);
        // Three cells for a three-character name, the surname first.
        assertEquals(3, name.getChildCount());
        View surname = name.getChildAt(0);
        assertEquals("王", text(surname, R.id.tv_text));
        assertEquals("wáng", text(surname, R.id.tv_pinyin2));
        // The surname's single reading is on the lower pinyin line, and the upper one is hidden
        // but keeps its space.
        assertEquals(View.INVISIBLE, surname.findViewById(R.id.tv_pinyin1).getVisibility());
        assertEquals("土", text(surname, R.id.tv_attribute));
        assertEquals(1, text(name.getChildAt(2), R.id.tv_text).length());
        assertEquals("限时优惠价:¥29.9", text(v, R.id.tv_price));
        assertEquals("¥128.0", text(v, R.id.tv_price_original));
        assertTrue((((TextView) a.findViewById(R.id.tv_price_original)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // counts down from 30:00, a second a tick
        assertEquals("3000", startClock);
        String shown = clock(a);
        TestSupport.waitFor(() -> !clock(a).equals(shown));
        // The clock was caught somewhere in its first 100 seconds, at most 30:00.
        assertTrue(seconds(shown) > 1700 && seconds(shown) <= 1800);
        // The next change is exactly one second lower, so each tick takes off one second.
        assertEquals(seconds(shown) - 1, seconds(clock(a)));
    }

    private static int seconds(String mmss) {
        // "2959" gives 29 × 60 + 59 = 1799.
        return Integer.parseInt(mmss.substring(0, 2)) * 60 + Integer.parseInt(mmss.substring(2));
    }

    /** Taps a view (ButterKnife lets the next tap through once the main looper idles); returns the latest dialog. */
    private static Dialog tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void contentTapsOpenPayDialog() {
        OrderConfirmActivity a = open();
        // Eight entry points, the pay button and seven content pictures, each of which must open
        // the pay dialog and close it again with iv_close.
        int[] taps = {R.id.tv_pay_immediately, R.id.iv_content_weilai, R.id.iv_content_xiyongshen, R.id.iv_content_gexing,
                R.id.iv_content_jiankang, R.id.iv_content_xuexi, R.id.iv_content_jiaoyang, R.id.iv_content_qiming};
        for (int id : taps) {
            Dialog dialog = tap(a.findViewById(id));
            assertTrue(dialog instanceof MyPayDialog && dialog.isShowing());
            tap(dialog.findViewById(R.id.iv_close));
            assertFalse(dialog.isShowing());
        }
        Dialog dialog = tap(a.findViewById(R.id.iv_content_qiming));
        tap(dialog.findViewById(R.id.rl_weixin)); // the WeChat pay request through the SDK
        assertFalse(dialog.isShowing());
        // the SDK tried it (no WeChat here to take it)
        assertTrue(sentPayRequest());
        assertFalse(a.isFinishing());
    }

    private static boolean sentPayRequest() {
        // The pay SDK logs each request under this tag, so a message starting with sendReq shows a
        // request was made.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"));
    }

    /** 立即支付, then WeChat in the pay dialog. */
    private static void pay(OrderConfirmActivity a) {
        // The inner tap returns the pay dialog it opened, and the outer tap presses its pay row.
        tap(tap(a.findViewById(R.id.tv_pay_immediately)).findViewById(R.id.rl_weixin));
    }

    @Test
    public void payUsesOnlyASuccessfulAnswer() {
        TestSupport.server().stop(); // no answer comes
        // With no answer there is no order data, so pressing pay must not send a request.
        controller = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("orderId", "bzqm0")).setup();
        pay(controller.get());
        assertFalse(sentPayRequest());
        controller.pause().stop().destroy();

        OrderConfirmActivity a = open();
        // The server now knows no order, so the refresh on resume fails, but the answer loaded
        // earlier must still be used for payment.
        TestSupport.server(); // a fresh stand-in, which knows no order: the refresh on resume fails
        // Pausing and resuming triggers that refresh.
        controller.pause().resume();
        TestSupport.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        pay(a);
        assertTrue(sentPayRequest());
    }

    @Test
    public void leavingEndsTheCountdownThread() throws Exception {
        // Threads that already exist are noted so only the screen's new timer thread is counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        open();
        // java.util.Timer names its threads Timer-0, Timer-1 and so on.
        List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).collect(Collectors.toList());
        assertEquals(1, timers.size());
        controller.pause().stop().destroy();
        // Cleared so close() does not destroy the screen a second time.
        controller = null;
        // Waits up to five seconds for the timer thread to end after destroy.
        timers.get(0).join(5000);
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void paymentCheckMovesOnOnlyWhenPaid() {
        OrderConfirmActivity a = open();
        EventBus.getDefault().post(new Event("order")); // as WXPayEntryActivity posts it
        // The posted event starts a payment query that shows a loading dialog.
        Dialog query = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !query.isShowing());
        assertFalse(a.isFinishing());
        // The order is not paid, so the screen neither finishes nor starts anything.
        assertNull(shadowOf(a).getNextStartedActivity());

        // TestSupport.PAID marks the order as paid for later queries.
        TestSupport.PAID.add(orderId);
        // Returning from another activity runs the payment check again.
        shadowOf(a).callOnActivityResult(0, 0, null);
        TestSupport.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen gets the same order id.
        assertEquals(orderId, next.getStringExtra("orderId"));
    }
}
