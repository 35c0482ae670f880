/*
 * Worker thread that fills RingdroidEditActivity.soundFile from SoundFile.record, reporting
 * through the given progress listener. On success it wraps the result in a SoundFileHolder,
 * dismisses the progress dialog and posts onSoundFileLoaded to the activity's handler. On any
 * exception it dismisses the dialog and posts showFinalAlert with the record_error text.
 */
package app.ads.nativead;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.soundfile.SoundFile;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

public class LoadSoundFileRetryThread extends Thread {
    public final RingdroidEditActivity editActivity;
    public final SoundFile.ProgressListener progressListener;

    public LoadSoundFileRetryThread(RingdroidEditActivity editActivity, SoundFile.ProgressListener progressListener) {
        super();
        this.editActivity = editActivity;
        this.progressListener = progressListener;
    }

    // A recording is shown in the editor; a failed one ends in an alert with its error.
    @Override
    public void run() {
        try {
            this.editActivity.soundFile = SoundFile.record(this.progressListener);
            // A null result is turned into an exception so that it takes the same failure path as
            // a thrown one.
            if (this.editActivity.soundFile == null) {
                throw new NullPointerException();
            }
            this.editActivity.soundFileHolder = new SoundFileHolder(this.editActivity.soundFile);
        } catch (final Exception e) {
            // The dialog is dismissed from this worker thread on both paths; only the alert or the
            // load callback goes through the handler.
            this.editActivity.progressDialog.dismiss();
            e.printStackTrace();
            this.editActivity.handler.post(new Runnable() {
                @Override
                public void run() {
                    editActivity.showFinalAlert(e, editActivity.getResources().getText(R.string.record_error));
                }
            });
            // Returning here keeps the success steps below from running after a failure.
            return;
        }
        this.editActivity.progressDialog.dismiss();
        this.editActivity.handler.post(new Runnable() {
            @Override
            public void run() {
                RingdroidEditActivity.onSoundFileLoaded(editActivity);
            }
        });
    }
}
