/*
 * Starts the app from its manifest launcher entry and follows it to MainActivity, once with the
 * permissions granted and once with them refused. It then checks the bottom tabs, the home card
 * list, switching to the personal tab, and that back must be pressed twice to exit. launch() runs
 * a caller's step while the launcher is up. It then reads the application's queue of started
 * activities until it finds MainActivity.
 */
package com.zenmetia.butianji.yjqmky;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.ui.activity.MainActivity;
import com.zenmetia.butianji.yjqmky.ui.fragment.HomeFragment;
import com.zenmetia.butianji.yjqmky.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher entry opens MainActivity with its three tabs. Also the README's start
 * command (mvn -B test -Dtest=StartTest), which prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Launches the manifest's launcher activity and returns the activity it started next. */
    private Intent launch(Runnable whileRunning) throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is named only in the manifest, so it is loaded by name from the
        // launch intent.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs before the looper idles, so a caller can answer a permission request while the
        // launcher is still waiting for it.
        whileRunning.run();
        // One second of looper time lets the launcher's delayed steps run and start the next
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next;
        // Other started activities, such as a permission screen, are skipped; the loop ends at the
        // first MainActivity or when the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                assertTrue(splash.isFinishing());
                return next;
            }
        }
        throw new AssertionError("MainActivity was not started");
    }

    /**
     * Collects TextViews depth first in child order, so the tab titles come out in layout order.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first visible fragment, or null when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void startsMainWithThreeTabs() throws Exception {
        TestSupport.server();
        // Granting all three permissions up front means no permission request stands between the
        // launcher and MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent next = launch(() -> { });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup bar = main.findViewById(R.id.mNavigationBar);
        // The tab row is taken to be the navigation bar's last child.
        View tabRow = bar.getChildAt(bar.getChildCount() - 1);
        List<String> titles = new ArrayList<>();
        TextView mine = null;
        for (TextView tv : texts(tabRow, new ArrayList<>())) {
            titles.add(tv.getText().toString());
            if (tv.getText().toString().equals("个人中心")) mine = tv;
        }
        assertEquals(List.of("国学起名", "定制起名", "个人中心"), titles);
        assertTrue(shown(main) instanceof HomeFragment);
        RecyclerViewCount cards = new RecyclerViewCount(main);
        // The cards arrive from the server, so the count is polled rather than read once.
        TestSupport.waitFor(() -> cards.count() > 0);
        System.out.println("Tabs: " + titles + "; showing " + shown(main).getClass().getSimpleName()
                + " with " + cards.count() + " cards; first card: " + cards.firstCard());

        ((View) mine.getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment);
    }

    @Test
    public void refusedPermissionsStillOpenMain() throws Exception {
        TestSupport.server();
        launch(() -> {
            // AndPermission asks through its PermissionActivity; the user refuses everything.
            Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity permission = Robolectric.buildActivity(ask.getComponent() == null ? null : loadClass(ask), ask).setup().get();
            // -1 for each of the three permissions is PackageManager.PERMISSION_DENIED; launch()
            // must still find MainActivity afterwards.
            permission.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1, -1});
        });
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void backTwiceExits() {
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows a warning toast; a second press right after it finishes
        // the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Reads the home card stack. */
    private static class RecyclerViewCount {
        private final MainActivity main;

        RecyclerViewCount(MainActivity main) {
            this.main = main;
        }

        android.support.v7.widget.RecyclerView list() {
            return main.findViewById(R.id.mRecyclerView);
        }

        int count() {
            // Returns 0 while no adapter is set, so the wait can poll before the list has an
            // adapter.
            return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
        }

        String firstCard() {
            // Takes the view at adapter position 0; its texts are joined with line breaks removed
            // and single spaces between them.
            View top = list().getLayoutManager().findViewByPosition(0);
            StringBuilder sb = new StringBuilder();
            for (TextView tv : texts(top, new ArrayList<>())) sb.append(tv.getText().toString().replace("\n", "")).append(' ');
            return sb.toString().trim();
        }
    }
}
