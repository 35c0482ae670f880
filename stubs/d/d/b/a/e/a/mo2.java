// Stand-in for Google Mobile Ads' internal ad request (shrunk name), built from po2.
package d.d.b.a.e.a;

import java.util.HashSet;

public class mo2 {
    public final HashSet<String> testDevices;

    public mo2(po2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
