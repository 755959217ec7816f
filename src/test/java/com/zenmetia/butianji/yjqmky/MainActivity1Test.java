/*
 * Starts MainActivity1 directly and walks its toggles. At start, the navigation bar and both
 * parent panels are hidden. Choosing born or unborn shows the matching panel and swaps the checked
 * and unchecked marks. Choosing boy or girl swaps the black and gray outlines, and 立即起名 opens
 * OrderConfirmActivity. Tapping an option that is already chosen must leave everything as it was.
 */
package com.zenmetia.butianji.yjqmky;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity1;
import com.zenmetia.butianji.yjqmky.ui.activity.OrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second home, started directly: born/unborn and boy/girl toggles, 立即起名. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

    private MainActivity1 a;

    private void tap(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Drawable check(int id) {
        // Index 0 of getCompoundDrawables is the left drawable of the text view.
        return ((TextView) a.findViewById(id)).getCompoundDrawables()[0];
    }

    /** Whether the drawable was loaded from the resource res. */
    private boolean from(Drawable d, int res) {
        // This relies on drawables loaded from one resource sharing a ConstantState, which tells
        // the resource apart without comparing pixels.
        return d.getConstantState() == a.getResources().getDrawable(res).getConstantState();
    }

    private void assertBorn(boolean born) {
        assertEquals(born ? View.VISIBLE : View.GONE, a.findViewById(R.id.ll_parent_born).getVisibility());
        assertEquals(born ? View.GONE : View.VISIBLE, a.findViewById(R.id.ll_parent_unborn).getVisibility());
        // born true means tv_born shows main_checked and tv_unborn shows main_unchecked; false
        // must flip both.
        assertEquals(born, from(check(R.id.tv_born), R.mipmap.main_checked));
        assertEquals(born, from(check(R.id.tv_unborn), R.mipmap.main_unchecked));
    }

    private void assertBoy(boolean boy) {
        int black = R.drawable.shape_bg_line_black_1, gray = R.drawable.shape_bg_line_gray_1;
        assertTrue(from(a.findViewById(R.id.tv_boy).getBackground(), boy ? black : gray));
        assertTrue(from(a.findViewById(R.id.tv_girl).getBackground(), boy ? gray : black));
    }

    @Test
    public void togglesAndNameNow() {
        a = Robolectric.buildActivity(MainActivity1.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.mNavigationBar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_parent_born).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_parent_unborn).getVisibility());

        tap(R.id.tv_born);
        assertBorn(true);
        tap(R.id.tv_unborn);
        assertBorn(false);
        Drawable unborn = check(R.id.tv_unborn);
        tap(R.id.tv_unborn); // already chosen: nothing is set again
        // assertSame shows that no new drawable was set on the repeat tap, which assertBorn cannot
        // catch because it only compares resources.
        assertSame(unborn, check(R.id.tv_unborn));
        assertBorn(false);

        tap(R.id.tv_girl);
        assertBoy(false);
        tap(R.id.tv_boy);
        assertBoy(true);
        // Tapping the already chosen boy again must keep the same outlines.
        tap(R.id.tv_boy);
        assertBoy(true);

        tap(R.id.ib_name_immediately);
        // shadowOf(a) reads the intents started from this activity.
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
