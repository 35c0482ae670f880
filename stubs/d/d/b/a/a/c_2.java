// Stand-in for Google Mobile Ads' AdListener (shrunk name): o() closed, u(int) failed to load, A() opened.
package d.d.b.a.a;

public abstract class c_2 {
    public void o() {
    }

    public void u(int errorCode) {
    }

    public void A() {
    }
}
