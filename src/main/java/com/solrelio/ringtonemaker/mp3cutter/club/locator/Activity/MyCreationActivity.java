/*
 * Shows the save folder's files as a list: onCreate sets up the toolbar, ad and list view once,
 * and onResume rebuilds the file list and adapter so returning to the screen reflects added or
 * removed files.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.MyCreationAdErrorListener;
import app.ads.nativead.NativeAdPopulator;
import app.nativead.NativeAdHelper;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.io.File;
import java.util.ArrayList;

import ringtone.list.CreationAdapter;

/**
 * Lists the files the editors saved; a tapped one plays in PlayActivity.
 */
public class MyCreationActivity extends h {
    public CardView cardView;
    public LinearLayout container;
    public RecyclerView creationList;
    public ArrayList<String> files;
    public CreationAdapter creationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        Screens.showToolbar(this, getString(R.string.my_creation));
        NativeAdHelper.loadNativeAd(this, new NativeAdPopulator(this), new MyCreationAdErrorListener(this));
        creationList = findViewById(R.id.creation_list);
        creationList.setLayoutManager(new LinearLayoutManager(1, false));
    }

    /** Lists the save folder again each time the screen comes back, after a delete for one. */
    @Override
    public void onResume() {
        super.onResume();
        // files is replaced, not cleared, so the previous adapter keeps its old list.
        files = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves an empty
        // list; otherwise the order is whatever the file system gives, not sorted.
        File[] saved = new File(Environment.getExternalStorageDirectory() + EditorActivity.SAVE_DIRECTORY).listFiles();
        if (saved != null) {
            for (File file : saved) {
                files.add(file.getAbsolutePath());
            }
        }
        // A new adapter per resume replaces the old one rather than updating it in place.
        creationAdapter = new CreationAdapter(this, files);
        creationList.setAdapter(creationAdapter);
    }
}
