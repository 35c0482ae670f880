/*
 * Asks through a dialog whether to set the ringtone on the tapped contact, handing a yes to
 * RingtoneSetListener with the contact list and row index, and a no to ContactDismissListener.
 */
package ringtone.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import app.ads.nativead.ContactDismissListener;
import app.ads.nativead.RingtoneSetListener;

public class SetContactRingtoneListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public SetContactRingtoneListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is the hosting contact screen
        ContactActivity activity = (ContactActivity) adapter.listener;
        // The dialog is built on the activity with CustomDialogTheme so it takes that screen's
        // style; show() then creates and displays it in one step.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        builder.setTitle("Se as Ringtone");
        builder.setMessage("Do you want to set as ringtone on selected contact?");
        builder.setPositiveButton("Yes", new RingtoneSetListener(activity, adapter.contacts, position));
        builder.setNegativeButton("No", new ContactDismissListener(activity));
        builder.show();
    }
}
