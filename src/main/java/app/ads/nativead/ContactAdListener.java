package app.ads.nativead;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;

public class ContactAdListener extends d.d.b.a.a.u.a {
    public ContactAdListener(ContactActivity contactActivity) {
    }

    /**
     * ContactNativeAdBinder registers this when h.a() is true. a() does nothing.
     */
    @Override
    public void a() {
    }
}
