/*
 * Cancelling the attached dialog clears RingdroidEditActivity.keepLoading and sets loadCancelled.
 * RingdroidProgressListener returns keepLoading, so the next SoundFile progress report receives
 * false.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

public class RingdroidCancelListener implements DialogInterface.OnCancelListener {
    public final RingdroidEditActivity activity;

    public RingdroidCancelListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.keepLoading = false;
        activity.loadCancelled = true;
    }
}
