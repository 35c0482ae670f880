// Stand-in for Google Mobile Ads' ad listener wrapper (shrunk name).
package d.d.b.a.e.a;

import d.d.b.a.a.c_2;

public class yk2 {
    public final c_2 listener;

    public yk2(c_2 listener) {
        this.listener = listener;
    }
}
