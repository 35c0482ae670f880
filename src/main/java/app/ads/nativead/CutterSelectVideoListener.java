/*
 * Has no fields, so an instance keeps no reference to any CutterSelectActivity.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterSelectActivity;

/**
 * Ignores the activity passed in, and a() does nothing when called.
 */
public class CutterSelectVideoListener extends d.d.b.a.a.u.a {


    public CutterSelectVideoListener(CutterSelectActivity activity){

    }


    @Override
    public void a() {
    }
}
