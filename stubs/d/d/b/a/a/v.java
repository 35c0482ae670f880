// Stand-in for Google Mobile Ads' VideoOptions (shrunk name) and its builder a (field a: start muted).
package d.d.b.a.a;

public class v {
    public final boolean startMuted;

    public v(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a {
        public boolean a = true;

        public v a() {
            return new v(a);
        }
    }
}
