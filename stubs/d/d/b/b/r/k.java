// Stand-in for Material's ThemeEnforcement (shrunk name): d() reads styled attributes.
package d.d.b.b.r;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class k {
    public static TypedArray d(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        // Material's own version first runs theme checks that can throw; this stub checks nothing.
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
