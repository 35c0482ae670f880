/*
 * Closes the dialog whose button was clicked by calling cancel on it; the activity passed to the
 * constructor is not stored.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordSoundMainActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(RecordSoundMainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
