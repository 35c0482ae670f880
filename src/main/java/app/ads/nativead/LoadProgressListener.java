/*
 * Progress listener for the cutter editor that throttles progress dialog updates and tells the
 * caller whether to continue.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

import app.ads.audio.soundfile.SoundFile;

public class LoadProgressListener implements SoundFile.ProgressListener {
    public final CutterEditActivity activity;
    public LoadProgressListener(CutterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = activity.getCurrentTime();
        // Only reports more than 5 getCurrentTime units after the last shown update reach the
        // dialog; after an update at 0, a report at 3 is skipped and one at 7 is shown.
        if (now - activity.lastProgressTime > 5) {
            activity.loadProgress = fractionComplete;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    double seconds = activity.loadProgress;
                    int minutes = (int) (seconds / 60.0);
                    // The seconds recorded, shown as m:ss.ss in the progress dialog.
                    activity.progressDialog.setMessage(String.format("%d:%05.2f", minutes, (float) (seconds - minutes * 60)));
                }
            });
            activity.lastProgressTime = now;
        }
        // Returned on every call, throttled or not.
        return activity.loadingKeepGoing;
    }
}
