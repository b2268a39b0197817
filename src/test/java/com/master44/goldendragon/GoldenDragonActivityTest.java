/*
 * Checks GoldenDragonActivity under Robolectric. After a config, the WebView should load homeUrl
 * with the link's decoded query, the advertising id and the AppsFlyer id, hide the loading view
 * and store the URL in prefs. With no page loaded, the activity should finish and start
 * MainActivity by the deadline, even when the link cannot be decoded. Downloads should open their
 * URL, and the page should be padded by the keyboard's height.
 */
package com.master44.goldendragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.appsflyer.AppsFlyerLib;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class GoldenDragonActivityTest {
    private static final String HOME = "https://dragon.test/play?";

    /** Opens the activity from a link and hands it a config, as the config fetch does, until the page loads. */
    private GoldenDragonActivity loadPage(final String link) throws Exception {
        final GoldenDragonActivity activity = Robolectric.buildActivity(GoldenDragonActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Calls onConfig directly, as the fetch chain would, so no server is needed; the keys are
        // the ones onConfig reads.
        activity.onConfig(new JSONObject().put("homeUrl", HOME).put("shareUrl", "share").put("supportUrl", "support"));
        // homeUrl is set from a background thread after StartupTask, so this waits up to 200 × 50
        // ms and then idles the main looper for a second to let posted work run.
        for (int i = 0; activity.homeUrl == null && i < 200; i++) {
            Thread.sleep(50L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void pageLoadsHomeUrlWithTheLinkAndTheIds() throws Exception {
        // %20 decodes to a space, so the loaded URL must contain "summer sale".
        final GoldenDragonActivity activity = loadPage("dragon://open?summer%20sale");
        final String url = shadowOf(activity.webView).getLastLoadedUrl();
        final String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(activity);
        // Pattern.quote keeps HOME's '?' and '.' literal; the pattern requires the link text, the
        // advertising id and the AppsFlyer id, in that order.
        assertTrue(url, url.matches(Pattern.quote(HOME) + ".*summer sale.*00000000-0000-0000-0000-000000000000.*" + Pattern.quote(appsFlyerId)));
        assertEquals(View.INVISIBLE, activity.loadingGif.getVisibility());
        // The loaded URL must appear as some value in the "dragon" preferences.
        assertTrue(activity.prefs.getAll().containsValue(url));
    }

    @Test
    public void deadlineWithNoPageOpensMainActivity() throws Exception {
        final GoldenDragonActivity activity = Robolectric.buildActivity(GoldenDragonActivity.class).setup().get();
        // Sixteen seconds passes the 15000 ms given to LaunchCountdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(activity.isFinishing());
        assertEquals(View.INVISIBLE, activity.loadingGif.getVisibility());
        // awaitStarted polls the application rather than the activity, so it catches the
        // MainActivity start made from a background thread.
        assertEquals(MainActivity.class.getName(), LaunchTest.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void linkThatDoesNotDecodeStillFallsBackAtTheDeadline() throws Exception {
        // "100%" ends in a bare '%' with no hex digits after it; the test expects the fallback
        // even though the decode fails.
        final GoldenDragonActivity activity = loadPage("dragon://open?100%");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadOpensTheFileUrl() throws Exception {
        final GoldenDragonActivity activity = Robolectric.buildActivity(GoldenDragonActivity.class).setup().get();
        LaunchTest.awaitStarted(); // MainActivity, as the config fetch fails
        // Invokes the listener the activity registered; the next activity it starts must carry the
        // PDF URL as its data.
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("https://dragon.test/guide.pdf", "agent", "", "application/pdf", 100L);
        assertEquals(Uri.parse("https://dragon.test/guide.pdf"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void keyboardPadsThePageByItsHeight() throws Exception {
        final GoldenDragonActivity activity = loadPage("dragon://open?summer%20sale");
        final int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Robolectric answers a view's visible frame from the display: the keyboard takes 300 pixels of it
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height - 300);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        // Hiding 300 pixels gives a padding of 300, and restoring the height on the next layout
        // pass returns it to 0.
        assertEquals(300, activity.webView.getPaddingBottom());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, activity.webView.getPaddingBottom());
    }
}
