/*
 * Subclass of d.d.b.a.a.c_2 for MainActivity whose u override is empty, so every error code is
 * ignored.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

public class MainAdErrorListener extends d.d.b.a.a.c_2 {
    public MainAdErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void u(int errorCode) {
    }
}
