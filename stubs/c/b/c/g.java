// Stand-in for the support library's AlertDialog (shrunk name) and its builder a, whose field a holds the dialog's
// parts: d title, f message, g/h positive text and listener, i/j negative text and listener, k cancelable.
package c.b.c;

import android.content.Context;
import android.content.DialogInterface;

public class g extends android.app.AlertDialog {
    public g(Context context, int theme) {
        super(context, theme);
    }

    public static class a {
        public final Params a;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            a = new Params(context, theme);
        }

        public g a() {
            g dialog = new g(a.context, a.theme);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            dialog.setCancelable(a.k);
            return dialog;
        }

        public g b() {
            g dialog = a();
            dialog.show();
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        public final int theme;
        public CharSequence d, f, g, i;
        public DialogInterface.OnClickListener h, j;
        public boolean k = true;

        public Params(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }
    }
}
