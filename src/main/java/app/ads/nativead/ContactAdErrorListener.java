/*
 * Subclass of d.d.b.a.a.c_2 whose u override has an empty body, so every error code passed to it
 * is ignored.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;

public class ContactAdErrorListener extends d.d.b.a.a.c_2 {
    public ContactAdErrorListener(ContactActivity contactActivity) {
    }

    @Override
    public void u(int errorCode) {
    }
}
