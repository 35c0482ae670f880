/*
 * At process start, this calls q.l and sets up the shared static interstitialAd. It gives it the
 * unit id from R.string.Intrestial and makes its b call once at once. The listener's o callback
 * makes the same b call again each time it fires. It also creates an AppManager for the app's
 * lifetime.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import android.app.Application;

import d.d.b.a.a.a0.b_2;
import d.d.b.a.a.a0.c_2;
import d.d.b.a.a.f;
import d.d.b.a.a.n;
import d.d.b.a.a.q;

public class App extends Application {
        public static n interstitialAd;


    @Override
    public void onCreate() {
        super.onCreate();
        q.l(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        // The local is not read again; the constructor registers the manager with this
        // Application, which keeps a reference to it.
        AppManager appOpenManager = new AppManager(this);
        interstitialAd = new n(this);
        interstitialAd.d(getString(R.string.Intrestial));
        interstitialAd.c(new d.d.b.a.a.c_2() {
            @Override
            public void o() {
                interstitialAd.b(new f.a().b());
            }
            @Override
            public void A() {
            }
            @Override
            public void u(int errorCode) {
            }
        });
        interstitialAd.b(new f.a().b());
    }


    /**
     * interstitialAd is set in onCreate, which runs before any activity. f is called only when a()
     * returns true; otherwise nothing happens.
     */
    public static void showInterstitialAd() {
        if (interstitialAd.a()) {
            interstitialAd.f();
        }
    }

}
