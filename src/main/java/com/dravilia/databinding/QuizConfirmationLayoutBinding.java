/*
 * Binds the quiz_confirmation_layout layout, a LinearLayout root with six required children: two
 * ImageViews, three TextViews and an AppCompatButton. The inflate overloads produce the view tree
 * and pass it to bind. bind finds each child by id and builds the instance once all six are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class QuizConfirmationLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is obtained in bind by casting the root to LinearLayout,
   * which throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final TextView title;

  private QuizConfirmationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView imageView, @NonNull TextView minutes,
      @NonNull TextView questionCount, @NonNull AppCompatButton start, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.minutes = minutes;
    this.questionCount = questionCount;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, no layout parameters are
   * generated for the root and nothing is attached.
   */
  @NonNull
  public static QuizConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quiz_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order closeButton, imageView, minutes, questionCount, start, title. If start
   * and title are both missing, the exception names start, because the block exits at the fifth
   * check.
   */
  @NonNull
  public static QuizConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.questionCount;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      // The view with id start must be an AppCompatButton in the layout; the typed assignment
      // fails with ClassCastException for any other view type carrying that id.
      id = R.id.start;
      AppCompatButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new QuizConfirmationLayoutBinding((LinearLayout) rootView, closeButton, imageView,
          minutes, questionCount, start, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
