/*
 * Overrides only a(), with no body, and adds no fields to its base class.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordingPlayActivity;

/**
 * a() has an empty body, and the activity argument is not kept.
 */
public class RecordingPlayVideoListener extends d.d.b.a.a.u.a {
    public RecordingPlayVideoListener(RecordingPlayActivity activity) {
    }

    @Override
    public void a() {
    }
}
