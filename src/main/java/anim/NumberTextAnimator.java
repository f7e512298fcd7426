package anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

public class NumberTextAnimator {

    /**
     * Counts the text up from 0 to target over duration ms, shown with the given decimals.
     */
    public static void animate(TextView textView, float target, long duration, int decimals) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> textView.setText(
                String.format(Locale.US, "%." + decimals + "f", (float) animation.getAnimatedValue())));
        animator.start();
    }
}
