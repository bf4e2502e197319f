/*
 * Binds the home_recent_video_card layout, whose root is a CardView, to four children: an image, a
 * linear progress indicator, a title and a duration text. inflate builds the card and passes its
 * root to bind. bind looks up the ids in order and constructs the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first missing id. The optional
 * parent in inflate lets the card get layout params from its container, while attaching stays
 * under the caller's control.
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

public final class HomeRecentVideoCardBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's outermost element must be a CardView or a
   * subclass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewMain;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDuration;

  /**
   * Private, so instances come only from bind after all four views were found. The argument order
   * must match that call.
   */
  private HomeRecentVideoCardBinding(@NonNull CardView rootView, @NonNull ImageView imageViewMain,
      @NonNull LinearProgressIndicator progressHorizontal, @NonNull TextView title,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
    this.progressHorizontal = progressHorizontal;
    this.title = title;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecentVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecentVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card itself. The parent, if any, only supplies
    // layout params, and a separate addView attaches the card when asked.
    View root = inflater.inflate(R.layout.home_recent_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecentVideoCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if imageViewMain and progress_horizontal are found but title is absent, id is
    // R.id.title at the break and videoDuration is never searched.
    missingId: {
      id = R.id.imageViewMain;
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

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

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A non-CardView root throws ClassCastException
      // at this cast.
      return new HomeRecentVideoCardBinding((CardView) rootView, imageViewMain, progressHorizontal,
          title, videoDuration);
    }
    // Turns the failing id into its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
