// Stand-in for Material's dropdown item click (shrunk name): the picked item's text goes into the field unfiltered and
// the dropdown closes.
package d.d.b.b.z;

import android.view.View;
import android.widget.AdapterView;

public class o implements AdapterView.OnItemClickListener {
    public final p view;

    public o(p view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        p.a(view, parent.getItemAtPosition(position));
        view.e.A.dismiss();
    }
}
