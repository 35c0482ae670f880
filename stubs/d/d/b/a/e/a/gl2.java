// Stand-in for Google Mobile Ads' ad size parcel (shrunk name); k() is the app-open size.
package d.d.b.a.e.a;

public class gl2 {
    public static gl2 k() {
        return new gl2();
    }
}
