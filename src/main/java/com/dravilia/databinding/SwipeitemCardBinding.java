/*
 * Binds the swipeitem_card layout, a LinearLayout root with seventeen required children. They are
 * Question and QuestionHeading texts, four answer texts, four option texts, four LinearLayouts
 * named firstlay to fourthlay, an optionlayout container, a questionPattern text and a feedback
 * image. Inflate builds the tree and calls bind, which checks every child by id in a fixed
 * sequence. Bind throws NullPointerException naming the first child that is absent, so a finished
 * binding has all seventeen fields set. Callers reach every child through the public final fields
 * and the root through getRoot.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class SwipeitemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the ids' exact spelling, capitals included, matching R.id.Question and
   * R.id.QuestionHeading used in bind.
   */
  @NonNull
  public final TextView Question;

  @NonNull
  public final TextView QuestionHeading;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView answer4;

  /**
   * Unlike the EditText of the same name in ReportMistakeLayoutBinding, feedback is an ImageView
   * here. Both classes look up R.id.feedback, so each layout decides the view's type.
   */
  @NonNull
  public final ImageView feedback;

  @NonNull
  public final LinearLayout firstlay;

  @NonNull
  public final LinearLayout fourthlay;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final LinearLayout optionlayout;

  @NonNull
  public final TextView questionPattern;

  @NonNull
  public final LinearLayout secondlay;

  @NonNull
  public final LinearLayout thirdlay;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private SwipeitemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView Question,
      @NonNull TextView QuestionHeading, @NonNull TextView answer1, @NonNull TextView answer2,
      @NonNull TextView answer3, @NonNull TextView answer4, @NonNull ImageView feedback,
      @NonNull LinearLayout firstlay, @NonNull LinearLayout fourthlay, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4,
      @NonNull LinearLayout optionlayout, @NonNull TextView questionPattern,
      @NonNull LinearLayout secondlay, @NonNull LinearLayout thirdlay) {
    this.rootView = rootView;
    this.Question = Question;
    this.QuestionHeading = QuestionHeading;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.feedback = feedback;
    this.firstlay = firstlay;
    this.fourthlay = fourthlay;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionlayout = optionlayout;
    this.questionPattern = questionPattern;
    this.secondlay = secondlay;
    this.thirdlay = thirdlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeitemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeitemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the card's own root; the parent, if any, supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.swipeitem_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeitemCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks follow field order, which sorts names by character code. Uppercase Question
      // therefore comes before answer1, and answer3 is reported before option2 when both are
      // missing.
      id = R.id.Question;
      TextView Question = ViewBindings.findChildViewById(rootView, id);
      if (Question == null) {
        break missingId;
      }

      id = R.id.QuestionHeading;
      TextView QuestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (QuestionHeading == null) {
        break missingId;
      }

      id = R.id.answer1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // fourthlay is checked right after firstlay, ahead of secondlay and thirdlay, so with
      // fourthlay and secondlay both missing, the message names fourthlay.
      id = R.id.firstlay;
      LinearLayout firstlay = ViewBindings.findChildViewById(rootView, id);
      if (firstlay == null) {
        break missingId;
      }

      id = R.id.fourthlay;
      LinearLayout fourthlay = ViewBindings.findChildViewById(rootView, id);
      if (fourthlay == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.optionlayout;
      LinearLayout optionlayout = ViewBindings.findChildViewById(rootView, id);
      if (optionlayout == null) {
        break missingId;
      }

      id = R.id.questionPattern;
      TextView questionPattern = ViewBindings.findChildViewById(rootView, id);
      if (questionPattern == null) {
        break missingId;
      }

      id = R.id.secondlay;
      LinearLayout secondlay = ViewBindings.findChildViewById(rootView, id);
      if (secondlay == null) {
        break missingId;
      }

      id = R.id.thirdlay;
      LinearLayout thirdlay = ViewBindings.findChildViewById(rootView, id);
      if (thirdlay == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type TextView, so
      // swapping two of them would still compile but bind the wrong views.
      return new SwipeitemCardBinding((LinearLayout) rootView, Question, QuestionHeading, answer1,
          answer2, answer3, answer4, feedback, firstlay, fourthlay, option1, option2, option3,
          option4, optionlayout, questionPattern, secondlay, thirdlay);
    }
    // Only a break reaches here, and it leaves id set to the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
