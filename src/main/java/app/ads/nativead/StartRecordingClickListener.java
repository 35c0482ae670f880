/*
 * On a click, opens RecordingActivity and then calls App.showInterstitialAd; the clicked view is
 * not used. The intent is built with the application context but started from the activity itself,
 * so no new-task flag is needed.
 */
package app.ads.nativead;

import android.content.Intent;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordSoundMainActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordingActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;

public class StartRecordingClickListener implements View.OnClickListener {
    public final RecordSoundMainActivity activity;

    public StartRecordingClickListener(RecordSoundMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), RecordingActivity.class));
        App.showInterstitialAd();
    }
}
