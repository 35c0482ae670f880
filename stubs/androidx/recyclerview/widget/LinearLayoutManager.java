// Stand-in for the support library's LinearLayoutManager: a vertical (1) or horizontal (0) list, maybe reversed.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;
    public final boolean reverseLayout;

    /**
     * Takes no Context, unlike the library's constructors, and lays nothing out.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
