/*
 * Opens RecordingPlayActivity for the tapped recording, sending its title, date and path as the
 * "rtitle", "rdate" and "rpath" extras.
 */
package ringtone.list;

import android.content.Intent;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordingPlayActivity;

public class RecordingClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final int position;

    public RecordingClickListener(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, RecordingPlayActivity.class);
        intent.putExtra("rtitle", adapter.recordings.get(position).title);
        intent.putExtra("rdate", adapter.recordings.get(position).date);
        // The path is converted with toString(), so the activity receives it as a String rather
        // than as its own type.
        intent.putExtra("rpath", adapter.recordings.get(position).path.toString());
        // Logs the path to standard output before launching.
        System.out.println(new StringBuilder(":- Path :-").append(adapter.recordings.get(position).path).toString());
        adapter.context.startActivity(intent);
    }
}
