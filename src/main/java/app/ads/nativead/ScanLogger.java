/*
 * Scan-completion callback that only logs the activity's outputPath under the tag "TAG"; the path
 * and uri the scanner passes in are not used.
 */
package app.ads.nativead;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.nativead.NativeAdHelper;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.NameRingtoneActivity;

public class ScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public final NameRingtoneActivity activity;
    public ScanLogger(NameRingtoneActivity activity) {
        this.activity = activity;
    }
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", NativeAdHelper.newStringBuilder("Scanned ").append(activity.outputPath).toString());
    }
}
