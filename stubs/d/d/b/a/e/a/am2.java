// Stand-in for Google Mobile Ads' native ad loader factory (shrunk name): b() gives the loader builder.
package d.d.b.a.e.a;

import android.content.Context;

public class am2 {
    public final String adUnitId;

    public am2(rl2 client, Context context, String adUnitId, fb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public pm2 b(Context context, boolean remote) {
        return new pm2();
    }
}
