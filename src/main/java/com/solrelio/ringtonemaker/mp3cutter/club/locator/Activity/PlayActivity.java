/*
 * Plays one audio file whose path and title arrive as the intent extras "data" and "title", and
 * lets the user set it as the default ringtone, notification or alarm sound, pass it to
 * ContactActivity, share it or delete it. onCreate builds the views, starts playback at once, and
 * wires a seek bar whose maximum is the duration in milliseconds. A PlaybackProgressUpdater,
 * handed this activity and the shared handler, is posted one second after create. The mediaPlayer
 * and filePath fields are shared by every listener, the menu, deleteAudio, onBackPressed and
 * onDestroy. The set-sound and contact buttons get listeners only while write-settings access is
 * held.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.nativead.PlayNoOpListener;
import app.ads.nativead.PlaybackProgressUpdater;
import app.ads.nativead.ScanCompletedLogger;
import app.nativead.NativeAdHelper;

import c.b.c.h;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.a.f;
import d.d.b.a.a.g;
import d.d.b.a.a.i;
import d.d.b.a.a.q;

import java.io.File;

/**
 * Every field is public, so the helper objects built with this activity can read the player, the
 * views and the path.
 */
public class PlayActivity extends h {
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public ImageView playPauseButton;
    public ImageView contactButton;
    public Toolbar toolbar;
    public String title;
    /**
     * Path taken from the "data" extra; the set-sound handlers, the contact and share actions and
     * deleteAudio all read this same field, so they act on the same file.
     */
    public String filePath;
    public ImageView ringtoneButton;
    public ImageView notificationButton;
    public ImageView alarmButton;
    public MediaPlayer mediaPlayer;
    /**
     * Both values are in milliseconds, held as double and cast to long for formatTime and to int
     * for the seek bar and seekTo; currentPosition is overwritten when the user releases the seek
     * bar.
     */
    public double currentPosition;
    public double duration;

