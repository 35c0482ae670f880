/*
 * Draws one vertical line per frame, its height the frame gain scaled against the largest gain, so
 * the view is numFrames pixels wide and pixel x stands for frame x. startPos and endPos are at
 * once pixels and frames. setMarkers is the one place they change: it clamps them and tells the
 * listener, and it is reached from setSoundFile and from every touch. pixelsToTime and
 * timeToFrames convert between these positions and seconds through SAMPLES_PER_FRAME and the
 * sample rate.
 */
package app.ads.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import app.ads.audio.soundfile.SoundFile;

/**
 * Draws a SoundFile's frame gains, one pixel a frame, with the selection between the start and end markers. A touch
 * moves the nearer marker to it.
 */
public class WaveformView extends View {
    public SoundFile soundFile;
    public int startPos;
    public int endPos;
    public MarkerListener listener;
    public final Paint wavePaint = new Paint();
    public final Paint selectionPaint = new Paint();
    public final Paint markerPaint = new Paint();

    public interface MarkerListener {
        void markersMoved(int startPos, int endPos);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(context.getColor(R.color.waveform));
        selectionPaint.setColor(context.getColor(R.color.selection));
        markerPaint.setColor(context.getColor(R.color.black));
        markerPaint.setStrokeWidth(3);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // The measured width is numFrames, so a new file needs a new layout pass.
        requestLayout();
        setMarkers(0, soundFile.numFrames);
    }

    /** Puts the markers at the given pixels, kept within the waveform and in order. */
    public void setMarkers(int start, int end) {
        // With 300 frames, setMarkers(-5, 9999) gives 0 and 300, and setMarkers(200, 100) gives
        // 200 and 200, since end is never below start.
        int width = soundFile == null ? 0 : soundFile.numFrames;
        startPos = Math.max(0, Math.min(start, width));
        endPos = Math.max(startPos, Math.min(end, width));
        invalidate();
        // The listener hears every call, including the one from setSoundFile and touches that
        // leave both positions unchanged.
        if (listener != null) {
            listener.markersMoved(startPos, endPos);
        }
    }

    public double pixelsToTime(int pixels) {
        // At 44100 Hz one pixel is 1024/44100 s, about 23 ms, so 431 pixels give about 10.008 s.
        return (double) pixels * SoundFile.SAMPLES_PER_FRAME / soundFile.sampleRate;
    }

    public int timeToFrames(double seconds) {
        // Rounds to the nearest frame: 10 s at 44100 Hz is 430.66 frames, giving 431.
        return (int) (seconds * soundFile.sampleRate / SoundFile.SAMPLES_PER_FRAME + 0.5);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width ignores the parent's spec; the height takes the spec's size.
        int width = soundFile == null ? getSuggestedMinimumWidth() : soundFile.numFrames;
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (soundFile == null) {
            return;
        }
        // Starting at 1 keeps the division below defined when every gain is zero.
        int max = 1;
        for (int gain : soundFile.frameGains) {
            max = Math.max(max, gain);
        }
        float middle = getHeight() / 2f;
        for (int x = 0; x < soundFile.numFrames; x++) {
            float half = middle * soundFile.frameGains[x] / max;
            // Frames from startPos up to, but not including, endPos take the selection colour.
            canvas.drawLine(x, middle - half, x, middle + half, x >= startPos && x < endPos ? selectionPaint : wavePaint);
        }
        canvas.drawLine(startPos, 0, startPos, getHeight(), markerPaint);
        canvas.drawLine(endPos, 0, endPos, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (soundFile == null) {
            return false;
        }
        int x = (int) event.getX();
        // Ties go to the start marker. With markers at 100 and 300, a touch at 200 moves start to
        // 200, and a touch at 250 moves end. Down, move and up events all land here.
        if (Math.abs(x - startPos) <= Math.abs(x - endPos)) {
            setMarkers(x, endPos);
        } else {
            setMarkers(startPos, x);
        }
        // Returning true keeps the later move events of the gesture coming to this view.
        return true;
    }
}
