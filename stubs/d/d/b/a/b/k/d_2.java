// Stand-in for Google Mobile Ads' internal logger (shrunk name).
package d.d.b.a.b.k;

import android.util.Log;

public class d_2 {
    public static final String TAG = "Ads";

    public static void l1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void r1(String message) {
        Log.w(TAG, message);
    }

    public static void g1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void c1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
