/*
 * Fills three shared fields, samples, channels and sampleRate, from a WAV file, from a platform
 * decoder or from the microphone. It then derives numFrames and frameGains from them with
 * computeGains, which every loading path calls last. samples holds interleaved shorts from
 * position 0 to its limit, and numSamples counts the samples of one channel, so the limit equals
 * numSamples times channels. range cuts a frame span out of samples, and both writers encode only
 * that span. A ProgressListener that returns false ends a load early and keeps the audio read so
 * far.
 */
package app.ads.audio.soundfile;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Audio decoded to 16-bit PCM, channels interleaved, with the gain of each frame of SAMPLES_PER_FRAME samples for
 * the waveform. A PCM WAV file is read directly, other formats through MediaExtractor and MediaCodec. A range of
 * frames is written back as AAC in an MPEG-4 file (writeFile) or as a 16-bit PCM WAV file (writeWavFile).
 */
public class SoundFile {
    /**
     * This is counted per channel: a stereo frame spans 2048 shorts in samples, and at 44100 Hz a
     * frame lasts about 23 ms.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Only the file name is checked against this list; whether the content decodes is found out
     * later by readWav or the platform decoder.
     */
    public static final String[] EXTENSIONS = {"wav", "mp3", "m4a", "aac", "3gp", "amr", "ogg", "flac"};
    /**
     * The unit is microseconds, so each codec wait lasts up to 10 ms. With the idle limit of 100
     * in decode and writeFile, a codec gives up after about a second without output once input has
     * ended.
     */
    public static final long TIMEOUT_US = 10000;

    public interface ProgressListener {
        /**
         * Gets the fraction read (the seconds recorded, while recording); returning false stops the read there.
         */
        boolean reportProgress(double fractionComplete);
    }

    public int sampleRate;
    public int channels;
    /** Samples of one channel. */
    public int numSamples;
    /**
     * After every loader, position is 0 and limit is the count of interleaved shorts.
     */
    public ShortBuffer samples;
    /**
     * Rounded up, so a partial last frame still counts.
     */
    public int numFrames;
    public int[] frameGains;

    /**
     * Reads the file at path, or gives null when its extension is not one this class takes.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        // "Song.MP3" splits into song and mp3. A name without a dot gives one part and is rejected
        // before the file's existence is checked.
        String[] parts = file.getName().toLowerCase().split("\\.");
        String extension = parts[parts.length - 1];
        if (parts.length < 2 || !Arrays.asList(EXTENSIONS).contains(extension)) {
            return null;
        }
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        SoundFile soundFile = new SoundFile();
        if (extension.equals("wav")) {
            soundFile.readWav(file, listener);
        } else {
            soundFile.decode(file, listener);
        }
        // Runs after either reader, so the gains use the channels and numSamples as finally set,
        // including any rate or count the decoder changed.
        soundFile.computeGains();
        return soundFile;
    }

    /**
     * Records mono 44.1 kHz audio from the microphone until the listener, given the seconds recorded, returns false.
     */
    public static SoundFile record(ProgressListener listener) {
        SoundFile soundFile = new SoundFile();
        soundFile.sampleRate = 44100;
        soundFile.channels = 1;
        // The buffer is at least 88200 bytes, one second of 16-bit mono at 44100 Hz.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 44100 * 2);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Starts with room for 20 seconds and doubles whenever a block would not fit.
        ShortBuffer recorded = ShortBuffer.allocate(44100 * 20);
        short[] block = new short[SAMPLES_PER_FRAME];
        recorder.startRecording();
        try {
            while (true) {
                int read = recorder.read(block, 0, block.length);
                // A zero or negative return, an error code, ends the recording.
                if (read <= 0) {
                    break;
                }
                if (recorded.remaining() < read) {
                    ShortBuffer larger = ShortBuffer.allocate(recorded.capacity() * 2);
                    // flip and put copy the samples so far into the larger buffer, whose position
                    // then sits after them so appends continue; 882000 shorts grow to 1764000.
                    recorded.flip();
                    recorded = larger.put(recorded);
                }
                recorded.put(block, 0, read);
                // One short is one mono sample, so the position divided by 44100 is seconds: 88200
                // shorts report 2.0.
                if (!listener.reportProgress((double) recorded.position() / 44100)) {
                    break;
                }
            }
        } finally {
            // This runs in finally, so the recorder is released even when read or the listener
            // throws.
            recorder.stop();
            recorder.release();
        }
        // Leaves position 0 and the limit at the count, as computeGains and range expect.
        recorded.flip();
        soundFile.samples = recorded;
        soundFile.numSamples = recorded.limit();
        soundFile.computeGains();
        return soundFile;
    }

