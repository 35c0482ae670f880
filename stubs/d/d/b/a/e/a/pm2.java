// Stand-in for Google Mobile Ads' native ad loader (shrunk name): no network; each load request (x1) delivers one ad
// with no assets to the native ad listener on the main thread.
package d.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class pm2 {
    public s5 nativeAdListener;
    public y2 options;
    public yk2 adListener;

    public void B6(s5 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void V1(y2 options) throws RemoteException {
        this.options = options;
    }

    public void g6(yk2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public pm2 H1() throws RemoteException {
        return this;
    }

    public void x1(mo2 request) throws RemoteException {
        final s5 listener = nativeAdListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.f(new j5());
            }
        });
    }
}
