/*
 * Exposes the views of the sub_topic_card layout: a CardView root plus bookmark, share and main
 * images, and class-count, title and duration texts. Inflate creates the tree and calls bind. Bind
 * resolves each child by id in field order and throws NullPointerException naming the first id it
 * cannot find. The mainLayout field is not looked up but is the root itself, so mainLayout and
 * getRoot() return one object.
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

public final class SubTopicCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final TextView classCount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDuration;

  private SubTopicCardBinding(@NonNull CardView rootView, @NonNull ImageView bookmark,
      @NonNull TextView classCount, @NonNull ImageView imageView, @NonNull CardView mainLayout,
      @NonNull ImageView share, @NonNull TextView title, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.classCount = classCount;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.share = share;
    this.title = title;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching ensures bind sees the card root; the parent, if given, only
    // provides layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.sub_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTopicCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id an error names: with bookmark and title both missing,
      // bookmark is reported.
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.classCount;
      TextView classCount = ViewBindings.findChildViewById(rootView, id);
      if (classCount == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself serves as mainLayout, so no id is checked for it and it can never be
      // the one named in the exception.
      CardView mainLayout = (CardView) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // rootView is passed twice, once as the root and once as mainLayout.
      return new SubTopicCardBinding((CardView) rootView, bookmark, classCount, imageView,
          mainLayout, share, title, videoDuration);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
