/*
 * A j0 popup, e, is built in the constructor and kept on the same adapter as the view. Inside a
 * TextInputLayout found by b(), onMeasure widens an AT_MOST width to fit the widest of up to 15
 * dropdown items plus padding and the end icon. getHint defers to that layout's hint. With touch
 * exploration on, showDropDown goes to e.
 */
package d.d.b.b.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import c.b.h.j0;

import com.google.android.material.textfield.TextInputLayout;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.util.Locale;

/**
 * Auto-complete text view that shows its options in a dropdown and measures its width from the
 * dropdown items when it is inside a TextInputLayout.
 */
public class p extends c.b.h.d_2 {

    public final AccessibilityManager f;
    public final j0 e;
    /**
     * Reused on every measure to read the dropdown background's padding, so onMeasure allocates no
     * Rect.
     */
    public final Rect g = new Rect();

    public p(Context context, AttributeSet attributeSet) {
        super(d.d.b.b.a0.a.a.a(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0),
                attributeSet, R.attr.autoCompleteTextViewStyle);
        Context viewContext = getContext();
        TypedArray a =
                d.d.b.b.r.k.d(
                        viewContext, attributeSet, d.d.b.b.b_2.l,
                        R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // Only a present first styled attribute equal to 0 removes the key listener. An absent one
        // leaves the field editable.
        if (a.hasValue(0) && a.getInt(0, 0) == 0) {
            // Prevent virtual keyboard from showing up.
            setKeyListener(null);
        }

        // May be null; showDropDown checks for that before using it.
        f =
                (AccessibilityManager) viewContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        e = new j0(viewContext, null, R.attr.listPopupWindowStyle, 0);
        e.p(true);
        e.q = this;
        // The popup does not interact with the input method and may be placed over the keyboard.
        e.A.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        e.m(getAdapter());
        e.r = new o(this);
        a.recycle();
    }

    public static void a(
            p editText, Object selectedItem) {
        // Set the text without running the adapter's filter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText.setText(editText.convertSelectionToString(selectedItem), false);
        } else {
            // Before API 17 there is no setText overload that skips filtering. The adapter is
            // therefore detached while the text changes, then restored.
            ListAdapter adapter = editText.getAdapter();
            editText.setAdapter(null);
            editText.setText(editText.convertSelectionToString(selectedItem));
            editText.setAdapter(adapter);
        }
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = b();
        // With an ancestor TextInputLayout whose B flag is set, that layout's hint is reported
        // instead of this view's own.
        if (textInputLayout != null && textInputLayout.B) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        TextInputLayout textInputLayout = b();
        // super.getHint() is used so the test sees this view's own hint, not the layout's that
        // getHint() would return.
        if (textInputLayout != null
                && textInputLayout.B
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            // On Meizu devices an empty hint is set while the TextInputLayout shows the hint
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Number of dropdown items that are measured
        final int MAX_DROPDOWN_ITEMS = 15;

        // Only an AT_MOST width is widened; EXACTLY and UNSPECIFIED keep super's measurement
        // unchanged.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            int lastMeasuredWidth = getMeasuredWidth();
            ListAdapter adapter =
                    p.this.getAdapter();
            TextInputLayout textInputLayout =
                    b();
            if (adapter != null && textInputLayout != null) {
                int itemViewWidth = 0;
                View itemView = null;
                int itemType = 0;
                // UNSPECIFIED lets each item report its natural width; the sizes given serve only
                // as hints.
                final int widthMeasureSpecImpl =
                        View.MeasureSpec.makeMeasureSpec(p.this.getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
                final int heightMeasureSpecImpl =
                        View.MeasureSpec.makeMeasureSpec(p.this.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
                // Measure the widest of the items around the selected position
                int start =
                        Math.max(
                                0, (!e.Q() ? -1 : e.d.getSelectedItemPosition()));
                // Example: 40 items with item 30 selected give start 30 and end min(40, 45) = 40,
                // then start becomes 25, so items 25 to 39 are measured. When the popup is not
                // showing, start is 0, and 10 items give 0 to 9.
                int end = Math.min(adapter.getCount(), start + MAX_DROPDOWN_ITEMS);
                start = Math.max(0, end - MAX_DROPDOWN_ITEMS);
                for (int i = start; i < end; i++) {
                    final int positionType = adapter.getItemViewType(i);
                    // A view is passed back as convertView only while consecutive items share a
                    // view type. A new type starts again from null.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    // Items without layout params get WRAP_CONTENT ones before they are measured.
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(widthMeasureSpecImpl, heightMeasureSpecImpl);
                    itemViewWidth = Math.max(itemViewWidth, itemView.getMeasuredWidth());
                }
                Drawable dropdownBg = e.d();
                if (dropdownBg != null) {
                    dropdownBg.getPadding(g);
                    itemViewWidth += g.left + g.right;
                }
                // Add the width of the end icon
                lastMeasuredWidth = itemViewWidth + textInputLayout.getEndIconView().getMeasuredWidth();
            }
            int measuredHeight = getMeasuredHeight();
            // The width is at least super's width and at most the spec size. With the 244 above, a
            // measured 200 and a limit of 300 give 244. Without an adapter or layout, it stays the
            // measured width, capped.
            setMeasuredDimension(
                    Math.min(
                            Math.max(lastMeasuredWidth, getMeasuredWidth()),
                            View.MeasureSpec.getSize(widthMeasureSpec)),
                    measuredHeight);
        }
    }

    /**
     * Returns the TextInputLayout that is an ancestor of this view or null if there isn't
     * a TextInputLayout.
     */
    public final TextInputLayout b() {
        // The nearest TextInputLayout ancestor wins; reaching the root without one returns null.
        ViewParent view = getParent();
        while (view != null) {
            if (view instanceof TextInputLayout) {
                return (TextInputLayout) view;
            }
            view = view.getParent();
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Passes getAdapter() rather than the argument, so e holds exactly what super stored.
        e.m(getAdapter());
    }

    @Override
    public void showDropDown() {
        // When touch exploration is on, e.P() is called instead of the default dropdown.
        if (f != null && f.isTouchExplorationEnabled()) {
            e.P();
        } else {
            super.showDropDown();
        }
    }


}
