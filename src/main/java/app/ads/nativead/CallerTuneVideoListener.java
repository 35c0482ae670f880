/*
 * Holds no fields, so constructing it with an activity leaves no reference behind.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CallerTuneMainActivity;

/**
 * Ignores the activity passed in, and a() does nothing when called.
 */
public class CallerTuneVideoListener extends d.d.b.a.a.u.a {

    public CallerTuneVideoListener(CallerTuneMainActivity activity) {

    }

    @Override
    public void a() {
    }
}
