/*
 * Lists songs with title, artist, a music placeholder picture and play, pause and cut buttons, and
 * coordinates playback among them. One static MediaPlayer is shared by PlayButtonListener,
 * PauseButtonListener and CutButtonListener, which update playingPosition and call
 * notifyDataSetChanged so onBindViewHolder redraws each row's play or pause state. Cutting stops
 * playback before opening the editor.
 */
package ringtone.list;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ringtone.model.SongItem;

public class SongAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SongItem> songs;
    // Shared by every row so only one song plays at a time
    public static MediaPlayer mediaPlayer;
    // Row showing the pause button, -1 when none
    public int playingPosition = -1;

    public SongAdapter(Context context, ArrayList<SongItem> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SongHolder holder = (SongHolder) viewHolder;
        SongItem item = songs.get(position);

        holder.songNameView.setText(item.title);
        holder.artistNameView.setText(item.artist);
        Log.d("Enter if", "IF IF ");
        // Picasso is given a null uri, which makes no request and only puts the ic_music
        // placeholder into the picture.
        Picasso.with(context).load((Uri) null).placeholder(R.drawable.ic_music).into(holder.picView, null);
        Log.d("HOLDER PIC", "" + holder.picView);

        // Buttons are reset on every bind because holders are recycled; without this, a reused
        // view could keep showing pause for a song that is not playing. With playingPosition 3,
        // for example, only row 3 shows pause.
        holder.playButton.setVisibility(View.VISIBLE);
        holder.pauseButton.setVisibility(View.GONE);
        if (position == playingPosition) {
            holder.pauseButton.setVisibility(View.VISIBLE);
            holder.playButton.setVisibility(View.GONE);
        }

        // Fresh listeners are made on each bind so they capture the current item, position and
        // holder.
        holder.playButton.setOnClickListener(new PlayButtonListener(this, item, position, holder));
        holder.pauseButton.setOnClickListener(new PauseButtonListener(this, holder));
        holder.cutButton.setOnClickListener(new CutButtonListener(this, holder, item));
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.songfile, parent, false);
        return new SongHolder(v);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class SongHolder extends RecyclerView.ViewHolder {
        public TextView songNameView;
        public TextView artistNameView;
        public ImageView picView;
        public ImageView playButton;
        public ImageView pauseButton;
        public ImageView cutButton;

        public SongHolder(View itemView) {
            super(itemView);
            songNameView = itemView.findViewById(R.id.song_name);
            artistNameView = itemView.findViewById(R.id.artist_name);
            picView = itemView.findViewById(R.id.pic);
            playButton = itemView.findViewById(R.id.btnplay);
            pauseButton = itemView.findViewById(R.id.btnpause);
            cutButton = itemView.findViewById(R.id.btncut);
        }
    }
}
