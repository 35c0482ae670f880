/*
 * Reads RecordingPlayActivity's player position into the activity, shows it in the time label and
 * seek bar, then reposts itself on the handler each second.
 */
package app.ads.nativead;

import android.os.Handler;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordingPlayActivity;

public class RecordingPlayProgressUpdater implements Runnable {

    public final RecordingPlayActivity activity;
    public final Handler handler;

    public RecordingPlayProgressUpdater(RecordingPlayActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // getCurrentPosition throws IllegalStateException when the player's state forbids it. The
        // catch skips the repost, so the one-second chain stops there.
        try {
            activity.currentPosition = activity.mediaPlayer.getCurrentPosition();

            activity.currentTimeText.setText(activity.formatTime((long) activity.currentPosition));
            activity.seekBar.setProgress((int) activity.currentPosition);

            // Update the playback position again after one second
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
