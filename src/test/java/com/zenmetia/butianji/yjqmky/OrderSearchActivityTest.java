/*
 * Drives the order list screen against a fresh StubServer: each test seeds orders for one device
 * token, starts the activity, waits for its first load, then acts through clicks, typed input and
 * synthetic touch drags on the refresh layout. The helpers share the activity and server fields,
 * so orders() must run before start(). Rows are read only after a scroll and a layout pass have
 * bound them. The assertions cover row text and pay state, paging by pull-up and pull-down, the
 * empty view, searching by phone or by order number, and the intents started from a row or a
 * search.
 */
package com.zenmetia.butianji.yjqmky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderSearchActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.RetrieveOrderGuidanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {

    private StubServer server;
    private OrderSearchActivity activity;

    /** n orders of this device, oldest first. */
    private List<String> orders(int n, String surname) {
        // Starting the server clears TestSupport.PAID, so a test may mark orders paid only after
        // calling this.
        server = TestSupport.server();
        // The same value goes out as each order's token, which ties the seeded orders to the
        // device whose list the screen loads.
        MyApplication.imei = "device-t5b";
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The day keeps one digit: i % 9 + 1 runs from 1 to 9, so i = 0 gives 2024-03-01 and i
            // = 9 wraps back to 2024-03-01.
            ids.add(server.createOrder(Map.of("goods_flag", "yjqm", "is_born", "1", "surname", surname, "sex", "1",
                    "birthday", "2024-03-0" + (i % 9 + 1) + " 08:30", "token", MyApplication.imei, "channel", "test")));
        }
        // Ids come back in creation order; the screen lists them newest first, so row 0 holds the
        // last id.
        return ids;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.mRecyclerView);
    }

    private void start(int rows) {
        activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        // The condition calls isShowing on the latest dialog, so it expects the activity to have
        // shown one by the first idle. Waiting for a child row as well keeps the count check below
        // from running before the first page is in.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && list().getChildCount() > 0);
        // With no orders the count is 1, because the empty view is itself an adapter item.
        assertEquals(rows, list().getAdapter().getItemCount());
    }

    private View row(int position) {
        // The holder exists only for a bound position; for a row off screen it is null and this
        // throws, which is why the tests scroll and call layout() first.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private void layout() {
        // Advances the paused main looper by 100 ms, so a pending scroll lays out and short
        // delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger drag on the refresh layout from y0 to y1, then release. */
    private void drag(float y0, float y1) {
        View v = activity.findViewById(R.id.mSmartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        // The four moves are stamped t+10 to t+40 and the release t+50. For example, drag(300,
        // 100) passes through 250, 200, 150 and 100, which is a pull up, and drag(100, 300) is the
        // reverse pull down.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y1, 0));
        layout();
    }

    private void search(String input) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(input);
        activity.findViewById(R.id.ll_search).performClick();
    }

    @Test
    public void listsDeviceOrdersAndOpensAnUnpaidOne() {
        List<String> ids = orders(2, "李");
        // Marked after orders(), because starting the server empties PAID.
        TestSupport.PAID.add(ids.get(0));
        start(2);
        // Row 0 is ids[1], the newer and unpaid order.
        assertEquals("订单编号： " + ids.get(1), text(0, R.id.tv_title));
        assertEquals("未", text(0, R.id.tv_pay_status));
        assertEquals("起名姓氏： 李", text(0, R.id.tv_type));
        assertEquals("下单时间：" + server.order(ids.get(1)).get("created_at"), text(0, R.id.tv_date));
        assertEquals("应付：19.9", text(0, R.id.tv_order_number));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tv_button).getVisibility());
        assertEquals("已", text(1, R.id.tv_pay_status));
        assertTrue(row(1).findViewById(R.id.tv_button).getVisibility() != View.VISIBLE);

        row(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ids.get(1), next.getStringExtra("orderId"));
    }

    @Test
    public void pullUpLoadsPageTwoAndPullDownReloadsPageOne() {
        List<String> ids = orders(7, "王");
        start(5);
        // Scrolling to the last of the five rows puts the list at its end, where an upward drag
        // asks for the next page instead of scrolling.
        list().scrollToPosition(4);
        layout();
        drag(300, 100);
        TestSupport.waitFor(() -> list().getAdapter().getItemCount() == 7);
        list().scrollToPosition(6);
        layout();
        // Page two appends the two oldest orders, so position 6 holds ids[0].
        assertEquals("订单编号： " + ids.get(0), text(6, R.id.tv_title));

        list().scrollToPosition(0);
        layout();
        drag(100, 300);
        // Pulling down from the top replaces both pages with page one, so the count drops from 7
        // back to 5.
        TestSupport.waitFor(() -> list().getAdapter().getItemCount() == 5);
    }

    @Test
    public void noOrdersShowsEmptyViewAndRetrieveOpensGuidance() {
        orders(0, "王");
        start(1);
        assertTrue(list().getChildAt(0).findViewById(R.id.tv_empty).isShown());

        activity.findViewById(R.id.tv_order_search).performClick();
        layout(); // lets ButterKnife's click guard reset
        assertEquals(RetrieveOrderGuidanceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByBoundPhoneListsItsOrders() throws Exception {
        List<String> ids = orders(3, "张");
        TestSupport.bind(ids.get(1), "13800138000");
        start(3);
        search("13800138000");
        TestSupport.waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("订单编号： " + ids.get(1), text(0, R.id.tv_title));
    }

    @Test
    public void pullUpAfterAPhoneSearchLoadsThatPhonesNextPage() throws Exception {
        List<String> ids = orders(7, "王");
        // Binds ids[0] through ids[5] and leaves ids[6] unbound, so the phone has 6 orders while
        // the device has 7.
        for (int i = 0; i < 6; i++) TestSupport.bind(ids.get(i), "13800138000");
        start(5);
        search("13800138000");
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("订单编号： " + ids.get(5), text(0, R.id.tv_title));
        list().scrollToPosition(4);
        layout();
        drag(300, 100);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Six, not seven: the next page follows the searched phone rather than the device list,
        // adding the phone's one remaining order.
        assertEquals(6, list().getAdapter().getItemCount());
        list().scrollToPosition(5);
        layout();
        assertEquals("订单编号： " + ids.get(0), text(5, R.id.tv_title));
    }

    @Test
    public void searchByOrderNumberOpensUnpaidOrderOrToastsUnknown() {
        List<String> ids = orders(1, "王");
        start(1);
        // An order number the server never issued.
        search("yjqm0000");
        TestSupport.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        search(ids.get(0));
        // A matching order number finishes the screen as it opens the analysis.
        TestSupport.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ids.get(0), next.getStringExtra("orderId"));
    }
}
