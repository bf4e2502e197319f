/*
 * Binds the exam_result_question_answers layout, whose root is a CardView, to fifteen typed view
 * fields. inflate builds the tree and passes its root to bind; bind finds each view by id under
 * that root, stops at the first one missing and throws with its resource name, and otherwise
 * builds the binding through the private constructor. Besides the question TextView, one
 * RadioGroup and one ImageView, the fields form four lettered sets, A to D, each made of a
 * LinearLayout, a TextView and a RadioButton.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class ExamResultQuestionAnswersBinding implements ViewBinding {
  /**
   * Typed as CardView because the layout's root is one; bind casts to this type and getRoot
   * returns it.
   */
  @NonNull
  private final CardView rootView;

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
   * questionA to questionD are found by searching from the root like every other view; bind does
   * not check that they sit inside activityMainAnswers.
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
   * Private, so the only way to get an instance is through bind, after all fifteen lookups
   * returned non-null views.
   */
  private ExamResultQuestionAnswersBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater is always told not to attach, so it returns the layout root rather than parent.
   */
  @NonNull
  public static ExamResultQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_result_question_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a CardView; views are searched beneath
   * rootView only.
   */
  @NonNull
  public static ExamResultQuestionAnswersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so if buttonLayout_a exists but buttonLayout_b does
    // not, the block exits with id equal to R.id.buttonLayout_b and no later views are searched.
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

      // R.id.question is distinct from R.id.question_a to question_d; each name maps to a field by
      // dropping underscores and capitalizing the next letter, so question_a becomes questionA.
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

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

      // Runs only when all fifteen views were found; the cast throws a ClassCastException if the
      // root is not a CardView.
      return new ExamResultQuestionAnswersBinding((CardView) rootView, activityMainAnswers,
          buttonLayoutA, buttonLayoutB, buttonLayoutC, buttonLayoutD, ivFeedbackBtn, optionA,
          optionB, optionC, optionD, question, questionA, questionB, questionC, questionD);
    }
    // The full resource name, in package:type/entry form, is put in the message so the failing
    // view is named rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
