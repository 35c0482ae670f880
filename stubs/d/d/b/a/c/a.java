// Stand-in for Google Play services' IObjectWrapper (shrunk name); a_2.x0 turns a binder into one.
package d.d.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class a_2 {
        public static a x0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, whereas a generated asInterface wraps
            // it in a proxy.
            return local instanceof a ? (a) local : null;
        }
    }
}
