/*
 * Checks the home card list in MainActivity in two tests. After the banner answer loads, the first
 * card must match the data. A horizontal swipe on the top card must lower the count by one and
 * bring the second card to position 0. An answer whose return_code is FAIL must toast its
 * return_msg and leave the list empty, even though that answer still carries a card. assertCard
 * rebuilds the expected text from a DataBean through stacked, so the first test follows whatever
 * cards the server returns.
 */
package com.zenmetia.butianji.yjqmky;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenmetia.butianji.yjqmky.bean.HomeCardInfo;
import com.zenmetia.butianji.yjqmky.global.Constants;
import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home cards: HomeFragment loads /api/banner-names into the stacked card list; a swipe removes the top card. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The text stacked one character per line, as the cards show it. */
    private static String stacked(String s) {
        StringBuilder sb = new StringBuilder();
        // For "唐•王维" this gives "唐\n•\n王\n维\n".
        for (char c : s.toCharArray()) sb.append(c).append('\n');
        return sb.toString();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void assertCard(RecyclerView list, HomeCardInfo.DataBean expected) {
        // Only position 0, the top card of the stack, is compared.
        View card = list.getLayoutManager().findViewByPosition(0);
        // The verse is split at the full-width comma; a verse without one leaves ju[1] out of
        // range and throws ArrayIndexOutOfBoundsException.
        String[] ju = expected.getJu().split("，");
        // The name is taken as exactly two characters, one for each text view.
        assertEquals(expected.getMing().substring(0, 1), text(card, R.id.tv_name1));
        assertEquals(expected.getMing().substring(1, 2), text(card, R.id.tv_name2));
        assertEquals(stacked(ju[0]), text(card, R.id.tv_poem1));
        assertEquals(stacked(ju[1]), text(card, R.id.tv_poem2));
        assertEquals(stacked(expected.getDynasty() + "•" + expected.getAuthor()), text(card, R.id.tv_author));
        assertEquals(stacked("︽" + expected.getTitle() + "︾"), text(card, R.id.tv_title));
    }

    @Test
    public void cardsShowStackedAndSwipeRemovesTop() throws Exception {
        TestSupport.server();
        List<HomeCardInfo.DataBean> cards = TestSupport.get("/api/banner-names", HomeCardInfo.class).getData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // The adapter fills after the network answer arrives, so the count is polled. Idling the
        // main looper afterwards lets the rows lay out before findViewByPosition is called.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == cards.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertCard(list, cards.get(0));

        View top = list.getLayoutManager().findViewByPosition(0);
        float x = top.getLeft() + top.getWidth() / 2f, y = top.getTop() + top.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each, 10 ms apart, carry the touch 400 px to the right in 100 ms. The
        // up event then lands 10 ms later at that same +400 px.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x + i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + 400, y, 0));
        // The removal can take a while to run, so the looper clock is advanced 100 ms at a time,
        // at most 50 times (5 s), until the count changes.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == cards.size(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(cards.size() - 1, list.getAdapter().getItemCount());
        assertCard(list, cards.get(1));
    }

    @Test
    public void errorAnswerToastsAndKeepsCards() {
        // A server whose banner answer is an error (carrying a card the app must not take).
        HttpServer http;
        try {
            // Port 0 lets the system pick any free loopback port, which is read back into BaseURL
            // below.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        byte[] body = ("{\"return_code\":\"FAIL\",\"return_msg\":\"暂无推荐名字\",\"data\":[{\"ming\":\"清泉\","
                + "\"ju\":\"明月松间照，清泉石上流\",\"dynasty\":\"唐\",\"author\":\"王维\",\"title\":\"山居秋暝\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        http.createContext("/api/banner-names", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        try {
            // BaseURL is a static field, so this redirect applies to every request made after it
            // in the test.
            Constants.BaseURL = "http://127.0.0.1:" + http.getAddress().getPort();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.waitFor(() -> "暂无推荐名字".equals(ShadowToast.getTextOfLatestToast()));
            // The card inside the failing answer must not reach the adapter.
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        } finally {
            // Placed in finally so the server is stopped, with no delay, even when an assertion
            // fails.
            http.stop(0);
        }
    }
}
