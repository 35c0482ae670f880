/*
 * Has no fields; the MainActivity argument is not stored, so an instance keeps no reference to it.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

/**
 * MainNativeAdBinder registers this when videoController.a() is true. a() does nothing here.
 */
public class MainVideoListener extends d.d.b.a.a.u.a {
    public MainVideoListener(MainActivity mainActivity) {
    }

    @Override
    public void a() {
    }
}
