/*
 * Wraps the search_result_video_card layout in a binding that holds its CardView root and five
 * children: a bookmark FrameLayout, a timer image, title and duration texts, and a thumbnail.
 * Inflate turns the layout into views and calls bind. Bind resolves the children one by one in
 * declaration order. The first unresolved id aborts with a NullPointerException carrying its
 * resource name, so a returned binding has no null field.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class SearchResultVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmark;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoThumbNail;

  private SearchResultVideoCardBinding(@NonNull CardView rootView, @NonNull FrameLayout bookmark,
      @NonNull ImageView ivTimer, @NonNull TextView title, @NonNull TextView videoDuration,
      @NonNull ImageView videoThumbNail) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.ivTimer = ivTimer;
    this.title = title;
    this.videoDuration = videoDuration;
    this.videoThumbNail = videoThumbNail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the card itself rather than the parent,
    // and it is added manually afterwards when requested.
    View root = inflater.inflate(R.layout.search_result_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultVideoCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bookmark;
      FrameLayout bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      // The snake-case id iv_timer maps to the camel-case field ivTimer. The lookup uses the
      // resource id, not the field name.
      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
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

      id = R.id.videoThumbNail;
      ImageView videoThumbNail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbNail == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new SearchResultVideoCardBinding((CardView) rootView, bookmark, ivTimer, title,
          videoDuration, videoThumbNail);
    }
    // getResourceName returns the package-qualified name, so a failure at iv_timer yields a
    // message ending in id/iv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
