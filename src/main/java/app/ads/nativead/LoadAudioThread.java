/*
 * Loads the cutter editor's audio off the UI thread, reporting progress through the given
 * listener. Each of the three outcomes (unrecognised file, exception, success) dismisses the
 * progress dialog before it acts, and UI work is posted through activity.handler.
 */
package app.ads.nativead;

import app.ads.audio.SoundFileHolder;
import app.ads.audio.soundfile.SoundFile;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * Decodes activity.audioFile on a background thread into activity.soundFile. The outcome is
 * posted to the UI through activity.handler.
 */
public class LoadAudioThread extends Thread {
    public final CutterEditActivity activity;
    public final SoundFile.ProgressListener progressListener;

    public void run() {
        try {
            // With LoadProgressListener as progressListener, each progress report answers with
            // loadingKeepGoing, which the cancel and exit buttons clear.
            activity.soundFile = SoundFile.create(activity.audioFile.getAbsolutePath(),
                    progressListener);
            // A null result without an exception is reported by the file's extension, not as a
            // read error.
            if (activity.soundFile == null) {
                activity.progressDialog.dismiss();
                // Splitting the lowercased name on dots: "song.MP3" gives [song, mp3], so the
                // message ends with " mp3"; "song" gives one part and the no-extension message.
                String[] components = activity.audioFile.getName().toLowerCase().split("\\.");
                final String message;
                if (components.length < 2) {
                    message = activity.getResources().getString(R.string.no_extension_error);
                } else {
                    message = activity.getResources().getString(R.string.bad_extension_error) +
                            " " + components[components.length - 1];
                }
                Runnable runnable = new Runnable() {
                    public void run() {
                        activity.showFinalAlert(new Exception(), message);
                    }
                };
                activity.handler.post(runnable);
                return;
            } else {
                activity.soundFileHolder = new SoundFileHolder(activity.soundFile);
            }
        } catch (final Exception ex) {
            // Any exception from decoding, including one from a missing audioFile, ends in the
            // read_error alert posted to the UI thread.
            activity.progressDialog.dismiss();
            ex.printStackTrace();
            Runnable runnable = new Runnable() {
                public void run() {
                    activity.showFinalAlert(ex, activity.getResources().getText(R.string.read_error));
                }
            };
            activity.handler.post(runnable);
            return;
        }
        activity.progressDialog.dismiss();
        // When openWhenLoaded is set, onSoundFileLoaded runs on the UI thread. Otherwise the
        // activity finishes only if finishActivity was set, as ExitOnClickListener does.
        if (activity.openWhenLoaded) {
            Runnable openFile = new Runnable() {
                public void run() {
                    CutterEditActivity.onSoundFileLoaded(activity);
                }
            };
            activity.handler.post(openFile);
        } else if (activity.finishActivity) {
            activity.finish();
        }
    }

    public LoadAudioThread(CutterEditActivity activity, SoundFile.ProgressListener progressListener) {
        this.activity = activity;
        this.progressListener = progressListener;
    }
}
