/*
 * Dialog button listener that clears the cutter activity's loadingKeepGoing flag, so the next
 * progress report returns false, without asking the activity to finish.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

public class CancelOnClickListener implements DialogInterface.OnClickListener {
    public final CutterEditActivity activity;

    public CancelOnClickListener(CutterEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.loadingKeepGoing = false;
    }
}
