// Stand-in for Material's EndIconDelegate (shrunk name): a_4 the layout, b its context, c_4 its end icon; a() installs
// the delegate's icon.
package d.d.b.b.z;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

public abstract class m {
    public final TextInputLayout a_4;
    public final Context b;
    public final TextInputLayout.CheckableImageButton c_4;

    public m(TextInputLayout textInputLayout) {
        this.a_4 = textInputLayout;
        this.b = textInputLayout.getContext();
        this.c_4 = textInputLayout.getEndIconView();
    }

    public abstract void a();
}
