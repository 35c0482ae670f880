package app.ads.nativead;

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

/**
 * Writes the chosen range to a new file off the UI thread. It then posts MediaStore registration
 * and the follow-up action, chosen by newFileKind and setAsType, to the UI handler.
 */
public class AudioSaveThread extends Thread {
    public final CutterEditActivity activity;
    public final int duration;
    /**
     * writeFile takes a start and a length. For example, offsets 100 and 350 write a length of
     * 250.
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

        // A null result means no unique filename was free. The alert is posted to the handler
        // because this runs off the UI thread.
        activity.outputPath = CutterEditActivity.makeOutputFilename(activity, title, ".mp3");
        if (activity.outputPath == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    CutterEditActivity.showErrorAlert(AudioSaveThread.this.activity, new Exception(), R.string.no_unique_filename);
                }
            };
            activity.handler.post(runnable);
            return;
        }
        File outFile = new File(activity.outputPath);
        Boolean fallbackToWAV = Boolean.valueOf(false);
        try {
            activity.soundFile.writeFile(outFile, this.startOffset, this.endOffset - this.startOffset);
        } catch (Exception e) {
            // A partial MP3 is deleted before the WAV retry, so a broken file is not left at that
            // path.
            if (outFile.exists()) {
                outFile.delete();
            }
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Log.e("CallerTune", "Error: Failed to create " + activity.outputPath);
            Log.e("CallerTune", errors.toString());
            fallbackToWAV = Boolean.valueOf(true);
        }
        if (fallbackToWAV.booleanValue()) {
            // The WAV attempt needs its own unique name and has the same null check.
            activity.outputPath = CutterEditActivity.makeOutputFilename(activity, title, ".wav");
            if (activity.outputPath == null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        CutterEditActivity.showErrorAlert(AudioSaveThread.this.activity, new Exception(), R.string.no_unique_filename);
                    }
                };
                activity.handler.post(runnable);
                return;
            }
            outFile = new File(activity.outputPath);
            try {
                activity.soundFile.writeWavFile(outFile, this.startOffset, this.endOffset - this.startOffset);
            } catch (Exception e2) {
                activity.progressDialog.dismiss();
                if (outFile.exists()) {
                    outFile.delete();
                }
                CharSequence text;
                Exception error = e2;
                // Running out of space gets its own message, and the exception is passed as null.
                if (e2.getMessage() != null && e2.getMessage().equals("No space left on device")) {
                    text = activity.getResources().getText(R.string.no_space_error);
                    error = null;
                } else {
                    text = activity.getResources().getText(R.string.write_error);
                }
                final Exception exception = error;
                final CharSequence message = text;
                Runnable runnable5 = new Runnable() {
                    @Override
                    public void run() {
                        CutterEditActivity editActivity = AudioSaveThread.this.activity;
                        editActivity.showFinalAlert(exception, message);
                    }
                };
                activity.handler.post(runnable5);
                return;
            }
        }

        // Reading the new file back checks that it decodes. The listener always returns true, so
        // the read never stops early, and any failure is reported as a write error.
        try {
            SoundFile.create(activity.outputPath, new SoundFile.ProgressListener() {
                @Override
                public boolean reportProgress(double fractionComplete) {
                    return true;
                }
            });
        } catch (final Exception e3) {
            activity.progressDialog.dismiss();
            e3.printStackTrace();
            Runnable runnable6 = new Runnable() {
                @Override
                public void run() {
                    CutterEditActivity editActivity = AudioSaveThread.this.activity;
                    Exception exception = e3;
                    CharSequence charSequence = editActivity.getResources().getText(R.string.write_error);
                    editActivity.showFinalAlert(exception, charSequence);
                }
            };
            activity.handler.post(runnable6);
            return;
        }
        activity.progressDialog.dismiss();
        // Copied into a final local so the UI runnable sees this exact path.
        final String outPath = activity.outputPath;
        Runnable runnable7 = new Runnable() {
            @Override
            public void run() {
                final AlertDialog create;
                AlertDialog.Builder builder;
                final File outFile = new File(outPath);
                long fileSize = outFile.length();
                // A file of 512 bytes or less is deleted and reported as too small.
                if (fileSize <= 512) {
                    outFile.delete();
                    builder = new AlertDialog.Builder(AudioSaveThread.this.activity).setTitle(R.string.alert_title_failure).setMessage(R.string.too_small_error).setPositiveButton(R.string.alert_ok_button, null).setCancelable(false);
                } else {
                    MediaScannerConnection.scanFile(AudioSaveThread.this.activity, new String[]{outPath}, null, new ScanResultLogger(AudioSaveThread.this.activity));
                    // The MIME string is chosen by file extension, with the third value used for
                    // any other extension. writeFile encodes AAC, so an ".mp3" name holds AAC.
                    String mimeType = outPath.endsWith(".mp3") ? "audio/mp4a-latm" : outPath.endsWith(".wav") ? "audio/wav" : "audio/mpeg";
                    String artist = NativeAdHelper.newStringBuilder("").append((Object) AudioSaveThread.this.activity.getResources().getText(R.string.artist_name)).toString();
                    ContentValues values = new ContentValues();
                    values.put("_data", outPath);
                    values.put("title", title.toString());
                    values.put("_size", Long.valueOf(fileSize));
                    values.put("mime_type", mimeType);
                    values.put("artist", artist);
                    values.put("duration", Integer.valueOf(duration));
                    // The kind sets at most one flag: 3 ringtone, 2 notification, 1 alarm, 0
                    // music. A value outside 0 to 3 sets none.
                    values.put("is_ringtone", Boolean.valueOf(AudioSaveThread.this.activity.newFileKind == 3));
                    values.put("is_notification", Boolean.valueOf(AudioSaveThread.this.activity.newFileKind == 2));
                    values.put("is_alarm", Boolean.valueOf(AudioSaveThread.this.activity.newFileKind == 1));
                    values.put("is_music", Boolean.valueOf(AudioSaveThread.this.activity.newFileKind == 0));
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(outPath);
                    final Uri newUri = AudioSaveThread.this.activity.getContentResolver().insert(uri, values);
                    // -1 is RESULT_OK, and the returned intent carries the URI of the new row.
                    AudioSaveThread.this.activity.setResult(-1, new Intent().setData(newUri));
                    // With finishOnSave set, the editor closes before any set-as step.
                    if (AudioSaveThread.this.activity.finishOnSave) {
                        AudioSaveThread.this.activity.finish();
                        return;
                    } else if (AudioSaveThread.this.activity.newFileKind == 0 || AudioSaveThread.this.activity.newFileKind == 1) {
                        if (AudioSaveThread.this.activity.setAsType == 1) {
                            File k = outFile;
                            ContentValues v = new ContentValues();

                            NativeAdHelper.putFilePathAndName(k, v, "_data", "title");
                            NativeAdHelper.putValueAndLength(v, "mime_type", "audio/mp3", k, "_size");

                            v.put("artist", AudioSaveThread.this.activity.getString(R.string.app_name));
                            v.put("is_ringtone", Boolean.TRUE);
                            v.put("is_notification", Boolean.FALSE);
                            v.put("is_alarm", Boolean.FALSE);
                            Uri uridugs = NativeAdHelper.putAndGetAudioUri(v, "is_music", Boolean.FALSE, k);
                            // The row inserted above for this path is updated, so one row stays
                            // for it.
                            Uri newuri = NativeAdHelper.saveAudioRow(AudioSaveThread.this.activity, uridugs, v, k.getAbsolutePath());
                            if (newuri == null) {
                                return;
                            }
                            // Types 1, 2 and 4 are RingtoneManager's TYPE_RINGTONE,
                            // TYPE_NOTIFICATION and TYPE_ALARM.
                            RingtoneManager.setActualDefaultRingtoneUri(AudioSaveThread.this.activity.getApplicationContext(), 1, newuri);
                            Toast.makeText(AudioSaveThread.this.activity.getBaseContext(), "Set as Ringtone Successfully.", Toast.LENGTH_SHORT).show();

                        } else if (AudioSaveThread.this.activity.setAsType == 2) {
                            File k = outFile;
                            ContentValues v = new ContentValues();

                            NativeAdHelper.putFilePathAndName(k, v, "_data", "title");
                            NativeAdHelper.putValueAndLength(v, "mime_type", "audio/mp3", k, "_size");

                            v.put("artist", AudioSaveThread.this.activity.getString(R.string.app_name));
                            v.put("is_ringtone", Boolean.FALSE);
                            v.put("is_notification", Boolean.TRUE);
                            v.put("is_alarm", Boolean.FALSE);

                            Uri uridugs = NativeAdHelper.putAndGetAudioUri(v, "is_music", Boolean.FALSE, k);
                            Uri newuri = NativeAdHelper.saveAudioRow(AudioSaveThread.this.activity, uridugs, v, k.getAbsolutePath());
                            if (newuri == null) {
                                return;
                            }
                            RingtoneManager.setActualDefaultRingtoneUri(AudioSaveThread.this.activity.getApplicationContext(), 2, newuri);
                            Toast.makeText(AudioSaveThread.this.activity.getBaseContext(), "Set as Notification Successfully.", Toast.LENGTH_SHORT).show();

                        } else if (AudioSaveThread.this.activity.setAsType == 3) {
                            File k = outFile;
                            ContentValues v = new ContentValues();

                            NativeAdHelper.putFilePathAndName(k, v, "_data", "title");
                            NativeAdHelper.putValueAndLength(v, "mime_type", "audio/mp3", k, "_size");

                            v.put("artist", AudioSaveThread.this.activity.getString(R.string.app_name));
                            v.put("is_ringtone", Boolean.FALSE);
                            v.put("is_notification", Boolean.FALSE);
                            v.put("is_alarm", Boolean.TRUE);
                            Uri uridugs = NativeAdHelper.putAndGetAudioUri(v, "is_music", Boolean.FALSE, k);
                            Uri newuri = NativeAdHelper.saveAudioRow(AudioSaveThread.this.activity, uridugs, v, k.getAbsolutePath());
                            if (newuri == null) {
                                return;
                            }
                            RingtoneManager.setActualDefaultRingtoneUri(AudioSaveThread.this.activity.getApplicationContext(), 4, newuri);
                            Toast.makeText(AudioSaveThread.this.activity.getBaseContext(), "Set as Alarm Successfully.", Toast.LENGTH_SHORT).show();

                        } else {
                            Intent intentContact = new Intent(activity, ContactActivity.class);
                            intentContact.putExtra("path", outPath);
                            Log.d("::::path:::", outPath);
                            activity.startActivity(intentContact);
                            return;
                        }
                        return;
                    } else if (AudioSaveThread.this.activity.newFileKind != 2) {
                        Message response2 = Message.obtain(new DefaultRingtoneDialogHandler(AudioSaveThread.this.activity, newUri));
                        new AfterSaveDialog(AudioSaveThread.this.activity, response2).show();
                        return;
                    } else {
                        // The notification kind asks whether to make the file the default. Yes
                        // sets it, No only closes the editor, and both finish.
                        builder = new AlertDialog.Builder(AudioSaveThread.this.activity).setTitle(R.string.alert_title_success).setMessage(R.string.set_default_notification).setPositiveButton(R.string.alert_yes_button, new SetNotificationClickListener(activity, newUri)).setNegativeButton(R.string.alert_no_button, new CutterFinishListener(AudioSaveThread.this.activity)).setCancelable(false);
                    }
                }
                // Only the too-small and notification branches reach this line, because every
                // other branch returns first.
                create = builder.show();
            }
        };
        activity.handler.post(runnable7);
    }
}
