package app.ads.nativead;

import android.content.DialogInterface;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

public class MainPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public MainPermissionListener(MainActivity mainActivity2) {
        this.mainActivity = mainActivity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button passes READ_EXTERNAL_STORAGE and mainActivity.requestCode to c.i.b.a.d.
        MainActivity mainActivity2 = this.mainActivity;
        c.i.b.a.d(mainActivity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, mainActivity2.requestCode);
    }
}
