/*
 * Plays the bundled splash video. When it ends, it calls interstitialAd.f if a() returns true, or
 * else goes straight to MainActivity and finishes. Before the video starts, onCreate calls q.l and
 * q.m, gives interstitialAd the unit id from R.string.Intrestial, makes its b call and attaches a
 * SplashAdListener. onResume starts the video again when the activity comes back.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.MainActivity;

import d.d.b.a.a.a0.c_2;
import d.d.b.a.a.f;
import d.d.b.a.a.n;
import d.d.b.a.a.q;
import app.listeners.SplashAdListener;

public class SplashActivity extends h {
    public VideoView videoView;
    public n interstitialAd;

    static {
        // Runs once when the class is first loaded, so native-lib is in place before either native
        // method can be called. If the library is missing, loading the class fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        q.l(this, new c_2() {
            @Override
            public void a(d.d.b.a.a.a0.b_2 initializationStatus) {
                Log.e("Mobile Ads :", "Mobile Ads initialize complete!");
            }
        });
        q.m(this, getResources().getString(R.string.app_id));
        interstitialAd = new n(this);
        interstitialAd.d(getString(R.string.Intrestial));
        interstitialAd.b(new f(new f.a()));
        interstitialAd.c(new SplashAdListener(this));
        videoView = findViewById(R.id.video_view);
        // An android.resource URI built from the package name and the raw resource id of the
        // splash clip.
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override

            public void onCompletion(MediaPlayer mediaPlayer) {

                // When a() is false, nothing waits on the ad: MainActivity starts here and the
                // splash finishes, so back does not return to it.
                if (interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });


    }

    /**
     * Implemented in native-lib, which the static block above loads.
     */
    public static native String stringClubJNIBack();

    public static native String stringClubJNIPrivacy();


    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }
}
