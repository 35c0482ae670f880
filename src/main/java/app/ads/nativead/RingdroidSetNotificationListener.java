/*
 * Holds the activity and uri given at construction and acts only when a dialog button is clicked.
 * The notification setting and the finish both happen in that one onClick.
 */
package app.ads.nativead;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;

/**
 * Makes uri the default notification sound and then finishes the activity.
 * setActualDefaultRingtoneUri needs permission to write system settings.
 */
public class RingdroidSetNotificationListener implements DialogInterface.OnClickListener {
    public final RingdroidEditActivity activity;
    public final Uri uri;

    public RingdroidSetNotificationListener(RingdroidEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
    public void onClick(DialogInterface dialog, int which) {
        // finish runs only after this call returns; if the call throws, the activity stays open.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, uri);
        activity.finish();
    }
}
