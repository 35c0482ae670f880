/*
 * Opens CutterEditActivity for the tapped song, passing its uri string as "data" and its title as
 * "title".
 */
package ringtone.list;

import android.content.Intent;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterEditActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;

import ringtone.model.CutterItem;

public class CutterClickListener implements View.OnClickListener {
    public final CutterAdapter adapter;
    public final CutterItem item;
    public final int position;

    public CutterClickListener(CutterAdapter adapter, CutterItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CutterEditActivity.class);
        intent.putExtra("data", item.uri.toString());
        intent.putExtra("title", item.title);
        adapter.context.startActivity(intent);
        // Ads follow only taps on even rows: positions 0, 2 and 4 call App.showInterstitialAd,
        // while 1 and 3 do not; this runs after the editor launch has been requested.
        if (position % 2 == 0) {
            App.showInterstitialAd();
        }
    }
}
