/*
 * Covers recording: RecordSoundMainActivity asks for microphone and storage permission, records
 * into the RecordingFile folder, names the result from a dialog, and releases the recorder when
 * left. RecordingActivity lists the files and RecordingPlayActivity plays them. The record helper
 * does one full cycle (start, write bytes at lastRecordingPath, stop, answer the name dialog) and
 * checks the animation state and the file's path along the way. Tests that record must grant both
 * permissions first, since recordButton stays null until then.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    File folder;

    @Before
    public void setUp() {
        TestSupport.registerProviders();
        // The "x" entry is never used; only its parent, the recordings folder, is kept.
        folder = TestSupport.storage("Caller Tune/RecordingFile/x").getParentFile();
    }

    @Test
    public void asksForMicrophoneAndStorageAndSetsUpOnlyWhenBothAreGranted() {
        RecordSoundMainActivity recorder = Robolectric.buildActivity(RecordSoundMainActivity.class).setup().get();
        // Both permissions are requested in one call, microphone first and storage second.
        String[] asked = shadowOf(recorder).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);
        recorder.onRequestPermissionsResult(0, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow Storage permission", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.recordButton);
        recorder.onRequestPermissionsResult(0, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(recorder.recordButton.hasOnClickListeners());
        assertFalse(recorder.progressDialog.isShowing());
    }

    @Test
    public void withStorageAlreadyGrantedTheMicrophoneAloneSetsUp() {
        TestSupport.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordSoundMainActivity recorder = Robolectric.buildActivity(RecordSoundMainActivity.class).setup().get();
        String[] asked = shadowOf(recorder).getLastRequestedPermission().requestedPermissions;
        // With storage already granted, only the microphone is requested.
        assertEquals(1, asked.length);
        TestSupport.grant(Manifest.permission.RECORD_AUDIO);
        recorder.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(recorder.progressDialog.isShowing());
    }

    @Test
    public void leavingWhileRecordingFinishesTheRecordingAndFreesTheMicrophone() {
        TestSupport.grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<RecordSoundMainActivity> controller = Robolectric.buildActivity(RecordSoundMainActivity.class).setup();
        controller.get().recordButton.performClick();
        // The recorder is taken before leaving, because destroy may drop the activity's reference
        // to it.
        MediaRecorder recording = controller.get().mediaRecorder;
        controller.pause().stop().destroy();
        // Leaving while recording releases the recorder so the microphone is free again.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recording).getState());
    }

    /** Records, puts the recorded bytes where the recorder writes, stops and answers the name dialog. */
    File record(RecordSoundMainActivity recorder, String name) throws Exception {
        recorder.recordButton.performClick();
        assertEquals(View.VISIBLE, recorder.stopButton.getVisibility());
        assertTrue(recorder.recordAnimation.h_2.d_4.isStarted());
        // lastRecordingPath is set when recording starts; the name is REC, digits and .3gp.
        File recording = new File(recorder.lastRecordingPath);
        assertEquals(folder.getCanonicalPath(), recording.getParentFile().getCanonicalPath());
        assertTrue(recording.getName().matches("REC\\d+\\.3gp"));
        // 600 bytes let the saved file's length show that the content was moved, not rewritten.
        Files.write(recording.toPath(), new byte[600]);
        recorder.stopButton.performClick();
        assertTrue(recorder.recordAnimation.h_2.d_4.isPaused());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // After the name is accepted, the REC file no longer exists under its first name.
        assertFalse(recording.exists());
        return recording;
    }

    @Test
    public void aStoppedRecordingIsSavedUnderItsName() throws Exception {
        TestSupport.grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordSoundMainActivity recorder = Robolectric.buildActivity(RecordSoundMainActivity.class).setup().get();
        record(recorder, "Morning");
        File named = new File(folder, "Morning.3gp");
        assertEquals(600, named.length());
        // The toast ends with the new file's path, and that path is passed to the media scanner.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(named.getPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(named.getPath()));
        // An empty name keeps the REC name, so the folder then holds Morning.3gp and one REC file.
        record(recorder, "");
        String[] names = folder.list();
        assertEquals(2, names.length);
        assertTrue(names[0].matches("REC\\d+\\.3gp") || names[1].matches("REC\\d+\\.3gp"));
        // This third recording is cancelled at the name dialog: the dialog closes and the file
        // stays under its REC name, making three files.
        recorder.recordButton.performClick();
        Files.write(new File(recorder.lastRecordingPath).toPath(), new byte[600]);
        recorder.stopButton.performClick();
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        naming.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(naming.isShowing());
        assertEquals("a cancelled recording keeps its own name", 3, folder.list().length);
        recorder.recordingsButton.performClick();
        assertEquals(RecordingActivity.class.getName(),
                shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListShowsTheRecordingsAndPlaysOne() throws Exception {
        File voice = new File(folder, "voice.mp3");
        Files.write(voice.toPath(), new byte[10]);
        RecordingActivity list = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        TestSupport.idle();
        View row = list.recordingList.getChildAt(0);
        assertEquals("voice.mp3", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The row date is the file's last-modified time formatted as dd-MM-yyyy HH:mm.
        assertEquals(android.text.format.DateFormat.format("dd-MM-yyyy HH:mm", voice.lastModified()).toString(),
                ((TextView) row.findViewById(R.id.date)).getText().toString());
        row.findViewById(R.id.btnplay).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordingPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the path as "rpath" and the name as "rtitle".
        assertEquals(voice.getAbsolutePath(), play.getStringExtra("rpath"));
        assertEquals("voice.mp3", play.getStringExtra("rtitle"));
    }

    @Test
    public void thePlayerPlaysPausesSeeksAndShowsTheTimes() throws Exception {
        File voice = new File(folder, "voice.mp3");
        // A 125000 ms duration is 2 min 5 s, so the total reads 02:05 and the seek bar max is
        // 125000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(125000, 0));
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("rpath", voice.getAbsolutePath())
                .putExtra("rtitle", "voice.mp3").putExtra("rdate", "01-01-2026 10:00");
        RecordingPlayActivity player = Robolectric.buildActivity(RecordingPlayActivity.class, intent).setup().get();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("02:05", player.totalTimeText.getText().toString());
        assertEquals(125000, player.seekBar.getMax());
        // Three seconds on the main looper move the shown current time to 00:03 while playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("00:03", player.currentTimeText.getText().toString());
        player.seekBar.setProgress(60000);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        TestSupport.idle();
        // Playback continues after the seek, so the position is only checked to be at least 60000.
        assertTrue(player.mediaPlayer.getCurrentPosition() >= 60000);
        player.playPauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_40, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
        // player.container holds one child once the screen is set up.
        assertEquals(1, player.container.getChildCount());
    }
}