    public FrameLayout adContainer;
    public i adView;
    /**
     * Created in onCreate; it carries the progress updater, and onDestroy removes everything still
     * posted on it.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        q.l(this, new PlayNoOpListener(this));
        adContainer=findViewById(R.id.ad_view_container);
        adView=new i(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(adView);
        f.a adRequestBuilder = new f.a();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        f adRequest = new f(adRequestBuilder);
        Display display=getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics= new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels=outMetrics.widthPixels;
        float density=outMetrics.density;
        // Width in density-independent pixels: for example 1080 px at density 3.0 gives an adWidth
        // of 360.
        int adWidth=(int)(widthPixels/density);
        g adSize=g.a(this,adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);


        seekBar = findViewById(R.id.seekbar);
        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);

        playPauseButton = findViewById(R.id.pause);
        toolbar = findViewById(R.id.toolbar);
        ringtoneButton = findViewById(R.id.ring);
        notificationButton = findViewById(R.id.notifa);
        alarmButton = findViewById(R.id.alarm);
        contactButton = findViewById(R.id.contact);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");

        toolbar.setTitle(title);
        L(toolbar);

        int arrowColor = getResources().getColor(R.color.black);
        Drawable upArrow = getResources().getDrawable(R.drawable.back);
        upArrow.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP);
        H().o(upArrow);

        H().m(true);
        H().n(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // If the "data" extra is missing, String.valueOf turns null into the text "null".
        // setDataSource then fails and the catch below prints the trace and says so.
        filePath = intent.getStringExtra("data");
        System.out.println("view = " + filePath);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(filePath));
            // prepare blocks until the file is parsed, so start can follow directly and
            // getDuration further down reads the real length.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The pause icon marks the playing state; the play/pause listener, the contact button
            // and onBackPressed switch it back to play.
            playPauseButton.setImageResource(R.drawable.ic_pause_40);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.read_error, Toast.LENGTH_SHORT).show();
        }
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon shows the action the next tap will take: pause while playing, play
                // while paused or stopped.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play_40);
                } else {
                    mediaPlayer.start();
                    playPauseButton.setImageResource(R.drawable.ic_pause_40);
                }
            }
        });
        currentPosition = mediaPlayer.getCurrentPosition();
        duration = mediaPlayer.getDuration();
        // If the player has no duration, getDuration gives -1, and formatTime turns that into
        // "00:00".
        totalTimeView.setText(formatTime((long) duration));
        currentTimeView.setText(formatTime((long) currentPosition));
        // Progress runs in milliseconds: a 3:25 file gives a max of 205000, so a progress value
        // can go straight to seekTo.
        seekBar.setMax((int) duration);
        handler = new Handler();

        Runnable runnable = new PlaybackProgressUpdater(PlayActivity.this, handler);

        // The first update runs one second after create.
        handler.postDelayed(runnable, 1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released; moves during a drag and
                // progress changes from code leave playback where it is.
                currentPosition = seekBar.getProgress();
                mediaPlayer.seekTo((int) currentPosition);
            }
        });

        boolean canWriteSettings = true;
        // Settings.System.canWrite exists from API 23 on. Below that the grant is taken as present
        // and no settings screen opens. setActualDefaultRingtoneUri writes a system setting, which
        // is why this access is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSettings = android.provider.Settings.System.canWrite(this);
            Log.d("TAG", "Can Write Settings: " + canWriteSettings);
            if (!canWriteSettings) {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI opens this app's own write-settings page rather than the
                // general list.
                settingsIntent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivity(settingsIntent);
            }
        }
        // The set-sound and contact listeners are attached only if the grant was present when
        // onCreate ran. Granting it on the opened settings screen makes onResume recreate the
        // screen with them.
        if (canWriteSettings) {
            ringtoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.b.c.g.a builder = new c.b.c.g.a(PlayActivity.this, R.style.CustomDialogTheme);
                    builder.a.d = "Se as Ringtone";
                    builder.a.f = "Do you want to set as ringtone?";
                    builder.a.g = "Yes";
                    builder.a.h = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            File file = new File(filePath);
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.TITLE, file.getName());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.MediaColumns.SIZE, file.length());
                            values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                            // Only IS_RINGTONE is true here, so the media row is flagged for
                            // ringtones and not as music, notification or alarm. The MIME type is
                            // audio/mp3 whatever the file's extension, and file.length() is 0 if
                            // the file no longer exists.
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                            values.put(MediaStore.Audio.Media.IS_ALARM, false);
                            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                            //Insert it into the database
                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                            // The file's media row is updated, or one inserted, so one row per
                            // file. Its URI becomes the default sound.
                            Uri newUri = NativeAdHelper.saveAudioRow(PlayActivity.this, uri, values, file.getAbsolutePath());
                            // With no row URI the handler returns before the default is set, the
                            // toast appears or dismiss is called.
                            if (newUri == null) {
                                return;
                            }
                            // The content URI of the media row, not the file path, becomes the
                            // system default ringtone.
                            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
                            Toast.makeText(getBaseContext(), "Set as Ringtone Successfully." + file.getName(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    };
                    builder.a.i = "No";
                    builder.a.j = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    };
                    builder.b();
                }
            });
            notificationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.b.c.g.a builder = new c.b.c.g.a(PlayActivity.this, R.style.CustomDialogTheme);
                    builder.a.d = "Se as Notification";
                    builder.a.f = "Do you want to set as notification ringtone?";
                    builder.a.g = "Yes";
                    builder.a.h = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            File file = new File(filePath);
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.TITLE, file.getName());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.MediaColumns.SIZE, file.length());
                            values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                            // Same values as the ringtone handler, except that only
                            // IS_NOTIFICATION is true.
                            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                            values.put(MediaStore.Audio.Media.IS_ALARM, false);
                            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                            //Insert it into the database
                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                            // Same update-or-insert step as for the ringtone, so one row per
                            // path.
                            Uri newUri = NativeAdHelper.saveAudioRow(PlayActivity.this, uri, values, file.getAbsolutePath());
                            if (newUri == null) {
                                return;
                            }
                            // TYPE_NOTIFICATION replaces the default notification sound; a null
                            // newUri above leaves it unchanged.
                            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, newUri);
                            Toast.makeText(getBaseContext(), "Set as Notification Successfully." + file.getName(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    };
                    builder.a.i = "No";
                    builder.a.j = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    };
                    builder.b();
                }
            });
            alarmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    c.b.c.g.a builder = new c.b.c.g.a(PlayActivity.this, R.style.CustomDialogTheme);
                    builder.a.d = "Se as Alarm";
                    builder.a.f = "Do you want to set as alarm ringtone?";
                    builder.a.g = "Yes";
                    builder.a.h = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            File file = new File(filePath);
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.TITLE, file.getName());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.MediaColumns.SIZE, file.length());
                            values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                            // Same values again, with only IS_ALARM true.
                            values.put(MediaStore.Audio.Media.IS_ALARM, true);
                            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                            //Insert it into the database
                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                            // Same update-or-insert step as for the ringtone, so one row per
                            // path.
                            Uri newUri = NativeAdHelper.saveAudioRow(PlayActivity.this, uri, values, file.getAbsolutePath());
                            if (newUri == null) {
                                return;
                            }
                            // TYPE_ALARM replaces the default alarm sound.
                            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, newUri);
                            Toast.makeText(getBaseContext(), "Set as Alarm Successfully." + file.getName(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    };
                    builder.a.i = "No";
                    builder.a.j = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    };
                    builder.b();
                }
            });
            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PlayActivity.this, ContactActivity.class);
                    // Playback is paused and the icon set to play before ContactActivity opens,
                    // and the file path goes along under the "path" extra.
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play_40);
                    intent.putExtra("path", filePath);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remove_share, menu);
        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both the delete and share items are made visible each time the menu is prepared.
        menu.findItem(R.id.action_dele).setVisible(true);
        menu.findItem(R.id.action_share).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_dele:
                c.b.c.g.a builder = new c.b.c.g.a(PlayActivity.this);
                builder.a.f = "Are you sure delete?";
                builder.a.k = true;
                builder.a.g = "Yes";
                builder.a.h = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // A running player is paused first; deleteAudio then stops it if needed
                        // and returns to MainActivity.
                        if(mediaPlayer!=null){
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            deleteAudio(PlayActivity.this);
                        }else{
                            deleteAudio(PlayActivity.this);
                        }
                    }
                };
                builder.a.i = "No";
                builder.a.j = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling only closes the dialog, leaving the file and playback as they
                        // were.
                        dialog.cancel();
                    }
                };
                c.b.c.g alert = builder.a();
                alert.show();
                return true;
            case R.id.action_share:
                StringBuilder shareText = new StringBuilder();
                shareText.append(getResources().getString(R.string.app_name));
                shareText.append(
                        " Create By Example Apps" +
                                " Studio" + " : ");
                shareText.append("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The stream is a file: URI built from filePath, so the receiving app is pointed
                // at the file itself.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                intent.setType("audio/*");
                StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
                // An empty VM policy replaces the current one. From API 24 the default policy
                // makes an intent carrying a file: URI throw FileUriExposedException, which would
                // stop the chooser from opening.
                StrictMode.setVmPolicy(policyBuilder.build());
                startActivity(Intent.createChooser(intent, "Share Audio Jordan Lee..."));

                return true;

        }
        // Any other item returns false, so the menu event goes on to normal processing; the up
        // arrow is handled by the toolbar's navigation listener.
        return false;

    }

    /**
     * Splits milliseconds into hours, minutes and seconds and shows hours only when nonzero:
     * 3725000 gives 1 h, 2 min, 5 s and "01:02:05", while 65000 gives "01:05". The modulo steps
     * wrap minutes and seconds at 60, and leftover milliseconds are dropped.
     */
    public String formatTime(long timeInMillis) {
        int timeInMilliSecond = (int) timeInMillis;
        int hours = timeInMilliSecond / (1000 * 60 * 60);
        int minutes = (timeInMilliSecond / (1000 * 60)) % 60;
        int seconds = (timeInMilliSecond % (1000 * 60)) / 1000;
        String time = "";
        if (hours > 0) {
            time = String.format("%02d:%02d:%02d",
                    hours, minutes, seconds);
        } else {
            time = String.format("%02d:%02d",
                    minutes, seconds);
        }
        return time;
    }

