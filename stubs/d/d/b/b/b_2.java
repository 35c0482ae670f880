// Stand-in for Material's styleable table (shrunk name): l is MaterialAutoCompleteTextView's (its input type).
package d.d.b.b;

public class b_2 {
    public static final int[] l = {android.R.attr.inputType};
}
