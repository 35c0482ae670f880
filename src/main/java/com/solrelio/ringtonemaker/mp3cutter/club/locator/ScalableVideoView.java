/*
 * A VideoView whose measuring ignores the video's own size and takes whatever space the layout
 * offers. displayMode starts as ORIGINAL and can be changed through setDisplayMode.
 */
package com.solrelio.ringtonemaker.mp3cutter.club.locator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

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
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 returns the spec's size for EXACTLY and AT_MOST, and
        // 0 for UNSPECIFIED. So an AT_MOST width of 1080 measures 1080, whatever the clip's width.
        int width = VideoView.getDefaultSize(0, widthMeasureSpec);
        int height = VideoView.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
