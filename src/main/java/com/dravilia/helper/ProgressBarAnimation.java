/*
 * An Animation that, on each frame, works out a value between from and to, sets it on the progress
 * bar and shows it as text in the label.
 */
package com.dravilia.helper;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Moves a progress bar from one value to another and writes "Loading N%" beside it.
 */
public class ProgressBarAnimation extends Animation {
    private final ProgressBar progressBar;
    private final TextView textView;
    private final float from;
    private final float to;

    public ProgressBarAnimation(ProgressBar progressBar, TextView textView, float from, float to) {
        this.progressBar = progressBar;
        this.textView = textView;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The cast truncates toward zero: from 0 to 100 at interpolatedTime 0.505 gives 50.5,
        // which shows as 50.
        int value = (int) (from + (to - from) * interpolatedTime);
        progressBar.setProgress(value);
        textView.setText("Loading " + value + "%");
    }
}
