/*
 * Binds the quizadaptercurrentaffairs layout, whose root is a CardView, to a Material ChipGroup
 * and a TextView. The inflate overloads create the tree and delegate to bind. bind looks up
 * answerlayout and then quizbody, returning an instance only when both exist and otherwise
 * throwing a NullPointerException with the missing id's resource name.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dravilia.R;

public final class QuizadaptercurrentaffairsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipGroup answerlayout;

  @NonNull
  public final TextView quizbody;

  private QuizadaptercurrentaffairsBinding(@NonNull CardView rootView,
      @NonNull ChipGroup answerlayout, @NonNull TextView quizbody) {
    this.rootView = rootView;
    this.answerlayout = answerlayout;
    this.quizbody = quizbody;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizadaptercurrentaffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout parameters. Attachment
   * happens through addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static QuizadaptercurrentaffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quizadaptercurrentaffairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizadaptercurrentaffairsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answerlayout;
      ChipGroup answerlayout = ViewBindings.findChildViewById(rootView, id);
      if (answerlayout == null) {
        break missingId;
      }

      id = R.id.quizbody;
      TextView quizbody = ViewBindings.findChildViewById(rootView, id);
      if (quizbody == null) {
        break missingId;
      }

      // The root must be a CardView. This cast runs after both lookups, so a missing child is
      // reported before a wrong root type would be.
      return new QuizadaptercurrentaffairsBinding((CardView) rootView, answerlayout, quizbody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
