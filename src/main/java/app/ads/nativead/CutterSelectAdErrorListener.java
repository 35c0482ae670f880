/*
 * Holds no fields, so no reference to the CutterSelectActivity is kept and errorCode is never
 * read.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.CutterSelectActivity;

/**
 * Ignores the activity passed in; u(int) is empty, so that callback does nothing.
 */
public class CutterSelectAdErrorListener extends d.d.b.a.a.c_2 {

    public CutterSelectAdErrorListener(CutterSelectActivity activity) {
    }

    @Override
    public void u(int errorCode) {
    }
}
