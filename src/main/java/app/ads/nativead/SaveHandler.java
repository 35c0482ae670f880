/*
 * Turns a save request into a background save. msg.obj carries the title and arg1 the file kind,
 * which is stored on the activity. The selection's pixel bounds are converted to times and frames,
 * a non-cancelable progress dialog is shown, and a SaveRingtoneThread is started with those
 * values.
 */
package app.ads.nativead;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

public class SaveHandler extends Handler {
    public final RingdroidEditActivity activity;
    public SaveHandler(RingdroidEditActivity activity) {
        this.activity = activity;
    }
    public void handleMessage(Message msg) {
        CharSequence title = (CharSequence) msg.obj;
        activity.newFileKind = msg.arg1;
        // Pixels go to seconds and then to frames; the frames bound the range SaveRingtoneThread
        // writes, while the seconds only give the duration.
        double startTime = activity.waveformView.pixelsToTime(activity.startPos);
        double endTime = activity.waveformView.pixelsToTime(activity.endPos);
        int startFrame = activity.waveformView.timeToFrames(startTime);
        int endFrame = activity.waveformView.timeToFrames(endTime);
        // Adding 0.5 before the int cast rounds to the nearest millisecond. For example, 12.6
        // minus 2.0 gives 10600.
        int durationMsec = (int) ((endTime - startTime) * 1000 + 0.5d);

        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Saving..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        activity.saveThread = new SaveRingtoneThread(activity, title, startFrame, endFrame, durationMsec);
        activity.saveThread.start();

    }
}
