/*
 * Opens NameAnalysisActivity for an order created on the server and compares its two pages with
 * the server's pay answer. The free-names page is checked against content.freename and the chart
 * page against userinfo and mingpan. The test then checks the extras passed on to the detail and
 * pay screens. Further tests check that tapping either title moves the pager and the indicator
 * together, and that an unknown order id toasts the server's message.
 */
package com.zenmetia.butianji.yjqmky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.google.gson.*;
import com.zenmetia.butianji.yjqmky.bean.NameAnalysisInfo;
import com.zenmetia.butianji.yjqmky.ui.activity.*;
import com.zenmetia.butianji.yjqmky.ui.fragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;


/** Free analysis (NameAnalysisActivity); its helpers serve the pay and paid-names tests too. */
@RunWith(RobolectricTestRunner.class)
public class NameAnalysisActivityTest {

    /** A fresh stand-in with a yjqm order for a boy 王; returns its id. */
    static String order() {
        // Starts the server through TestSupport and records an order for a boy surnamed 王, born
        // 2020-01-15 08:30:00.
        return TestSupport.server().createOrder(Map.of("goods_flag", "yjqm", "is_born", "1", "surname", "王",
                "sex", "1", "birthday", "2020-01-15 08:30:00", "token", "t4a", "channel", "test"));
    }

