// Stand-in for Google Mobile Ads' client (shrunk name); the stand-in's loaders need nothing from it.
package d.d.b.a.e.a;

public class rl2 {
}
