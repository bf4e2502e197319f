/*
 * Binds a bookmark layout rooted in a LinearLayout with capsule, mustWatch and watchLater layouts
 * and the text views tvCapsule, tvMustWatch and tvWatchLater. bind looks up all six child views by
 * id and builds the binding only when every one is found. The inflate overloads only create the
 * view tree and pass it to bind.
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

import com.dravilia.R;

public final class BookmarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout capsule;

  @NonNull
  public final LinearLayout mustWatch;

  @NonNull
  public final TextView tvCapsule;

  @NonNull
  public final TextView tvMustWatch;

  @NonNull
  public final TextView tvWatchLater;

  @NonNull
  public final LinearLayout watchLater;

  private BookmarkLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout capsule,
      @NonNull LinearLayout mustWatch, @NonNull TextView tvCapsule, @NonNull TextView tvMustWatch,
      @NonNull TextView tvWatchLater, @NonNull LinearLayout watchLater) {
    this.rootView = rootView;
    this.capsule = capsule;
    this.mustWatch = mustWatch;
    this.tvCapsule = tvCapsule;
    this.tvMustWatch = tvMustWatch;
    this.tvWatchLater = tvWatchLater;
    this.watchLater = watchLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_layout, parent, false);
    // Attaching is done here rather than by the inflater, so a true flag with a null parent throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order capsule, mustWatch, tv_capsule, tv_mustWatch, tv_watchLater,
    // watchLater. So if both tv_watchLater and watchLater are missing, the error names
    // tv_watchLater.
    missingId: {
      id = R.id.capsule;
      LinearLayout capsule = ViewBindings.findChildViewById(rootView, id);
      if (capsule == null) {
        break missingId;
      }

      id = R.id.mustWatch;
      LinearLayout mustWatch = ViewBindings.findChildViewById(rootView, id);
      if (mustWatch == null) {
        break missingId;
      }

      id = R.id.tv_capsule;
      TextView tvCapsule = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsule == null) {
        break missingId;
      }

      id = R.id.tv_mustWatch;
      TextView tvMustWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMustWatch == null) {
        break missingId;
      }

      id = R.id.tv_watchLater;
      TextView tvWatchLater = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchLater == null) {
        break missingId;
      }

      id = R.id.watchLater;
      LinearLayout watchLater = ViewBindings.findChildViewById(rootView, id);
      if (watchLater == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new BookmarkLayoutBinding((LinearLayout) rootView, capsule, mustWatch, tvCapsule,
          tvMustWatch, tvWatchLater, watchLater);
    }
    // Only reached after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
