/*
 * Receives one callback per completed scan and writes one info-level line under the tag TAG for
 * each. The path argument plays no part in the message.
 */
package app.ads.nativead;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterSelectActivity;

/**
 * Ignores the activity passed in and only logs each completed scan.
 */
public class CutterSelectScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public CutterSelectScanListener(CutterSelectActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan fails, and concatenation then logs the text "null".
        Log.i("TAG", "Scanned " + uri);
    }
}
