/*
 * Binds the live_classes_list_card layout. bind finds the date and title labels and the thumbnail
 * and play images under the root, and exposes the root card twice, as getRoot and as mainLayout.
 * The inflate overloads build the layout and end in bind, which must succeed before any instance
 * exists, so every public field is non-null afterwards.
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

public final class LiveClassesListCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, published as a named field alongside getRoot.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView title;

  private LiveClassesListCardBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull ImageView imageView, @NonNull CardView mainLayout, @NonNull ImageView playImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.playImage = playImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClassesListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClassesListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent itself only when asked. Setting
    // attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_classes_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassesListCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is mainLayout, so it is taken by cast rather than searched for among the
      // children. A root that is not a CardView throws ClassCastException here, before the
      // remaining lookups.
      CardView mainLayout = (CardView) rootView;

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveClassesListCardBinding((CardView) rootView, date, imageView, mainLayout,
          playImage, title);
    }
    // Reached only by break, so id still holds the lookup that failed. For example, if date and
    // imageView are found but playImage is not, id is R.id.playImage and getResourceName turns it
    // into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