    /**
     * Deletes the file at context.filePath, saying whether it went, and stops playback if it is
     * still running. Then it rescans the path so the media index sees the removal, and opens
     * MainActivity. An exception while deleting is printed and the remaining steps still run.
     */
    public static void deleteAudio( PlayActivity context) {

        try {
            String mPath = context.filePath;
            File file = new File(mPath);
            // delete returns false rather than throwing when the file is missing or cannot be
            // removed, so the toast reports either outcome.
            boolean deleted = file.delete();
            Log.d("Delete", deleted ? "Successful" : "Failed");
            Toast.makeText(context, deleted ? "Delete" : "Could not delete", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context.mediaPlayer!=null) {
            if (context.mediaPlayer.isPlaying()) {
                context.mediaPlayer.stop();
            }
        }
        // The scan runs on the path whether or not the delete succeeded, and ScanCompletedLogger
        // receives its completion callback.
        MediaScannerConnection.scanFile(context, new String[]{String.valueOf(context.filePath)}, null, new ScanCompletedLogger(context));
        // MainActivity is started without finishing this activity.
        context.startActivity(new Intent(context, MainActivity.class));
    }
    /**
     * Back while playing only pauses and rewinds the player and stays on this screen, where play
     * starts it again. Then isPlaying is false, so the next back shows the interstitial and finishes.
     */
    public void onBackPressed() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            playPauseButton.setImageResource(R.drawable.ic_play_40);
        } else {
            App.showInterstitialAd();
            finish();
        }

    }

    /** Write-settings access granted on the screen opened at create: the screen is made again with its buttons. */
    @Override
    public void onResume() {
        super.onResume();
        // Checking for click listeners limits the recreate to a screen built without them; without
        // that check, every resume with access held would recreate the screen again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ringtoneButton.hasOnClickListeners()
                && Settings.System.canWrite(this)) {
            recreate();
        }
    }

    @Override
    public void onDestroy() {
        // Pending posts on the handler, including the progress updater, are removed before the
        // player is released, so none of them runs after release.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }
}
