/*
 * Worker thread that decodes the activity's audioFile with SoundFile.create, reporting through the
 * given listener, and stores the result and a SoundFileHolder on RingdroidEditActivity. A null
 * result ends in an alert built from the file extension, and an exception ends in a read_error
 * alert; both are posted to the handler after the progress dialog is dismissed. After a successful
 * load the thread posts onSoundFileLoaded when openWhenLoaded is set, or otherwise finishes the
 * activity when finishActivity was set, for example by RingdroidExitListener.
 */
package app.ads.nativead;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.soundfile.SoundFile;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

public class LoadSoundFileThread extends Thread {
    public final RingdroidEditActivity editActivity;
    public final SoundFile.ProgressListener progressListener;

    public LoadSoundFileThread(RingdroidEditActivity editActivity, SoundFile.ProgressListener progressListener) {
        super();
        this.editActivity = editActivity;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        try {
            this.editActivity.soundFile = SoundFile.create(this.editActivity.audioFile.getAbsolutePath(), this.progressListener);
            if (this.editActivity.soundFile == null) {
                this.editActivity.progressDialog.dismiss();
                // The lower-cased name is split on dots: song.MP3 gives [song, mp3], so the
                // message ends in mp3, while track gives [track], length 1, so the no-extension
                // text is used.
                String[] split = this.editActivity.audioFile.getName().toLowerCase().split("\\.");
                final String message;
                if (split.length < 2) {
                    message = this.editActivity.getResources().getString(R.string.no_extension_error);
                } else {
                    message = this.editActivity.getResources().getString(R.string.bad_extension_error) + " " + split[split.length - 1];
                }
                // showFinalAlert runs through the handler, not directly on this worker thread.
                this.editActivity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        editActivity.showFinalAlert(new Exception(), message);
                    }
                });
                return;
            }
            this.editActivity.soundFileHolder = new SoundFileHolder(this.editActivity.soundFile);
        } catch (Exception e) {
            this.editActivity.progressDialog.dismiss();
            e.printStackTrace();
            this.editActivity.handler.post(new Runnable() {
                @Override
                public void run() {
                    editActivity.showFinalAlert(e, editActivity.getResources().getText(R.string.read_error));
                }
            });
            return;
        }
        this.editActivity.progressDialog.dismiss();
        // When neither flag is set, the thread ends here with the dialog dismissed and nothing
        // posted.
        if (this.editActivity.openWhenLoaded) {
            this.editActivity.handler.post(new Runnable() {
                @Override
                public void run() {
                    RingdroidEditActivity.onSoundFileLoaded(editActivity);
                }
            });
        } else if (this.editActivity.finishActivity) {
            this.editActivity.finish();
        }
    }
}
