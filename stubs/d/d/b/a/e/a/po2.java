// Stand-in for Google Mobile Ads' internal request builder (shrunk name): d holds the test device ids.
package d.d.b.a.e.a;

import java.util.HashSet;

public class po2 {
    public final HashSet<String> d = new HashSet<>();
}
