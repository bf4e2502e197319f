/*
 * Binds the exam_question_answers_option layout, a RelativeLayout root for one multiple-choice
 * question. It holds the question text, a RadioGroup, four radio buttons, four option texts, four
 * button layouts lettered a to d, and a feedback image. inflate creates the tree and hands the
 * root to bind, which resolves all fifteen children by id, each a required view. The first lookup
 * to return null stops the sequence and surfaces as a NullPointerException naming that id; only
 * when all fifteen resolve is the immutable binding built.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class ExamQuestionAnswersOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RadioGroup is fetched independently of questionA to questionD; bind does not check whether
   * those buttons sit inside it.
   */
  @NonNull
  public final RadioGroup activityMainAnswers;

  @NonNull
  public final LinearLayout buttonLayoutA;

  @NonNull
  public final LinearLayout buttonLayoutB;

  @NonNull
  public final LinearLayout buttonLayoutC;

  @NonNull
  public final LinearLayout buttonLayoutD;

  @NonNull
  public final ImageView ivFeedbackBtn;

  @NonNull
  public final TextView optionA;

  @NonNull
  public final TextView optionB;

  @NonNull
  public final TextView optionC;

  @NonNull
  public final TextView optionD;

  @NonNull
  public final TextView question;

  /**
   * Each letter has three views, a LinearLayout, a TextView and a RadioButton, held in separate
   * fields; bind stores them without relating them to each other beyond the shared letter in their
   * ids.
   */
  @NonNull
  public final RadioButton questionA;

  @NonNull
  public final RadioButton questionB;

  @NonNull
  public final RadioButton questionC;

  @NonNull
  public final RadioButton questionD;

  /**
   * Sixteen parameters in the same order as the fields. Callers outside this class cannot reach
   * the constructor, so bind is the only way to get an instance.
   */
  private ExamQuestionAnswersOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup activityMainAnswers, @NonNull LinearLayout buttonLayoutA,
      @NonNull LinearLayout buttonLayoutB, @NonNull LinearLayout buttonLayoutC,
      @NonNull LinearLayout buttonLayoutD, @NonNull ImageView ivFeedbackBtn,
      @NonNull TextView optionA, @NonNull TextView optionB, @NonNull TextView optionC,
      @NonNull TextView optionD, @NonNull TextView question, @NonNull RadioButton questionA,
      @NonNull RadioButton questionB, @NonNull RadioButton questionC,
      @NonNull RadioButton questionD) {
    this.rootView = rootView;
    this.activityMainAnswers = activityMainAnswers;
    this.buttonLayoutA = buttonLayoutA;
    this.buttonLayoutB = buttonLayoutB;
    this.buttonLayoutC = buttonLayoutC;
    this.buttonLayoutD = buttonLayoutD;
    this.ivFeedbackBtn = ivFeedbackBtn;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.question = question;
    this.questionA = questionA;
    this.questionB = questionB;
    this.questionC = questionC;
    this.questionD = questionD;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamQuestionAnswersOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamQuestionAnswersOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here with the manual addView below means the root is attached only after inflation
    // completes; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.exam_question_answers_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamQuestionAnswersOptionBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error below.
    int id;
    // Order is alphabetical by id: the RadioGroup, the four layouts, the feedback image, the four
    // option texts, the question text, then the four radio buttons.
    missingId: {
      id = R.id.activity_main_answers;
      RadioGroup activityMainAnswers = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnswers == null) {
        break missingId;
      }

      id = R.id.buttonLayout_a;
      LinearLayout buttonLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutA == null) {
        break missingId;
      }

      id = R.id.buttonLayout_b;
      LinearLayout buttonLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutB == null) {
        break missingId;
      }

      id = R.id.buttonLayout_c;
      LinearLayout buttonLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutC == null) {
        break missingId;
      }

      id = R.id.buttonLayout_d;
      LinearLayout buttonLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutD == null) {
        break missingId;
      }

      // Example: a layout missing both iv_feedback_btn and question_c reports iv_feedback_btn,
      // because its lookup comes first and the break skips every later one.
      id = R.id.iv_feedback_btn;
      ImageView ivFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.option_a;
      TextView optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      TextView optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_c;
      TextView optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.option_d;
      TextView optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // question_a is a separate id from question. question above resolves to the TextView, while
      // question_a to question_d resolve to RadioButtons.
      id = R.id.question_a;
      RadioButton questionA = ViewBindings.findChildViewById(rootView, id);
      if (questionA == null) {
        break missingId;
      }

      id = R.id.question_b;
      RadioButton questionB = ViewBindings.findChildViewById(rootView, id);
      if (questionB == null) {
        break missingId;
      }

      id = R.id.question_c;
      RadioButton questionC = ViewBindings.findChildViewById(rootView, id);
      if (questionC == null) {
        break missingId;
      }

      id = R.id.question_d;
      RadioButton questionD = ViewBindings.findChildViewById(rootView, id);
      if (questionD == null) {
        break missingId;
      }

      // Cast to RelativeLayout after all fifteen checks; a root of another type passes every
      // lookup and still fails here with ClassCastException.
      return new ExamQuestionAnswersOptionBinding((RelativeLayout) rootView, activityMainAnswers,
          buttonLayoutA, buttonLayoutB, buttonLayoutC, buttonLayoutD, ivFeedbackBtn, optionA,
          optionB, optionC, optionD, question, questionA, questionB, questionC, questionD);
    }
    // The message carries the resource name rather than the raw integer, for example ending in
    // id/option_b when option_b was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
