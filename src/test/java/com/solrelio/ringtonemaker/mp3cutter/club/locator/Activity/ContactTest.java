/*
 * Robolectric tests of ContactActivity against providers registered by TestSupport: setUp writes a
 * tone into the save folder and three contacts, open starts the activity with the tone's path and
 * idles the main looper, and the tests cover listing and filtering, the permission request and its
 * answers, and assigning the tone to a tapped contact.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.TextView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    File tone;
    long annId;

    @Before
    public void setUp() throws Exception {
        TestSupport.registerProviders();
        // The tone sits in Caller Tune/MyCreation, the folder EditorActivity saves to.
        tone = TestSupport.wav(TestSupport.storage("Caller Tune/MyCreation/tone.wav"), 8000, 1);
        // Three contacts: annId's has two numbers, the next one, the last none, so a list of one
        // row per number has three rows.
        annId = contact("Joanne", "555-0101", "555-0102");
        contact("Bob", "555-0200");
        contact("No Number");
    }

    /** Adds a contact and its numbers, as the device's contacts provider holds them. */
    long contact(String name, String... numbers) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        // HAS_PHONE_NUMBER follows the numbers given, 0 for a contact with none.
        values.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, numbers.length > 0 ? 1 : 0);
        long id = ContentUris.parseId(resolver.insert(ContactsContract.Contacts.CONTENT_URI, values));
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            phone.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
        return id;
    }

    ContactActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("path", tone.getAbsolutePath());
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        // Idling the main looper for a second runs the work the activity posted during setup
        // before the test looks at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return contacts;
    }

    @Test
    public void withAccessItListsEachNumberAndFiltersByName() {
        TestSupport.grant(Manifest.permission.READ_CONTACTS);
        ContactActivity contacts = open();
        assertEquals(3, contacts.contacts.size());
        // Index 1 is annId's second number: rows come contact by contact, numbers in insertion
        // order.
        assertEquals("555-0102", contacts.contacts.get(1).number);
        assertEquals(String.valueOf(annId), contacts.contacts.get(1).id);
        // Another idle lets the RecyclerView lay out its rows before a child is read.
        TestSupport.idle();
        assertEquals("Joanne", ((TextView) contacts.contactListView.getChildAt(0).findViewById(R.id.txtname)).getText());
        // Upper-case "ANN" still matches, so the name filter ignores case and matches inside the
        // name; only annId's two rows remain.
        contacts.searchView.setQuery("ANN", false);
        assertEquals(2, contacts.contactAdapter.contacts.size());
        // An empty query brings back every row.
        contacts.searchView.setQuery("", false);
        assertEquals(3, contacts.contactAdapter.contacts.size());
        assertEquals("the ad card is filled", 1, contacts.linearLayout.getChildCount());
    }

    @Test
    public void asksForAccessAndListsOnlyWhenGranted() {
        ContactActivity contacts = open();
        // 346 is the request code the activity uses for READ_CONTACTS; the answers below must
        // carry it.
        assertEquals(346, shadowOf(contacts).getLastRequestedPermission().requestCode);
        contacts.onRequestPermissionsResult(346, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You have disabled a contacts permission", ShadowToast.getTextOfLatestToast());
        // Denial must also dismiss the loading dialog, not only show the toast.
        assertFalse("the loading dialog goes", contacts.progressDialog.isShowing());
        contacts.searchView.setQuery("ann", false);
        // With no adapter yet, searching must not create one or crash.
        assertNull(contacts.contactAdapter);
        contacts.onRequestPermissionsResult(346, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A later grant for the same request code loads the list after all.
        assertEquals(3, contacts.contactAdapter.getItemCount());
    }

    @Test
    public void theChosenContactGetsTheTone() {
        TestSupport.grant(Manifest.permission.READ_CONTACTS);
        ContactActivity contacts = open();
        TestSupport.idle();
        // Row 0 is annId's first number; the confirm dialog's positive button applies the tone.
        contacts.contactListView.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Looks up the tone's MediaStore row by file path; the contact's CUSTOM_RINGTONE must be
        // that row's content URI.
        Cursor media = contacts.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(tone.getPath()),
                null, MediaStore.MediaColumns.DATA + "=?", new String[]{tone.getAbsolutePath()}, null);
        assertTrue(media.moveToFirst());
        Uri toneUri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(tone.getPath()),
                media.getLong(media.getColumnIndex("_id")));
        Cursor ann = contacts.getContentResolver().query(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, annId), null, null, null, null);
        assertTrue(ann.moveToFirst());
        assertEquals(toneUri.toString(), ann.getString(ann.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)));
        // After assigning, the activity closes itself.
        assertTrue(contacts.isFinishing());
    }
}
