/*
 * Lists the phone's contacts that have numbers, one row per number, and lets the user filter them
 * by name. onCreate asks for one ad, sets up the toolbar, shows a loading dialog and posts a task
 * that runs one second later. That task loads contacts at once when READ_CONTACTS is already
 * granted, or else asks for it with request code 346. onRequestPermissionsResult then loads on a
 * grant or dismisses the dialog on a denial. loadContacts fills contacts and builds the
 * ContactAdapter, passing this activity as its selection listener.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.h;
import c.r.b.k;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.a.e_2;
import d.d.b.a.a.q;
import d.d.b.a.a.v;
import d.d.b.a.b.k.d_2;
import d.d.b.a.e.a.am2;
import d.d.b.a.e.a.el2;
import d.d.b.a.e.a.em2;
import d.d.b.a.e.a.fb;
import d.d.b.a.e.a.mo2;
import d.d.b.a.e.a.pm2;
import d.d.b.a.e.a.po2;
import d.d.b.a.e.a.rl2;
import d.d.b.a.e.a.s5;
import d.d.b.a.e.a.y2;
import d.d.b.a.e.a.yk2;
import app.ads.nativead.ContactNativeAdBinder;
import app.ads.nativead.ContactAdErrorListener;
import ringtone.model.ContactEntry;
import ringtone.list.ContactAdapter;

import java.util.ArrayList;

public class ContactActivity extends h implements ContactAdapter.OnContactSelectedListener {
    public Toolbar toolbar;
    public CardView cardView;
    public LinearLayout linearLayout;
    public RecyclerView contactListView;
    /**
     * The full list of loaded rows. It stays null until permission is granted and loadContacts
     * runs, and the search reads it without changing it.
     */
    public ArrayList<ContactEntry> contacts;
    public ContactAdapter contactAdapter;
    public ProgressDialog progressDialog;
    public String selectedName;
    /**
     * Tag for the log lines loadContacts writes for each number it finds.
     */
    public String logTag = "GET CONTACT";
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        q.m(getApplicationContext(), this.getResources().getString(R.string.app_id));
        Context applicationContext = getApplicationContext();
        String nativeId = getString(R.string.Native_ID);
        q.g(applicationContext, "context cannot be null");
        rl2 client = em2.j.b;
        fb adapterCreator = new fb();
        // A step on this builder that throws RemoteException is only logged, and the later steps
        // and the build still run. A failed build leaves adLoader null.
        pm2 adLoaderBuilder = (pm2) new am2(client, applicationContext, nativeId, adapterCreator).b(applicationContext, false);
        ContactNativeAdBinder nativeAdListener = new ContactNativeAdBinder(this);
        try {
            adLoaderBuilder.B6(new s5(nativeAdListener));
        } catch (RemoteException e) {
            d_2.g1("Failed to add google native ad listener", e);
        }
        v.a videoOptionsBuilder = new v.a();
        videoOptionsBuilder.a = false;
        v videoOptions = videoOptionsBuilder.a();
        d.d.b.a.a.y.d_2.a nativeOptionsBuilder = new d.d.b.a.a.y.d_2.a();
        nativeOptionsBuilder.e = videoOptions;
        d.d.b.a.a.y.d_2 nativeOptions = nativeOptionsBuilder.a();
        try {
            adLoaderBuilder.V1(new y2(nativeOptions));
        } catch (RemoteException e) {
            d_2.g1("Failed to specify native ad options", e);
        }
        ContactAdErrorListener adListener = new ContactAdErrorListener(this);
        try {
            adLoaderBuilder.g6(new yk2(adListener));
        } catch (RemoteException e) {
            d_2.g1("Failed to set AdListener.", e);
        }
        e_2 adLoader;
        try {
            adLoader = new e_2(applicationContext, adLoaderBuilder.H1());
        } catch (RemoteException e) {
            d_2.c1("Failed to build AdLoader.", e);
            adLoader = null;
        }
        po2 requestBuilder = new po2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        mo2 adRequest = new mo2(requestBuilder);
        // With no loader built, no ad is asked for.
        if (adLoader != null) {
            try {
                adLoader.b.x1(el2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                d_2.c1("Failed to load ad.", e);
            }
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Set Ringtone On Contact");
        L(toolbar);
        final Drawable upArrow = getResources().getDrawable(R.drawable.back);
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        H().o(upArrow);
        H().m(true);
        H().n(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The user cannot cancel the dialog; it stays up until loadContacts finishes or the
        // permission is refused.
        progressDialog = new ProgressDialog(ContactActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        searchView = findViewById(R.id.searchView);
        //List
        contactListView = findViewById(R.id.conatctlist);
        contactListView.setLayoutManager(new LinearLayoutManager(1, false));
        contactListView.setItemAnimator(new k());
        // The Handler is created on the main thread, so the check and load run there one second
        // later. Until then, or until permission is granted, contacts and contactAdapter stay
        // null, and a search filters nothing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {


            public void run() {
                // The result is compared with PERMISSION_GRANTED; any other value leads to the
                // permission request below.
                int hasReadContactPermission = c.i.c.a.a(ContactActivity.this, Manifest.permission.READ_CONTACTS);
                if (hasReadContactPermission == PackageManager.PERMISSION_GRANTED) {
                    contacts = new ArrayList<>();
                    loadContacts();
                } else {
                    // The request code 346 must match the case in onRequestPermissionsResult.
                    // Otherwise the answer is ignored and the dialog stays up.
                    c.i.b.a.d(ContactActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 346);
                }
            }
        }, 1000);
        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean t(String newText) {
                // Nothing is listed yet, before the load or without access, so nothing is filtered.
                if (contactAdapter == null) {
                    return false;
                }
                newText = newText.toLowerCase();
                ArrayList<ContactEntry> newList = new ArrayList<>();
                // contacts is not null here, because loadContacts fills it before creating
                // contactAdapter and the check above returns while the adapter is null. Names are
                // compared in lower case, so "an" keeps both "Anna" and "Dan".
                for (ContactEntry contactEntry : contacts) {
                    String txt = contactEntry.name.toLowerCase();
                    if (txt.contains(newText)) {
                        newList.add(contactEntry);
                    }
                }
                // replace the adapter's items with the filtered ones and refresh the list
                (contactAdapter.contacts = new ArrayList<>()).addAll(newList);
                contactAdapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean w(String query) {
                return false;
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 346 is handled; results for any other request code do nothing.
        switch (requestCode) {
            case 346:

                // An empty grantResults, as on a cancelled request, counts as a denial: the
                // loading dialog goes and the toast shows.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    contacts = new ArrayList<>();
                    loadContacts();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
                }
        }
    }
    /**
     * Callers must first set contacts to a new list, because rows are appended to it. It runs on
     * the main thread: it queries the contacts table, then the phone table for each contact. It
     * ends by building a fresh adapter over contacts and dismissing the dialog.
     */
    public void loadContacts() {
        progressDialog.show();
        ContentResolver contentResolver = getContentResolver();
        Cursor contactsCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor or one with no rows skips the loop. An adapter over the empty list is
        // still set.
        if ((contactsCursor != null ? contactsCursor.getCount() : 0) > 0) {
            while (contactsCursor != null && contactsCursor.moveToNext()) {
                String id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID));

                @SuppressLint("Range")
                int hasPhoneNumber = contactsCursor.getInt(contactsCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // A second query runs only for contacts with a phone number. It yields one row per
                // number, so a contact with two numbers appears twice with the same name and
                // id.
                if (hasPhoneNumber > 0) {
                    // The contact's id is bound to the ? placeholder, so this query returns only
                    // that contact's phone rows.
                    Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (cursor.moveToNext()) {

                        @SuppressLint("Range")
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                        @SuppressLint("Range")
                        String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Log.i(logTag, "Name: " + name);
                        Log.i(logTag, "Phone Number: " + phoneNumber);
                        Log.i(logTag, "Cid: " + id);
                        // Each phone row becomes its own entry, holding the display name, the
                        // number as stored and the contact id.
                        ContactEntry contactEntry = new ContactEntry();
                        contactEntry.name = name;
                        contactEntry.number = phoneNumber;
                        contactEntry.id = id;
                        contacts.add(contactEntry);

                    }
                    // The per-contact cursor is closed before the outer loop moves on, so at most
                    // two cursors are open at once.
                    cursor.close();
                }
            }
        }
        if (contactsCursor != null) {
            contactsCursor.close();
        }
        // The adapter gets contacts itself. The search later puts a new list in
        // contactAdapter.contacts, so contacts keeps every row for the next filter.
        contactAdapter = new ContactAdapter(ContactActivity.this, contacts, this);
        contactListView.setAdapter(contactAdapter);
        progressDialog.dismiss();
    }
}
