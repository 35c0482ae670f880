/*
 * Copies the media player's position to the screen about once per second. Each run reads
 * getCurrentPosition, shows it as formatted time, moves the seek bar and then reposts itself after
 * 1000 ms. An IllegalStateException skips the repost, so the updates stop until it is posted
 * again.
 */
package app.ads.nativead;

import android.os.Handler;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.PlayActivity;

public class PlaybackProgressUpdater implements Runnable {
    public final PlayActivity activity;
    public final Handler handler;

    public PlaybackProgressUpdater(PlayActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
            activity.currentTimeView.setText(activity.formatTime((long) activity.currentPosition));
            activity.seekBar.setProgress((int) activity.currentPosition);
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
