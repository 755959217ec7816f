/*
 * Robolectric tests for the four-tab analysis screen, reusing the detail test's order and view
 * helpers through static import. open starts the screen and waits until the free tab shows 王氏, tab
 * finds a fragment's view by its class, and first reads the first list row character by character.
 * The first test compares every tab with a direct /api/detail answer, pages through the name tabs,
 * opens the surname dialog and binds a phone through the dialog that opens because the order has
 * none. The other tests check that an order with a phone shows no bind dialog, and that the order
 * countdown dialog ticks, confirms and stops.
 */
package com.zenmetia.butianji.yjqmky;

import static com.zenmetia.butianji.yjqmky.NameAnalysisDetailActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.*;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.bean.NameAnalysisTotalInfo;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisTotalActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.*;
import com.zenmetia.butianji.yjqmky.ui.fragment.*;
import org.robolectric.util.ReflectionHelpers;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.atomic.AtomicInteger;


@RunWith(RobolectricTestRunner.class)
public class NameAnalysisTotalActivityTest {

    private NameAnalysisTotalActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameAnalysisTotalActivity.class).putExtra("orderId", orderId);
        var a = Robolectric.buildActivity(NameAnalysisTotalActivity.class, intent).setup().get();
        // 王氏 in the free tab is the sign that the detail answer has reached the fragments.
        TestSupport.waitFor(() -> t(tab(a, NameFreeTotalFragment.class), "tv_name").equals("王氏"));
        return a;
    }

    private static View tab(NameAnalysisTotalActivity a, Class<?> type) {
        // Takes the first fragment of that class; get() throws if none is attached, and the view
        // exists only because setup() has run the lifecycle.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) v(root, "mRecyclerView");
    }

    /** The characters of the first name in the list. */
    private static String first(View root) {
        // The first row must already be laid out to have a view holder; ll_name holds one cell per
        // character, each with its own tv_word.
        var cells = (ViewGroup) list(root).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_name);
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < cells.getChildCount(); c++) b.append(t(cells.getChildAt(c), "tv_word"));
        return b.toString();
    }

    private static void tap(View root, String id) {
        v(root, id).performClick();
        // Idling runs the work the click posted to the main looper before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailFillsTheFourTabsAndPhoneGetsBound() throws Exception {
        StubServer server = TestSupport.server();
        String orderId = order(server);
        var d = TestSupport.get("/api/detail?order_id=" + orderId, NameAnalysisTotalInfo.class).getData();
        var a = open(orderId);
        // The order has no phone yet, so the screen opens the bind dialog by itself.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
        View names = tab(a, NameSelectionFragment.class);
        // A tab shows 20 names: tab n starts at index (n - 1) × 20, so tab 3 starts at 40 and tab
        // 5 at 80.
        assertEquals(20, list(names).getAdapter().getItemCount());
        assertEquals(d.getJiname().get(0).getXingMing(), first(names));
        tap(names, "tv_tab_3");
        assertEquals(d.getJiname().get(40).getXingMing(), first(names));
        assertEquals(0xFFFCB647, ((TextView) v(names, "tv_tab_3")).getCurrentTextColor());
        tap(names, "tv_tab_1");
        // From tab 1 the left arrow goes to the last tab, so the first name is index 80.
        tap(names, "iv_arrow_left"); // wraps around to tab 5
        assertEquals(d.getJiname().get(80).getXingMing(), first(names));

        var b = d.getBbmg();
        // The "" turns the first Spanned into a String, so the rest join as plain text.
        assertEquals(Html.fromHtml(b.getJiaoYang()) + "" + Html.fromHtml(b.getTeDian()) + Html.fromHtml(b.getXueYe()) + Html.fromHtml(b.getShiYe())
                + Html.fromHtml(b.getCaiYun()) + Html.fromHtml(b.getJianKangYunShi()),
                t(tab(a, BabyLifeFragment.class), "tv_xgjy", "tv_td", "tv_xy", "tv_syfz", "tv_cy", "tv_jkys"));

        View chart = tab(a, ChartAnalysisTotalFragment.class);
        var m = d.getMingpan();
        assertEquals(String.join("", m.getBazimingpan().getBazi()), t(chart, "tv_bazi_bazi_nian", "tv_bazi_bazi_yue", "tv_bazi_bazi_ri", "tv_bazi_bazi_shi"));
        // Each element's score sits in the view named after that element's pinyin, for example
        // tv_wx_shui for 水.
        for (var w : m.getWuxingfenxi().getWxwr()) assertEquals(w.getFengZhi(), t(chart, "tv_wx_" + WX_PIC[WX.indexOf(w.getWuXing())]));
        // The 喜 picture comes before the 用 picture, the reverse of the getter order.
        assertEquals(wxPic(m.getWuxingfenxi().getXys().getXiShen()) + wxPic(m.getWuxingfenxi().getXys().getYongShen()), pic(chart, "iv_xi", "iv_yong"));
        assertEquals("亥猪", t(chart, "tv_shengxiao")); // born 2020-01-15, before 立春
        assertEquals("name_analysis_zhu", pic(chart, "iv_shengxiao"));
        // The zodiac text view exposes its text only through its private field "text".
        assertEquals(m.getSxyz().getDuanYu(), ReflectionHelpers.getField(v(chart, "mtv_shengxiao"), "text"));
        assertTrue(t(chart, "tv_scwg_1").startsWith("姓氏【王】的笔画为4，对应的天格为5"));
        assertEquals(m.getQmjy().size(), list(chart).getAdapter().getItemCount());
        // the name-suggestion tap only moves NameAnalysisActivity's pager: here it does nothing
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The page is read before the tap so the check shows the tap left it where it was.
        int page = pager.getCurrentItem();
        tap(chart, "tv_check");
        assertEquals(page, pager.getCurrentItem());

        View free = tab(a, NameFreeTotalFragment.class);
        assertEquals(d.getFreename().size(), list(free).getAdapter().getItemCount());
        // The pay row stays hidden on this tab.
        assertEquals(View.GONE, v(free, "ll_order_commit").getVisibility());
        for (View root : new View[]{names, free}) {
            v(root, "tv_name_dec").performClick(); // the surname text is over 96 characters
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The same surname dialog opens from both the names tab and the free tab.
            assertTrue(dialog instanceof FirstNameDialog && dialog.isShowing());
            assertEquals("王氏", t(dialog.getWindow().getDecorView(), "tv_title"));
            dialog.dismiss();
        }

        // the order has no phone: BindPhoneDialog opened with the screen
        Dialog bind = ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof BindPhoneDialog).findFirst().get();
        View r = bind.getWindow().getDecorView();
        ((TextView) v(r, "et_phone")).setText("1380013800");
        tap(r, "tv_bing");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // ButtonUtils' double-tap window
        ((TextView) v(r, "et_phone")).setText("13800138000");
        tap(r, "tv_bing");
        TestSupport.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server recorded the number on the order, so the bind request really went out.
        assertEquals("13800138000", server.order(orderId).get("phone"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_bind_phone).getVisibility());
        assertFalse(bind.isShowing());
    }

    @Test
    public void orderWithPhoneHidesTheEntryWithoutDialog() throws Exception {
        StubServer server = TestSupport.server();
        String orderId = order(server);
        // The phone is bound before the screen opens, so the detail answer already carries it.
        TestSupport.bind(orderId, "13900139000");
        var a = open(orderId);
        TestSupport.waitFor(() -> a.findViewById(R.id.tv_bind_phone).getVisibility() == View.GONE);
        // No bind dialog was shown at any point, not only at the end.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof BindPhoneDialog);
    }

    /** OrderConfirmDialog, which NameFreeTotalFragment's (hidden) pay row opens. */
    @Test
    public void orderConfirmDialogCountsDownConfirmsAndStops() throws Exception {
        // The dialog needs only a plain started Activity as its context.
        var dialog = new OrderConfirmDialog(Robolectric.buildActivity(Activity.class).setup().get());
        View r = dialog.getWindow().getDecorView();
        AtomicInteger confirmed = new AtomicInteger();
        dialog.setOnButtonClickListener(confirmed::incrementAndGet);
        String[] time = {"tv_time_1", "tv_time_2", "tv_time_3", "tv_time_4"};
        // Minutes and seconds are shown as four single digits, so 30:00 reads "3000".
        assertEquals("3000", t(r, time));
        TestSupport.waitFor(() -> !t(r, time).equals("3000")); // a java.util.Timer ticks each second: 29:59, 29:58, ...
        int left = dialog.getCurrentTime();
        // After the first tick fewer than 1800 seconds are left, and more than 1790 leaves room
        // for a slow wait.
        assertTrue(left > 1790 && left < 1800);
        // The digits follow the seconds left, so 1799 shows as "2959".
        assertEquals(String.format("%02d%02d", left / 60, left % 60), t(r, time));
        tap(r, "iv_confirm");
        assertEquals(1, confirmed.get());
        dialog.stopTimeTask();
        String stopped = t(r, time);
        // Waiting past two ticks and then idling the main looper would show any update a running
        // timer posted, so unchanged digits prove it stopped.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, t(r, time));
    }
}
