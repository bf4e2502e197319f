/*
 * Binds the my_video_card layout: a card holding a main image, a title, a last-seen label and a
 * Material horizontal progress indicator. bind fetches the children under the root, reuses the
 * root as mainLayout, and constructs the binding only when every lookup returned a view. The
 * inflate overloads create the view tree and then call bind.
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

public final class MyVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewMain;

  @NonNull
  public final CardView mainLayout;

  /**
   * Typed as Material's LinearProgressIndicator. The view under progress_horizontal must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLastSeen;

  private MyVideoCardBinding(@NonNull CardView rootView, @NonNull ImageView imageViewMain,
      @NonNull CardView mainLayout, @NonNull LinearProgressIndicator progressHorizontal,
      @NonNull TextView title, @NonNull TextView tvLastSeen) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
    this.mainLayout = mainLayout;
    this.progressHorizontal = progressHorizontal;
    this.title = title;
    this.tvLastSeen = tvLastSeen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached and attached afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imageViewMain;
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      // There is no lookup for mainLayout: it is the root, cast directly, so it cannot be missing.
      // A root that is not a CardView throws ClassCastException.
      CardView mainLayout = (CardView) rootView;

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

      id = R.id.tv_last_seen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      return new MyVideoCardBinding((CardView) rootView, imageViewMain, mainLayout,
          progressHorizontal, title, tvLastSeen);
    }
    // Reached only by break, with id set to the first absent child. For example, it is R.id.title
    // when imageViewMain and progress_horizontal exist but title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
