package com.vellalin.cleaning.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A TextView that counts up from 0 to a number: withNumber(n).start(). A float is shown with two
 * decimals, an int as a whole number, so getText() always parses back as a number while counting.
 */
public class RiseNumberTextView extends AppCompatTextView {

    private float number;
    private boolean decimal;
    /**
     * In ms. Used by the next start(), and also by a count already running through setDuration.
     */
    private long duration = 1000;
    private EndListener endListener;
    /**
     * Kept so start() can drop a previous count and setDuration can reach the running one.
     */
    private ValueAnimator animator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The last withNumber call sets both the target and the format.
     */
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        decimal = false;
        return this;
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        decimal = true;
        return this;
    }

    /**
     * Also applies to a count already started, as callers set it after start().
     */
    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    /**
     * Called once the count reaches its number; may be set after start().
     */
    public void setOnEnd(EndListener endListener) {
        this.endListener = endListener;
    }

    public void start() {
        if (animator != null) {
            // cancel() fires onAnimationEnd. The listeners come off first so an abandoned count
            // never calls endListener.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Resets the text at once, without waiting for the first frame.
        show(0);
        // A negative number counts down from 0.
        animator = ValueAnimator.ofFloat(0, number).setDuration(duration);
        animator.addUpdateListener(animation -> show((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is read when the count ends, not captured here, so a listener set
                // after start() still fires.
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void show(float value) {
        // Locale.US keeps "." as the decimal mark: 12.345 shows "12.35". The int cast truncates,
        // so an int count shows its target only on the last frame.
        setText(decimal ? String.format(Locale.US, "%.2f", value) : String.valueOf((int) value));
    }

    public interface EndListener {
        void onEndFinish();
    }
}
