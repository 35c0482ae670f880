// Stand-in for Google Mobile Ads' app-open load callback wrapper (shrunk name).
package d.d.b.a.e.a;

import d.d.b.a.a.w.a;

public class gh2 {
    public final a.a_2 callback;
    public final String adUnitId;

    public gh2(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
