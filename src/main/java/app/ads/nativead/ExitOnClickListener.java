package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

/**
 * Stops loading and marks the activity to finish. LoadAudioThread finishes it after the load ends,
 * unless openWhenLoaded is set.
 */
public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final CutterEditActivity activity;

    public ExitOnClickListener(CutterEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.loadingKeepGoing = false;
        activity.finishActivity = true;
    }
}
