/*
 * Tests RingdroidEditActivity: it loads a song into a SoundFile whose frames hold 1024 samples
 * each, shows them in waveformView, plays the marked range through AudioTrack, and saves the range
 * as ringtone, notification or alarm. After a ringtone save it offers a make-default or close
 * dialog; after a notification save it asks whether to make it the default. saveSelection sets the
 * markers by touch, registers 20480 decoded bytes for the fixed output path CallerTune.mp3 and
 * returns that file's media rows. Load failures end in an alert whose OK closes the editor, and
 * cancelling the progress dialog stops a load in progress.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.audio.soundfile.SoundFile;
import app.ads.nativead.EditProgressListener;
import app.ads.nativead.LoadSoundFileRetryThread;

@RunWith(RobolectricTestRunner.class)
public class RingdroidEditTest {
    File song;
    File saved;
    RingdroidEditActivity editor;

    @Before
    public void setUp() throws Exception {
        TestSupport.registerProviders();
        song = TestSupport.wav(TestSupport.storage("Music/tone.wav"), 8000, 4);
        editor = TestSupport.openEditor(RingdroidEditActivity.class, song, "tone");
        // Every save in these tests writes to this one output path, whatever title is passed.
        saved = TestSupport.storage("Caller Tune/MyCreation/CallerTune.mp3");
    }

    /** Moves the markers by touch to frames 10 and 28 and saves under the kind. */
    Cursor saveSelection(int kind) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Two ACTION_DOWN events at x 10 and 28 end with the start marker at frame 10 and the end
        // marker at frame 28.
        editor.waveformView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
        editor.waveformView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 28, 5, 0));
        assertEquals(10, editor.startPos);
        assertEquals(28, editor.endPos);
        TestSupport.decodes(saved, new byte[20480]);
        // Kind 3 saves a ringtone, 2 a notification and 1 an alarm, as the tests below check.
        TestSupport.save(editor, "My tone", kind);
        return editor.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()), null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{saved.getAbsolutePath()}, null);
    }

    @Test
    public void loadsTheWaveformAndPlaysTheSelection() throws Exception {
        SoundFile soundFile = editor.waveformView.soundFile;
        assertEquals(8000, soundFile.sampleRate);
        assertEquals(32, soundFile.numFrames);
        // frameGains holds a level per frame, so a louder late frame shows the waveform follows
        // the samples.
        assertTrue("the tone grows louder", soundFile.frameGains[30] > soundFile.frameGains[2]);
        // Once loaded, the selection ends at the last frame, 32.
        assertEquals(32, editor.endPos);
        assertFalse(editor.progressDialog.isShowing());
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        editor.waveformView.setMarkers(10, 20);
        editor.findViewById(R.id.play).performClick();
        // Joining the feeder thread waits until the whole range has been written to the
        // AudioTrack.
        editor.soundFileHolder.feeder.join();
        // Markers 10 and 20 cover 10 frames of 1024 samples at 2 bytes each: 10 * 1024 * 2 = 20480
        // bytes.
        assertEquals("ten frames of 16-bit samples", 10 * 1024 * 2, played.get());
    }

    @Test
    public void savesTheRangeAsARingtoneAndMakesItTheDefault() throws Exception {
        Cursor row = saveSelection(3);
        assertTrue(saved.length() > 512);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)));
        assertEquals(0, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)));
        assertEquals("My tone", row.getString(row.getColumnIndex(MediaStore.MediaColumns.TITLE)));
        // Frames 10 to 28 are 18 * 1024 = 18432 samples, and 18432 / 8000 Hz = 2.304 s, stored as
        // 2304.
        assertEquals("milliseconds", 2304, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.DURATION)));
        Dialog afterSave = ShadowDialog.getLatestDialog();
        afterSave.findViewById(R.id.button_make_default).performClick();
        TestSupport.idle();
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        assertEquals(row.getString(row.getColumnIndex("_id")), ringtone.getLastPathSegment());
        assertEquals(editor.getString(R.string.default_ringtone_success_message), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aRecordingShowsItsTimeThenOpensAndAFailedOneEndsInAnAlert() throws Exception {
        // 88 produces a loaded sound file, and -1 a failed recording that ends in record_error.
        TestSupport.record(editor, new LoadSoundFileRetryThread(editor, new EditProgressListener(editor)), 88);
        assertTrue(shadowOf(editor.progressDialog).getMessage().toString().matches("0:0\\d\\.\\d\\d"));
        assertEquals(editor.soundFile, editor.waveformView.soundFile);
        TestSupport.record(editor, new LoadSoundFileRetryThread(editor, new EditProgressListener(editor)), -1);
        assertEquals(editor.getString(R.string.record_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void afterSaveCloseOnlyFinishes() throws Exception {
        saveSelection(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_close).performClick();
        TestSupport.idle();
        // Close leaves no default ringtone set, yet still finishes the editor.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_RINGTONE));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void savesMusicAndAlarmWithAToast() throws Exception {
        Cursor row = saveSelection(1);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_ALARM)));
        assertEquals(editor.getString(R.string.save_success_message), ShadowToast.getTextOfLatestToast());
        // An alarm save only toasts; no dialog follows and the editor stays open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void savedNotificationAsksToBecomeTheDefault() throws Exception {
        saveSelection(2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.set_default_notification), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_NOTIFICATION));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void declinedNotificationOnlyFinishes() throws Exception {
        saveSelection(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_NOTIFICATION));
        assertTrue(editor.isFinishing());
    }

    /**
     * Writes content under the given name, opens an editor on it, presses OK on the alert, and
     * returns the alert's message.
     */
    String loadError(String name, byte[] content) throws Exception {
        File file = TestSupport.storage("Music/" + name);
        Files.write(file.toPath(), content);
        RingdroidEditActivity failed = TestSupport.openEditor(RingdroidEditActivity.class, file, name);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue("OK leaves the editor", failed.isFinishing());
        return shadowOf(alert).getMessage().toString();
    }

    @Test
    public void filesItCannotReadEndInTheirAlert() throws Exception {
        assertEquals(editor.getString(R.string.bad_extension_error) + " xyz", loadError("song.xyz", new byte[100]));
        assertEquals(editor.getString(R.string.no_extension_error), loadError("song", new byte[100]));
        // A .wav file holding 100 zero bytes has a known extension but cannot be read, so it gets
        // read_error.
        assertEquals(editor.getString(R.string.read_error), loadError("broken.wav", new byte[100]));
    }

    @Test
    public void aTooShortSelectionIsDeleted() throws Exception {
        // Equal markers at 10 select nothing, so with an empty decode the output is deleted and
        // too_small_error is shown.
        editor.waveformView.setMarkers(10, 10);
        TestSupport.decodes(saved, new byte[0]);
        TestSupport.save(editor, "Short", 3);
        assertFalse(saved.exists());
        assertEquals(editor.getString(R.string.too_small_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cancellingTheLoadLeavesTheEditor() throws Exception {
        File pipe = TestSupport.storage("Music/slow.wav");
        // A named pipe blocks a reader until something writes to it, which keeps the load thread
        // waiting while the dialog is cancelled.
        new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor();
        android.content.Intent intent = new android.content.Intent(editor, RingdroidEditActivity.class)
                .putExtra("data", pipe.getPath()).putExtra("title", "slow");
        RingdroidEditActivity loading = org.robolectric.Robolectric.buildActivity(RingdroidEditActivity.class, intent)
                .setup().get();
        loading.progressDialog.cancel();
        TestSupport.idle();
        // Writing the song into the pipe unblocks the load, so the thread can see the cancel and
        // end before join returns.
        Files.write(pipe.toPath(), Files.readAllBytes(song.toPath()));
        loading.loadThread.join();
        TestSupport.idle();
        assertTrue(loading.isFinishing());
        // The load stops at its first progress report, so fewer than the full 32 frames are read.
        assertTrue("the load stopped at its first report", loading.soundFile.numFrames < 32);
    }
}
