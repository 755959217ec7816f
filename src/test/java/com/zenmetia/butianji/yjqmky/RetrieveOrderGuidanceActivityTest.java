/*
 * Checks retrieving an order by its number. An unpaid BaZi order's number opens
 * OrderConfirmActivity with that order id and finishes the screen, while an empty field or an
 * unknown number only shows a toast. Each test starts a fresh StubServer first, so the screen's
 * requests go to it.
 */
package com.zenmetia.butianji.yjqmky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderConfirmActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.RetrieveOrderGuidanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RetrieveOrderGuidanceActivityTest {

    private RetrieveOrderGuidanceActivity activity;

    /** Types and taps search, past ButtonUtils' 1 s guard. */
    private void search(String orderNo) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(orderNo);
        // Sleeping before every click also covers the second search in a test, which would
        // otherwise fall inside the guard started by the first.
        Thread.sleep(1000);
        activity.findViewById(R.id.ll_search).performClick();
    }

    @Test
    public void unpaidOrderNumberOpensOrderConfirm() throws Exception {
        StubServer server = TestSupport.server();
        String id = server.createOrder(Map.of("goods_flag", "bzqm", "is_born", "1", "surname", "王", "sex", "0",
                "birthday", "2024-05-06 10:20", "token", "device-t5b", "channel", "test"));
        activity = Robolectric.buildActivity(RetrieveOrderGuidanceActivity.class).setup().get();
        search(id);
        TestSupport.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("orderId"));
    }

    @Test
    public void emptyOrUnknownNumberToasts() throws Exception {
        // Started even though no order is needed, so the unknown-number lookup goes to a fresh
        // server.
        TestSupport.server();
        activity = Robolectric.buildActivity(RetrieveOrderGuidanceActivity.class).setup().get();
        search("");
        // Read without waiting: the empty check shows its toast at once, before any request.
        assertEquals("请先填写订单号", ShadowToast.getTextOfLatestToast());

        search("bzqm0000");
        TestSupport.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown number leaves the screen open and starts nothing.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
