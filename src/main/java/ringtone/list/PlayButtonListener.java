/*
 * Plays a song row's audio through the single static SongAdapter.mediaPlayer, replacing whatever
 * was playing before. On success it records the row as playingPosition and refreshes the list so
 * only this row shows a pause button; on failure it drops the player and shows a read-error toast.
 */
package ringtone.list;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import ringtone.model.SongItem;

public class PlayButtonListener implements View.OnClickListener {
    public final SongAdapter owner;
    public final SongItem item;
    public final int position;
    public final SongAdapter.SongHolder holder;

    public PlayButtonListener(SongAdapter owner, SongItem item, int position, SongAdapter.SongHolder holder) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        System.out.println(new StringBuilder("view == ").append(item.uri).toString());
        Uri mediaPath = item.uri;
        // Any earlier player is stopped and released before a new one is made, so two songs never
        // play together and the old one's resources are freed.
        if (SongAdapter.mediaPlayer != null) {
            if (SongAdapter.mediaPlayer.isPlaying()) {
                SongAdapter.mediaPlayer.stop();
            }
            SongAdapter.mediaPlayer.release();
            SongAdapter.mediaPlayer = null;
        }

        SongAdapter.mediaPlayer = new MediaPlayer();
        try {
            SongAdapter.mediaPlayer.setDataSource(mediaPath.toString());
            // prepare() blocks until the source is ready, which lets start() follow directly.
            SongAdapter.mediaPlayer.prepare();
            SongAdapter.mediaPlayer.start();
            owner.playingPosition = position;
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
            owner.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // A song that cannot be played is said so, and its player is not kept.
            SongAdapter.mediaPlayer.release();
            SongAdapter.mediaPlayer = null;
            Toast.makeText(view.getContext(), R.string.read_error, Toast.LENGTH_SHORT).show();
        }
    }
}
