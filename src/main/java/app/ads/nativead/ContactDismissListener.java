/*
 * Click handler for ContactActivity dialogs that dismisses the dialog whichever button was pressed
 * and does nothing else.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;

public class ContactDismissListener implements DialogInterface.OnClickListener {
    public ContactDismissListener(ContactActivity contactActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
