/*
 * Saves the editor's selection as a new audio file off the UI thread. It tries an MP3 first, falls
 * back to a WAV if that write throws, and then reopens the result with SoundFile.create as a
 * check. The last step is posted through activity.handler: a file of 512 bytes or less is deleted
 * and reported as too small, otherwise it is added to the media store and finishOnSave and
 * newFileKind decide what follows. Every other failure posts an alert and returns early.
 */
package app.ads.nativead;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import app.ads.audio.soundfile.SoundFile;
import app.ads.dialog.AfterSaveDialog;
import app.nativead.NativeAdHelper;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class SaveRingtoneThread extends Thread {
    public final RingdroidEditActivity activity;
    public final CharSequence title;
    public final int startFrame;
    public final int endFrame;
    public final int duration;

    public void run() {
        // Creates the save directory under external storage; a false result from mkdirs, for
        // example when the directory already exists, is ignored.
        new File(Environment.getExternalStorageDirectory().getAbsolutePath()+activity.saveDirectory).mkdirs();
        // The MP3 attempt uses the fixed name "CallerTune", while the WAV fallback below uses the
        // title.
        activity.outputPath = activity.makeRingtoneFilename("CallerTune", ".mp3");
        // A null path is reported as no_unique_filename and the save stops here.
        if (activity.outputPath == null) {
            final Runnable runnable = new Runnable() {
                public void run() {
                    RingdroidEditActivity.showErrorAlert(activity, new Exception(), R.string.no_unique_filename);
                }
            };
            activity.handler.post(runnable);
            return;
        }
        File file = new File(activity.outputPath);
        boolean isWav = false;

        try {
            // writeFile takes a start frame and a frame count, hence endFrame - startFrame; frames
            // 100 to 350 write 250 frames.
            activity.soundFile.writeFile(file, startFrame, endFrame - startFrame);
        } catch (Exception e) {
            // A partly written MP3 is deleted before the fallback, so only one output file
            // remains.
            if (file.exists()) {
                file.delete();
            }
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));

            isWav = true;
        }
        // Fall back to a WAV file when the MP3 could not be written
        if (isWav) {
            // The WAV name is built from the title, so it is checked again and a null path ends
            // the same way as the first check.
            activity.outputPath =activity.makeRingtoneFilename(title, ".wav");
            if (activity.outputPath == null) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        RingdroidEditActivity.showErrorAlert(activity, new Exception(), R.string.no_unique_filename);
                    }
                };
                activity.handler.post(runnable);
                return;
            }
            File wavFile = new File(activity.outputPath);
            try {
                activity.soundFile.writeWavFile(wavFile, startFrame, endFrame - startFrame);
            } catch (Exception e2) {
                Exception ex = e2;
                activity.progressDialog.dismiss();
                if (wavFile.exists()) {
                    wavFile.delete();
                }
                CharSequence charSequence = "";
                // Only the exact message "No space left on device" selects no_space_error, with
                // the error passed as null; any other or missing message gives write_error with
                // the exception.
                if (ex.getMessage() == null || !ex.getMessage().equals("No space left on device")) {
                    charSequence = activity.getResources().getText(R.string.write_error);
                } else {
                    ex = null;
                    charSequence = activity.getResources().getText(R.string.no_space_error);
                }
                final Exception error = ex;
                final CharSequence message = charSequence;
                Runnable finish = new Runnable() {
                    public void run() {
                        activity.showFinalAlert(error, message);
                    }
                };
                activity.handler.post(finish);
                return;
            }
        }
        try {
            SoundFile.ProgressListener listener = new SoundFile.ProgressListener() {
                @Override
                public boolean reportProgress(double completionFraction) {
                    return true;
                }
            };
            // The saved file is reopened with a listener that always returns true and the result
            // is not kept: only a throw matters, and it reports write_error.
            SoundFile.create(activity.outputPath, listener);
        } catch (final Exception ex) {
            activity.progressDialog.dismiss();
            ex.printStackTrace();
            Runnable runnable = new Runnable() {
                public void run() {
                    activity.showFinalAlert(ex, activity.getResources().getText(R.string.write_error));
                }
            };
            activity.handler.post(runnable);
            return;
        }
        activity.progressDialog.dismiss();
        // The path is copied into a final local so the posted runnable can read it.
        final String path = activity.outputPath;
        Runnable runFinish = new Runnable() {
            public void run() {
                File f = new File(path);
                long filesize = f.length();
                AlertDialog.Builder aBuilder = null;
                // Output of 512 bytes or less is treated as a failed save: the file is deleted and
                // a too-small alert is built.
                if (filesize <= 512) {
                    f.delete();
                    aBuilder = new AlertDialog.Builder(activity).
                            setTitle(R.string.alert_title_failure)
                            .setMessage(R.string.too_small_error).setPositiveButton(R.string.alert_ok_button, null);
                } else {
                    String mimeType = "";
                    if (path.endsWith(".mp3")) {
                        mimeType = "audio/mp4a-latm";
                    } else if (path.endsWith(".wav")) {
                        mimeType = "audio/wav";
                    } else {
                        mimeType = "audio/mpeg";
                    }
                    String artist = NativeAdHelper.newStringBuilder("").append(activity.getResources().
                            getText(R.string.artist_name)).toString();

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, path);
                    values.put(MediaStore.MediaColumns.TITLE, title.toString());
                    values.put(MediaStore.MediaColumns.SIZE, filesize);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.Audio.Media.ARTIST, artist);
                    values.put(MediaStore.Audio.Media.DURATION, duration);
                    // Exactly one of the four flags is true for kinds 0 to 3 (3 ringtone, 2
                    // notification, 1 alarm, 0 music); any other kind sets none.
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, activity.newFileKind == 3);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, activity.newFileKind == 2);
                    values.put(MediaStore.Audio.Media.IS_ALARM, activity.newFileKind == 1);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, activity.newFileKind == 0);

                    // getContentUriForPath chooses the internal or external audio table from the
                    // path, and the new row's uri goes back to the caller through setResult.
                    Uri uriFromPath = MediaStore.Audio.Media.getContentUriForPath(path);
                    Uri newUri = activity.getContentResolver().insert(uriFromPath, values);
                    activity.setResult(Activity.RESULT_OK, new Intent().setData(newUri));
                    // With finishOnSave the activity closes right after the result is set,
                    // skipping every prompt.
                    if (activity.finishOnSave) {
                        activity.finish();
                        return;
                    } else {
                        // Kinds 0 and 1 only show a toast. Kind 2 asks whether to make the file
                        // the default notification sound. Any other kind shows the after-save dialog.
                        if(activity.newFileKind==0 ||
                                activity.newFileKind==1) {
                            Toast.makeText(activity, R.string.save_success_message, Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        } else if(activity.newFileKind==2) {
                            aBuilder = new AlertDialog.Builder(activity).setTitle(R.string.alert_title_success)
                                    .setMessage(R.string.set_default_notification)
                                    .setPositiveButton(R.string.alert_yes_button, new RingdroidSetNotificationListener(activity, newUri))
                                    .setNegativeButton(R.string.alert_no_button,
                                            new RingdroidFinishListener(activity));
                        } else if(activity.newFileKind!=2) {
                            // Reached for any kind other than 0, 1 and 2, such as 3 for a
                            // ringtone; the dialog's reply goes to DefaultRingtoneHandler with the
                            // new uri.
                            Message response = Message.obtain(new DefaultRingtoneHandler(activity, newUri));
                            new AfterSaveDialog(activity, response).show();
                            return;
                        }
                    }
                }
                // aBuilder is only set by the too-small branch or kind 2, and every other branch
                // has returned before this point.
                aBuilder.setCancelable(false)
                        .show();
            }
        };
        activity.handler.post(runFinish);
    }

    /**
     * duration is in milliseconds, as SaveHandler computes it, and is stored as the media
     * DURATION.
     */
    public SaveRingtoneThread(RingdroidEditActivity activity, CharSequence title, int startFrame, int endFrame, int duration) {
        this.activity = activity;
        this.title = title;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.duration = duration;
    }
}
