/*
 * Opens RingdroidEditActivity from a song row's cut button, first stopping and releasing any song
 * playing through the shared SongAdapter.mediaPlayer so playback does not continue behind the
 * editor. The song's uri as a string and its title travel as the "data" and "title" extras.
 */
package ringtone.list;

import android.content.Intent;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RingdroidEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import ringtone.model.SongItem;

public class CutButtonListener implements View.OnClickListener {
    public final SongAdapter owner;
    public final SongAdapter.SongHolder holder;
    public final SongItem item;

    public CutButtonListener(SongAdapter owner, SongAdapter.SongHolder holder, SongItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (SongAdapter.mediaPlayer != null && SongAdapter.mediaPlayer.isPlaying()) {
            holder.pauseButton.setImageResource(R.drawable.btn_play);
            SongAdapter.mediaPlayer.stop();
            SongAdapter.mediaPlayer.release();
            SongAdapter.mediaPlayer = null;
            // Clearing playingPosition and refreshing makes every row show its play button again.
            owner.playingPosition = -1;
            owner.notifyDataSetChanged();
        }

        Intent intent = new Intent(owner.context, RingdroidEditActivity.class);
        intent.putExtra("data", item.uri.toString());
        intent.putExtra("title", item.title);
        owner.context.startActivity(intent);
    }
}
