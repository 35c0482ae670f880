/*
 * Writes the editor's selected frame range to a new audio file on a background thread and reports
 * every outcome through Runnables posted to activity.handler. It first writes with writeFile under
 * an ".mp3" name and, if that throws, retries with writeWavFile under a ".wav" name. The written
 * file is then reopened with SoundFile.create, and only after that succeeds is the post-save work
 * posted. That work scans the file, inserts a MediaStore row, and uses newFileKind, finishOnSave
 * and setAsType to choose the next step. activity.outputPath is shared with the editor and holds
 * the path of the latest attempt.
 */
package app.ads.nativead;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import app.ads.audio.soundfile.SoundFile;
import app.ads.dialog.AfterSaveDialog;
import app.nativead.NativeAdHelper;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class AudioSaveThread extends Thread {
    public final CutterEditActivity activity;
    public final int duration;
    /**
     * startOffset and endOffset are frame numbers, and writeFile and writeWavFile receive them as
     * a start and a length. duration is in milliseconds and is used only for the MediaStore row.
     */
    public final int endOffset;
    public final int startOffset;
    public final CharSequence title;

    public AudioSaveThread(CutterEditActivity activity, CharSequence title, int startOffset, int endOffset, int duration) {
        this.activity = activity;
        this.title = title;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.duration = duration;
    }


    @Override
    public void run() {

        activity.outputPath = CutterEditActivity.makeOutputFilename(activity, title, ".mp3");
        // A null name ends the save before anything is written. An alert with the
        // no_unique_filename text is posted, and run returns without dismissing progressDialog.
        if (activity.outputPath == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    CutterEditActivity.showErrorAlert(activity, new Exception(), R.string.no_unique_filename);
                }
            };
            activity.handler.post(runnable);
            return;
        }
        File outFile = new File(activity.outputPath);
        boolean fallbackToWAV = false;
        try {
            // The third argument is a frame count. For example, startOffset 1000 and endOffset
            // 3500 write 2500 frames starting at frame 1000.
            activity.soundFile.writeFile(outFile, this.startOffset, this.endOffset - this.startOffset);
        } catch (Exception e) {
            // Any partly written file is deleted before the fallback. The stack trace is collected
            // into a string so that the whole trace goes into a single log entry.
            if (outFile.exists()) {
                outFile.delete();
            }
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Log.e("CallerTune", "Error: Failed to create " + activity.outputPath);
            Log.e("CallerTune", errors.toString());
            fallbackToWAV = true;
        }
        if (fallbackToWAV) {
            // outputPath is overwritten with a name built for the ".wav" extension, and a null
            // result ends the save exactly as in the first attempt.
            activity.outputPath = CutterEditActivity.makeOutputFilename(activity, title, ".wav");
            if (activity.outputPath == null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        CutterEditActivity.showErrorAlert(activity, new Exception(), R.string.no_unique_filename);
                    }
                };
                activity.handler.post(runnable);
                return;
            }
            outFile = new File(activity.outputPath);
            try {
                activity.soundFile.writeWavFile(outFile, this.startOffset, this.endOffset - this.startOffset);
            } catch (Exception e2) {
                // A failure here is final: the dialog is dismissed, the partial file is deleted,
                // and a message is chosen for the user.
                activity.progressDialog.dismiss();
                if (outFile.exists()) {
                    outFile.delete();
                }
                CharSequence text;
                Exception error = e2;
                // Only the exact message "No space left on device" selects no_space_error, and it
                // also drops the exception, so showFinalAlert receives null. Any other failure
                // shows write_error with the exception, including a failure whose message is null.
                if (e2.getMessage() != null && e2.getMessage().equals("No space left on device")) {
                    text = activity.getResources().getText(R.string.no_space_error);
                    error = null;
                } else {
                    text = activity.getResources().getText(R.string.write_error);
                }
                // error and text are assigned more than once, so they are copied into final locals
                // that the anonymous Runnable can capture.
                final Exception exception = error;
                final CharSequence message = text;
                Runnable showWriteError = new Runnable() {
                    @Override
                    public void run() {
                        activity.showFinalAlert(exception, message);
                    }
                };
                activity.handler.post(showWriteError);
                return;
            }
        }

        try {
            // The returned SoundFile is not kept; what matters is whether create throws. The
            // listener returns true on every call, so reading is never asked to stop. A throw is
            // reported as write_error and ends the save before any MediaStore work.
            SoundFile.create(activity.outputPath, new SoundFile.ProgressListener() {
                @Override
                public boolean reportProgress(double fractionComplete) {
                    return true;
                }
            });
        } catch (final Exception e3) {
            activity.progressDialog.dismiss();
            e3.printStackTrace();
            Runnable showReadError = new Runnable() {
                @Override
                public void run() {
                    activity.showFinalAlert(e3, activity.getResources().getText(R.string.write_error));
                }
            };
            activity.handler.post(showReadError);
            return;
        }
        activity.progressDialog.dismiss();
        // The path is captured in a final local, so the posted Runnable uses the file written here
        // even if outputPath is changed later.
        final String outPath = activity.outputPath;
        Runnable afterSave = new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder;
                final File outFile = new File(outPath);
                long fileSize = outFile.length();
                // Files of 512 bytes or fewer are deleted and reported as too small. A file that
                // no longer exists has length 0 and also takes this branch.
                if (fileSize <= 512) {
                    outFile.delete();
                    builder = new AlertDialog.Builder(activity).setTitle(R.string.alert_title_failure).setMessage(R.string.too_small_error).setPositiveButton(R.string.alert_ok_button, null).setCancelable(false);
                } else {
                    MediaScannerConnection.scanFile(activity, new String[]{outPath}, null, new ScanResultLogger(activity));
                    // The MIME string is chosen by file extension, with the third value used for
                    // any other extension. writeFile encodes AAC, so an ".mp3" name holds AAC.
                    String mimeType = outPath.endsWith(".mp3") ? "audio/mp4a-latm" : outPath.endsWith(".wav") ? "audio/wav" : "audio/mpeg";
                    String artist = NativeAdHelper.newStringBuilder("").append(activity.getResources().getText(R.string.artist_name)).toString();
                    ContentValues values = new ContentValues();
                    values.put("_data", outPath);
                    values.put("title", title.toString());
                    values.put("_size", fileSize);
                    values.put("mime_type", mimeType);
                    values.put("artist", artist);
                    values.put("duration", duration);
                    // For newFileKind 0 to 3, exactly one flag is true: 3 ringtone, 2
                    // notification, 1 alarm, 0 music. Any other value sets all four flags to
                    // false.
                    values.put("is_ringtone", activity.newFileKind == 3);
                    values.put("is_notification", activity.newFileKind == 2);
                    values.put("is_alarm", activity.newFileKind == 1);
                    values.put("is_music", activity.newFileKind == 0);
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(outPath);
                    // insert returns the URI of the new row, or null if the provider adds no row.
                    final Uri newUri = activity.getContentResolver().insert(uri, values);
                    // The returned intent carries the URI of the new row.
                    activity.setResult(Activity.RESULT_OK, new Intent().setData(newUri));
                    // With finishOnSave set, the editor closes before any set-as step.
                    if (activity.finishOnSave) {
                        activity.finish();
                        return;
                    } else if (activity.newFileKind == 0 || activity.newFileKind == 1) {
                        if (activity.setAsType == 1) {
                            // A separate ContentValues is built for saveAudioRow, with flags fixed
                            // for ringtone use rather than taken from newFileKind.
                            ContentValues v = new ContentValues();

                            NativeAdHelper.putFilePathAndName(outFile, v, "_data", "title");
                            NativeAdHelper.putValueAndLength(v, "mime_type", "audio/mp3", outFile, "_size");

                            v.put("artist", activity.getString(R.string.app_name));
                            v.put("is_ringtone", Boolean.TRUE);
                            v.put("is_notification", Boolean.FALSE);
                            v.put("is_alarm", Boolean.FALSE);
                            Uri table = NativeAdHelper.putAndGetAudioUri(v, "is_music", Boolean.FALSE, outFile);
                            // The row inserted above for this path is updated, so one row stays
                            // for it.
                            Uri rowUri = NativeAdHelper.saveAudioRow(activity, table, v, outFile.getAbsolutePath());
                            // A null row URI ends the Runnable with no default set, no toast and
                            // no dialog.
                            if (rowUri == null) {
                                return;
                            }
                            // The URI that saveAudioRow returns becomes the default, not newUri.
                            RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rowUri);
                            Toast.makeText(activity.getBaseContext(), "Set as Ringtone Successfully.", Toast.LENGTH_SHORT).show();

                        } else if (activity.setAsType == 2) {
                            // These steps match the ringtone branch except for the is_notification
                            // flag, the TYPE_NOTIFICATION type and the toast text.
                            ContentValues v = new ContentValues();

                            NativeAdHelper.putFilePathAndName(outFile, v, "_data", "title");
                            NativeAdHelper.putValueAndLength(v, "mime_type", "audio/mp3", outFile, "_size");

                            v.put("artist", activity.getString(R.string.app_name));
                            v.put("is_ringtone", Boolean.FALSE);
                            v.put("is_notification", Boolean.TRUE);
                            v.put("is_alarm", Boolean.FALSE);

                            Uri table = NativeAdHelper.putAndGetAudioUri(v, "is_music", Boolean.FALSE, outFile);
                            Uri rowUri = NativeAdHelper.saveAudioRow(activity, table, v, outFile.getAbsolutePath());
                            if (rowUri == null) {
                                return;
                            }
                            RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rowUri);
                            Toast.makeText(activity.getBaseContext(), "Set as Notification Successfully.", Toast.LENGTH_SHORT).show();

                        } else if (activity.setAsType == 3) {
                            // These steps match the ringtone branch except for the is_alarm flag,
                            // the TYPE_ALARM type and the toast text.
                            ContentValues v = new ContentValues();

                            NativeAdHelper.putFilePathAndName(outFile, v, "_data", "title");
                            NativeAdHelper.putValueAndLength(v, "mime_type", "audio/mp3", outFile, "_size");

                            v.put("artist", activity.getString(R.string.app_name));
                            v.put("is_ringtone", Boolean.FALSE);
                            v.put("is_notification", Boolean.FALSE);
                            v.put("is_alarm", Boolean.TRUE);
                            Uri table = NativeAdHelper.putAndGetAudioUri(v, "is_music", Boolean.FALSE, outFile);
                            Uri rowUri = NativeAdHelper.saveAudioRow(activity, table, v, outFile.getAbsolutePath());
                            if (rowUri == null) {
                                return;
                            }
                            RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), RingtoneManager.TYPE_ALARM, rowUri);
                            Toast.makeText(activity.getBaseContext(), "Set as Alarm Successfully.", Toast.LENGTH_SHORT).show();

                        } else {
                            // ContactActivity receives the saved path in the "path" extra, and the
                            // editor is not finished here.
                            Intent intentContact = new Intent(activity, ContactActivity.class);
                            intentContact.putExtra("path", outPath);
                            Log.d("::::path:::", outPath);
                            activity.startActivity(intentContact);
                            return;
                        }
                        // This return is required because builder is left unassigned on the set-as
                        // paths, and builder.show() below would not compile without it.
                        return;
                    } else if (activity.newFileKind != 2) {
                        // This branch covers newFileKind 3 and any value outside 0 to 2. The reply
                        // Message targets DefaultRingtoneDialogHandler, which may make newUri the
                        // default ringtone and then finishes the editor.
                        Message response = Message.obtain(new DefaultRingtoneDialogHandler(activity, newUri));
                        new AfterSaveDialog(activity, response).show();
                        return;
                    } else {
                        // For notification saves, the positive button makes newUri the default
                        // notification sound through SetNotificationClickListener. The negative
                        // button goes to CutterFinishListener, and setCancelable(false) means the
                        // user must pick one of the two.
                        builder = new AlertDialog.Builder(activity).setTitle(R.string.alert_title_success).setMessage(R.string.set_default_notification).setPositiveButton(R.string.alert_yes_button, new SetNotificationClickListener(activity, newUri)).setNegativeButton(R.string.alert_no_button, new CutterFinishListener(activity)).setCancelable(false);
                    }
                }
                // Only the too-small case and the notification case reach this line; every other
                // path has already returned.
                builder.show();
            }
        };
        // Everything after the write runs on the handler's thread, including the MediaStore
        // insert, the RingtoneManager calls and the dialogs.
        activity.handler.post(afterSave);
    }
}
