/*
 * Click handler for MainActivity dialogs that only dismisses the dialog, whatever value arrives in
 * which.
 */
package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

public class MainDismissListener implements DialogInterface.OnClickListener {
    public MainDismissListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
