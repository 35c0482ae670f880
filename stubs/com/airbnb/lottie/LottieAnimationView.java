// Stand-in for Lottie's LottieAnimationView, a renderer: it shows the placeholder for the raw animation and runs a
// plain animator (h_2.d_4) that g() starts and f() pauses.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public final Player h_2 = new Player();
    public int animationRes;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        // Only records the id: nothing is parsed or drawn, whereas Lottie loads and shows the raw
        // animation.
        animationRes = rawRes;
    }

    public void g() {
        if (h_2.d_4.isPaused()) {
            h_2.d_4.resume();
        } else {
            h_2.d_4.start();
        }
    }

    public void f() {
        h_2.d_4.pause();
    }

    public static class Player {
        public final ValueAnimator d_4 = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
    }
}
