/*
 * Drives the feedback screen reached from the 个人中心 tab through three submits. The first has empty
 * fields, the second has content and a phone that fails the phone check, and the third has a valid
 * phone. After each submit the test checks the latest toast. It also checks that only the last
 * submit reaches the server, with exactly the expected form fields. The device id written to
 * Settings.Secure is expected back as the posted token.
 */
package com.zenmetia.butianji.yjqmky;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.global.MyApplication;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.ComplaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.zenmetia.butianji.yjqmky.MineFragmentTest.openTab;
import static com.zenmetia.butianji.yjqmky.MineFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈: the counter, the two checks and the post to /api/complain. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    @Test
    public void countsChecksAndPostsComplaint() throws Exception {
        StubServer server = TestSupport.server();
        // This ANDROID_ID is what the posted complaint must carry as its "token" field.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        MyApplication.imei = ""; // a fresh start: MainActivity reads the device id
        tap(openTab("个人中心").findViewById(R.id.rl_feedback));
        // Tapping the row only queues an intent, so the test builds ComplaintActivity itself from
        // that same intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        EditText content = activity.findViewById(R.id.et_complaint_content);
        EditText phone = activity.findViewById(R.id.et_phone);
        TextView counter = activity.findViewById(R.id.tv_useful);

        Thread.sleep(1000); // ButtonUtils' real-clock guard from earlier taps
        tap(activity.findViewById(R.id.btn_commit));
        assertEquals("请先填写信息", ShadowToast.getTextOfLatestToast());

        content.setText("起名很好，谢谢");
        // The counter shows the content length out of 200; the content has 7 characters, so it
        // reads "7/200".
        assertEquals("7/200", counter.getText().toString());
        // Ten digits, so the phone check refuses the number and nothing is posted.
        phone.setText("2381234567");
        // Each tap on the same commit button needs a fresh 1000 ms gap, or the guard swallows it.
        Thread.sleep(1000);
        tap(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.complaints().isEmpty());

        phone.setText("13812345678");
        Thread.sleep(1000);
        tap(activity.findViewById(R.id.btn_commit));
        // Success shows up as the activity finishing; the toast and the single recorded post are
        // checked after that.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> sent = server.complaints();
        assertEquals(1, sent.size());
        // Map.of equality means the post must hold exactly these five fields and no others.
        assertEquals(Map.of("goods_flag", "yjqm", "cause", "安卓app端客户反馈", "content", "起名很好，谢谢",
                "phone_number", "13812345678", "token", "device-42"), sent.get(0));
    }
}
