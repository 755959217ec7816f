/*
 * Hosts HomeCardFragment in a bare FragmentActivity and feeds it the first card from the server's
 * /api/banner-names answer. It then checks how refreshState splits each field into text views, one
 * character per line.
 */
package com.zenmetia.butianji.yjqmky;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.bean.HomeCardInfo;
import com.zenmetia.butianji.yjqmky.ui.fragment.HomeCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;

/** HomeCardFragment.refreshState lays one home card out vertically (nothing in the app hosts it: the test does). */
@RunWith(RobolectricTestRunner.class)
public class HomeCardFragmentTest {

    @Test
    public void refreshStateLaysTheCardOutVertically() throws Exception {
        TestSupport.server();
        // The card is read from the served answer, so the expected strings below hold only while
        // that answer carries the fields shown in the comment on the refreshState call.
        HomeCardInfo.DataBean card = TestSupport.get("/api/banner-names", HomeCardInfo.class).getData().get(0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeCardFragment fragment = new HomeCardFragment();
        // commitNow attaches the fragment at once, so its view exists before refreshState touches
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.refreshState(card); // 清泉 | 明月松间照，清泉石上流 | 唐 | 王维 | 山居秋暝
        assertEquals("清", text(fragment, R.id.tv_name1));
        assertEquals("泉", text(fragment, R.id.tv_name2));
        // Every character is followed by a newline, the last one included.
        assertEquals("明\n月\n松\n间\n照\n", text(fragment, R.id.tv_poem1));
        assertEquals("清\n泉\n石\n上\n流\n", text(fragment, R.id.tv_poem2));
        // Dynasty and author are joined by "•" before they are stacked.
        assertEquals("唐\n•\n王\n维\n", text(fragment, R.id.tv_author));
        // The title is wrapped in ︽ and ︾, and each of these gets its own line.
        assertEquals("︽\n山\n居\n秋\n暝\n︾\n", text(fragment, R.id.tv_title));
    }

    private static String text(HomeCardFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
