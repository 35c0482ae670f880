/*
 * Keeps the RingdroidEditActivity in a final field so a later dialog click can call finish on it.
 * Neither dialog nor which is read.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

/**
 * Dialog button that finishes the edit activity, whichever button index it is attached to.
 */
public class RingdroidFinishListener implements DialogInterface.OnClickListener {
    public final RingdroidEditActivity activity;

    public RingdroidFinishListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
