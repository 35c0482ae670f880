/*
 * Static helpers that put a Robolectric device into the state the tests need. Order matters.
 * registerProviders must run before any activity queries media or contacts. Audio files are
 * written and their rows inserted before the screen that lists them is built. The editor helpers
 * wait on the activity's worker thread between two looper drains, so work that thread posts back
 * to the main thread has run before the helper returns.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.Activity.EditorActivity;

import host.HostProvider;

/** What the tests set up as the device would: its providers, permissions and files. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Registers the host's media and contacts providers. */
    public static void registerProviders() {
        // Both authorities are served by HostProvider instances: media is MediaStore's authority
        // and com.android.contacts is ContactsContract's, so resolver calls on their content URIs
        // reach these.
        Robolectric.buildContentProvider(HostProvider.class).create("media");
        Robolectric.buildContentProvider(HostProvider.class).create("com.android.contacts");
    }

    /**
     * Grants apply to the whole application, so this must run before the activity that checks them
     * is built.
     */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Runs every task due on the main looper, including messages other threads posted before this
     * call.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the parent folders but not the file: storage("Music/beep.wav") makes Music under the
     * external storage directory and returns the path.
     */
    public static File storage(String relative) {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        return file;
    }

    /** Writes a mono 16-bit PCM WAV of the given length: a tone that grows louder. */
    public static File wav(File file, int sampleRate, double seconds) throws IOException {
        // Sample count, truncated for fractional seconds. For example, 8000 Hz for 1 s gives 8000
        // samples, 16000 data bytes and a 16044-byte file.
        int count = (int) (sampleRate * seconds);
        ByteBuffer data = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte little-endian WAV header: a chunk size of 36 plus the data bytes, a 16-byte
        // fmt chunk with format 1 (PCM), one channel, the sample rate, a byte rate of twice the
        // rate, block align 2 and 16 bits, then the data size.
        data.putInt(0x46464952).putInt(36 + count * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * 2)
                .putShort((short) 2).putShort((short) 16).putInt(0x61746164).putInt(count * 2);
        for (int i = 0; i < count; i++) {
            // The sine at 0.05 radians per sample (about 64 Hz at 8000 Hz) ramps linearly from 0
            // toward 30000. That stays below 32767, so the short cast never wraps.
            data.putShort((short) (Math.sin(i * 0.05) * 30000.0 * i / count));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.array());
        }
        return file;
    }

    /** Adds a song row to the media provider, as the device's scanner would. */
    public static Uri song(String title, String artist, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, "Album");
        // 1000 ms matches the player length the song list test registers. DATA holds the absolute
        // path the list later exposes as the song's uri.
        values.put(MediaStore.Audio.Media.DURATION, 1000);
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Opens an editor on the file, as the song list or the cutter list does, and waits for its load. */
    public static <T extends EditorActivity> T openEditor(Class<T> editor, File file, String title) throws Exception {
        // These are the data and title extras the song list's cut button sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor)
                .putExtra("data", file.getAbsolutePath()).putExtra("title", title);
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        // The first idle runs work posted during setup, the join waits for loading to finish, and
        // the second idle delivers what the thread posted back.
        activity.loadThread.join();
        idle();
        return activity;
    }

    /** Saves the selection under the name and kind as the save dialog does, and waits for the save. */
    public static void save(EditorActivity activity, String name, int kind) throws Exception {
        // Same pattern as openEditor: name and kind go to save unchanged, then the save thread is
        // joined between two idles.
        activity.save(name, kind);
        idle();
        activity.saveThread.join();
        idle();
    }

    /**
     * Runs an editor's record thread, as its screen would, on a microphone that gives this many full blocks and then
     * ends, or that fails at once for a negative count, and waits for what the thread posts.
     */
    public static void record(EditorActivity editor, Thread recording, int blocks) throws Exception {
        // A one-element array, so the anonymous source can count its calls.
        int[] read = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                if (blocks < 0) {
                    throw new IllegalStateException("no microphone");
                }
                // Each of the first blocks reads fills the whole buffer, and then 0 ends it. For
                // example, blocks = 2 gives full, full, 0, 0 and so on.
                return read[0]++ < blocks ? sizeInShorts : 0;
            }
        });
        editor.lastProgressTime = 0;
        // The thread must not have been started yet, because a second Thread.start throws
        // IllegalThreadStateException.
        recording.start();
        recording.join();
        idle();
    }

    /** What the device's extractor reads from an encoded file: here, the samples as they were written. */
    public static void decodes(File file, byte[] samples) {
        // Registers the samples as one 8000 Hz mono AAC track for that path, so the extractor
        // hands back these bytes instead of decoding the file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1), samples);
    }
}
