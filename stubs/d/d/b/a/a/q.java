// Stand-in for Google Mobile Ads' MobileAds (shrunk name): no network; initialization reports complete at once.
package d.d.b.a.a;

import android.content.Context;

public class q {
    public static void l(Context context, d.d.b.a.a.a0.c_2 listener) {
        listener.a(new d.d.b.a.a.a0.b_2());
    }

    public static void m(Context context, String appId) {
        g(appId, "appId cannot be null.");
    }

    public static <T> T g(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
