/*
 * Lists songs to be cut, showing each title and artist, and makes the whole row open the cutter
 * editor through CutterClickListener. That listener receives the adapter for its context, the
 * bound item and the row index, which it uses to decide whether to show an ad.
 */
package ringtone.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.util.ArrayList;

import ringtone.model.CutterItem;

public class CutterAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CutterItem> items;

    public CutterAdapter(Context context, ArrayList<CutterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CutterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_songs layout; the holder reads only the name, artist, picture and
        // root-layout views from it.
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_songs, parent, false);
        return new CutterHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CutterHolder holder = (CutterHolder) viewHolder;

        CutterItem item = this.items.get(position);
        holder.songNameView.setText(item.title);
        holder.artistNameView.setText(item.artist);

        // The item itself is captured, so the editor opens the song shown at bind time even if the
        // list later changes without a rebind.
        holder.rootLayout.setOnClickListener(new CutterClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class CutterHolder extends RecyclerView.ViewHolder {
        public TextView songNameView;
        public TextView artistNameView;
        public RelativeLayout rootLayout;

        public CutterHolder(View itemView) {
            super(itemView);
            songNameView = itemView.findViewById(R.id.song_name);
            artistNameView = itemView.findViewById(R.id.artist_name);
            ImageView picView = itemView.findViewById(R.id.pic);
            rootLayout = itemView.findViewById(R.id.rl_cutt);
        }
    }
}
