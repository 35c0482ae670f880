package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MyCreationActivity;

/**
 * Keeps no state. The activity argument is ignored, and a() does nothing.
 */
public class VideoLifecycleStub extends d.d.b.a.a.u.a {
    public VideoLifecycleStub(MyCreationActivity activity) {
    }

    @Override
    public void a() {
    }
}
