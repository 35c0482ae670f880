// Stand-in for the support library's ContextCompat (shrunk name): a() checks a permission.
package c.i.c;

import android.content.Context;

public class a {
    public static int a(Context context, String permission) {
        // Context.checkSelfPermission exists from API 23 only, whereas ContextCompat calls
        // checkPermission with the process and user ids on every release and throws on a null
        // permission.
        return context.checkSelfPermission(permission);
    }
}
