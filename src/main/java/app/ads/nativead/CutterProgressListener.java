/*
 * Answers each SoundFile progress report by refreshing the editor's progress display, showing
 * progressDialog and returning keepLoading. CutterCancelListener clears keepLoading, which asks
 * loading to stop. The fraction argument is ignored.
 */
package app.ads.nativead;

import app.ads.audio.soundfile.SoundFile;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

public class CutterProgressListener implements SoundFile.ProgressListener {
    public final CutterEditActivity activity;

    public CutterProgressListener(CutterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        activity.refreshProgress();
        activity.progressDialog.show();
        return activity.keepLoading;
    }
}
