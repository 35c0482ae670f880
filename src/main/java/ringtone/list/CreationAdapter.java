/*
 * Lists saved audio files, given as path strings, showing each file's name without its folder or
 * extension, and opens PlayActivity for a file when its play button is tapped. The title computed
 * here and the row index both go to PlayClickListener, which looks the full path up again in
 * files.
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

public class CreationAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> files;

    public CreationAdapter(Context context, ArrayList<String> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CreationHolder holder = (CreationHolder) viewHolder;
        // For "/a.b/my.tone.mp3" the title is "my.tone". A path with no dot after its last slash
        // throws StringIndexOutOfBoundsException.
        String title = files.get(position);
        // File name between the last slash and the last dot
        title = title.substring(title.lastIndexOf("/") + 1, title.lastIndexOf("."));

        // Prints each title to standard output as rows bind.
        System.out.println("holder = " + title);
        holder.titleView.setText(title);
        // The listener gets the trimmed title for display plus the index, so the path it sends is
        // read from files at click time.
        holder.playButton.setOnClickListener(new PlayClickListener(this, title, position));
    }

    @Override
    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.creation_list, parent, false);
        return new CreationHolder(v);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class CreationHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView playButton;

        public CreationHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            TextView dateView = itemView.findViewById(R.id.date);
            playButton = itemView.findViewById(R.id.btnplay);
        }
    }
}
