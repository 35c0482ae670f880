// Stand-in for Google Mobile Ads' native ad listener wrapper (shrunk name).
package d.d.b.a.e.a;

import d.d.b.a.a.y.k;

public class s5 {
    public final k.a a;

    public s5(k.a listener) {
        this.a = listener;
    }
}
