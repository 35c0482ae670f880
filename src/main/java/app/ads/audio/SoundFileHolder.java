/*
 * Converts a frame range of the SoundFile into little-endian 16-bit bytes, opens a streaming
 * AudioTrack and hands the bytes to a feeder thread that writes them in chunks while playing stays
 * true. playing is the one flag shared by the caller's thread and the feeder. stop clears it,
 * waits for the feeder, then stops and releases the track. play always calls stop first, so only
 * one track and one feeder exist at a time.
 */
package app.ads.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.ads.audio.soundfile.SoundFile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Plays a range of a SoundFile's decoded samples through an AudioTrack, fed from a thread of its own.
 */
public class SoundFileHolder {
    public final SoundFile soundFile;
    public AudioTrack track;
    public Thread feeder;
    public volatile boolean playing;

    public SoundFileHolder(SoundFile soundFile) {
        this.soundFile = soundFile;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays the frames from startFrame up to endFrame, stopping what played before. */
    public void play(int startFrame, int endFrame) {
        // Any earlier track is stopped and released first. An endFrame below startFrame gives an
        // empty range, so the feeder ends at once.
        stop();
        short[] range = soundFile.range(startFrame, endFrame - startFrame);
        final byte[] pcm = new byte[range.length * 2];
        // The short view writes straight into pcm, two little-endian bytes per sample.
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(range);
        // Any channel count other than 1 is opened as stereo.
        int channelMask = soundFile.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // The buffer is at least a fifth of sampleRate times channels, in bytes. At 44100 Hz
        // stereo that is 17640 bytes, a tenth of a second of 16-bit audio.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(soundFile.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT), soundFile.sampleRate * soundFile.channels / 5);
        final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, soundFile.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        track = audioTrack;
        playing = true;
        audioTrack.play();
        feeder = new Thread() {
            @Override
            public void run() {
                int written = 0;
                // Each call writes at most 8192 bytes, and in stream mode write blocks until the
                // bytes are taken. So playing is rechecked after every chunk, and stop waits for
                // at most one write.
                while (playing && written < pcm.length) {
                    int count = audioTrack.write(pcm, written, Math.min(8192, pcm.length - written));
                    // A zero or negative count, an error code, ends feeding.
                    if (count <= 0) {
                        break;
                    }
                    written += count;
                }
                // This is set once every byte is queued, which can be before the track has sounded
                // them, so isPlaying turns false while the tail still plays.
                playing = false;
            }
        };
        feeder.start();
    }

    public void stop() {
        playing = false;
        if (feeder != null) {
            try {
                // Joining before stop and release keeps the feeder from writing to a released
                // track.
                feeder.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            feeder = null;
        }
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }
}
