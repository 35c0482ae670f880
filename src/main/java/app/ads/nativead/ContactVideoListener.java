/*
 * Holds no fields, so the ContactActivity given to the constructor is not referenced after
 * construction.
 */
package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;

public class ContactVideoListener extends d.d.b.a.a.u.a {
    public ContactVideoListener(ContactActivity contactActivity) {
    }

    /**
     * ContactNativeAdBinder registers this when videoController.a() is true. a() does nothing.
     */
    @Override
    public void a() {
    }
}
