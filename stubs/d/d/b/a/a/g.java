// Stand-in for Google Mobile Ads' AdSize (shrunk name): an anchored adaptive banner size in dp.
package d.d.b.a.a;

import android.content.Context;

public class g {
    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g a(Context context, int width) {
        // Ignores the context and takes the height from the width alone (320 dp gives 50, 600
        // gives 75, 800 gives 90), whereas the SDK also uses the device's screen.
        return new g(width, Math.max(50, Math.min(90, width / 8)));
    }
}
