/*
 * Dialog button handler that clears loadingKeepGoing, which EditProgressListener returns from
 * reportProgress, and sets finishActivity, which LoadSoundFileThread checks after a load when
 * openWhenLoaded is false.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

public class RingdroidExitListener implements DialogInterface.OnClickListener {
    public final RingdroidEditActivity editActivity;

    public RingdroidExitListener(RingdroidEditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editActivity.loadingKeepGoing = false;
        this.editActivity.finishActivity = true;
    }
}
