/*
 * A Material chip with a flag marking whether its option is the correct answer.
 */
package com.dravilia.app.currentAffairs;

import android.content.Context;

import com.google.android.material.chip.Chip;

public class OptionButton extends Chip {
    boolean isAnswer = false;

    public OptionButton(Context context) {
        super(context);
    }
}
