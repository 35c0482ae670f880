/*
 * Sets a chosen audio file as one contact's ringtone when a ContactActivity dialog button is
 * clicked. It takes the contact at the stored position, reads the file path from the activity's
 * Intent, and builds MediaStore values that mark the file as a ringtone.
 * NativeAdHelper.saveAudioRow writes those values and returns the file's Uri, which is then stored
 * in the contact's custom_ringtone column. An interstitial is shown through App, then the activity
 * goes back and the dialog is dismissed.
 */
package app.ads.nativead;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.nativead.NativeAdHelper;
import ringtone.model.ContactEntry;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.ContactActivity;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;

import java.io.File;
import java.util.ArrayList;

public class RingtoneSetListener implements DialogInterface.OnClickListener {
    public final ContactActivity contactActivity;
    public final ArrayList contactList;
    public final int position;

    public RingtoneSetListener(ContactActivity contactActivity, ArrayList contactList, int position) {
        this.contactActivity = contactActivity;
        this.contactList = contactList;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position captured at construction must be a valid index into the list, or get
        // throws, and the element must be a ContactEntry, or the cast throws.
        ContactEntry contact = (ContactEntry) this.contactList.get(this.position);
        Log.d(">>>get>>ContactName", contact.name);
        Log.d(">>>get>>Contactno", contact.number);

        Intent sourceData = this.contactActivity.getIntent();
        // The audio path comes from the launching Intent's path extra and is kept in the
        // activity's selectedName.
        contactActivity.selectedName = sourceData.getStringExtra("path");
        Log.d(">>>get>>path", contactActivity.selectedName);

        ContentValues values = new ContentValues();
        Log.e("SYNC", "setting ringtone for " + contact.name);

        ContentResolver resolver = this.contactActivity.getContentResolver();
        Environment.getExternalStorageDirectory();

        Log.e("test", "ringtone checkpoint name here: beautiful ");

        File source = new File(contactActivity.selectedName);
        Log.e("test", "ringtone checkpoint if file exists");
        // The contact row is addressed by appending contact.id to Contacts.CONTENT_URI.
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact.id);
        // The row stores the path, the file name as title, the MIME type audio/mp3 and the
        // ringtone flag.
        values.put(MediaStore.MediaColumns.DATA, source.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, source.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        // getContentUriForPath picks the MediaStore audio table that matches the file's path.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(source.getAbsolutePath());
        // The file's entry is updated, or one inserted, so it stays the only entry for the path.
        Uri newToneUri = NativeAdHelper.saveAudioRow(contactActivity, uri, values, source.getAbsolutePath());
        // On a null Uri nothing further happens: the contact keeps its ringtone, no interstitial
        // is shown and the dialog stays open.
        if (newToneUri == null) {
            return;
        }
        // Clearing drops the file columns so the contact update writes only custom_ringtone.
        values.clear();
        values.put("custom_ringtone", newToneUri.toString());
        resolver.update(contactUri, values, null, null);
        Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, newToneUri.toString());
        // The interstitial, back navigation and dismissal run only after the contact update has
        // been issued.
        App.showInterstitialAd();
        this.contactActivity.onBackPressed();
        dialog.dismiss();
    }
}
