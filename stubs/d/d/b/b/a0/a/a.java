// Stand-in for Material's MaterialThemeOverlay (shrunk name): the stand-in applies no overlay, so a() keeps the context.
package d.d.b.b.a0.a;

import android.content.Context;
import android.util.AttributeSet;

public class a {
    public static Context a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
