/*
 * Dialog button handler that clears RingdroidEditActivity.loadingKeepGoing; EditProgressListener
 * returns that flag from every reportProgress call, so calls after this click return false.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

public class EditCancelListener implements DialogInterface.OnClickListener {
    public final RingdroidEditActivity editActivity;

    public EditCancelListener(RingdroidEditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editActivity.loadingKeepGoing = false;
    }
}