    public void readWav(File file, ProgressListener listener) throws IOException {
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Rejects data shorter than the 12-byte header or lacking the expected ids at offsets 0
        // and 8.
        if (data.limit() < 12 || data.getInt(0) != 0x46464952 || data.getInt(8) != 0x45564157) {
            throw new IOException("Not a WAV file: " + file);
        }
        int position = 12;
        // Walks the chunks after the header. Each chunk has an id and a size in 8 bytes, then a
        // body padded to an even length, so a 13-byte body moves position by 22.
        while (position + 8 <= data.limit()) {
            int id = data.getInt(position);
            // The size is clamped to the bytes left, so a truncated data chunk yields whatever is
            // present.
            int size = Math.min(data.getInt(position + 4), data.limit() - position - 8);
            if (id == 0x20746d66) {
                // In the format body the tag sits at offset 0, channels at 2, rate at 4 and bits
                // per sample at 14, hence these offsets past the 8-byte chunk header.
                if (data.getShort(position + 8) != 1 || data.getShort(position + 22) != 16) {
                    throw new IOException("Only 16-bit PCM WAV files are read: " + file);
                }
                channels = data.getShort(position + 10);
                sampleRate = data.getInt(position + 12);
            } else if (id == 0x61746164 && sampleRate > 0 && channels > 0) {
                // Reached only once a format chunk has set rate and channels; a data chunk that
                // comes before one is skipped.
                data.position(position + 8);
                data.limit(position + 8 + size);
                // slice returns a big-endian buffer, so the order is set again before it is viewed
                // as shorts.
                copySamples(data.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer(), listener);
                return;
            }
            position += 8 + size + (size & 1);
        }
        throw new IOException("No PCM data in " + file);
    }

    /** Copies the samples a second at a time, reporting each second. */
    public void copySamples(ShortBuffer source, ProgressListener listener) {
        samples = ShortBuffer.allocate(source.remaining());
        // Each block is one second of interleaved samples, so 44100 Hz stereo copies 88200 shorts
        // per step.
        short[] block = new short[sampleRate * channels];
        while (source.hasRemaining()) {
            int count = Math.min(block.length, source.remaining());
            source.get(block, 0, count);
            samples.put(block, 0, count);
            // The fraction is shorts copied over shorts in the chunk. On false, flip keeps only
            // what was copied.
            if (listener != null && !listener.reportProgress((double) samples.position() / samples.capacity())) {
                break;
            }
        }
        samples.flip();
        numSamples = samples.limit() / channels;
    }

