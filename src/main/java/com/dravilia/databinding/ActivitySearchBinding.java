/*
 * Binds the activity_search view tree. inflate builds the tree from the layout resource and passes
 * it to bind, which looks up four child views by id and stores them with the LinearLayout root. A
 * binding is returned only when all four are found; otherwise the id of the first missing one is
 * reported. The fields are final, so each binding stays tied to the tree it was made from.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

/**
 * Binding for the activity_search layout: toolbar, search box with its button, and the result
 * list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSerchVideos;

  @NonNull
  public final RecyclerView searchVideosRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvSearchText;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSerchVideos,
      @NonNull RecyclerView searchVideosRecyclerView, @NonNull Toolbar toolbar,
      @NonNull EditText tvSearchText) {
    this.rootView = rootView;
    this.ivSerchVideos = ivSerchVideos;
    this.searchVideosRecyclerView = searchVideosRecyclerView;
    this.toolbar = toolbar;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no LayoutParams from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false only supplies LayoutParams; the caller must then
   * add the root itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides the message: if both ivSerchVideos and toolbar are
      // absent, the exception names ivSerchVideos.
      id = R.id.ivSerchVideos;
      ImageView ivSerchVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivSerchVideos == null) {
        break missingId;
      }

      id = R.id.searchVideosRecyclerView;
      // The binding sets no LayoutManager or adapter, so the list shows nothing until the caller
      // supplies both.
      RecyclerView searchVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchVideosRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSearchText;
      EditText tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, ivSerchVideos,
          searchVideosRecyclerView, toolbar, tvSearchText);
    }
    // For a missing tvSearchText, id still holds R.id.tvSearchText, so the message ends with
    // id/tvSearchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
