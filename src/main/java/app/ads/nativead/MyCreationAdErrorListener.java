/*
 * Has no fields, so every instance is alike, and the error code passed to u is never read.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MyCreationActivity;

/**
 * The activity argument is not kept, and the override u does nothing.
 */
public class MyCreationAdErrorListener extends d.d.b.a.a.c_2 {
    public MyCreationAdErrorListener(final MyCreationActivity activity) {
    }


    @Override
    public void u(int errorCode) {
    }
}
