package app.ads.nativead;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * Handles the reply from the make-default dialog. Only a reply whose arg1 is the make-default
 * button id sets the ringtone and shows a toast.
 */
public class DefaultRingtoneHandler2 extends Handler {
    public final CutterEditActivity activity;
    public final Uri uri;

    public DefaultRingtoneHandler2(CutterEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void handleMessage(Message response) {
        if (response.arg1 == R.id.button_make_default) {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
            Toast.makeText(activity, R.string.default_ringtone_success_message,
                    Toast.LENGTH_SHORT).show();
        }
        // Every reply, a decline included, closes the editor.
        activity.finish();
    }
}
