// Stand-in for the support library's ActivityCompat (shrunk name): d() requests permissions.
package c.i.b;

import android.app.Activity;

public class a {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        // This calls the platform method, which exists from API 23 only; ActivityCompat also
        // answers on older releases through onRequestPermissionsResult.
        activity.requestPermissions(permissions, requestCode);
    }
}
