/*
 * Binds the exam_particular_quetion_ite layout, a LinearLayout root containing a redirect text and
 * a redirect image. bind treats the root itself as the llQuestion container instead of searching
 * for it, then looks up the two children by id. A missing child ends in a NullPointerException
 * naming its id; otherwise all three references are stored together.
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

public final class ExamParticularQuetionIteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView particularQuestionRedirect;

  @NonNull
  public final ImageView particularQuestionRedirectImage;

  private ExamParticularQuetionIteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestion, @NonNull TextView particularQuestionRedirect,
      @NonNull ImageView particularQuestionRedirectImage) {
    this.rootView = rootView;
    this.llQuestion = llQuestion;
    this.particularQuestionRedirect = particularQuestionRedirect;
    this.particularQuestionRedirectImage = particularQuestionRedirectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamParticularQuetionIteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamParticularQuetionIteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_particular_quetion_ite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamParticularQuetionIteBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // No id is set before this line, and it needs none: the root cannot be missing, so this step
      // never takes the break. A root that is not a LinearLayout throws ClassCastException here
      // first.
      LinearLayout llQuestion = (LinearLayout) rootView;

      id = R.id.particular_question_redirect;
      TextView particularQuestionRedirect = ViewBindings.findChildViewById(rootView, id);
      if (particularQuestionRedirect == null) {
        break missingId;
      }

      id = R.id.particular_question_redirect_image;
      ImageView particularQuestionRedirectImage = ViewBindings.findChildViewById(rootView, id);
      if (particularQuestionRedirectImage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same LinearLayout as llQuestion.
      return new ExamParticularQuetionIteBinding((LinearLayout) rootView, llQuestion,
          particularQuestionRedirect, particularQuestionRedirectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
