/*
 * Logs "Scanned" followed by the content URI the media scanner reports, which is null if the scan
 * failed; the activity argument is dropped.
 */
package app.ads.nativead;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;

public class ScanResultLogger implements MediaScannerConnection.OnScanCompletedListener {
    public ScanResultLogger(CutterEditActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Scanned " + uri);
    }
}
