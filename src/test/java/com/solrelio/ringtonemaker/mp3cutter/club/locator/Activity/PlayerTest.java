/*
 * Exercises the playback side: MyCreationActivity lists saved files and opens PlayActivity, which
 * plays, pauses, seeks and shows times, sets the file as ringtone, notification or alarm after a
 * confirm dialog, and shares, deletes or sends the file to contacts. setUp writes one tone, gives
 * ShadowMediaPlayer a 65000 ms duration for its path and grants WRITE_SETTINGS, which the set-as
 * buttons depend on. Every test reaches the player through play(), except the one that drives the
 * lifecycle itself through an ActivityController.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    File tone;

    @Before
    public void setUp() throws Exception {
        TestSupport.registerProviders();
        tone = TestSupport.wav(TestSupport.storage("Caller Tune/MyCreation/tone.wav"), 8000, 1);
        // MediaInfo(65000, 0) gives the file a 65000 ms duration with no preparation delay, which
        // is why the total time reads 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(65000, 0));
        TestSupport.grant(Manifest.permission.WRITE_SETTINGS);
    }

    /**
     * Builds and starts PlayActivity with the same title and data extras the creations list sends.
     */
    PlayActivity play() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("title", "tone").putExtra("data", tone.getAbsolutePath());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    @Test
    public void creationsListTheSavedFilesAndOpenOneInThePlayer() {
        // A name with two dots checks that only the last extension is dropped: my.tone.wav shows
        // as "my.tone".
        File dotted = new File(tone.getParentFile(), "my.tone.wav");
        assertTrue(tone.renameTo(dotted));
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        TestSupport.idle();
        View row = creations.creationList.getChildAt(0);
        assertEquals("my.tone", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.btnplay).performClick();
        Intent opened = shadowOf(creations).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(dotted.getAbsolutePath(), opened.getStringExtra("data"));
        assertEquals("my.tone", opened.getStringExtra("title"));
        // creations.container holds one child once the list is shown.
        assertEquals(1, creations.container.getChildCount());
    }

    @Test
    public void playsPausesSeeksAndShowsTheTimes() {
        PlayActivity player = play();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("01:05", player.totalTimeView.getText().toString());
        // 3725000 ms is 1 h 2 min 5 s, so hours appear only when there are some; 65000 ms shows as
        // 01:05.
        assertEquals("3725000 ms", "01:02:05", player.formatTime(3725000));
        player.playPauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_40, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
        // Seeking is applied when touch tracking stops, so the test calls onStopTrackingTouch
        // itself after setting the progress.
        player.seekBar.setProgress(30000);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        TestSupport.idle();
        assertEquals(30000, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void setsTheFileAsRingtoneNotificationAndAlarm() {
        PlayActivity player = play();
        View[] buttons = {player.ringtoneButton, player.notificationButton, player.alarmButton};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        // The success toast ends with the file name, tone.wav.
        String[] toasts = {"Set as Ringtone Successfully.tone.wav", "Set as Notification Successfully.tone.wav",
                "Set as Alarm Successfully.tone.wav"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each set-as button first asks for confirmation; only the positive button writes the
            // row and the default.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idle();
            Cursor row = player.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(tone.getPath()),
                    null, MediaStore.MediaColumns.DATA + "=?", new String[]{tone.getAbsolutePath()}, null);
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(1, row.getInt(row.getColumnIndex(flags[i])));
            Uri set = RingtoneManager.getActualDefaultRingtoneUri(player, types[i]);
            assertEquals(row.getString(row.getColumnIndex("_id")), set.getLastPathSegment());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // After all three buttons, every default still points to the alarm's row id, so setting a
        // type again reuses the file's existing media row rather than adding one.
        String row = RingtoneManager.getActualDefaultRingtoneUri(player, types[2]).getLastPathSegment();
        for (int type : types) {
            assertEquals("each default keeps the file's one row", row,
                    RingtoneManager.getActualDefaultRingtoneUri(player, type).getLastPathSegment());
        }
    }

    @Test
    public void withoutWriteSettingsAccessItOpensThatSettingsScreen() {
        // MODE_ERRORED for OP_WRITE_SETTINGS makes the app look unable to write settings before
        // the player opens.
        shadowOf((AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                        AppOpsManager.MODE_ERRORED);
        PlayActivity player = play();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());
        // Without that access the set-as buttons get no click listeners.
        assertFalse(player.ringtoneButton.hasOnClickListeners());
    }

    @Test
    public void contactPausesAndOpensContactsWithThePath() {
        PlayActivity player = play();
        player.contactButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        Intent contacts = shadowOf(player).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(tone.getAbsolutePath(), contacts.getStringExtra("path"));
    }

    @Test
    public void deleteRemovesTheFileAndGoesHome() {
        PlayActivity player = play();
        // The idle lets the toolbar menu be inflated before the delete item is looked up.
        TestSupport.idle();
        assertTrue(player.toolbar.getMenu().findItem(R.id.action_dele).isVisible());
        player.onOptionsItemSelected(new RoboMenuItem(R.id.action_dele));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(tone.exists());
        assertFalse(player.mediaPlayer.isPlaying());
        // The deleted path is passed to the media scanner, so the store can drop its row.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(tone.getAbsolutePath()));
        assertEquals(MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingReleasesThePlayerAndStopsTheTimeUpdates() {
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("title", "tone").putExtra("data", tone.getAbsolutePath())).setup();
        MediaPlayer released = controller.get().mediaPlayer;
        // Going through pause, stop and destroy in order releases the player, which
        // ShadowMediaPlayer reports as END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
        // Three more seconds on the main looper leave the current time at 00:00, so no time update
        // runs after the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00", controller.get().currentTimeView.getText().toString());
    }

    @Test
    public void shareSendsTheFile() {
        PlayActivity player = play();
        player.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // The started intent is a chooser; the actual SEND intent sits in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(tone), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("audio/*", send.getType());
    }

    @Test
    public void backPausesFirstThenLeavesWithTheInterstitial() {
        AtomicInteger shown = new AtomicInteger();
        // Counts calls of the overridden o to show when the interstitial path runs on leaving.
        App.interstitialAd.c(new d.d.b.a.a.c_2() {
            @Override
            public void o() {
                shown.incrementAndGet();
            }
        });
        PlayActivity player = play();
        // EMULATE makes calls made in a wrong player state behave as on a device instead of being
        // ignored.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Back while playing only pauses and keeps the activity; back while paused finishes it and
        // runs o once.
        player.onBackPressed();
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.isFinishing());
        assertEquals(0, shown.get());
        player.playPauseButton.performClick();
        assertTrue("play starts it again", player.mediaPlayer.isPlaying());
        player.playPauseButton.performClick();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(1, shown.get());
    }
}
