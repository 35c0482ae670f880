// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name); the stand-in mediates nothing.
package d.d.b.a.e.a;

public class fb {
}
