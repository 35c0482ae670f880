/*
 * When the dialog button is clicked, renames the last recording to the name typed into the
 * EditText. The typed text is stored in activity.recordingName. The file at
 * activity.lastRecordingPath is moved to "<name>.3gp" under Caller Tune/RecordingFile on external
 * storage. After a successful rename, the new path goes to the media scanner and a toast shows it.
 * A failed rename shows an error toast and stops.
 */
package app.ads.nativead;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.nativead.NativeAdHelper;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordSoundMainActivity;

import java.io.File;

public class RenameRecordingListener implements DialogInterface.OnClickListener {
    public final RecordSoundMainActivity activity;
    public final EditText editText;

    public RenameRecordingListener(RecordSoundMainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.recordingName = editText.getText().toString();
        File file = new File(Environment.getExternalStorageDirectory() + "/Caller Tune/RecordingFile");
        File from = new File(activity.lastRecordingPath);

        // Only the trimmed text is used for the file name, so " tune " becomes tune.3gp, while
        // recordingName keeps the untrimmed text.
        File to = new File(file, activity.recordingName.trim() + ".3gp");

        // An empty name, or spaces alone, falls back to "REC" followed by the current time in
        // milliseconds, giving names like REC<millis>.3gp.
        if (activity.recordingName.trim().length() == 0) {
            activity.recordingName = "REC";
            to = new File(file, activity.recordingName.trim() + System.currentTimeMillis() + ".3gp");
        }
        // renameTo returns false rather than throwing, for example when the target directory does
        // not exist. The recording then stays at its old path.
        if (!from.renameTo(to)) {
            Toast.makeText(activity, "Recording could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("Directory is", file.toString());
        Log.i("To From path is", from.toString());
        Log.i("To To path is", to.toString());

        // to is assigned more than once, so it is copied into a final local for the anonymous scan
        // callback to capture.
        final File savedFile = to;
        String savedPath = String.valueOf(to);
        MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("TAG", NativeAdHelper.newStringBuilder("Finished scanning ").append(savedFile).toString());
            }
        });
        Toast.makeText(activity, "Recording saved successfully." + to, Toast.LENGTH_SHORT).show();
    }
}
