/*
 * Binds the resume_test_series_card layout, whose root is a CardView, to typed fields for a count
 * text, an image, a linear progress indicator and a title. Inflate builds the view tree and passes
 * it to bind. Bind looks up the four children by id in a fixed order and either constructs the
 * binding or throws NullPointerException naming the first id it could not find. Every field is
 * final, so a binding keeps pointing at the tree it was bound to.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravilia.R;

public final class ResumeTestSeriesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attendedQuestionCount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final TextView title;

  private ResumeTestSeriesCardBinding(@NonNull CardView rootView,
      @NonNull TextView attendedQuestionCount, @NonNull ImageView imageView,
      @NonNull LinearProgressIndicator progressHorizontal, @NonNull TextView title) {
    this.rootView = rootView;
    this.attendedQuestionCount = attendedQuestionCount;
    this.imageView = imageView;
    this.progressHorizontal = progressHorizontal;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeTestSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeTestSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand. This keeps the parent's
    // layout parameters, and bind receives the layout's own root: with attachToRoot true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.resume_test_series_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeTestSeriesCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.attendedQuestionCount;
      TextView attendedQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (attendedQuestionCount == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The field is progressHorizontal but the resource id is progress_horizontal. The lookup
      // must use the resource id, so renaming it in the layout means changing this line.
      id = R.id.progress_horizontal;
      LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's root is of another
      // type, even when all four children were found.
      return new ResumeTestSeriesCardBinding((CardView) rootView, attendedQuestionCount, imageView,
          progressHorizontal, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
