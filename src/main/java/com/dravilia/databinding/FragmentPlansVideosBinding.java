/*
 * Binds the fragment_plans_videos layout, whose root must be a LinearLayout, to its single
 * required child myVideosRecyclerView. inflate builds the tree and passes the root to bind. bind
 * returns a binding only when that child is found, and otherwise throws a NullPointerException
 * naming the id.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class FragmentPlansVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myVideosRecyclerView;

  private FragmentPlansVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myVideosRecyclerView) {
    this.rootView = rootView;
    this.myVideosRecyclerView = myVideosRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. Attaching
    // happens below when asked, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plans_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, id is always R.id.myVideosRecyclerView when the break is taken.
    missingId: {
      id = R.id.myVideosRecyclerView;
      RecyclerView myVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myVideosRecyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPlansVideosBinding((LinearLayout) rootView, myVideosRecyclerView);
    }
    // The id is turned into its resource name for the message before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
