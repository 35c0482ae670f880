// Stand-in for the support library's ActionBar (shrunk name): o sets the up indicator, m shows up, n shows home.
package c.b.c;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void o(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    public void m(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    public void n(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }
}
