package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

/**
 * Closes the editor whichever button it is attached to. The dialog and button values are ignored.
 */
public class FinishOnClickListener2 implements DialogInterface.OnClickListener {
    public final CutterEditActivity activity;

    public FinishOnClickListener2(CutterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
