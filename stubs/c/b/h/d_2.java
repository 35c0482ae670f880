// Stand-in for the support library's AppCompatAutoCompleteTextView (shrunk name): the platform's.
package c.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

public class d_2 extends AutoCompleteTextView {
    public d_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets an adapter given as a plain ListAdapter; it must filter, as the generic setAdapter asks. */
    public void setAdapter(Object adapter) {
        super.setAdapter((ListAdapter & Filterable) adapter);
    }
}
