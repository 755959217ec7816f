/*
 * Robolectric tests that open the name-detail screen with the extras a caller would pass, wait
 * until its request has filled the name, then fetch the same detail answer from the test server
 * and compare each view's text, visibility, picture and background color with that answer's
 * fields. The helpers v, t, pic and wxPic look views up by resource name and join texts or
 * drawable names into one string, so one assertEquals checks a whole row. order makes one fixed
 * order (surname 王, male, born 2020-01-15 08:30), and the other test classes reuse it through
 * static import. The second test drives the voice button through a refused and then a failing
 * media player, and checks that the loading dialog closes and that destroying the screen releases
 * the player.
 */
package com.zenmetia.butianji.yjqmky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.zenmetia.butianji.yjqmky.bean.*;
import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.NameAnalysisDetailActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class NameAnalysisDetailActivityTest {

    /**
     * WX, WX_PIC and WX_COLOR line up by index: the element at WX.indexOf(c) picks both its
     * picture suffix and its color, so 水 at index 2 gives "shui" and "#75AEC0".
     */
    static final String WX = "金木水火土";
    static final String[] WX_PIC = {"jin", "mu", "shui", "huo", "tu"}, WX_COLOR = {"#F5B944", "#87B399", "#75AEC0", "#FE7A6D", "#C3B3A8"};
    /**
     * Maps the score phrase the server returns to the suffix of the title drawable, so "一帆风顺"
     * expects name_analysis_detail_title_yffs.
     */
    static final Map<String, String> TITLES = Map.of("千载难逢", "qznf", "芸芸众生", "yyzs", "一帆风顺", "yffs",
            "四季平安", "sjpa", "鸿运当头", "hydt", "时来运转", "slyz", "布衣之雄", "buzx", "吉祥如意", "jxry", "平步青云", "pbqy");

    /**
     * The same birth data every time keeps expected texts such as 王氏 and the zodiac stable across
     * the test classes.
     */
    static String order(StubServer server) {
        return server.createOrder(Map.of("goods_flag", "yjqm", "is_born", "1", "surname", "王", "sex", "1", "birthday", "2020-01-15 08:30:00"));
    }

    static View v(View root, String id) {
        // Looks the id up by name at run time so loops can build names like "tv_word" + i; a
        // misspelled name resolves to 0, no view is found, and the caller fails when it uses the
        // result.
        return root.findViewById(root.getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The texts of the views, joined. */
    static String t(View root, String... ids) {
        // Texts are joined with no separator, so checking tv_word1, tv_pinyin1 and tv_attribute1
        // compares against character + pinyin + "[ element ]" in one string.
        StringBuilder b = new StringBuilder();
        for (String id : ids) b.append(((TextView) v(root, id)).getText());
        return b.toString();
    }

    /** The resource names of the ImageViews' pictures, joined. */
    static String pic(View root, String... ids) {
        StringBuilder b = new StringBuilder();
        // The shadow drawable remembers the resource it was created from; its entry name, such as
        // name_analysis_detail_jin, is what gets joined.
        for (String id : ids) b.append(root.getResources().getResourceEntryName(shadowOf(((ImageView) v(root, id)).getDrawable()).getCreatedFromResId()));
        return b.toString();
    }

    static String wxPic(String element) {
        // An element outside WX gives indexOf -1 and an ArrayIndexOutOfBoundsException, which
        // fails the test.
        return "name_analysis_detail_" + WX_PIC[WX.indexOf(element)];
    }

    @Test
    public void showsThreeAndTwoCharacterNamesAndVoiceFailsOffline() throws Exception {
        StubServer server = TestSupport.server();
        String orderId = order(server);
        // The name list is read straight from the server so the expected values come from the same
        // data the screen shows.
        var names = TestSupport.get("/api/detail?order_id=" + orderId, NameAnalysisTotalInfo.class).getData();
        View r = null;
        // Index 0 has a three-character full name and index 4 a two-character one, which the
        // length check below confirms.
        for (int index : new int[]{0, 4}) { // the fifth name has a one-character given name
            var n = names.getJiname().get(index);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameAnalysisDetailActivity.class) // as NameFreeFragment does
                    .putExtra("orderId", orderId).putExtra("name", n.getXingMing()).putExtra("type", "1").putExtra("xing", "王")
                    .putExtra("duanYu", names.getMingpan().getBaiJiaXing().getDuanYu()).putExtra("fenZhi", "" + n.getFenZhi());
            // r keeps the last screen for the voice check after the loop, while s is a fresh local
            // the lambda can capture.
            View s = r = Robolectric.buildActivity(NameAnalysisDetailActivity.class, intent).setup().get().getWindow().getDecorView();
            // The name text appearing is the sign that the screen's detail request has finished
            // and been applied.
            TestSupport.waitFor(() -> t(s, "tv_name").equals(n.getXingMing()));
            // The name is URI-encoded because it is made of Chinese characters.
            var d = TestSupport.get("/api/get-name-js?type=1&order_no=" + orderId + "&name=" + Uri.encode(n.getXingMing()), NameAnalysisDetailInfo.class).getData();
            assertEquals("王氏起源" + n.getFenZhi() + "分", t(r, "tv_1", "tv_score"));
            assertEquals("name_analysis_detail_title_" + TITLES.get(d.getSanWuPingFenDuanYu()), pic(r, "iv_name_title"));
            // The three comma-separated lists hold one entry per character in the same order, so
            // index i - 1 belongs to row i.
            String[] ch = d.getFullName().split(","), py = d.getPinYin().split(","), wx = d.getWuXing().split(",");
            assertEquals(index == 0 ? 3 : 2, ch.length);
            for (int i = 1; i <= ch.length; i++) {
                assertEquals(ch[i - 1] + py[i - 1] + "[ " + wx[i - 1] + " ]", t(r, "tv_word" + i, "tv_pinyin" + i, "tv_attribute" + i));
            }
            // The third-character row shows only for a three-character name; the fourth row is
            // hidden in every case tested.
            assertEquals(ch.length == 3, v(r, "ll_name_3").getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, v(r, "ll_name_4").getVisibility());
            assertEquals("【" + d.getPinYin() + "】" + d.getShici().getJu(), t(r, "tv_py", "tv_sc_2"));
            assertEquals("取自" + d.getShici().getType() + "•" + d.getShici().getAuthor() + "  《" + d.getShici().getNameStr() + "》", t(r, "tv_sc_1"));
            var js = d.getMingJs();
            assertEquals(js.get(0).getJianti(), t(r, "tv_name_analysis_word_1"));
            // The second explanation block shows only when the server gives two explanations.
            assertEquals(js.size() == 2, v(r, "rl_container_name_analysis_2").getVisibility() == View.VISIBLE);
            if (js.size() == 2) assertEquals(js.get(1).getJianti(), t(r, "tv_name_analysis_word_1_2"));

            var w = d.getWuXingWangRuo();
            // The five role labels are filled in this fixed order, and each gets its element's
            // color as a plain ColorDrawable background.
            String[] roles = {w.getYongShen(), w.getXiShen(), w.getJiShen(), w.getChouShen(), w.getXianshen()};
            for (int i = 1; i <= 5; i++) {
                assertEquals(roles[i - 1], t(r, "tv_xys_" + i));
                assertEquals(Color.parseColor(WX_COLOR[WX.indexOf(roles[i - 1])]), ((ColorDrawable) v(r, "tv_xys_" + i).getBackground()).getColor());
            }
            // Only the first two roles have element pictures.
            assertEquals(wxPic(roles[0]) + wxPic(roles[1]), pic(r, "iv_xys_1", "iv_xys_2"));
            var sc = d.getSanCaiPeiZhi();
            String[] scWx = sc.getWuXing().split(",");
            assertEquals(wxPic(scWx[0]) + wxPic(scWx[1]) + wxPic(scWx[2]), pic(r, "iv_scwg_wx_1", "iv_scwg_wx_2", "iv_scwg_wx_3"));
            assertEquals("此名的三才配置为" + sc.getJiXiong() + " ，" + sc.getDuanYu(), t(r, "tv_scwg_dex"));
            var g = d.getWuGe().getWuGeFen(); // shown as 外格, 总格, 天格, 人格, 地格
            assertEquals(g.getWaiGe().getFen() + g.getZongGe().getFen() + g.getTianGe().getFen() + g.getRenGe().getFen() + g.getDiGe().getFen(),
                    t(r, "tv_wg_number_1", "tv_wg_number_2", "tv_wg_number_3", "tv_wg_number_4", "tv_wg_number_5"));
            assertEquals(g.getWaiGe().getJiXiong() + g.getZongGe().getJiXiong() + g.getTianGe().getJiXiong() + g.getRenGe().getJiXiong()
                    + g.getDiGe().getJiXiong(), t(r, "tv_wg_jx_1", "tv_wg_jx_2", "tv_wg_jx_3", "tv_wg_jx_4", "tv_wg_jx_5"));
            // Each bad-omen line is followed by a newline, so two lines give "a\nb\n" and an empty
            // list gives "".
            assertEquals(String.join("\n", d.getWuGe().getXiongDuanYu()) + (d.getWuGe().getXiongDuanYu().isEmpty() ? "" : "\n"), t(r, "tv_wg_tian"));
        }
        // the voice button asks Baidu's speech cloud, which cannot be reached here
        v(r, "ll_voice").performClick();
        // The failure shows up only as this toast, which is why the test polls for it.
        TestSupport.waitFor(() -> "网络繁忙,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedVoiceClosesItsLoadingAndLeavingReleasesThePlayer() {
        // Only the extras the screen needs to load are passed; xing, duanYu and fenZhi are left
        // out.
        String orderId = order(TestSupport.server());
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("name", "王一").putExtra("type", "1");
        ActivityController<NameAnalysisDetailActivity> c = Robolectric.buildActivity(NameAnalysisDetailActivity.class, intent).setup();
        NameAnalysisDetailActivity a = c.get();
        // The loading dialog closing means the first request has finished, so later dialog checks
        // see only the voice dialogs.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With a token already present the click goes straight to the media player instead of
        // first asking for a token.
        ReflectionHelpers.setField(a, "access_token", "token"); // as Baidu's token answer leaves it
        View voice = v(a.getWindow().getDecorView(), "ll_voice");
        voice.performClick(); // no media at the address: the player refuses it
        // The refusal closes the loading dialog at once.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Every source is now accepted with a 1000 ms length, and a preparation delay of -1 means
        // preparation never finishes on its own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        shadowOf(Looper.getMainLooper()).idle();
        voice.performClick(); // accepted, then its preparation fails
        shadowOf(Looper.getMainLooper()).idle();
        // While preparation is pending, the loading dialog stays up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        MediaPlayer player = ReflectionHelpers.getField(a, "mediaPlayer");
        // The error listener is what closes the dialog when preparation fails.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        c.pause().stop().destroy();
        // Destroying the screen releases the player, which moves it to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
