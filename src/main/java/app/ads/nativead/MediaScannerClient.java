/*
 * Media scanner client that scans one file path as soon as the connection is up, and disconnects
 * the activity's scanner once that scan completes, logging each step.
 */
package app.ads.nativead;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.NameRingtoneActivity;

public class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final NameRingtoneActivity activity;
    public final String path;

    public MediaScannerClient(NameRingtoneActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        activity.scanner.scanFile(path, null);
        Log.i("msClient obj", "connection established");
    }

    public void onScanCompleted(String path, Uri uri) {
        activity.scanner.disconnect();
        Log.i("msClient obj", "scan completed");
    }
}
