// Stand-in for Google Mobile Ads' client registry (shrunk name): j.b is the client that builds loaders.
package d.d.b.a.e.a;

public class em2 {
    public static final em2 j = new em2();
    public final rl2 b = new rl2();
}
