/*
 * Serves as the positive button of AudioSaveThread's notification prompt. A click makes uri the
 * default notification sound and then finishes the editor, and whichButton is not checked.
 */
package app.ads.nativead;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

public class SetNotificationClickListener implements DialogInterface.OnClickListener {
    public final CutterEditActivity activity;
    public final Uri uri;

    public SetNotificationClickListener(CutterEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, uri);
        activity.finish();
    }
}
