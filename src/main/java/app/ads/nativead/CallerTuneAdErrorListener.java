/*
 * Holds no fields, so no reference to the activity is kept and errorCode is never read.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CallerTuneMainActivity;

/**
 * Ignores the activity passed in; u(int) is empty, so that callback does nothing.
 */
public class CallerTuneAdErrorListener extends d.d.b.a.a.c_2 {

    public CallerTuneAdErrorListener(CallerTuneMainActivity activity) {
    }

    @Override
    public void u(int errorCode) {
    }
}
