/*
 * Binds the fragment_purchase layout, whose root must be a LinearLayout, to its one required child
 * allCourseDtlRecyclerView. inflate builds the tree and passes the root to bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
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

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allCourseDtlRecyclerView;

  private FragmentPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allCourseDtlRecyclerView) {
    this.rootView = rootView;
    this.allCourseDtlRecyclerView = allCourseDtlRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent. The parent
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one lookup, so when the break is taken id is always R.id.allCourseDtlRecyclerView.
    missingId: {
      id = R.id.allCourseDtlRecyclerView;
      RecyclerView allCourseDtlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allCourseDtlRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here
      // instead of the NullPointerException below.
      return new FragmentPurchaseBinding((LinearLayout) rootView, allCourseDtlRecyclerView);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
