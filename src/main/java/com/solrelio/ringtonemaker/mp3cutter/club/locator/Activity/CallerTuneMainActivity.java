/*
 * Lists the audio files found in MediaStore and lets the user filter them by title as they type.
 * onCreate first builds an ad loader and asks it for one ad, logging and going on past each step
 * that throws RemoteException. It then reads every audio row into songList, hands that list to
 * SongAdapter and dismisses the loading dialog. Typing in searchView rebuilds the adapter's items
 * from songList. Leaving through back or the toolbar arrow stops the static
 * SongAdapter.mediaPlayer before finishing.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import ringtone.model.SongItem;
import app.ads.nativead.CallerTuneNativeAdListener;
import app.ads.nativead.CallerTuneAdErrorListener;
import app.ads.nativead.CallerTuneScanListener;
import ringtone.list.SongAdapter;

import java.util.ArrayList;

public class CallerTuneMainActivity extends h {
    public Toolbar toolbar;
    public CardView cardView;
    public LinearLayout linearLayout;
    public RecyclerView songListView;
    /**
     * The full, unfiltered result of the MediaStore query. Each search scans it, so it must stay
     * whole while the adapter shows a subset.
     */
    public ArrayList<SongItem> songList;
    public SongAdapter songAdapter;
    public ProgressDialog progressDialog;

    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_tune_main);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        q.m(getApplicationContext(), this.getResources().getString(R.string.app_id));
        Context applicationContext = getApplicationContext();
        String nativeId = getString(R.string.Native_ID);
        q.g(applicationContext, "context cannot be null");
        rl2 client = em2.j.b;
        fb adapterCreator = new fb();
        // The loader is set up in steps on this builder: ad listener, options, error listener,
        // then the build. A failed step is only logged, so the later steps and the build still
        // run.
        pm2 adLoaderBuilder = (pm2) new am2(client, applicationContext, nativeId, adapterCreator).b(applicationContext, false);
        CallerTuneNativeAdListener nativeAdListener = new CallerTuneNativeAdListener(this);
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
        CallerTuneAdErrorListener adListener = new CallerTuneAdErrorListener(this);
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
        // The user cannot cancel the dialog; it stays up until the dismiss at the end of onCreate.
        progressDialog = new ProgressDialog(CallerTuneMainActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        toolbar = findViewById(R.id.toolbar);
        L(toolbar);
        // The back drawable is tinted black with SRC_ATOP, which keeps its shape and alpha and
        // replaces its colors, before it goes to the toolbar setup calls.
        final Drawable upArrow = getResources().getDrawable(R.drawable.back);
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        H().o(upArrow);
        H().m(true);
        H().n(true);
        // Going through onBackPressed means the toolbar arrow also stops any playing song before
        // the activity finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean t(String newText) {
                // Matching is a case-insensitive substring test on the title. For example, "RING"
                // lowercases to "ring", so "Ringtone 2" is kept and "Alarm" is dropped. An empty
                // query matches every title, so clearing the box shows the full list again.
                newText = newText.toLowerCase();
                ArrayList<SongItem> newList = new ArrayList<>();
                for (SongItem songItem : songList) {
                    String txt = songItem.title.toLowerCase();
                    if (txt.contains(newText)) {
                        newList.add(songItem);
                    }
                }
                // replace the adapter's items with the filtered ones and refresh the list
                (songAdapter.songs = new ArrayList<>()).addAll(newList);
                songAdapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean w(String query) {
                return false;
            }
        });

        //list
        songListView = findViewById(R.id.songlist);
        songListView.setLayoutManager(new LinearLayoutManager(1, false));
        songListView.setItemAnimator(new k());
        // Created here before the query fills it, so the filter has a list to scan once the screen
        // is shown.
        songList = new ArrayList<>();


        progressDialog.show();

        ContentResolver contentResolver = getContentResolver();
        Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The scan of external storage runs asynchronously and reports to CallerTuneScanListener. The
        // query below runs at once on whatever MediaStore holds now.
        MediaScannerConnection.scanFile(CallerTuneMainActivity.this, new String[]{Environment.getExternalStorageDirectory().getPath()}, null, new CallerTuneScanListener(CallerTuneMainActivity.this));
        // A null projection, selection and sort order ask for every column of every audio row, in
        // the provider's default order.
        Cursor songCursor = contentResolver.query(songUri, null, null, null, null);
        // A null cursor or an empty result leaves songList empty, and the adapter is still built
        // below.
        if (songCursor != null && songCursor.moveToFirst()) {
            do {
                String currentTitle = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE));

                String currentArtist = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String currentAlbum = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                String currentDuration = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String currentPath = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // The title changes only when it has a dot after the first character, and then
                // every ".wav" in it is removed. For example, "alarm.wav" becomes "alarm" and
                // "song.mp3" stays as it is. ".wav" alone is kept, because its dot is at index 0.
                int lastIndex = currentTitle.lastIndexOf(".");
                if (lastIndex != -1 && lastIndex != 0) {
                    currentTitle = currentTitle.replace(".wav", "");
                    Log.d("Title__Tostring", currentTitle);

                }
                SongItem song = new SongItem();
                song.title = currentTitle;
                song.artist = currentArtist;
                // The DATA column holds a file path, so this Uri carries that path and no scheme.
                song.uri = Uri.parse(currentPath);
                songList.add(song);

                // The album is read only for this print line and is not stored in the SongItem.
                System.out.println("PIC PIC" + currentAlbum);
            }
            while (songCursor.moveToNext());
        }
        if (songCursor != null) {
            songCursor.close();
        }
        // The adapter gets songList itself. Filtering later puts a new list in
        // songAdapter.songs, so songList stays whole.
        songAdapter = new SongAdapter(CallerTuneMainActivity.this, songList);


        songListView.setAdapter(songAdapter);
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // mediaPlayer is a static field on SongAdapter. It is paused and stopped only when it
        // exists and is playing, so an idle or absent player is left as it is before finish.
        if (SongAdapter.mediaPlayer != null && SongAdapter.mediaPlayer.isPlaying()) {
            SongAdapter.mediaPlayer.pause();
            SongAdapter.mediaPlayer.stop();
        }
        finish();
    }

}
