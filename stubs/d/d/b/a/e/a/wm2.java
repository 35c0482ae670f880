// Stand-in for Google Mobile Ads' app-open loader (shrunk name): no network, so an app-open ad never loads and the
// callback S1 gave is never called.
package d.d.b.a.e.a;

import android.os.RemoteException;

public class wm2 {
    public ql2 orientation;
    public gh2 callback;

    public void h3(ql2 orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void S1(gh2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void m3(mo2 request) throws RemoteException {
        d.d.b.a.b.k.d_2.r1("App open ads are not served here.");
    }
}
