package app.ads.nativead;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.soundfile.SoundFile;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * Records through SoundFile.record with progressListener. The result and a SoundFileHolder
 * wrapping it are stored on the activity, and the editor shows it; a failure ends in an alert.
 */
public class LoadAudioFromStreamThread extends Thread {
    public final CutterEditActivity activity;
    public final SoundFile.ProgressListener progressListener;

    public LoadAudioFromStreamThread(CutterEditActivity editActivity, SoundFile.ProgressListener progressListener) {
        this.activity = editActivity;
        this.progressListener = progressListener;
    }

    public void run() {
        try {
            activity.soundFile = SoundFile.record(progressListener);
            if (activity.soundFile == null) {
                throw null;
            }
            activity.soundFileHolder = new SoundFileHolder(activity.soundFile);
        } catch (final Exception e) {
            // A failed recording is reported with its error, as a failed load is.
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.handler.post(new Runnable() {
                public void run() {
                    activity.showFinalAlert(e, activity.getResources().getText(R.string.record_error));
                }
            });
            return;
        }
        activity.progressDialog.dismiss();
        activity.handler.post(new Runnable() {
            public void run() {
                CutterEditActivity.onSoundFileLoaded(activity);
            }
        });
    }
}
