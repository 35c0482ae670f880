/*
 * Sets up the home toolbar, binds four buttons to the screens they open, asks for storage access
 * when the check does not report it granted, and requests a native ad for the screen whatever the
 * permission outcome.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ads.nativead.MainAdErrorListener;
import app.ads.nativead.MainDismissListener;
import app.ads.nativead.MainNativeAdBinder;
import app.ads.nativead.MainPermissionListener;
import app.nativead.NativeAdHelper;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * The home screen after the splash: the song list, the cutter, the recorder and the saved creations. Without
 * storage access it asks for it first.
 */
public class MainActivity extends h {
    public CardView cardView;
    public LinearLayout containerLayout;
    public int requestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        L(toolbar);
        // buttons and screens are parallel arrays: the id at index i opens the class at index i,
        // so both must change together.
        int[] buttons = {R.id.btn_songs, R.id.btn_cutter, R.id.btn_recorder, R.id.btn_creation};
        final Class<?>[] screens = {CallerTuneMainActivity.class, CutterSelectActivity.class,
                RecordSoundMainActivity.class, MyCreationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied to a final local per iteration so each listener opens its own screen rather
            // than reading the loop index later.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
        // Only read access is checked; the dialog below goes up on every creation of this screen
        // until it is granted.
        if (c.i.c.a.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            c.b.c.g.a builder = new c.b.c.g.a(this, R.style.CustomDialogTheme);
            builder.a.f = getString(R.string.storage_permission);
            builder.a.g = getString(R.string.allow);
            builder.a.h = new MainPermissionListener(this);
            builder.a.i = getString(R.string.cancel);
            builder.a.j = new MainDismissListener(this);
            builder.a.k = false;
            builder.b();
        }
        // Runs whether or not the permission dialog was shown, so the ad request never waits on
        // the user's answer.
        NativeAdHelper.loadNativeAd(this, new MainNativeAdBinder(this), new MainAdErrorListener(this));
    }
}
