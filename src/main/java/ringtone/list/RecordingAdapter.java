/*
 * Lists recordings with their title and date and opens RecordingPlayActivity for one when its play
 * button is tapped. The bound position goes to RecordingClickListener, which reads the title, date
 * and path back from recordings when clicked.
 */
package ringtone.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.util.ArrayList;

import ringtone.model.RecordingItem;

public class RecordingAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<RecordingItem> recordings;

    public RecordingAdapter(Context context, ArrayList<RecordingItem> recordings) {
        this.context = context;
        this.recordings = recordings;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordingHolder holder = (RecordingHolder) viewHolder;
        holder.titleView.setText(recordings.get(position).title);
        holder.dateView.setText(recordings.get(position).date);
        // Only the index is stored, so a change to recordings without notifying the adapter would
        // make the tap open a different or missing entry.
        holder.playButton.setOnClickListener(new RecordingClickListener(this, position));
    }

    @Override
    public RecordingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from recordings_list, which must contain the title, date and btnplay
        // views the holder looks up.
        View v = LayoutInflater.from(context).inflate(R.layout.recordings_list, parent, false);
        return new RecordingHolder(v);
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    public class RecordingHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public ImageView playButton;

        public RecordingHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            dateView = itemView.findViewById(R.id.date);
            playButton = itemView.findViewById(R.id.btnplay);
        }
    }
}
