/*
 * Binds the exam_pause_finish_dialog layout under a LinearLayout root that doubles as mainLayout.
 * The children are attempted, saved and unattempted count texts, a close image, finish and pause
 * buttons, and a GridView of question categories. inflate builds the tree and defers to bind,
 * which checks seven children by id in declaration order and raises a NullPointerException naming
 * the first missing one. A returned binding therefore has every field non-null, with mainLayout
 * and rootView the same object.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class ExamPauseFinishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptedCount;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton finishBuuton;

  @NonNull
  public final GridView gvQuestionCategory;

  /**
   * Not a child lookup: bind fills it from the root itself, so it duplicates getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatButton pauseBuuton;

  @NonNull
  public final TextView savedCount;

  @NonNull
  public final TextView unattemptedCount;

  private ExamPauseFinishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attemptedCount, @NonNull ImageView closeButton,
      @NonNull AppCompatButton finishBuuton, @NonNull GridView gvQuestionCategory,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatButton pauseBuuton,
      @NonNull TextView savedCount, @NonNull TextView unattemptedCount) {
    this.rootView = rootView;
    this.attemptedCount = attemptedCount;
    this.closeButton = closeButton;
    this.finishBuuton = finishBuuton;
    this.gvQuestionCategory = gvQuestionCategory;
    this.mainLayout = mainLayout;
    this.pauseBuuton = pauseBuuton;
    this.savedCount = savedCount;
    this.unattemptedCount = unattemptedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPauseFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPauseFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attaching is left to the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.exam_pause_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPauseFinishDialogBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.attempted_count;
      TextView attemptedCount = ViewBindings.findChildViewById(rootView, id);
      if (attemptedCount == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.finish_buuton;
      AppCompatButton finishBuuton = ViewBindings.findChildViewById(rootView, id);
      if (finishBuuton == null) {
        break missingId;
      }

      // Looked up as GridView. A view of another class under gv_questionCategory makes this
      // assignment throw ClassCastException rather than take the missing-id path.
      id = R.id.gv_questionCategory;
      GridView gvQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (gvQuestionCategory == null) {
        break missingId;
      }

      // Placed mid-sequence without updating id, so it cannot fail as a missing view. A root that
      // is not a LinearLayout throws ClassCastException here, before pause_buuton, saved_count and
      // unattempted_count are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.pause_buuton;
      AppCompatButton pauseBuuton = ViewBindings.findChildViewById(rootView, id);
      if (pauseBuuton == null) {
        break missingId;
      }

      id = R.id.saved_count;
      TextView savedCount = ViewBindings.findChildViewById(rootView, id);
      if (savedCount == null) {
        break missingId;
      }

      // Example: if only unattempted_count is absent, six lookups succeed and the thrown message
      // names unattempted_count, the last id assigned.
      id = R.id.unattempted_count;
      TextView unattemptedCount = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedCount == null) {
        break missingId;
      }

      return new ExamPauseFinishDialogBinding((LinearLayout) rootView, attemptedCount, closeButton,
          finishBuuton, gvQuestionCategory, mainLayout, pauseBuuton, savedCount, unattemptedCount);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
