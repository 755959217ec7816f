/*
 * Covers the 个人中心 tab of MainActivity. The tests bind a phone to the order id held in
 * MyApplication, open the contact dialog, run the two-second cache clear, and tap the three rows
 * that start other screens. openTab, tap and idle are package-visible statics that
 * ComplaintActivityTest and MoreFragmentTest import, so changing them changes those tests too.
 * Every test starts the server through TestSupport before building the activity.
 */
package com.zenmetia.butianji.yjqmky;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.ComplaintActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderSearchActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.VersionActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.BindPhoneDialog2;
import com.zenmetia.butianji.yjqmky.ui.dialog.LoadingDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.QRCodeShowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人中心: bind phone, contact, clear cache and the three rows that open screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** Starts MainActivity and taps the bottom tab with this title, as a user would. */
    static MainActivity openTab(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its visible title, and the click is sent to the title's parent view,
        // not to the label itself.
        TextView tab = find(main.findViewById(R.id.mNavigationBar), title);
        ((View) tab.getParent()).performClick();
        idle();
        return main;
    }

    private static TextView find(View v, String text) {
        // A depth-first search that returns the first TextView whose text equals the title, or
        // null. On null, the getParent call in openTab throws NullPointerException.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void idle() {
        // Runs the tasks already due on the main looper; this does not move its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    @Test
    public void bindPhoneBindsTheCurrentOrder() throws Exception {
        StubServer server = TestSupport.server();
        // The order is created on the server directly, so this test does not go through
        // InfoDialog.
        String orderId = server.createOrder(Map.of("channel", "c", "token", "t", "goods_flag", "yjqm",
                "is_born", "1", "surname", "李", "sex", "1", "birthday", "2024-03-05 08:30"));
        MyApplication.orderId = orderId; // as InfoDialog does when it creates the order
        MainActivity main = openTab("个人中心");
        tap(main.findViewById(R.id.rl_bind));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BindPhoneDialog2 && dialog.isShowing());
        EditText phone = dialog.findViewById(R.id.et_phone);
        View bind = dialog.findViewById(R.id.tv_bing);

        Thread.sleep(1000); // ButtonUtils' real-clock guard from earlier taps
        // Five digits fail the phone check and only a toast appears.
        phone.setText("12345");
        tap(bind);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13812345678");
        // This tap comes right after the previous one, so the 1000 ms guard answers with the
        // "正在提交" toast and sends nothing.
        tap(bind); // inside the guard window: nothing is sent
        assertEquals("正在提交", ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog()); // no request loading dialog
        // The phone on the server is still empty, which shows nothing was sent.
        assertEquals("", server.order(orderId).get("phone"));

        Thread.sleep(1000);
        tap(bind);
        // The dialog closes only after the bind answer, so the test waits for that before checking
        // the toast and the stored phone.
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13812345678", server.order(orderId).get("phone"));
    }

    @Test
    public void contactShowsQrDialogClosedByDeleteIcon() {
        TestSupport.server();
        MainActivity main = openTab("个人中心");
        tap(main.findViewById(R.id.rl_contact_us));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QRCodeShowDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.iv_delete));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearCacheShowsLoadingForTwoSeconds() {
        TestSupport.server();
        MainActivity main = openTab("个人中心");
        tap(main.findViewById(R.id.rl_dele));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        // The loading dialog must stay up through 1900 ms of looper time and be gone by 2000 ms,
        // followed by the completion toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertEquals("缓存清除完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenFeedbackOrdersAndVersion() {
        TestSupport.server();
        MainActivity main = openTab("个人中心");
        // rows and screens are paired by index, so each tap must start the screen at the same
        // index.
        int[] rows = {R.id.rl_feedback, R.id.rl_order, R.id.rl_version};
        Class<?>[] screens = {ComplaintActivity.class, OrderSearchActivity.class, VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            // getNextStartedActivity takes the intent off the application's queue, so each pass
            // sees only the intent started by its own row.
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }
}
