/*
 * Pauses the song playing through the shared SongAdapter.mediaPlayer and swaps the tapped row back
 * to its play button.
 */
package ringtone.list;

import android.view.View;

public class PauseButtonListener implements View.OnClickListener {
    public final SongAdapter owner;
    public final SongAdapter.SongHolder holder;

    public PauseButtonListener(SongAdapter owner, SongAdapter.SongHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (SongAdapter.mediaPlayer != null && SongAdapter.mediaPlayer.isPlaying()) {
            // The player is paused, not released; the next play tap releases it and makes a fresh
            // one, so playback begins again from the start.
            SongAdapter.mediaPlayer.pause();
            owner.playingPosition = -1;
            holder.pauseButton.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.VISIBLE);
            owner.notifyDataSetChanged();
        }
    }
}
