// Stand-in for the support library's ListPopupWindow (shrunk name): A the popup, d its list, q the anchor, r the item
// click listener; m sets the adapter, p makes it modal, P shows it, Q tells whether it shows, d() its background.
package c.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class j0 {
    public final Context context;
    public final PopupWindow A;
    public ListView d;
    public View q;
    public AdapterView.OnItemClickListener r;
    public ListAdapter adapter;

    public j0(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.A = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void p(boolean modal) {
        A.setFocusable(modal);
    }

    public void m(ListAdapter adapter) {
        this.adapter = adapter;
        if (d != null) {
            d.setAdapter(adapter);
        }
    }

    public boolean Q() {
        return A.isShowing();
    }

    public Drawable d() {
        return A.getBackground();
    }

    public void P() {
        if (d == null) {
            d = new ListView(context);
            d.setAdapter(adapter);
            A.setContentView(d);
        }
        d.setOnItemClickListener(r);
        A.setWidth(q.getWidth());
        A.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        A.showAsDropDown(q);
    }
}
