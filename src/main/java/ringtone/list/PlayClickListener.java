/*
 * Opens PlayActivity for a saved file, passing the display title as "title" and the full path from
 * the adapter's files list as "data".
 */
package ringtone.list;

import android.content.Intent;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.PlayActivity;

public class PlayClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final String title;
    public final int position;

    public PlayClickListener(CreationAdapter adapter, String title, int position) {
        this.adapter = adapter;
        this.title = title;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PlayActivity.class);
        intent.putExtra("title", title);
        // The path is read by index at click time, so files must still hold the same entry at this
        // position.
        intent.putExtra("data", adapter.files.get(position));
        adapter.context.startActivity(intent);
    }
}
