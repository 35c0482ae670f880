/*
 * Dialog click handler that, for any button, calls c.i.b.a.d with MainActivity, a one-element
 * array holding READ_EXTERNAL_STORAGE and the activity's requestCode as read at click time.
 */
package app.ads.nativead;

import android.Manifest;
import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

public class MainPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public MainPermissionListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        c.i.b.a.d(mainActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, mainActivity.requestCode);
    }
}
