/*
 * Tests VersionActivity under Robolectric against the StubServer that TestSupport.server()
 * supplies. A server latestVersion above the shown v1.0.0 brings up an update dialog. Its update
 * button swaps that dialog for a ProgressDialog, which closes at 100 and starts an install intent.
 * If the server stops before the click, the progress closes after a failure toast. With
 * latestVersion left unset, the activity toasts that it is current. The two agreement links open
 * LoadH5Activity with the expected title and bundled page. Every asynchronous result is awaited
 * through TestSupport.waitFor with a condition, not read straight after setup.
 */
package com.zenmetia.butianji.yjqmky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmetia.butianji.yjqmky.server.StubServer;
import com.zenmetia.butianji.yjqmky.ui.activity.LoadH5Activity;
import com.zenmetia.butianji.yjqmky.ui.activity.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

    @Test
    public void higherVersionDownloadsAndInstalls() {
        // 2 is above the v1.0.0 that the version label shows, so the check offers an update.
        TestSupport.server().latestVersion = 2;
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertEquals("v1.0.0", ((TextView) activity.findViewById(R.id.tv_versionName)).getText().toString());
        // The offer arrives after the version check, so the test waits until the latest dialog
        // holds the update button before reading it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());

        // The click must dismiss the offer and make a ProgressDialog the latest dialog; the cast
        // below throws if some other dialog appears instead.
        update.findViewById(R.id.update).performClick();
        assertFalse(update.isShowing());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Progress is checked only after the dialog closes, so reading 100 shows the download
        // finished rather than being cut short.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        // The install step shows up as the next started activity: an ACTION_VIEW intent typed as
        // an Android package archive.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadClosesItsProgress() {
        StubServer server = TestSupport.server();
        server.latestVersion = 2;
        Robolectric.buildActivity(VersionActivity.class).setup();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        server.stop(); // the network goes while the update is offered
        update.findViewById(R.id.update).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The failure toast is matched by its exact text, so changing that message in the app
        // breaks this test; the progress must already be closed by then.
        TestSupport.waitFor(() -> ShadowToast.showedToast("下载失败请稍后重试"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void equalVersionToastsLatest() {
        // No latestVersion is set here, so the server's own value is used, and the activity must
        // answer with the latest-version toast.
        TestSupport.server();
        Robolectric.buildActivity(VersionActivity.class).setup();
        TestSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void agreementsOpenTheirPages() throws Exception {
        TestSupport.server();
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // Row i pairs with ids[i]: the title LoadH5Activity should show and the asset file its
        // WebView should load.
        String[][] links = {{"隐私协议", "privacy.html"}, {"用户协议", "agreement.html"}};
        int[] ids = {R.id.tv_privacy_agreement, R.id.tv_user_agreement};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click guard reset
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The started intent is replayed into a real LoadH5Activity so that its title and last
            // loaded URL can be checked.
            LoadH5Activity page = Robolectric.buildActivity(LoadH5Activity.class, next).setup().get();
            assertEquals(links[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("file:///android_asset/" + links[i][1], shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
            // Opening the asset throws if the file is absent, so this also proves that the page
            // being loaded exists.
            page.getAssets().open(links[i][1]).close();
        }
    }
}
