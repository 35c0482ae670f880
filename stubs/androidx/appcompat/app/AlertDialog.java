// Stand-in for the support library's AlertDialog: its Builder is the platform's.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /**
     * Only the themed constructor exists, and create gives a platform dialog, unlike the support
     * library's Builder.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context, int theme) {
            super(context, theme);
        }
    }
}
