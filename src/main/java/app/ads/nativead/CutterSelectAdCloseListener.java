package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterSelectActivity;

/**
 * Ignores the activity passed in, and a() does nothing when called.
 */
public class CutterSelectAdCloseListener extends d.d.b.a.a.u.a {


    public CutterSelectAdCloseListener(CutterSelectActivity activity){

    }


    @Override
    public void a() {
    }
}
