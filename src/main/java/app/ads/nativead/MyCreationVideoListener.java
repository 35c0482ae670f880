/*
 * Consists of a constructor that stores nothing and an empty a() override; calling either has no
 * effect.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MyCreationActivity;

/**
 * Keeps no state. The activity argument is ignored, and a() does nothing.
 */
public class MyCreationVideoListener extends d.d.b.a.a.u.a {
    public MyCreationVideoListener(MyCreationActivity activity) {
    }

    @Override
    public void a() {
    }
}
