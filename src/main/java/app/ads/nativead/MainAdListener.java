package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

/**
 * MainNativeAdBinder registers this when h.a() is true. a() does nothing here.
 */
public class MainAdListener extends d.d.b.a.a.u.a {
    public MainAdListener(MainActivity mainActivity) {
    }

    @Override
    public void a() {
    }
}
