// Stand-in for Google Mobile Ads' app-open orientation parcel (shrunk name).
package d.d.b.a.e.a;

public class ql2 {
    public final int orientation;

    public ql2(int orientation) {
        this.orientation = orientation;
    }
}
