// Stand-in for the support library's AppCompatResources (shrunk name): b() gets a drawable.
package c.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
