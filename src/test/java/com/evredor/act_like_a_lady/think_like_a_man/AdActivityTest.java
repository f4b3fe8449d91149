/*
 * Robolectric tests that drive AdActivity through launch, the interstitial, its buttons, the
 * drawer menu, the back dialog and the offline dialog, and that check the push setup. FullscreenAd
 * answers a load on the main looper half a second later, so the tests run the looper before they
 * check the progress dialog or interstitialAd. Started activities are read one at a time through
 * next.
 */
package com.evredor.act_like_a_lady.think_like_a_man;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.onesignal.j3_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import startup.StartupListener;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evredor.act_like_a_lady.think_like_a_man";
    private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Demo+Developer";

    private static AdActivity launch() {
        return Robolectric.buildActivity(AdActivity.class).setup().get();
    }

    /**
     * Runs every queued main-looper task, including delayed ones such as the ad load result, and
     * advances the clock as needed.
     */
    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /**
     * Idles a second, then asks the drawer to keep scrolling so that its open or close movement
     * completes before any state is asserted.
     */
    private static void settle(AdActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.mydrawer.computeScroll();
        runLooper();
    }

    /**
     * With no active network, the ad load answers with an error and the activity sees no
     * connection.
     */
    private static void cutNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Pops the next started intent; each call consumes one, so the calls must follow the order of
     * the taps.
     */
    private static Intent next(AdActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> activityClass, AdActivity activity) {
        assertEquals(activityClass.getName(), next(activity).getComponent().getClassName());
    }

    private static void assertHome(Intent intent) {
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void appStartSetsUpPush() {
        // Reads the static settings that app start-up left in j3_2; its context field holds the
        // application context, hence the class check.
        assertEquals(7, j3_2.g);
        assertEquals(1, j3_2.f_4);
        assertTrue(j3_2.context instanceof ApplicationClass);
        assertEquals("YOUR_ONESIGNAL_APP_ID", j3_2.appId);
    }

    @Test
    public void launcherLoadsAdAndB1ShowsItOnceBeforeMainActivity() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, launcher).setup().get();
        assertEquals(AdActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(activity.getTitle(), ((Toolbar) activity.findViewById(R.id.custom_toolbar)).getTitle());
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Wait....", shadowOf(progress).getTitle());
        assertTrue(progress.isShowing());
        // The SDK start call reports readiness synchronously, so the flag is already set right
        // after setup.
        assertTrue(StartupListener.INSTANCE.ready);
        // Delivers the ad after its half-second delay, which closes the progress dialog.
        runLooper();
        assertFalse(progress.isShowing());
        assertNotNull(activity.interstitialAd);
        // Showing the ad reports shown and then dismissed at once, so AdBackCallback clears the ad
        // and starts MainActivity within this click.
        activity.b1.performClick();
        assertNull(activity.interstitialAd);
        Intent main = next(activity);
        assertNotNull(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        activity.b1.performClick();
        assertOpens(MainActivity.class, activity);
    }

    @Test
    public void failedLoadLeavesNoAdAndB1OpensMainActivity() {
        AdActivity activity = launch();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The load result reads the active network only when it runs, so cutting the network after
        // launch but before the looper runs still makes the load fail.
        cutNetwork();
        runLooper();
        assertFalse(progress.isShowing());
        assertNull(activity.interstitialAd);
        activity.b1.performClick();
        assertOpens(MainActivity.class, activity);
    }

    @Test
    public void storeButtonsOpenStoreAndDeveloperPages() {
        AdActivity activity = launch();
        activity.b2.performClick();
        assertEquals(STORE, next(activity).getDataString());
        activity.b3.performClick();
        assertEquals(DEVELOPER, next(activity).getDataString());
    }

    @Test
    public void toolbarButtonTogglesDrawer() {
        AdActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.custom_toolbar);
        // The navigation ImageButton may sit at index 0 or 1 among the toolbar's children, so
        // index 1 is used when index 0 is not one.
        View button = toolbar.getChildAt(0) instanceof ImageButton ? toolbar.getChildAt(0) : toolbar.getChildAt(1);
        button.performClick();
        settle(activity);
        assertTrue(activity.mydrawer.isDrawerOpen(activity.cnav));
        assertEquals("Close", toolbar.getNavigationContentDescription());
        button.performClick();
        settle(activity);
        assertFalse(activity.mydrawer.isDrawerOpen(activity.cnav));
        assertEquals("Open", toolbar.getNavigationContentDescription());
    }

    private static Intent tapMenuItem(AdActivity activity, int id) {
        // Opens without animation so the item fires from an open drawer; the helper then requires
        // the drawer to have closed.
        activity.mydrawer.openDrawer(activity.cnav, false);
        activity.cnav.getMenu().performIdentifierAction(id, 0);
        settle(activity);
        assertFalse(activity.mydrawer.isDrawerOpen(activity.cnav));
        return next(activity);
    }

    @Test
    public void menuItemsStartTheirIntentsAndCloseDrawer() {
        AdActivity activity = launch();
        assertEquals("http://policy.example/privacy.html", tapMenuItem(activity, R.id.privacy_policy).getDataString());
        assertEquals(DEVELOPER, tapMenuItem(activity, R.id.more_apps).getDataString());
        assertEquals(STORE, tapMenuItem(activity, R.id.rate_us).getDataString());
        // The started intent carries the plain-text share intent in EXTRA_INTENT, and that inner
        // intent is what gets checked.
        Intent share = tapMenuItem(activity, R.id.share_now).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        assertEquals("Act Like a Lady, Think Like a Man", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertHome(tapMenuItem(activity, R.id.exit));
    }

    @Test
    public void backShowsCancelableExitDialog() {
        AdActivity activity = launch();
        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do You Want to Exit", ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
        assertTrue(shadowOf(dialog).isCancelable());
        // Both buttons are clicked on the same dialog, and each click's intent is read straight
        // after it so the two results don't mix.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runLooper();
        assertHome(next(activity));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        runLooper();
        assertEquals(STORE, next(activity).getDataString());
    }

    @Test
    public void offlineShowsTryAgainDialogThatRecreates() {
        // The network is cut before launch, so the activity finds no connection while starting and
        // shows its try-again dialog.
        cutNetwork();
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.try_again).performClick();
        runLooper();
        assertFalse(dialog.isShowing());
        // Recreation happens while still offline, so a new dialog instance appears; assertNotSame
        // rules out the old one being shown again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
