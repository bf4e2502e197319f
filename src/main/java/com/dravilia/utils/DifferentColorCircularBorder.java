/*
 * Layers colored portions of a border inside a RelativeLayout. Each addBorderPortion call inflates
 * one progress bar from border_portion, rotates, tints and centers it, then adds it. All portions
 * share the same center, so they stack in call order.
 */
package com.dravilia.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.dravilia.R;

public class DifferentColorCircularBorder {
    private RelativeLayout parentLayout;

    public DifferentColorCircularBorder(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void addBorderPortion(Context context, @ColorInt int color, int startDegree, int sweepDegree) {
        ProgressBar progressBar = getBorderPortion(context, color, startDegree, sweepDegree);
        parentLayout.addView(progressBar);
    }

    private ProgressBar getBorderPortion(Context context, @ColorInt int color, int startDegree, int sweepDegree) {
        // Inflated with attachToRoot false so it gets RelativeLayout.LayoutParams from the parent
        // without being added yet; addBorderPortion adds it afterwards.
        ProgressBar progressBar = (ProgressBar)LayoutInflater.from(context)
                .inflate(R.layout.border_portion, parentLayout, false);
        progressBar.setRotation(startDegree);
        // The progress is sweepDegree minus startDegree, so sweepDegree acts as an end angle:
        // start 90 and sweepDegree 180 give rotation 90 and progress 90, measured against the
        // bar's max.
        progressBar.setProgress(sweepDegree - startDegree);
        progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)progressBar.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(layoutParams);
        return progressBar;
    }
}
