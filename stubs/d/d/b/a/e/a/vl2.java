// Stand-in for Google Mobile Ads' app-open loader factory (shrunk name): b() gives the loader.
package d.d.b.a.e.a;

import android.content.Context;

public class vl2 {
    public final String adUnitId;

    public vl2(rl2 client, Context context, gl2 size, String adUnitId, fb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public wm2 b(Context context, boolean remote) {
        return new wm2();
    }
}
