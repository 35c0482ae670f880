// Stand-in for Google Mobile Ads' AppOpenAd (shrunk name) and its load callback a_2 (a(): an ad has loaded).
package d.d.b.a.a.w;

public abstract class a {
    public abstract static class a_2 {
        public void a(a ad) {
        }
    }
}
