// Stand-in for Google Mobile Ads' request parcel factory (shrunk name): a() gives the request to send to a loader.
package d.d.b.a.e.a;

import android.content.Context;

public class el2 {
    public static mo2 a(Context context, mo2 request) {
        return request;
    }
}
