/*
 * Exercises the song list screen against two songs. setUp writes two one-second WAVs into external
 * storage, gives the media player shadow a length for each, and inserts both into the media
 * provider before CallerTuneMainActivity is built, since the first test expects both listed right
 * after setUp. Tests read rows through row, which drains the main looper before taking a child of
 * songListView, so posted adapter work has run. SongAdapter.mediaPlayer is a static player shared
 * by every row, so its state carries from one click to the next within a test.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import ringtone.list.SongAdapter;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    File beep;
    File rock;
    CallerTuneMainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.registerProviders();
        beep = TestSupport.wav(TestSupport.storage("Music/beep.wav"), 8000, 1);
        rock = TestSupport.wav(TestSupport.storage("Music/rock.wav"), 8000, 1);
        for (File file : new File[]{beep, rock}) {
            // Robolectric's player decodes nothing, so each path is registered with a 1000 ms
            // length and no preparation delay before play can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // The first title keeps its .wav extension so the list can be checked for stripping it:
        // row 0 must show beep.
        TestSupport.song("beep.wav", "Tester", beep);
        TestSupport.song("Classic Rock Mix", "Band", rock);
        activity = Robolectric.buildActivity(CallerTuneMainActivity.class).setup().get();
        TestSupport.idle();
    }

    /**
     * Idles first so the list has laid out its rows; with only two rows, getChildAt's
     * visible-child index matches the adapter position.
     */
    View row(int position) {
        TestSupport.idle();
        return activity.songListView.getChildAt(position);
    }

    @Test
    public void listsTheProviderSongsWithWavStrippedAndFiltersThem() {
        assertEquals(2, activity.songList.size());
        assertEquals("beep", ((TextView) row(0).findViewById(R.id.song_name)).getText().toString());
        assertEquals("Band", ((TextView) row(1).findViewById(R.id.artist_name)).getText().toString());
        assertEquals(beep.getAbsolutePath(), activity.songList.get(0).uri.toString());
        // The filter ignores case: ROCK keeps Classic Rock Mix and drops beep. Passing false
        // changes the query without submitting it.
        activity.searchView.setQuery("ROCK", false);
        assertEquals(1, activity.songAdapter.songs.size());
        assertEquals("Classic Rock Mix", activity.songAdapter.songs.get(0).title);
        // An empty query brings back the full list.
        activity.searchView.setQuery("", false);
        assertEquals(2, activity.songAdapter.songs.size());
        assertEquals(2, activity.songListView.getAdapter().getCount());
        assertEquals("the ad card is filled", 1, activity.linearLayout.getChildCount());
    }

    @Test
    public void playPausesAndCutOpensTheEditor() {
        // Playing row 1 swaps its play button for pause, while row 0 keeps its play button.
        row(1).findViewById(R.id.btnplay).performClick();
        assertTrue(SongAdapter.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(rock.getAbsolutePath()), shadowOf(SongAdapter.mediaPlayer).getDataSource());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.btnpause).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.btnplay).getVisibility());
        row(1).findViewById(R.id.btnpause).performClick();
        assertFalse(SongAdapter.mediaPlayer.isPlaying());
        // -1 marks that no row is playing.
        assertEquals(-1, activity.songAdapter.playingPosition);

        // Row 0 is started before cutting to check that cut releases a playing player and nulls
        // the static field.
        row(0).findViewById(R.id.btnplay).performClick();
        row(0).findViewById(R.id.btncut).performClick();
        assertNull("the player is released", SongAdapter.mediaPlayer);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the file path as data and the title without its extension as title.
        assertEquals(beep.getAbsolutePath(), editor.getStringExtra("data"));
        assertEquals("beep", editor.getStringExtra("title"));
    }

    @Test
    public void backStopsThePlayingSong() {
        row(0).findViewById(R.id.btnplay).performClick();
        // Back stops playback but leaves mediaPlayer set, unlike cut, so isPlaying can still be
        // read afterwards.
        activity.onBackPressed();
        assertFalse(SongAdapter.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
