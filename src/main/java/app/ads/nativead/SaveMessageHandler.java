/*
 * Starts a save when it receives a Message with the title in obj and the file kind in arg1. The
 * waveform's start and end pixel positions are converted to seconds and then to frame numbers. A
 * non-cancelable "Saving.." dialog is shown, and an AudioSaveThread is started with those frames;
 * that thread later dismisses the dialog. For example, a selection from 1.0 s to 3.2506 s gives a
 * duration of 2251 ms.
 */
package app.ads.nativead;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

public class SaveMessageHandler extends Handler {
    public final CutterEditActivity activity;

    public SaveMessageHandler(CutterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message response) {
        CharSequence title = (CharSequence) response.obj;
        // newFileKind is set before the thread starts because AudioSaveThread reads it for the
        // MediaStore flags and for choosing the follow-up dialog.
        activity.newFileKind = response.arg1;
        double startTime = activity.waveformView.pixelsToTime(activity.startPos);
        double endTime = activity.waveformView.pixelsToTime(activity.endPos);
        int startFrame = activity.waveformView.timeToFrames(startTime);
        int endFrame = activity.waveformView.timeToFrames(endTime);
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Saving..");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // Duration is rounded to whole milliseconds, as the DURATION column holds them.
        activity.saveThread = new AudioSaveThread(activity, title, startFrame, endFrame, (int) ((endTime - startTime) * 1000 + 0.5d));
        activity.saveThread.start();
    }
}
