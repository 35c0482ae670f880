/*
 * Only o() acts, starting MainActivity from the stored SplashActivity. A() and u() are left empty.
 */
package app.listeners;

import android.content.Intent;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.SplashActivity;

/**
 * Ad listener of the splash screen that continues to the main activity.
 */
public class SplashAdListener extends d.d.b.a.a.c_2 {

    public final SplashActivity splashActivity;

    public SplashAdListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void A() {
    }

    @Override
    public void u(int errorCode) {
    }


    @Override
    public void o() {
        // finish() follows startActivity, so the splash leaves the back stack and Back from
        // MainActivity does not return to it.
        Intent iMainActivity = new Intent(splashActivity, MainActivity.class);

        splashActivity.startActivity(iMainActivity);
        splashActivity.finish();
    }
}
