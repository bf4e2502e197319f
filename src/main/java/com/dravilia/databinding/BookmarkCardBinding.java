/*
 * Binds a bookmark card layout whose root is a CardView. bind finds the image, title, video count
 * and video duration views under it and keeps the root twice: as the private rootView returned by
 * getRoot, and as the public mainLayout field. Only bind creates instances, whether called
 * directly or through either inflate overload.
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

import com.dravilia.R;

public final class BookmarkCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as the root view; it is never searched for, so it can never be reported as the
   * missing view.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final TextView videoDuration;

  private BookmarkCardBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull CardView mainLayout, @NonNull TextView title, @NonNull TextView videoCount,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.title = title;
    this.videoCount = videoCount;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout parameters without attaching the root;
    // attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.bookmark_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an id lookup, because the lookup searches only
      // beneath the root; no null check is needed.
      CardView mainLayout = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      return new BookmarkCardBinding((CardView) rootView, imageView, mainLayout, title, videoCount,
          videoDuration);
    }
    // If all four child views are absent, the message names imageView, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
