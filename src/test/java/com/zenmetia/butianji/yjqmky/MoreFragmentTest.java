/*
 * Opens the 定制起名 tab and checks each of the four arrows against its panel. Each panel starts
 * hidden with arrow_down, is shown with arrow_up after one tap, and is hidden again after a second
 * tap. The test then taps the WeChat id and expects its exact text on the clipboard, plus a
 * confirmation toast.
 */
package com.zenmetia.butianji.yjqmky;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenmetia.butianji.yjqmky.MineFragmentTest.openTab;
import static com.zenmetia.butianji.yjqmky.MineFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 定制起名: four collapsible sections and the copyable WeChat id. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    private static int arrow(ImageView iv) {
        // Robolectric records which resource a drawable was created from, so the arrow state reads
        // back as arrow_down or arrow_up.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void arrowsToggleSectionsAndCopyPutsWeChatIdOnClipboard() {
        TestSupport.server();
        MainActivity main = openTab("定制起名");
        int[] arrows = {R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04};
        // arrows and panels are paired by index, so iv_0n is expected to toggle ll_0n.
        int[] panels = {R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04};
        for (int i = 0; i < 4; i++) {
            ImageView iv = main.findViewById(arrows[i]);
            View panel = main.findViewById(panels[i]);
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(R.mipmap.arrow_down, arrow(iv));
            tap(iv);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(R.mipmap.arrow_up, arrow(iv));
            tap(iv);
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(R.mipmap.arrow_down, arrow(iv));
        }

        TextView copy = main.findViewById(R.id.tv_copy);
        tap(copy);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must equal the copy view's own text, so the check holds whatever id the screen
        // shows.
        assertEquals(copy.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,请去微信添加好友", ShadowToast.getTextOfLatestToast());
    }
}
