package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import host.HostProvider;

/** What the tests set up as the device would: its providers, permissions and files. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Registers the host's media and contacts providers. */
    public static void registerProviders() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media;com.android.contacts";
        Robolectric.buildContentProvider(HostProvider.class).create(info);
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File storage(String relative) {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        return file;
    }

    /** Writes a mono 16-bit PCM WAV of the given length: a tone that grows louder. */
    public static File wav(File file, int sampleRate, double seconds) throws IOException {
        int count = (int) (sampleRate * seconds);
        ByteBuffer data = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        data.putInt(0x46464952).putInt(36 + count * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * 2)
                .putShort((short) 2).putShort((short) 16).putInt(0x61746164).putInt(count * 2);
        for (int i = 0; i < count; i++) {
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
        values.put(MediaStore.Audio.Media.DURATION, 1000);
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }
}