    public void decode(File file, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getPath());
            MediaFormat format = null;
            // Takes the first track whose MIME type starts with audio/ and stops looking.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat track = extractor.getTrackFormat(i);
                if (track.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = track;
                }
            }
            if (format == null) {
                throw new IOException("No audio track in " + file);
            }
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // Without a duration, progress is never reported, so the listener cannot stop this
            // decode.
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean stopped = false;
            int idle = 0;
            while (true) {
                if (!inputDone) {
                    int input = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (input >= 0) {
                        // Once stopped is set, the next free input buffer carries end of stream
                        // instead of data. Decoding then drains and keeps what was already
                        // decoded.
                        int size = stopped ? -1 : extractor.readSampleData(codec.getInputBuffer(input), 0);
                        if (size < 0) {
                            // readSampleData returns a negative size when the track has no more
                            // samples.
                            codec.queueInputBuffer(input, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            long time = extractor.getSampleTime();
                            codec.queueInputBuffer(input, 0, size, time, 0);
                            extractor.advance();
                            // Both times are in microseconds, so this is the fraction of the track
                            // fed so far.
                            stopped = listener != null && duration > 0 && !listener.reportProgress((double) time / duration);
                        }
                    }
                }
                int output = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (output >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(output);
                    // The decoded bytes run from info.offset for info.size bytes. They are copied
                    // out before the buffer goes back to the codec.
                    byte[] chunk = new byte[info.size];
                    buffer.position(info.offset);
                    buffer.get(chunk);
                    pcm.write(chunk);
                    codec.releaseOutputBuffer(output, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoder's output can state a different rate or channel count than the
                    // container did. These values replace the earlier ones for all later sample
                    // math.
                    MediaFormat decoded = codec.getOutputFormat();
                    if (decoded.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        sampleRate = decoded.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                    if (decoded.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        channels = decoded.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                } else if (inputDone && ++idle > 100) {
                    throw new IOException("The decoder did not finish " + file);
                }
            }
            // The collected bytes are read as little-endian 16-bit samples.
            samples = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            numSamples = samples.limit() / channels;
        } finally {
            // Runs on success and on any exception; the codec is released only if it was created.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /** The gain of a frame is the root mean square of its samples, channels averaged. */
    public void computeGains() {
        // Rounds up: 2500 samples per channel give (2500 + 1023) / 1024 = 3 frames, the last
        // holding 452.
        numFrames = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        for (int frame = 0; frame < numFrames; frame++) {
            int first = frame * SAMPLES_PER_FRAME;
            // The last frame may be short, and the mean below divides by its real length.
            int last = Math.min(numSamples, first + SAMPLES_PER_FRAME);
            double sum = 0;
            for (int i = first; i < last; i++) {
                int value = 0;
                for (int c = 0; c < channels; c++) {
                    value += samples.get(i * channels + c);
                }
                // Channels are averaged with integer division before squaring, so stereo values
                // 1000 and -1000 give 0.
                value /= channels;
                sum += (double) value * value;
            }
            // Square root of the mean square; a frame of constant 300 gives 300.
            frameGains[frame] = (int) Math.sqrt(sum / (last - first));
        }
    }

    /** Gives the samples of numFrames frames from startFrame on, channels interleaved. */
    public short[] range(int startFrame, int numFrames) {
        // Both bounds are clamped. With stereo and 20480 shorts, startFrame 8 and numFrames 5 give
        // start 16384 and count 4096, the shorts left. A start past the end gives an empty array.
        int start = Math.min(samples.limit(), Math.max(0, startFrame) * SAMPLES_PER_FRAME * channels);
        int count = Math.max(0, Math.min(samples.limit() - start, numFrames * SAMPLES_PER_FRAME * channels));
        short[] range = new short[count];
        // duplicate has its own position, so the shared samples buffer stays at position 0.
        ShortBuffer view = samples.duplicate();
        view.position(start);
        view.get(range);
        return range;
    }

    /**
     * Writes numFrames frames from startFrame on as AAC in an MPEG-4 file.
     */
    public void writeFile(File file, int startFrame, int numFrames) throws IOException {
        short[] range = range(startFrame, numFrames);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // 64 kbit/s per channel, so 128000 for stereo.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        // The muxer opens the output file here, before any encoding.
        MediaMuxer muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int fed = 0;
            int idle = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int input = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (input >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(input).order(ByteOrder.LITTLE_ENDIAN);
                        buffer.clear();
                        // Takes as many shorts as fit, half the buffer's bytes, or whatever
                        // remains of range if that is less.
                        int count = Math.min(buffer.remaining() / 2, range.length - fed);
                        buffer.asShortBuffer().put(range, fed, count);
                        // Computed before fed advances, so this is the buffer's start time: at
                        // 44100 Hz stereo, fed 88200 gives 1000000 µs.
                        long time = 1000000L * (fed / channels) / sampleRate;
                        fed += count;
                        // End of stream rides on the buffer carrying the last samples. An empty
                        // range sends one empty buffer carrying it.
                        inputDone = fed >= range.length;
                        codec.queueInputBuffer(input, 0, count * 2, time, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int output = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The encoder reports its output format here. The muxer needs the track added
                    // and started before any sample is written.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (output >= 0) {
                    // Codec-config buffers are not muxed, since the format given to addTrack
                    // carries that data; empty buffers are skipped.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(output), info);
                    }
                    codec.releaseOutputBuffer(output, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (inputDone && ++idle > 100) {
                    throw new IOException("The encoder did not finish " + file);
                }
            }
            // stop finishes the file, and it runs only after end of stream.
            muxer.stop();
        } finally {
            // Both are released even when encoding throws.
            codec.release();
            muxer.release();
        }
    }

    /**
     * Writes numFrames frames from startFrame on as a 16-bit PCM WAV file.
     */
    public void writeWavFile(File file, int startFrame, int numFrames) throws IOException {
        short[] range = range(startFrame, numFrames);
        ByteBuffer wav = ByteBuffer.allocate(44 + range.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length less 8: 36 header bytes plus the data.
        wav.putInt(0x46464952).putInt(36 + range.length * 2).putInt(0x45564157);
        // A 16-byte format chunk with tag 1 for PCM. The byte rate is sampleRate times channels
        // times 2, 176400 at 44100 Hz stereo, and the block align is 4.
        wav.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        // The data size is in bytes: one second of stereo, 88200 shorts, gives 176400, and the
        // file is 176444 bytes.
        wav.putInt(0x61746164).putInt(range.length * 2);
        // The short view starts at byte 44, after the header, and keeps the little-endian order.
        wav.asShortBuffer().put(range);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
    }
}
