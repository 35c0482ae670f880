/*
 * On every SoundFile progress report, refreshes the RingdroidEditActivity progress display, shows
 * its progressDialog and returns keepLoading, which RingdroidCancelListener sets false on cancel.
 * The fraction argument is ignored.
 */
package app.ads.nativead;

import app.ads.audio.soundfile.SoundFile;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

public class RingdroidProgressListener implements SoundFile.ProgressListener {
    public final RingdroidEditActivity activity;

    public RingdroidProgressListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        activity.refreshProgress();
        activity.progressDialog.show();
        return activity.keepLoading;
    }
}
