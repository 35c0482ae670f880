package app.ads.nativead;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.soundfile.SoundFile;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

/**
 * Records through SoundFile.record with progressListener. The result and a SoundFileHolder
 * wrapping it are stored on the activity.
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
        } catch (Exception e) {
            throw null;
        }
        throw null;
    }
}
