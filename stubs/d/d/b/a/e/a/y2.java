// Stand-in for Google Mobile Ads' native ad options parcel (shrunk name).
package d.d.b.a.e.a;

import d.d.b.a.a.y.d_2;

public class y2 {
    public final d_2 options;

    public y2(d_2 options) {
        this.options = options;
    }
}
