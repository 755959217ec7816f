/*
 * Walks payment from the free analysis into PayActivity, then hands it a successful WeChat pay
 * response through WXPayEntryActivity and checks what PayActivity does while it polls for the
 * order's state. open() records the order id and the activity controller, which the tests and the
 * @After hook share. A test that destroys the activity itself sets the controller to null, so it
 * is not destroyed a second time. Whether the polling finds the order paid is decided through
 * TestSupport.PAID before the response is delivered.
 */
package com.zenmetia.butianji.yjqmky;

import static com.zenmetia.butianji.yjqmky.NameAnalysisActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.*;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenmetia.butianji.yjqmky.ui.activity.*;
import com.zenmetia.butianji.yjqmky.ui.fragment.NameFreeFragment;
import com.zenmetia.butianji.yjqmky.wxapi.WXPayEntryActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimerTask;

/** Pay: PayActivity as the free analysis opens it; WeChat's answer through WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private String id;
    private ActivityController<PayActivity> pay;

    private PayActivity open() {
        NameAnalysisActivity analysis = NameAnalysisActivityTest.open(id = order());
        page(analysis, NameFreeFragment.class).findViewById(R.id.ll_order_commit).performClick();
        // Idling runs the click, so the intent for PayActivity is queued on the analysis activity
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (pay = Robolectric.buildActivity(PayActivity.class, shadowOf(analysis).getNextStartedActivity()).setup()).get();
    }

    /** Unregisters PayActivity from EventBus. */
    @After
    public void destroy() {
        if (pay != null) pay.destroy();
    }

    /** A successful PayResp as WeChat sends it, with the header and checksum the SDK checks. */
    private static void deliverPayResponse() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle extras = new Bundle();
        // errCode 0 marks success; toBundle writes the response's fields into the extras that the
        // entry activity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        Intent intent = new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wechat));
        // The only check made here is that the entry activity finishes right after handling the
        // intent; how PayActivity reacts is checked by the callers.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    private static String digits(PayActivity p) {
        String s = "";
        // Concatenates the four countdown digit views, so "2959" followed by "2958" shows the
        // display stepping down by one.
        for (int t : new int[]{R.id.tv_time_1, R.id.tv_time_2, R.id.tv_time_3, R.id.tv_time_4}) s += text(p.getWindow().getDecorView(), t);
        return s;
    }

    @Test
    public void showsPriceCountsDownAndSendsWeChatRequest() {
        PayActivity p = open();
        // Taken before the activity is destroyed, so the test can check afterwards that destroying
        // it cancelled the task.
        TimerTask countdown = ReflectionHelpers.getField(p, "timerTask");
        assertEquals("¥19.9", text(p.getWindow().getDecorView(), R.id.tv_goods_price));
        assertEquals("原价¥99.0", text(p.getWindow().getDecorView(), R.id.tv_price_original));
        TestSupport.waitFor(() -> digits(p).equals("2959"));
        TestSupport.waitFor(() -> digits(p).equals("2958"));
        p.findViewById(R.id.rl_weixin).performClick(); // no WeChat here: nothing answers
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(p.isFinishing());
        pay.destroy();
        pay = null;
        // TimerTask.cancel returns false when no run is left pending, so false here means destroy
        // had already cancelled the countdown.
        assertFalse("leaving stops the countdown", countdown.cancel());
    }

    @Test
    public void payResponseStartsPollingAndTenthTickShowsDialog() throws Exception {
        PayActivity p = open();
        deliverPayResponse();
        // Four real seconds pass with no paid answer and the dialog must not be up yet; the wait
        // below then lets the polling run on until the dialog appears.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付异常", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
        assertFalse(p.isFinishing());
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse("the polling stopped at the dialog", ((TimerTask) ReflectionHelpers.getField(p, "pollingTask")).cancel());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void paidAnswerOpensNameBetterOnce() throws Exception {
        PayActivity p = open();
        // Added before the response, so the polling that the response starts finds the order paid.
        TestSupport.PAID.add(id);
        deliverPayResponse();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(p).getNextStartedActivity()) != null);
        assertStarted(next[0], NameBetterActivity.class, "orderId", id);
        assertTrue(p.isFinishing());
        // Waiting 2.5 s more and idling checks that no later poll starts NameBetterActivity a
        // second time.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(p).getNextStartedActivity());
    }
}
