/*
 * Drives the cutter screens under Robolectric: CutterSelectActivity lists songs from the
 * registered providers and opens CutterEditActivity, which saves the selection into the media
 * store, sets it as a default, sends it to contacts, and reports load, record and save failures in
 * alerts. Each test starts from setUp, which registers the providers, writes a song, opens an
 * editor on it and registers decoded bytes for the output path the first save will use. Tests that
 * trigger background work call TestSupport.idle, and for the set-as buttons they also join
 * saveThread, before reading dialogs, toasts, started intents or media rows. Save kinds are passed
 * as numbers: 3 gives a ringtone row, 2 a notification prompt and 0 is used for the too-short
 * case.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.App;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import app.ads.nativead.LoadAudioFromStreamThread;
import app.ads.nativead.LoadProgressListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CutterTest {
    /**
     * Source song written in setUp; every test edits or lists this one file.
     */
    File song;
    /**
     * Output path of the first save titled "Tone"; a second save with that title goes to Tone1.mp3
     * instead, as savedNotificationAsksYesOrNo shows.
     */
    File saved;
    CutterEditActivity cutter;

    @Before
    public void setUp() throws Exception {
        TestSupport.registerProviders();
        song = TestSupport.wav(TestSupport.storage("Music/tone.wav"), 8000, 4);
        cutter = TestSupport.openEditor(CutterEditActivity.class, song, "Tone");
        saved = TestSupport.storage("Caller Tune/MyCreation/Tone.mp3");
        // A 20480-byte decode lets saves succeed, while loadAndSaveErrorsEndInTheirAlert swaps in
        // an empty array to reach the too-small alert.
        TestSupport.decodes(saved, new byte[20480]);
    }

    /**
     * Finds media rows whose DATA column equals the saved file's absolute path, so a count of 1
     * shows a save left exactly one row for the file.
     */
    Cursor rows() {
        return cutter.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()), null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{saved.getAbsolutePath()}, null);
    }

    /**
     * Listing two songs lets one test click an even row (0) and an odd row (1); shown counts calls
     * of the overridden o to tell whether an interstitial ran.
     */
    @Test
    public void selectingASongOpensTheCutterWithAnInterstitialOnEvenRows() {
        TestSupport.song("tone", "Tester", song);
        TestSupport.song("tone again", "Tester", song);
        AtomicInteger shown = new AtomicInteger();
        App.interstitialAd.c(new d.d.b.a.a.c_2() {
            @Override
            public void o() {
                shown.incrementAndGet();
                App.interstitialAd.b(d.d.b.a.a.f.b());
            }
        });
        CutterSelectActivity select = Robolectric.buildActivity(CutterSelectActivity.class).setup().get();
        TestSupport.idle();
        // The idle above lets the list load before the rows are counted and clicked.
        assertEquals(2, select.items.size());
        select.cutterList.getChildAt(0).performClick();
        Intent opened = shadowOf(select).getNextStartedActivity();
        assertEquals(CutterEditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(song.getAbsolutePath(), opened.getStringExtra("data"));
        assertEquals("tone", opened.getStringExtra("title"));
        // Only the click on row 0 has run o by this point.
        assertEquals(1, shown.get());
        select.cutterList.getChildAt(1).performClick();
        assertEquals("tone again", shadowOf(select).getNextStartedActivity().getStringExtra("title"));
        assertEquals("no interstitial on odd rows", 1, shown.get());
        // Something was added to select.layout by the time the list is shown.
        assertNotNull(select.layout.getChildAt(0));
    }

    /**
     * A first visit with no songs must not keep its empty list; the second visit builds a new
     * activity and queries again.
     */
    @Test
    public void songsThatArriveAfterAnEmptyVisitAreListedOnTheNext() {
        assertEquals(0, Robolectric.buildActivity(CutterSelectActivity.class).setup().get().items.size());
        TestSupport.song("tone", "Tester", song);
        CutterSelectActivity again = Robolectric.buildActivity(CutterSelectActivity.class).setup().get();
        assertEquals(1, again.items.size());
        assertEquals("tone", again.items.get(0).title);
        // The item's uri holds the plain absolute path, not a content URI.
        assertEquals(song.getAbsolutePath(), again.items.get(0).uri.toString());
    }

    @Test
    public void setAsButtonsMarkTheRowAndSetTheDefault() throws Exception {
        // The four arrays share an index, so button i must line up with flag i, default type i and
        // toast i.
        int[] buttons = {R.id.set_ringtone, R.id.set_notification, R.id.set_alarm};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] toasts = {"Set as Ringtone Successfully.", "Set as Notification Successfully.",
                "Set as Alarm Successfully."};
        for (int i = 0; i < buttons.length; i++) {
            // The last file goes, and with it its media row, as on the device.
            saved.delete();
            cutter.getContentResolver().delete(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{saved.getAbsolutePath()});
            // The save runs on saveThread: the first idle lets the click's main-thread work run,
            // join waits for the save, and the second idle runs whatever it left on the main
            // looper before the row is read.
            cutter.findViewById(buttons[i]).performClick();
            TestSupport.idle();
            cutter.saveThread.join();
            TestSupport.idle();
            Cursor row = rows();
            assertEquals("one row for the file", 1, row.getCount());
            row.moveToFirst();
            assertEquals(1, row.getInt(row.getColumnIndex(flags[i])));
            // A file set as ringtone, notification or alarm is stored with IS_MUSIC 0.
            assertEquals(0, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)));
            Uri set = RingtoneManager.getActualDefaultRingtoneUri(cutter, types[i]);
            // The default URI for type i points at this row, because its last segment equals the
            // row's _id.
            assertEquals(row.getString(row.getColumnIndex("_id")), set.getLastPathSegment());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The contact button also saves first, so the started ContactActivity receives the saved
     * file's path under "path".
     */
    @Test
    public void setToContactOpensContactsWithTheFile() throws Exception {
        cutter.findViewById(R.id.set_contact).performClick();
        TestSupport.idle();
        cutter.saveThread.join();
        TestSupport.idle();
        Intent contacts = shadowOf(cutter).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), contacts.getStringExtra("path"));
    }

    @Test
    public void savedRingtoneCanBecomeTheDefault() throws Exception {
        // Kind 3 makes a ringtone row and shows the dialog holding button_make_default.
        TestSupport.save(cutter, "Tone", 3);
        Cursor row = rows();
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)));
        assertEquals("AAC, as writeFile encodes", "audio/mp4a-latm", row.getString(row.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_make_default).performClick();
        TestSupport.idle();
        assertEquals(row.getString(row.getColumnIndex("_id")),
                RingtoneManager.getActualDefaultRingtoneUri(cutter, RingtoneManager.TYPE_RINGTONE).getLastPathSegment());
        assertEquals(cutter.getString(R.string.default_ringtone_success_message), ShadowToast.getTextOfLatestToast());
        // Making the default also closes the editor.
        assertTrue(cutter.isFinishing());
    }

    /**
     * The first half accepts the notification prompt; the second opens a new editor while Tone.mp3
     * still exists, so the same title is written to Tone1.mp3, and declining there still finishes.
     */
    @Test
    public void savedNotificationAsksYesOrNo() throws Exception {
        TestSupport.save(cutter, "Tone", 2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(cutter, RingtoneManager.TYPE_NOTIFICATION));
        assertTrue(cutter.isFinishing());

        CutterEditActivity second = TestSupport.openEditor(CutterEditActivity.class, song, "Tone");
        // Decoded bytes are registered for Tone1.mp3 because the second save writes there, not to
        // saved.
        TestSupport.decodes(TestSupport.storage("Caller Tune/MyCreation/Tone1.mp3"), new byte[20480]);
        TestSupport.save(second, "Tone", 2);
        assertEquals(TestSupport.storage("Caller Tune/MyCreation/Tone1.mp3").getPath(), second.outputPath);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void aRecordingShowsItsTimeThenOpensAndAFailedOneEndsInAnAlert() throws Exception {
        // 88 leads to a sound file of 88 * 1024 = 90112 samples, while -1 makes the recording
        // fail.
        TestSupport.record(cutter, new LoadAudioFromStreamThread(cutter, new LoadProgressListener(cutter)), 88);
        // The progress message shows elapsed time as m:ss.hh, for example 0:03.25.
        assertTrue(shadowOf(cutter.progressDialog).getMessage().toString().matches("0:0\\d\\.\\d\\d"));
        assertEquals(88 * 1024, cutter.soundFile.numSamples);
        assertEquals(cutter.soundFile, cutter.waveformView.soundFile);
        TestSupport.record(cutter, new LoadAudioFromStreamThread(cutter, new LoadProgressListener(cutter)), -1);
        assertEquals(cutter.getString(R.string.record_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Each bad load opens its own editor, so the alert is read as the latest alert dialog; cutter
     * is only used for the strings and for the failing save.
     */
    @Test
    public void loadAndSaveErrorsEndInTheirAlert() throws Exception {
        File bad = TestSupport.storage("Music/clip.ogx");
        Files.write(bad.toPath(), new byte[10]);
        TestSupport.openEditor(CutterEditActivity.class, bad, "clip");
        // The message ends with the rejected extension, "ogx".
        assertEquals(cutter.getString(R.string.bad_extension_error) + " ogx",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // gone.wav is never written, so the load fails with read_error.
        TestSupport.openEditor(CutterEditActivity.class, TestSupport.storage("Music/gone.wav"), "gone");
        assertEquals(cutter.getString(R.string.read_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Equal markers at 5 select nothing, and the empty decode leaves nothing to keep, so the
        // output is deleted and no screen opens.
        cutter.waveformView.setMarkers(5, 5);
        TestSupport.decodes(saved, new byte[0]);
        TestSupport.save(cutter, "Tone", 0);
        assertFalse(saved.exists());
        assertEquals(cutter.getString(R.string.too_small_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(cutter).getNextStartedActivity());
    }
}
