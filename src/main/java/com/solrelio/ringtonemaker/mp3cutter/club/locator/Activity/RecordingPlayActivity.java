/*
 * Plays one recording from the intent path as soon as the screen opens: the player is prepared
 * synchronously in onCreate, the button toggles pause and resume, and the seek bar spans the
 * duration in milliseconds. A RecordingPlayProgressUpdater posted on handler one second later
 * takes over the periodic updates, and onDestroy clears that handler before releasing the player.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.nativead.RecordingPlayNativeAdListener;
import app.ads.nativead.RecordingPlayProgressUpdater;
import app.ads.nativead.RecordingPlayAdErrorListener;
import app.nativead.NativeAdHelper;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

/**
 * Plays the recording of extra "rpath" (titled "rtitle", dated "rdate") as PlayActivity plays its file: play and
 * pause, the current and total time, and a seek bar in milliseconds.
 */
public class RecordingPlayActivity extends h {
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public ImageView playPauseButton;
    public MediaPlayer mediaPlayer;
    /**
     * Playback position in milliseconds; it starts at 0 and changes here only when the user lets
     * go of the seek bar.
     */
    public double currentPosition;
    public double duration;
    public Handler handler;
    public CardView cardView;
    public LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_play);
        Screens.showToolbar(this, getIntent().getStringExtra("rtitle"));
        ((TextView) findViewById(R.id.date)).setText(getIntent().getStringExtra("rdate"));
        NativeAdHelper.loadNativeAd(this, new RecordingPlayNativeAdListener(this), new RecordingPlayAdErrorListener(this));
        seekBar = findViewById(R.id.seekbar);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        playPauseButton = findViewById(R.id.pause);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("rpath"));
            // prepare blocks until the file is ready, so start can follow it directly; any failure
            // is only printed and leaves the player unstarted.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.ic_pause_40);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play_40);
                } else {
                    mediaPlayer.start();
                    playPauseButton.setImageResource(R.drawable.ic_pause_40);
                }
            }
        });
        // Read once, after the prepare attempt; the total label and the seek bar maximum both come
        // from this value.
        duration = mediaPlayer.getDuration();
        totalTimeText.setText(formatTime((long) duration));
        currentTimeText.setText(formatTime((long) currentPosition));
        seekBar.setMax((int) duration);
        handler = new Handler();
        // The first update runs a second after creation; the updater is given the handler as well
        // as the activity.
        handler.postDelayed(new RecordingPlayProgressUpdater(this, handler), 1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so a drag makes one seek rather than one per
                // progress step.
                currentPosition = seekBar.getProgress();
                mediaPlayer.seekTo((int) currentPosition);
            }
        });
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from one hour up. */
    public String formatTime(long timeInMillis) {
        long seconds = timeInMillis / 1000;
        // Example: 95,000 ms is 95 s, shown "01:35"; 3,725,000 ms is 3725 s, shown "01:02:05".
        // Minutes wrap with % 60 only in the hour form, where whole hours are shown separately.
        return seconds >= 3600
                ? String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroy() {
        // Removing every pending task first means the queued updater cannot run against the player
        // released on the next line.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }
}
