/*
 * Holds no fields, so no reference to the RecordingPlayActivity is kept and errorCode is never
 * read.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordingPlayActivity;

/**
 * Ignores the activity passed in; u(int) is empty, so that callback does nothing.
 */
public class RecordingPlayAdErrorListener extends d.d.b.a.a.c_2 {

    public RecordingPlayAdErrorListener(RecordingPlayActivity activity) {
    }

    @Override
    public void u(int errorCode) {
    }
}
