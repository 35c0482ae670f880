/*
 * Progress callback for sound-file loading in RingdroidEditActivity. It throttles updates to the
 * progress dialog and hands the activity's loadingKeepGoing flag back to SoundFile as its return
 * value.
 */
package app.ads.nativead;

import app.ads.audio.soundfile.SoundFile;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

public class EditProgressListener implements SoundFile.ProgressListener {
    public final RingdroidEditActivity editActivity;

    public EditProgressListener(RingdroidEditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = this.editActivity.getCurrentTime();
        // Updates happen only when more than 5 units of getCurrentTime have passed since
        // lastProgressTime; calls in between change nothing but still return the flag.
        if (now - this.editActivity.lastProgressTime > 5) {
            this.editActivity.loadProgress = fractionComplete;
            this.editActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads loadProgress when the Runnable runs, so a newer value stored first is
                    // the one shown. A value of 0.5 gives minutes 0 and the text 0:00.50; 75.25
                    // gives 1:15.25.
                    double progress = editActivity.loadProgress;
                    int minutes = (int) (progress / 60.0d);
                    // The seconds recorded, shown as m:ss.ss in the progress dialog.
                    editActivity.progressDialog.setMessage(String.format("%d:%05.2f", minutes, (float) (progress - minutes * 60)));
                }
            });
            this.editActivity.lastProgressTime = now;
        }
        // EditCancelListener and RingdroidExitListener both set this flag to false.
        return this.editActivity.loadingKeepGoing;
    }
}
