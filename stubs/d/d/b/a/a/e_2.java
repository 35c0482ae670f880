// Stand-in for Google Mobile Ads' AdLoader (shrunk name): a holds the context, b the loader that x1 asks to load.
package d.d.b.a.a;

import android.content.Context;

import d.d.b.a.e.a.pm2;

public class e_2 {
    public final Context a;
    public final pm2 b;

    public e_2(Context context, pm2 loader) {
        this.a = context;
        this.b = loader;
    }
}
