package d.d.b.b.z;

import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon delegate that removes the end icon from the TextInputLayout.
 *
 */
public class q extends m {

    public q(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void a() {
        // Clearing the listener, drawable and description leaves no end icon action, image or
        // spoken label.
        a_4.setEndIconOnClickListener(null);
        a_4.setEndIconDrawable(null);
        a_4.setEndIconContentDescription(null);
    }
}
