/*
 * Gives c_2 an empty implementation of method a that discards its argument; the
 * RecordSoundMainActivity passed to the constructor is not kept.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.RecordSoundMainActivity;

public class RecordSoundNoOpListener implements d.d.b.a.a.a0.c_2 {
    public RecordSoundNoOpListener(RecordSoundMainActivity activity) {
    }

    @Override
    public void a(d.d.b.a.a.a0.b_2 initializationStatus) {
    }
}
