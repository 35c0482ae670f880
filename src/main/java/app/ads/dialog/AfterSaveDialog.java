/*
 * The constructor inflates after_save_dialog and wires both buttons to this one onClick. Whatever
 * receives the Message tells them apart by comparing arg1 with the two view ids.
 */
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * Shown after a ringtone is saved: make it the default ringtone, or close. Either button sends the response with the
 * button's id in arg1.
 */
public class AfterSaveDialog extends Dialog implements View.OnClickListener {
    public final Message response;

    public AfterSaveDialog(Activity activity, Message response) {
        super(activity);
        this.response = response;
        setTitle(R.string.alert_title_success);
        setContentView(R.layout.after_save_dialog);
        findViewById(R.id.button_make_default).setOnClickListener(this);
        findViewById(R.id.button_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View button) {
        response.arg1 = button.getId();
        // The Message goes to the handler set as its target, and only then does the dialog dismiss
        // itself.
        response.sendToTarget();
        dismiss();
    }
}
