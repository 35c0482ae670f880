// Stand-in for the support library's AppCompatActivity (shrunk name): L(Toolbar) sets the action bar, H() gives it.
package c.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class h extends Activity {
    public void L(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns a new wrapper on every call, even around a null action bar, whereas
     * AppCompatActivity's getSupportActionBar gives null when there is none.
     */
    public a H() {
        return new a(getActionBar());
    }
}
