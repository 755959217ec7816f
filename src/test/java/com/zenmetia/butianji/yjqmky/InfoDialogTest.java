/*
 * Opens InfoDialog from the home screen once the cards have loaded, then fills it one field at a
 * time. The first test submits after each step and expects the TopToast bars on the decor view to
 * name the next missing item: birth state, surname, birth time, then sex. It then expects the
 * server's surname refusal, with no activity started. The second test fills every field with good
 * values and checks the order the server stored, the started NameAnalysisActivity, and the order
 * id and channel kept in MyApplication. open() sets main and dialog for every other helper, so it
 * must run first.
 */
package com.zenmetia.butianji.yjqmky;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.TimePickerDialog;
import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.InfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** New order: the home button opens InfoDialog; it checks its fields and the surname, then creates the order. */
@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {

    private MainActivity main;
    private Dialog dialog;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.mRecyclerView);
        // Waiting for the cards lets the home screen's first load finish before the button is
        // tapped.
        TestSupport.waitFor(() -> cards.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.iv_button_immediately).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails if the latest dialog is not an InfoDialog.
        dialog = (InfoDialog) ShadowDialog.getLatestDialog();
    }

    private void tap(int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 提交 (ButtonUtils lets the same button through once 1000 ms have passed). */
    private void submit() throws InterruptedException {
        Thread.sleep(1000);
        tap(R.id.ib_button_immediately);
    }

    private void pickTime(int year, int month, int day, int hour, int minute) {
        tap(R.id.ll_birthday);
        // The picker is fetched from the activity's fragment manager under the empty tag.
        TimePickerDialog picker = (TimePickerDialog) main.getSupportFragmentManager().findFragmentByTag("");
        // The picker's layout is expected to hold a DatePicker as child 1 and a TimePicker as
        // child 2; any other layout makes these casts fail.
        ViewGroup root = (ViewGroup) picker.getView();
        ((DatePicker) root.getChildAt(1)).updateDate(year, month, day);
        TimePicker time = (TimePicker) root.getChildAt(2);
        time.setHour(hour);
        time.setMinute(minute);
        ArrayList<View> sure = new ArrayList<>();
        // The confirm button is found by its text instead of an id.
        root.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TopToast messages laid over the activity, oldest first. */
    private List<String> topToasts() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        List<String> out = new ArrayList<>();
        // Only TextView children are collected, and the assertions expect the list to grow by one
        // with each refused submit, with earlier bars still attached.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View v = decor.getChildAt(i);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void missingItemsAndRefusedSurnameAreNamed() throws Exception {
        TestSupport.server();
        open();
        List<String> expected = new ArrayList<>();
        submit();
        expected.add("请选择出生状态");
        assertEquals(expected, topToasts());
        tap(R.id.tv_born);
        submit();
        expected.add("请输入姓氏");
        assertEquals(expected, topToasts());
        ((EditText) dialog.findViewById(R.id.et_name_first)).setText("龘");
        submit();
        expected.add("请选择出生时间");
        assertEquals(expected, topToasts());
        pickTime(2021, 2, 14, 9, 5);
        submit();
        expected.add("请选择性别");
        assertEquals(expected, topToasts());

        tap(R.id.tv_sex_boy);
        submit();
        expected.add("暂不支持该姓氏");
        // The refusal arrives through the network answer, so the test waits for the extra bar.
        TestSupport.waitFor(() -> topToasts().size() == expected.size());
        assertEquals(expected, topToasts());
        // A refused surname must not start any activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void goodInputCreatesOrderAndOpensAnalysis() throws Exception {
        StubServer server = TestSupport.server();
        // Both fields are preset so that the final asserts show they were overwritten.
        MyApplication.channel = MyApplication.orderId = "set before";
        MyApplication.imei = ""; // MainActivity fills it from the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        open();
        tap(R.id.tv_unborn);
        ((EditText) dialog.findViewById(R.id.et_name_first)).setText(" 欧阳 ");
        pickTime(2025, 11, 31, 23, 45);
        tap(R.id.tv_sex_girl);
        submit();
        TestSupport.waitFor(() -> !dialog.isShowing());

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NameAnalysisActivity.class.getName(), started.getComponent().getClassName());
        String orderId = started.getStringExtra("orderId");
        Map<String, String> order = server.order(orderId);
        assertEquals("yjqm", order.get("goods_flag"));
        // Unborn is stored as is_born "0", and the girl as sex "0".
        assertEquals("0", order.get("is_born"));
        assertEquals("欧阳", order.get("surname"));
        assertEquals("0", order.get("sex"));
        assertEquals("2025-12-31 23:45:00", order.get("birthday"));
        // Both channel and token carry the ANDROID_ID set above.
        assertEquals("a1b2c3d4e5f60718", order.get("channel"));
        assertEquals("a1b2c3d4e5f60718", order.get("token"));
        assertEquals(order.get("channel"), MyApplication.channel);
        // MyApplication now holds the new order id, which the bind-phone row in 个人中心 binds
        // against.
        assertEquals(orderId, MyApplication.orderId);
    }
}
