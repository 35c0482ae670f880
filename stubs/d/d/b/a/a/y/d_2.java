// Stand-in for Google Mobile Ads' NativeAdOptions (shrunk name) and its builder a (field e: video options).
package d.d.b.a.a.y;

import d.d.b.a.a.v;

public class d_2 {
    public final v videoOptions;

    public d_2(v videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        public v e;

        public d_2 a() {
            return new d_2(e);
        }
    }
}
