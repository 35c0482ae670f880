// Stand-in for Material's TextInputLayout: a row holding an EditText and a checkable end icon. B tells whether the
// layout shows the hint; listeners f hear of the EditText being attached, listeners g (in g0) of the end icon changing.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;

public class TextInputLayout extends LinearLayout {
    public boolean B = true;
    public CharSequence hint;
    public EditText editText;
    public final CheckableImageButton endIconView;
    public boolean endIconCheckable;
    public final LinkedHashSet<f> editTextAttachedListeners = new LinkedHashSet<>();
    /**
     * Nothing in this stub calls these listeners, whereas Material's layout calls them when the
     * end icon mode changes.
     */
    public final LinkedHashSet<g> g0 = new LinkedHashSet<>();

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        endIconView = new CheckableImageButton(context);
        super.addView(endIconView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText silently takes the first one's place in editText here, whereas
        // Material's layout throws IllegalArgumentException because it holds only one.
        super.addView(child, child instanceof EditText ? 0 : index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
            for (f listener : editTextAttachedListeners) {
                listener.a(this);
            }
        }
    }

    public CharSequence getHint() {
        return B ? hint : null;
    }

    public EditText getEditText() {
        return editText;
    }

    public CheckableImageButton getEndIconView() {
        return endIconView;
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setImageDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIconView.setContentDescription(description);
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEndIconCheckable(boolean checkable) {
        // The flag is only stored and never reaches endIconView, so that button toggles whatever
        // the flag says; Material's CheckableImageButton ignores setChecked while it is not
        // checkable.
        endIconCheckable = checkable;
    }

    /** Redraws the end icon for its checked state. */
    public void o() {
        endIconView.refreshDrawableState();
    }

    /** Adds a listener for the EditText; it hears at once when one is attached already. */
    public void a(f listener) {
        editTextAttachedListeners.add(listener);
        if (editText != null) {
            listener.a(this);
        }
    }

    public interface f {
        void a(TextInputLayout textInputLayout);
    }

    public interface g {
        void a(TextInputLayout textInputLayout, int previousIcon);
    }

    public static class CheckableImageButton extends ImageButton implements Checkable {
        public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        public boolean checked;

        public CheckableImageButton(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
        }
    }
}
