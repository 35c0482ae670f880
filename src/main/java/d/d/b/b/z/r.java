package d.d.b.b.z;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * Represents the functionality for the Password Toggle End Icon (visibility) on EditText.
 *
 */
public class r extends m {

    public final TextWatcher d_4 =
            new d.d.b.b.r.j() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    r.this.c_4.setChecked(!r.e(r.this));
                }
            };
    public final TextInputLayout.f e = new TextInputLayout.f() {
        @Override
        public void a(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();

            textInputLayout.setEndIconVisible(true);

            textInputLayout.setEndIconCheckable(true);
            r.this.c_4.setChecked(!r.e(r.this));

            editText.removeTextChangedListener(d_4);
            editText.addTextChangedListener(d_4);
        }
    };
    public final TextInputLayout.g f =
            new TextInputLayout.g() {
                @Override
                public void a(TextInputLayout textInputLayout, int previousIcon) {
                    EditText editText = textInputLayout.getEditText();
                    if (editText != null && previousIcon == 1) {
                        // Mask the text again and stop listening for text changes.
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(d_4);
                                    }
                                });
                    }
                }
            };

    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public static boolean e(r delegate) {
        EditText editText = delegate.a_4.getEditText();
        return editText != null
                && ((editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public void a() {
        a_4.setEndIconDrawable(c.b.d.a.a.b(b, R.drawable.design_password_eye));
        a_4.setEndIconContentDescription(
                a_4.getResources().getText(R.string.password_toggle_content_description));
        a_4.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = a_4.getEditText();
                        if (editText == null) {
                            return;
                        }

                        // Save the current cursor position before making some changes.
                        int selection = editText.getSelectionEnd();
                        editText.setTransformationMethod(
                                r.e(r.this)
                                        ? null
                                        : PasswordTransformationMethod.getInstance());

                        // Restore the cursor position after making changes.
                        if (selection >= 0) {
                            editText.setSelection(selection);
                        }

                        a_4.o();
                    }
                });
        a_4.a(e);

        a_4.g0.add(f);

        EditText editText = a_4.getEditText();
        // Mask the text by default for password input types
        boolean isPasswordEditText =
                editText != null
                        && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        || editText.getInputType()
                        == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || editText.getInputType()
                        == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || editText.getInputType()
                        == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        if (isPasswordEditText) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }


}
