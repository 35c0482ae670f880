/*
 * Logs at info level under the tag TAG, once per completed scan and whatever path was scanned. The
 * activity passed to the constructor is not kept.
 */
package app.ads.nativead;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CallerTuneMainActivity;

/**
 * Only logs the scanned URI. The Android scanner passes a null uri when the scan fails.
 */
public class CallerTuneScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public CallerTuneScanListener(CallerTuneMainActivity mainActivity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Scanned " + uri);
    }
}
