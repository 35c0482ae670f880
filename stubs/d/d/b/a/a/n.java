// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name): no network; it is loaded once requested, and showing it
// reports it opened and closed at once.
package d.d.b.a.a;

import android.content.Context;

public class n {
    public final Context context;
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public n(Context context) {
        this.context = context;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(f request) {
        // Counts as loaded at once and calls no listener method, whereas the SDK reports the
        // load's outcome to the listener.
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.A();
            listener.o();
        }
    }
}
