/*
 * Tests small UI pieces on a NameRingtoneActivity host. setUp builds the activity and a
 * TextInputLayout whose hint comes from an attribute set, and each test attaches its own field to
 * that layout. r, q and p are judged only by the end icon, the field's text, its hint and its
 * measured width. The scanner test runs a real MediaScannerConnection with the app's client and
 * polls until it disconnects.
 */
package d.d.b.b.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.NameRingtoneActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.ScalableVideoView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.nativead.MediaScannerClient;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    Activity activity;
    TextInputLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NameRingtoneActivity.class).setup().get();
        // The layout's hint, Pick one, is what the dropdown test expects the field to report
        // instead of its own.
        layout = new TextInputLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.hint, "Pick one").build());
    }

    /**
     * Text counts as masked while the password transformation is installed.
     */
    boolean masked(EditText editText) {
        return editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void passwordToggleShowsAndMasksTheText() {
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(password);
        new r(layout).a();
        assertTrue(masked(password));
        assertTrue(layout.getEndIconView().hasOnClickListeners());
        password.setText("secret");
        // The cursor at 3 checks that toggling the mask keeps the selection.
        password.setSelection(3);
        layout.getEndIconView().performClick();
        assertFalse(masked(password));
        assertEquals(3, password.getSelectionEnd());
        layout.getEndIconView().performClick();
        assertTrue(masked(password));
        // The third click leaves the text unmasked. Calling every listener in g0 with 1 must then
        // put the mask back.
        layout.getEndIconView().performClick();
        for (TextInputLayout.g listener : layout.g0) {
            listener.a(layout, 1);
        }
        assertTrue("the mask is back once the icon changed away", masked(password));

        // After q(layout).a(), the end icon has no drawable, no description and no click listener.
        new q(layout).a();
        assertNull(layout.getEndIconView().getDrawable());
        assertNull(layout.getEndIconView().getContentDescription());
        assertFalse(layout.getEndIconView().hasOnClickListeners());
    }

    @Test
    public void dropdownPicksWithoutFilteringAndMeasuresToItsWidestItem() {
        p field = new p(activity, null);
        layout.addView(field);
        activity.setContentView(layout);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"A", "A much longer option than the others"}));
        field.setHint("own hint");
        // While the layout shows its hint, the field reports the layout's hint rather than its
        // own.
        assertEquals("Pick one", field.getHint());

        field.e.P();
        // Picking position 1 sets the longer option as the text, and must not leave the popup
        // shown, as filtering on typed text would.
        field.e.d.performItemClick(null, 1, 1);
        assertEquals("A much longer option than the others", field.getText().toString());
        assertFalse("no filtering popped the list up again", field.isPopupShowing());

        layout.getEndIconView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // An AT_MOST of 5000 leaves room, so the width follows the widest item plus the end icon,
        // not the limit.
        field.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        int wide = field.getMeasuredWidth();
        View longest = field.getAdapter().getView(1, null, layout);
        longest.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(wide >= longest.getMeasuredWidth() + layout.getEndIconView().getMeasuredWidth());
        assertTrue(wide < 5000);
        // 60 px is narrower than the widest item, so the spec caps the width at exactly 60.
        field.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals("kept within the spec", 60, field.getMeasuredWidth());
        // With layout.B false, the field gives back its own hint.
        layout.B = false;
        assertEquals("own hint", field.getHint());
    }

    @Test
    public void videoViewTakesTheSpecSize() {
        ScalableVideoView video = new ScalableVideoView(activity, null);
        // EXACTLY 300 and AT_MOST 200 both yield the spec size, 300 x 200.
        video.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(300, video.getMeasuredWidth());
        assertEquals(200, video.getMeasuredHeight());
        // An UNSPECIFIED spec carries size 0, so the width is 0.
        video.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, video.getMeasuredWidth());
    }

    @Test
    public void scannerClientScansOnceConnectedAndDisconnects() throws Exception {
        TestSupport.registerProviders();
        NameRingtoneActivity naming = (NameRingtoneActivity) activity;
        MediaScannerClient client = new MediaScannerClient(naming, TestSupport.storage("tone.mp3").getPath());
        // The connection is kept in naming.scanner, which the loop below polls.
        naming.scanner = new MediaScannerConnection(naming, client);
        naming.scanner.connect();
        assertTrue(naming.scanner.isConnected());
        // Polls up to 100 times at 20 ms, about 2 s in all, idling each time so the connect and
        // scan callbacks run. It stops as soon as the connection has closed.
        for (int i = 0; i < 100 && naming.scanner.isConnected(); i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        assertFalse(naming.scanner.isConnected());
    }
}
