/*
 * Drives the promotion dialog that a downloaded station config can carry, under Robolectric. Each
 * test either starts the activity with launch() from AppTestSupport or feeds
 * AdConfigTask.applyAdConfig a StationData built by promotion(), then reads the shown dialogs and
 * the counters kept in Prefs. The repeat count travels in StationData.type, and the promoted
 * package name travels in StationData.category, which becomes the id in the store link. Dialog
 * counts from shown() build up over a whole test, so the assertions compare running totals.
 */
package com.lordero.radio40boilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.radiouniversal.usa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PromotionTest extends AppTestSupport {

    /**
     * Builds the promoted entry with repeat stored in type. The tests below read that value as a
     * positive cap on how many times the dialog appears, 0 for never, -1 for every time, or -2 to
     * mark the app outdated.
     */
    static StationData promotion(int repeat) {
        StationData app = new StationData();
        app.name = "Radio Jazz Extra";
        app.logo = "https://storage.googleapis.com/radio_demo_bucket/logos/station.png";
        app.category = "com.example.radiojazz";
        app.type = repeat;
        return app;
    }

    /**
     * Counts every dialog Robolectric has shown since the test began, not only the open ones, so
     * within a test the value only grows.
     */
    int shown() {
        return ShadowDialog.getShownDialogs().size();
    }

    /** Applies the config and gives the dialog's icon time to load. */
    void apply(StationData app) {
        new AdConfigTask(activity).applyAdConfig(app);
        // The wait has a fixed deadline rather than a condition, so the same pause applies whether
        // or not a dialog is shown, and a count taken afterwards is settled.
        long settled = System.currentTimeMillis() + 400;
        waitUntil(() -> System.currentTimeMillis() > settled);
    }

    /**
     * Reads a TextView from the dialog's layout; an id that is missing or not a TextView fails the
     * test with an exception.
     */
    String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void fromTheSecondStartThePromotionDialogOffersTheApp() {
        // After the first start the open counter is 1, and the dialog is awaited only after the
        // second start.
        launch();
        assertEquals(1, Prefs.getPrefInt(activity, "app_open_count"));
        launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Radio Jazz Extra", text(dialog, R.id.txt_name));
        assertEquals("More jazz stations, free.", text(dialog, R.id.txt_description));
        assertEquals("Later", text(dialog, R.id.btn_later));
        // Showing the dialog once raises ads_repeated to 1.
        assertEquals(1, Prefs.getPrefInt(activity, "ads_repeated"));
        // Install opens the store page for the package taken from category and dismisses the
        // dialog.
        dialog.findViewById(R.id.btn_install).performClick();
        assertEquals("market://details?id=com.example.radiojazz", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theRepeatValueCountsShowsAlwaysOrNeverAndAnInstalledAppResets() {
        launch();
        // With a cap of 2, three applies show two dialogs, because the third finds ads_repeated
        // already at 2 and is skipped.
        for (int i = 0; i < 3; i++) apply(promotion(2));
        assertEquals(2, shown());
        assertEquals(2, Prefs.getPrefInt(activity, "ads_repeated"));
        // Repeat 0 never shows, so the total stays at 2.
        apply(promotion(0));
        assertEquals(2, shown());
        // Repeat -1 ignores the counter and shows on each apply, so the total becomes 2 + 2 = 4.
        apply(promotion(-1));
        apply(promotion(-1));
        assertEquals(4, shown());
        // Once the promoted package is installed, even -1 shows nothing, and the counter set to 1
        // here is reset to 0.
        Prefs.setPrefInt(activity, "ads_repeated", 1);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.radiojazz";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        apply(promotion(-1));
        assertEquals(4, shown());
        assertEquals(0, Prefs.getPrefInt(activity, "ads_repeated"));
    }

    @Test
    public void minusTwoAndTheStoredOutdatedFlagLockTheAppBehindTheExitDialog() throws Exception {
        launch();
        // Repeat -2 stores app_outdated and relabels the later button as Exit.
        apply(promotion(-2));
        assertTrue(Prefs.getPrefBoolean(activity, "app_outdated"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit", text(dialog, R.id.btn_later));
        // Unlike the regular promotion, install does not dismiss this dialog; Exit finishes the
        // activity.
        dialog.findViewById(R.id.btn_install).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_later).performClick();
        assertTrue(activity.isFinishing());

        // The next start is offline, so no config comes and the stored flag applies.
        offline();
        launch();
        // The lock on the offline start is a platform AlertDialog rather than the promotion
        // layout, so its title and button are read through ShadowAlertDialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Outdated App", shadowOf(locked).getTitle().toString());
        locked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
    }

    @Test
    public void rateOpensThisAppsStorePageAndPrivacyThePrivacyPage() {
        launch();
        // Both rows start ACTION_VIEW intents; the privacy row takes its address from the string
        // resources.
        activity.findViewById(R.id.layout_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), privacy.getDataString());
        activity.findViewById(R.id.layout_rate).performClick();
        // By default Robolectric records any started intent, so the store-scheme link for the
        // app's own package is what comes out here.
        assertEquals("market://details?id=com.radiouniversal.usa", shadowOf(activity).getNextStartedActivity().getDataString());

        // Without a store app the web page opens.
        String web = "https://play.google.com/store/apps/details?id=com.radiouniversal.usa";
        // Only the web address is given a resolving activity. checkActivities(true) then makes
        // startActivity throw for intents that nothing resolves, which the store-scheme link now
        // is, and the app falls back to the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.layout_rate).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
