// Stand-in for Google Mobile Ads' loaded app-open ad (shrunk name): a shows it, b carries the full-screen callback.
// The stand-in never loads one, so nothing creates it.
package d.d.b.a.e.a;

import android.os.RemoteException;

import d.d.b.a.a.m;
import d.d.b.a.c.b_2;

public class ih2 extends d.d.b.a.a.w.a {
    public final Shower a = new Shower();
    public final Callback b = new Callback();

    public static class Callback {
        public m b;
    }

    public static class Shower {
        public void Z1(b_2<?> activity, Callback callback) throws RemoteException {
            d.d.b.a.b.k.d_2.r1("App open ads are not served here.");
        }
    }
}
