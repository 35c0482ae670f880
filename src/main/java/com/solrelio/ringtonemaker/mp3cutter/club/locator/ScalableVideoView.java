package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Starts in ORIGINAL mode. onMeasure sizes the view the same way whatever mode is set.
 */
public class ScalableVideoView extends VideoView {
    public DisplayMode displayMode;

    public enum DisplayMode {
        ORIGINAL,
        FULL_SCREEN,
        ZOOM
    }


    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public ScalableVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.displayMode = DisplayMode.ORIGINAL;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // With 0 as the preferred size, the view takes the spec size for AT_MOST or EXACTLY, and 0
        // for UNSPECIFIED.
        int defaultSize = VideoView.getDefaultSize(0, i);
        int defaultSize2 = VideoView.getDefaultSize(0, i2);
        DisplayMode displayMode = this.displayMode;
        if (displayMode != DisplayMode.ORIGINAL) {
            if (displayMode != DisplayMode.FULL_SCREEN && displayMode == DisplayMode.ZOOM) {
            }
        }
        setMeasuredDimension(defaultSize, defaultSize2);
    }

}
