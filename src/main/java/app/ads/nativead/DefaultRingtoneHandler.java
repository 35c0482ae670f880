/*
 * Handles the reply from the after-save dialog: when the message's arg1 is the make-default button
 * id, the saved file's uri becomes the default ringtone and a toast confirms it.
 */
package app.ads.nativead;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

public class DefaultRingtoneHandler extends Handler {
    public final RingdroidEditActivity activity;
    public final Uri uri;

    public DefaultRingtoneHandler(RingdroidEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
    public void handleMessage(Message response) {
        if (response.arg1 == R.id.button_make_default) {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
            Toast.makeText(activity, R.string.default_ringtone_success_message, Toast.LENGTH_SHORT).show();
        }
        // The activity finishes for every reply, whether or not the default ringtone was changed.
        activity.finish();
    }
}