    /** The data of a stand-in answer, to compare the screens with. */
    static JsonObject data(String path) throws Exception {
        // Only the answer's data object is returned, and callers compare the screen text with its
        // fields.
        return TestSupport.get(path, JsonObject.class).getAsJsonObject("data");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String s(JsonObject o, String key) {
        // A missing key makes o.get return null and this call throw NullPointerException, which
        // fails the test.
        return o.get(key).getAsString();
    }

    static View page(NameAnalysisActivity a, Class<? extends Fragment> type) {
        // The first fragment of the requested type is used; when there is none, the AssertionError
        // names the missing type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    /** Opens the free analysis of an order and waits for its names. */
    static NameAnalysisActivity open(String orderId) {
        NameAnalysisActivity a = Robolectric.buildActivity(NameAnalysisActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
        // The names arrive after a network answer, so the adapter count is polled before frames()
        // lets the rows lay out.
        TestSupport.waitFor(() -> ((RecyclerView) page(a, NameFreeFragment.class).findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0);
        frames();
        return a;
    }

    static void frames() {
        // Advances the main looper clock by 500 ms and runs whatever is posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The row at a position: the lists sit in nested scroll views, so every row is laid out. */
    static View item(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Asserts the started activity and its string extras (name, value, ...). */
    static void assertStarted(Intent intent, Class<?> activity, String... extras) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // extras alternate name and value, and the name doubles as the failure message; an odd
        // count makes extras[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
    }

    @Test
    public void fillsNamesAndChartAndOpensDetailAndPay() throws Exception {
        String id = order();
        NameAnalysisActivity a = open(id);
        JsonObject d = data("/pay/wx-pay?order_id=" + id), u = d.getAsJsonObject("user_info");
        // user_info.content holds JSON as a string, so it is parsed a second time.
        JsonObject content = JsonParser.parseString(s(u, "content")).getAsJsonObject();
        JsonObject mingpan = content.getAsJsonObject("mingpan"), bjx = mingpan.getAsJsonObject("BaiJiaXing");
        JsonArray free = content.getAsJsonArray("freename");

        RecyclerView names = page(a, NameFreeFragment.class).findViewById(R.id.mRecyclerView);
        assertEquals(free.size(), names.getAdapter().getItemCount());
        for (int i = 0; i < free.size(); i++) {
            JsonObject n = free.get(i).getAsJsonObject();
            ViewGroup cells = item(names, i).findViewById(R.id.ll_name);
            // Each character of the full name gets one cell.
            assertEquals(s(n, "XingMing").length(), cells.getChildCount());
            for (int c = 0; c < cells.getChildCount(); c++) {
                View cell = cells.getChildAt(c);
                // PinYin and WuXing are comma-separated with one entry per character. The cell's
                // three views together must read the character, its pinyin, then "[ " + element +
                // " ]".
                assertEquals(s(n, "XingMing").charAt(c) + s(n, "PinYin").split(",")[c] + "[ " + s(n, "WuXing").split(",")[c] + " ]",
                        text(cell, R.id.tv_word) + text(cell, R.id.tv_pinyin) + text(cell, R.id.tv_attribute));
            }
        }

        View chart = page(a, ChartAnalysisFragment.class);
        JsonObject ui = content.getAsJsonObject("userinfo");
        assertEquals("姓氏：王", text(chart, R.id.tv_name_first));
        assertEquals("性别：" + s(u, "sex"), text(chart, R.id.tv_sex));
        // The solar date and hour come from userinfo, while the lunar date and hour come from
        // user_info.
        assertEquals("公历：" + s(ui, "gbdtime") + " " + s(ui, "gshicheng") + "时", text(chart, R.id.tv_calendar));
        assertEquals("农历：" + s(u, "lunar") + " " + s(u, "hour"), text(chart, R.id.tv_calendar_china));
        assertEquals(s(mingpan.getAsJsonObject("sxyz"), "DuanYu"), text(chart, R.id.tv_dec));
        RecyclerView words = chart.findViewById(R.id.mRecyclerView);
        JsonArray qmjy = mingpan.getAsJsonArray("qmjy");
        assertEquals(qmjy.size(), words.getAdapter().getItemCount());
        for (int i = 0; i < qmjy.size(); i++) assertEquals(qmjy.get(i).getAsString(), text(item(words, i), R.id.tv_word));

        item(names, 1).performClick();
        JsonObject n1 = free.get(1).getAsJsonObject();
        // A name tap must pass the order id, the name, type "1", the surname's Xing and DuanYu
        // from BaiJiaXing, and the name's FenZhi.
        assertStarted(shadowOf(a).getNextStartedActivity(), NameAnalysisDetailActivity.class, "orderId", id, "name", s(n1, "XingMing"),
                "type", "1", "xing", s(bjx, "Xing"), "duanYu", s(bjx, "DuanYu"), "fenZhi", s(n1, "FenZhi"));

        page(a, NameFreeFragment.class).findViewById(R.id.ll_order_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's static click debounce
        Intent pay = shadowOf(a).getNextStartedActivity();
        // The pay screen receives the prices and the order id as strings, and js_param as a
        // Serializable bean.
        assertStarted(pay, PayActivity.class, "price", s(d, "total_fee"), "priceOriginal", s(d, "old_price"), "orderId", id);
        NameAnalysisInfo.DataBean.JsParamBean js = (NameAnalysisInfo.DataBean.JsParamBean) pay.getSerializableExtra("jsParams");
        assertEquals(s(d.getAsJsonObject("js_param"), "prepayid"), js.getPrepayid());
        // Opening the pay screen is expected to finish the analysis screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void titleTapsSwitchPagerAndIndicator() {
        NameAnalysisActivity a = open(order());
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Tabs are visited as 1 then 0, so each tap is a real change from the current page.
        for (int tab : new int[]{1, 0}) {
            a.findViewById(tab == 1 ? R.id.tv_title_2 : R.id.tv_title_1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            // The indicator's index field is read by reflection.
            assertEquals(tab, (int) ReflectionHelpers.getField(a.findViewById(R.id.indicator_view), "index"));
        }
    }

    @Test
    public void failedAnswerToastsItsMessage() {
        TestSupport.server();
        // The server does not know this id, and its error message must appear as a toast.
        Robolectric.buildActivity(NameAnalysisActivity.class, new Intent().putExtra("orderId", "nope")).setup();
        TestSupport.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
