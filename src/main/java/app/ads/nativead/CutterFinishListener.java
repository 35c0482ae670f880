/*
 * Holds the activity in a final field so that onClick, run later on a dialog click, can call
 * finish on it. Nothing else happens before the activity closes.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

/**
 * Closes the editor whichever button it is attached to. The dialog and button values are ignored.
 */
public class CutterFinishListener implements DialogInterface.OnClickListener {
    public final CutterEditActivity activity;

    public CutterFinishListener(CutterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
