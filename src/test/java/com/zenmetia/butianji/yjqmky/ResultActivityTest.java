/*
 * Opens ResultActivity for a newly created BaZi order without a phone and checks the screen built
 * from the server's answer. It covers the basic and BaZi fields, the element percentages, and the
 * name-scheme list with expand, voice and share. It also covers the two ways of binding a phone.
 * open() waits until the list has items and the BindPhoneDialog is showing, because the activity
 * opens that dialog for an order with no phone. Tests that use the inline bar or voice dismiss the
 * dialog first, and views are read after idling the main looper so that clicks and rebinding have
 * taken effect.
 */
package com.zenmetia.butianji.yjqmky;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmetia.butianji.yjqmky.adapter.NameSchemeAdapter;
import com.zenmetia.butianji.yjqmky.bean.ResultInfo;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.ResultActivity;
import com.zenmetia.butianji.yjqmky.ui.dialog.BindPhoneDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.LoadingDialog;
import com.zenmetia.butianji.yjqmky.ui.dialog.ShareDialog;
import com.zenmetia.butianji.yjqmky.util.SystemTTS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaZi result (ResultActivity): the analysis, the name schemes with share and voice, and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private StubServer server;
    private String orderId;

    private ResultActivity open() {
        server = TestSupport.server();
        // No phone is given with the order, so the screen opens the bind dialog.
        orderId = server.createOrder(Map.of("goods_flag", "bzqm", "is_born", "1", "surname", "王", "sex", "1",
                "birthday", "2020-01-15 08:30:00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("orderId", orderId);
        ResultActivity a = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Waits for both, because the tests below read the list and reach into the dialog straight
        // after open().
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && bindDialog() != null);
        return a;
    }

    /** The BindPhoneDialog that ResultActivity opens for an order without a phone. */
    private static BindPhoneDialog bindDialog() {
        // Searches every shown dialog, not only the latest, because a share or loading dialog may
        // open after this one; returns null when none is a BindPhoneDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BindPhoneDialog) return (BindPhoneDialog) d;
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Idles 100 ms so the list has laid out; a position that is not laid out gives a null
        // holder, and this throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAnalysisAndNameSchemesWithShareAndVoice() throws Exception {
        ResultActivity a = open();
        View v = a.getWindow().getDecorView();
        assertEquals("已出生", text(v, R.id.tv_basic_state_birth));
        assertEquals("王", text(v, R.id.tv_basic_family_name));
        assertEquals("男", text(v, R.id.tv_basic_sex));
        // The 08:30 birth time falls inside this two-hour band.
        assertEquals("辰时(07:00-08:59)", text(v, R.id.tv_basic_time_birth));
        assertEquals("2020-01-15", text(v, R.id.tv_basic_date_birth));
        assertEquals("己亥", text(v, R.id.tv_bazi_bazi_nian));
        assertEquals("甲辰", text(v, R.id.tv_bazi_bazi_shi));
        assertEquals("食神", text(v, R.id.tv_bazi_shishen_nian));
        assertEquals("己癸辛", text(v, R.id.tv_bazi_canggan_yue));
        assertEquals("覆灯火", text(v, R.id.tv_bazi_nayin_shi));
        String huo = text(v, R.id.tv_progress_huo).trim();
        // The label reads like "23.5％" with a full-width percent sign; stripping the sign and
        // truncating gives 23, which must equal the bar's progress.
        assertEquals((int) Double.parseDouble(huo.replace("％", "")), ((ProgressBar) a.findViewById(R.id.progressBar_huo)).getProgress());
        String xi = text(v, R.id.tv_xi_yong_shen);
        // The text must start with its fixed opening and have its font markup rendered rather than
        // shown as raw tags.
        assertTrue(xi, xi.startsWith("日主丁属火") && !xi.contains("<font"));
        assertFalse(text(v, R.id.tv_gxfx_gjc).isEmpty());
        assertTrue(text(v, R.id.tv_xue_xi).startsWith("宝宝在"));

        // ten names as headers, the first expanded with its scheme below it
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Ten name headers plus the first one's expanded scheme row make 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        String first = text(row(list, 0), R.id.tv_name);
        assertTrue(first, first.startsWith("王"));
        LinearLayout cells = row(list, 1).findViewById(R.id.ll_name);
        // There is one cell per character of the full name, surname included, so cell 1 holds the
        // first character after the surname.
        assertEquals(first.length(), cells.getChildCount());
        assertEquals(first.substring(1, 2), text(cells.getChildAt(1), R.id.tv_text));
        tap(row(list, 0));
        // Tapping the expanded header collapses it back to the ten headers; the next tap expands
        // it again.
        assertEquals(10, list.getAdapter().getItemCount());
        tap(row(list, 0));
        assertEquals(11, list.getAdapter().getItemCount());

        // 语音 speaks the full name (the Baidu voice needs a token, which never comes here)
        tap(row(list, 1).findViewById(R.id.tv_voice));
        Field f = SystemTTS.class.getDeclaredField("textToSpeech");
        f.setAccessible(true);
        // The field is private, so reflection reads the TextToSpeech held by the shared SystemTTS
        // instance to get what Robolectric recorded as spoken.
        TextToSpeech tts = (TextToSpeech) f.get(SystemTTS.getInstance(a));
        assertEquals(first, shadowOf(tts).getLastSpokenText());

        // 分享: both rows send through the WeChat SDK and close the dialog
        for (int rowId : new int[]{R.id.rl_weixin, R.id.rl_alipay}) {
            // The share dialog is reopened for each row, because tapping a row closes it.
            tap(row(list, 1).findViewById(R.id.tv_share));
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share instanceof ShareDialog);
            tap(share.findViewById(rowId));
            assertFalse(share.isShowing());
        }
    }

    @Test
    public void failedVoiceClosesItsLoading() {
        ResultActivity a = open();
        // Dismissing the bind dialog first keeps it from being the latest dialog checked below.
        tap(bindDialog().findViewById(R.id.tv_delete));
        ReflectionHelpers.setField(a, "access_token", "token"); // as Baidu's token answer leaves it
        tap(row(a.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.tv_voice)); // no media at the address
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The loading dialog was shown for the voice request and must be dismissed once that
        // request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reboundSchemeRowDropsExplanationsTheNewNameLacks() {
        ResultActivity a = open();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        BaseViewHolder holder = (BaseViewHolder) list.getChildViewHolder(row(list, 1));
        assertFalse(text(holder.itemView, R.id.tv_content1).isEmpty());
        List<MultiItemEntity> rows = ReflectionHelpers.getField(a, "mData");
        // Row 1 is the scheme under the first header, the same object the adapter binds at
        // position 1.
        ResultInfo.DataBean.XmtjBean scheme = (ResultInfo.DataBean.XmtjBean) rows.get(1);
        scheme.setXingjs(null);
        scheme.getMingjs().setFirstPart(null);
        scheme.getMingjs().setSecondPart(null);
        ((NameSchemeAdapter) list.getAdapter()).onBindViewHolder(holder, 1); // as the list binds a recycled row
        // All three fields must be blank after the rebind; text left over from the first bind
        // would fail this check.
        assertEquals("", text(holder.itemView, R.id.tv_content1) + text(holder.itemView, R.id.tv_content2) + text(holder.itemView, R.id.tv_content3));
    }

    @Test
    public void inlineBarBindsAPhone() throws Exception {
        ResultActivity a = open();
        tap(bindDialog().findViewById(R.id.tv_delete));
        assertFalse(bindDialog().isShowing());
        EditText phone = a.findViewById(R.id.et_phone);
        phone.setText("12345");
        // Each sleep waits out the one-second guard on repeated clicks before tv_bind is tapped.
        Thread.sleep(1000);
        tap(a.findViewById(R.id.tv_bind));
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        phone.setText("13912345678");
        Thread.sleep(1000);
        tap(a.findViewById(R.id.tv_bind));
        TestSupport.waitFor(() -> ShadowToast.showedToast("绑定成功"));
        assertEquals("13912345678", server.order(orderId).get("phone"));
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_bind_phone).getVisibility());
    }

    @Test
    public void bindDialogBindsForResultActivity() throws Exception {
        ResultActivity a = open();
        BindPhoneDialog dialog = bindDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13712345678");
        Thread.sleep(1000);
        tap(dialog.findViewById(R.id.tv_bing));
        TestSupport.waitFor(() -> ShadowToast.showedToast("绑定成功"));
        assertEquals("13712345678", server.order(orderId).get("phone"));
        // Binding through the dialog also hides the inline bar, so both binding paths end in the
        // same state.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bind_phone).getVisibility());
        assertFalse(dialog.isShowing());
    }
}
