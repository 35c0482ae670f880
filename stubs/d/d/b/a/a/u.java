// Stand-in for Google Mobile Ads' VideoController (shrunk name): the stand-in's ads carry no video.
package d.d.b.a.a;

public class u {
    public a callbacks;

    public boolean a() {
        return false;
    }

    public void b(a callbacks) {
        // Only stored: with no video, no callback here is ever called, whereas the SDK calls them
        // on video events.
        this.callbacks = callbacks;
    }

    public abstract static class a {
        public void a() {
        }
    }
}
