/*
 * Robolectric tests for the paid-names screen, started with only an order id. assertPage reads the
 * 20 visible rows cell by cell and compares them with a slice of the detail answer's jiname list.
 * The first test checks page one, moves to tab 3, checks the slice from index 40 and the tab
 * colors, then taps a row and checks the extras of the detail screen it starts. The second test
 * stops the server and checks that a tab tap changes nothing while no names have arrived.
 */
package com.zenmetia.butianji.yjqmky;

import static com.zenmetia.butianji.yjqmky.NameAnalysisActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.*;
import com.zenmetia.butianji.yjqmky.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Paid names: NameBetterActivity started, as PayActivity starts it, with the order id. */
@RunWith(RobolectricTestRunner.class)
public class NameBetterActivityTest {

    /** The 20 rows show jiname[from..from+19], read from their character cells. */
    private static void assertPage(RecyclerView list, JsonArray jiname, int from) {
        frames();
        assertEquals(20, list.getAdapter().getItemCount());
        for (int i = 0; i < 20; i++) {
            // findViewByPosition returns a view only for rows the layout manager has laid out, so
            // every one of the 20 rows has to be on screen.
            ViewGroup cells = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.ll_name);
            StringBuilder shown = new StringBuilder();
            for (int c = 0; c < cells.getChildCount(); c++) shown.append(text(cells.getChildAt(c), R.id.tv_word));
            assertEquals(s(jiname.get(from + i).getAsJsonObject(), "XingMing"), shown.toString());
        }
    }

    @Test
    public void showsPagesOfTwentyAndOpensDetail() throws Exception {
        String id = order();
        NameBetterActivity a = Robolectric.buildActivity(NameBetterActivity.class, new Intent().putExtra("orderId", id)).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // A non-empty adapter means the names have arrived.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The detail answer is read directly so the expected names and surname data come from the
        // server itself.
        JsonObject d = data("/api/detail?order_id=" + id), bjx = d.getAsJsonObject("mingpan").getAsJsonObject("BaiJiaXing");
        JsonArray jiname = d.getAsJsonArray("jiname");
        assertPage(list, jiname, 0);

        TextView tab1 = a.findViewById(R.id.tv_tab_1), tab3 = a.findViewById(R.id.tv_tab_3);
        tab3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 3 shows the third page, jiname[40..59].
        assertPage(list, jiname, 40);
        // The selected tab turns green and the others turn grey.
        assertEquals(Color.parseColor("#A1C462"), tab3.getCurrentTextColor());
        assertEquals(Color.parseColor("#C5C5C5"), tab1.getCurrentTextColor());

        // Row 5 on tab 3 is jiname[45]; the detail screen is started with type "2", not the "1"
        // the free list uses.
        list.getLayoutManager().findViewByPosition(5).performClick();
        JsonObject name = jiname.get(45).getAsJsonObject();
        assertStarted(shadowOf(a).getNextStartedActivity(), NameAnalysisDetailActivity.class, "orderId", id, "name", s(name, "XingMing"),
                "type", "2", "xing", s(bjx, "Xing"), "duanYu", s(bjx, "DuanYu"), "fenZhi", s(name, "FenZhi"));
    }

    @Test
    public void tabTapBeforeTheNamesArriveChangesNothing() {
        // With the server stopped the name request gets no answer, so the list stays empty.
        TestSupport.server().stop(); // no answer comes
        NameBetterActivity a = Robolectric.buildActivity(NameBetterActivity.class, new Intent().putExtra("orderId", "yjqm0")).setup().get();
        TextView tab3 = a.findViewById(R.id.tv_tab_3);
        int color = tab3.getCurrentTextColor();
        tab3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab color and the empty list both show the tap was ignored.
        assertEquals(color, tab3.getCurrentTextColor());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
