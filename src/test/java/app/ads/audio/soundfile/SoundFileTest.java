/*
 * Robolectric tests of SoundFile's loading, writing, gain and recording paths, each building its
 * own input: WAV files from TestSupport, a hand-filled stereo buffer, prepared decoder output and
 * a shadowed AudioRecord source.
 */
package app.ads.audio.soundfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SoundFileTest {
    @Test
    public void aWrittenWavRangeReadsBackSampleForSample() throws Exception {
        SoundFile tone = SoundFile.create(TestSupport.wav(TestSupport.storage("a.wav"), 8000, 2).getPath(), null);
        File part = TestSupport.storage("part.wav");
        // Writes 5 frames starting at frame 3.
        tone.writeWavFile(part, 3, 5);
        SoundFile read = SoundFile.create(part.getPath(), null);
        assertEquals(8000, read.sampleRate);
        assertEquals(5 * SoundFile.SAMPLES_PER_FRAME, read.numSamples);
        // Frame 0 of the new file lines up with frame 3 of the source.
        assertArrayEquals(tone.range(3, 5), read.range(0, 5));
        // 16000 samples in all; frame 15 starts at 15 × 1024 = 15360, so asking for 10 frames
        // yields only the 640 samples left.
        assertEquals("the range ends with the file", 16000 - 15 * 1024, tone.range(15, 10).length);
    }

    @Test
    public void stereoGainsAverageTheChannels() throws Exception {
        SoundFile stereo = new SoundFile();
        stereo.sampleRate = 8000;
        stereo.channels = 2;
        // One sample past a full frame forces a second frame holding a single sample.
        stereo.numSamples = SoundFile.SAMPLES_PER_FRAME + 1;
        stereo.samples = java.nio.ShortBuffer.allocate(stereo.numSamples * 2);
        for (int i = 0; i < stereo.numSamples; i++) {
            stereo.samples.put((short) 300).put((short) 100);
        }
        stereo.samples.flip();
        stereo.computeGains();
        assertEquals(2, stereo.numFrames);
        // Gain averages the two channels: (300 + 100) / 2 = 200.
        assertEquals(200, stereo.frameGains[0]);
        assertEquals("a last frame of one sample", 200, stereo.frameGains[1]);
    }

    @Test
    public void onlySixteenBitPcmWavIsRead() throws Exception {
        File wav = TestSupport.wav(TestSupport.storage("eight.wav"), 8000, 1);
        byte[] bytes = Files.readAllBytes(wav.toPath());
        // Byte 34 of the standard 44-byte WAV header is bits per sample; setting it to 8 must make
        // create refuse the file.
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putShort(34, (short) 8);
        Files.write(wav.toPath(), bytes);
        try {
            SoundFile.create(wav.getPath(), null);
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("16-bit"));
        }
        // A path that was never written gives null rather than an exception.
        assertNull(SoundFile.create(TestSupport.storage("missing.txt").getPath(), null));
    }

    @Test
    public void otherFormatsGoThroughTheDevicesCodecs() throws Exception {
        File song = TestSupport.storage("song.m4a");
        Files.write(song.toPath(), new byte[]{1});
        byte[] pcm = new byte[4096];
        pcm[0] = 100;
        TestSupport.decodes(song, pcm);
        SoundFile decoded = SoundFile.create(song.getPath(), null);
        assertEquals(8000, decoded.sampleRate);
        // 4096 bytes of 16-bit PCM are 2048 samples; byte 0 = 100 with byte 1 = 0 reads
        // little-endian as the sample value 100.
        assertEquals(2048, decoded.numSamples);
        assertEquals(100, decoded.samples.get(0));
        File aac = TestSupport.storage("part.mp3");
        decoded.writeFile(aac, 0, 1);
        assertEquals("every sample went through the encoder", 2048, aac.length());
    }

    @Test
    public void recordingStopsWhenTheListenerSaysSo() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                java.util.Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 500);
                return sizeInShorts;
            }
        });
        // The listener keeps recording while it returns true, so it stops once one second is
        // reached; the count may overshoot by less than one frame, as checked next.
        SoundFile recorded = SoundFile.record(seconds -> seconds < 1);
        assertEquals(44100, recorded.sampleRate);
        assertTrue(recorded.numSamples >= 44100 && recorded.numSamples < 44100 + SoundFile.SAMPLES_PER_FRAME);
        // Every sample is 500, so any frame's gain is 500.
        assertEquals(500, recorded.frameGains[3]);
    }
}
