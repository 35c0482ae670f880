/*
 * onCreate sets the layout and toolbar, asks NativeAdHelper for a native ad, and starts a media
 * scan of external storage. It then reads every MediaStore audio row into a CutterItem and hands
 * the list to CutterAdapter in the RecyclerView. The list is built once, on the main thread, from
 * what MediaStore holds at that moment.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.CutterSelectNativeAdListener;
import app.ads.nativead.CutterSelectAdErrorListener;
import app.ads.nativead.CutterSelectScanListener;
import app.nativead.NativeAdHelper;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import java.util.ArrayList;

import ringtone.list.CutterAdapter;
import ringtone.model.CutterItem;

/**
 * Lists the songs MediaStore holds; a tapped one opens in the cutter.
 */
public class CutterSelectActivity extends h {
    public CardView cardView;
    public LinearLayout layout;
    public RecyclerView cutterList;
    public ArrayList<CutterItem> items;
    public CutterAdapter cutterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutter_select);
        Screens.showToolbar(this, getString(R.string.cutter));
        NativeAdHelper.loadNativeAd(this, new CutterSelectNativeAdListener(this), new CutterSelectAdErrorListener(this));
        // scanFile returns at once and scans in the background, so the query below does not see
        // files this scan adds. The callback only logs.
        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().getPath()},
                null, new CutterSelectScanListener(this));
        items = new ArrayList<>();
        // Null projection, selection and sort order ask for every column of every audio row, in
        // the provider's default order.
        Cursor songCursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // query can return null, and the list then stays empty.
        if (songCursor != null) {
            while (songCursor.moveToNext()) {
                CutterItem item = new CutterItem();
                item.title = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                item.artist = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                // DATA holds a file path, so the parsed Uri has no scheme and names that path.
                item.uri = Uri.parse(songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
                items.add(item);
            }
            // Closed once every row is copied; the items keep only strings and Uris.
            songCursor.close();
        }
        cutterList = findViewById(R.id.cutter_list);
        cutterList.setLayoutManager(new LinearLayoutManager(1, false));
        cutterAdapter = new CutterAdapter(this, items);
        cutterList.setAdapter(cutterAdapter);
    }
}
