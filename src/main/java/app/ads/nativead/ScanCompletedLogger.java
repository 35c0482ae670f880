/*
 * Once the media scanner reports completion, logs "Finished scanning" followed by
 * PlayActivity.filePath. The path and uri the scanner passes in are not used, so the log shows
 * filePath as it is when the callback runs.
 */
package app.ads.nativead;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.nativead.NativeAdHelper;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.PlayActivity;

public class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {
    public final PlayActivity activity;

    public ScanCompletedLogger(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", NativeAdHelper.newStringBuilder("Finished scanning ").append(activity.filePath).toString());
    }
}
