// Stand-in for Google Mobile Ads' AdRequest (shrunk name) and its builder a.
package d.d.b.a.a;

import d.d.b.a.e.a.po2;

public class f {
    public final po2 request;

    public f(a builder) {
        this.request = builder.a;
    }

    public static f b() {
        return new a().b();
    }

    public static class a {
        public final po2 a = new po2();

        public f b() {
            return new f(this);
        }
    }
}
