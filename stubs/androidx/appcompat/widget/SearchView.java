// Stand-in for the support library's SearchView: the platform's, whose query listener l gets t(text) on each change
// and w(text) on submit.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener fails here at the first query event, while the library's view skips it.
     */
    public void setOnQueryTextListener(final l listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.w(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.t(newText);
            }
        });
    }

    public interface l {
        boolean t(String newText);

        boolean w(String query);
    }
}
