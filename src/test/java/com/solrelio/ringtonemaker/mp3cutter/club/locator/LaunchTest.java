/*
 * Checks the app's launch path: the app's start, the splash, the home screen's buttons and ad
 * card, and its storage dialog. Each test gets fresh providers from setUp. Tests that need storage
 * access grant it before building MainActivity. homeWithoutStorageAccessAsksForItOrCloses builds
 * it without the grant, so the dialog asking for access appears.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CallerTuneMainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterSelectActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MyCreationActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordSoundMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        TestSupport.registerProviders();
    }

    @Test
    public void appStartsAdsAndAsksForAnAppOpenAdOnFirstStart() {
        assertTrue("the interstitial is requested at start", App.interstitialAd.a());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test sees that no app-open ad was shown only through the line logged under the
        // AppOpenManager tag, which ShadowLog keeps.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("Can not show ad.")));
    }

    @Test
    public void splashShowsTheInterstitialWhenTheVideoEndsAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.videoView.isPlaying());
        // The video's end is simulated. The splash must then show its interstitial, start
        // MainActivity and finish.
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);
        assertFalse("the interstitial was shown", splash.interstitialAd.a());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensEachJobAndFillsItsAdCard() {
        TestSupport.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // buttons and screens are parallel arrays: button i must open screens[i], so their orders
        // must match.
        int[] buttons = {R.id.btn_songs, R.id.btn_cutter, R.id.btn_recorder, R.id.btn_creation};
        Class<?>[] screens = {CallerTuneMainActivity.class, CutterSelectActivity.class,
                RecordSoundMainActivity.class, MyCreationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each click is checked
            // against its own start.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // After setup and idling, the ad card is visible, and the container's first child is a
        // native ad view that has its ad set.
        assertEquals(View.VISIBLE, home.cardView.getVisibility());
        assertTrue(home.containerLayout.getChildAt(0) instanceof UnifiedNativeAdView);
        assertNotNull(((UnifiedNativeAdView) home.containerLayout.getChildAt(0)).nativeAd);
    }

    @Test
    public void homeWithoutStorageAccessAsksForItOrCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the grant, home shows the dialog at once. Both buttons are then pressed in turn
        // on that same dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Positive asks the system for READ_EXTERNAL_STORAGE under home's own requestCode, so the
        // answer is routed back to home.
        assertEquals(home.requestCode, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Negative leaves the dialog no longer showing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
    }
}
