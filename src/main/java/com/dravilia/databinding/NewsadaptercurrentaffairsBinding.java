/*
 * Binds the newsadaptercurrentaffairs layout, a LinearLayout root holding a ShapeableImageView and
 * a body TextView. inflate builds the tree and passes it to bind. bind finds both children and
 * builds the binding only when both exist; otherwise it throws with the missing id.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dravilia.R;

public final class NewsadaptercurrentaffairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a ShapeableImageView, not a text view, so the view under R.id.flashheading must be that
   * class.
   */
  @NonNull
  public final ShapeableImageView flashheading;

  @NonNull
  public final TextView newsbody;

  private NewsadaptercurrentaffairsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView flashheading, @NonNull TextView newsbody) {
    this.rootView = rootView;
    this.flashheading = flashheading;
    this.newsbody = newsbody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsadaptercurrentaffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsadaptercurrentaffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. Attaching happens below and only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.newsadaptercurrentaffairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsadaptercurrentaffairsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.flashheading;
      ShapeableImageView flashheading = ViewBindings.findChildViewById(rootView, id);
      if (flashheading == null) {
        break missingId;
      }

      id = R.id.newsbody;
      TextView newsbody = ViewBindings.findChildViewById(rootView, id);
      if (newsbody == null) {
        break missingId;
      }

      return new NewsadaptercurrentaffairsBinding((LinearLayout) rootView, flashheading, newsbody);
    }
    // Reached only by break. With two lookups, id is R.id.flashheading if the first is missing,
    // otherwise R.id.newsbody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
