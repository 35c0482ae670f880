package app.ads.nativead;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.soundfile.SoundFile;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

/**
 * Takes its SoundFile from SoundFile.record instead of reading a file, and uses the same progress
 * listener.
 */
public class LoadSoundFileRetryThread extends Thread {
    public final RingdroidEditActivity editActivity;
    public final SoundFile.ProgressListener progressListener;

    public LoadSoundFileRetryThread(RingdroidEditActivity ringdroidEditActivity, SoundFile.ProgressListener progressListener2) {
        super();
        this.editActivity = ringdroidEditActivity;
        this.progressListener = progressListener2;
    }

    // Every path through this method ends in a NullPointerException.
    @Override
    public void run() {
        try {
            this.editActivity.soundFile = SoundFile.record(this.progressListener);
            if (this.editActivity.soundFile == null) {
                // A null result from record is turned into an exception before the holder is
                // built.
                throw new NullPointerException();
            }
            this.editActivity.soundFileHolder = new SoundFileHolder(this.editActivity.soundFile);
        } catch (Exception e) {
            throw null;
        }
        throw null;
    }
}
