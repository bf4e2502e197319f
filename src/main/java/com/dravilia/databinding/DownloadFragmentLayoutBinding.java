/*
 * Binds the download_fragment_layout: a LinearLayout root carrying a close image, a percent text
 * and a horizontal progress bar. inflate produces the tree and delegates to bind, which fetches
 * the three children by id and stops at the first one absent, reporting it by resource name.
 * Otherwise bind builds the immutable holder, whose fields stay non-null for its lifetime.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class DownloadFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progressHorizontal;

  private DownloadFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseButton, @NonNull TextView percent,
      @NonNull ProgressBar progressHorizontal) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.percent = percent;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_fragment_layout, parent, false);
    // attachToParent is honoured here instead of by the inflater; calling with true and a null
    // parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error below.
    int id;
    // Example: a root with ivCloseButton and percent but no progress_horizontal leaves id at
    // R.id.progress_horizontal and breaks out, so the thrown message ends with that entry's
    // resource name.
    missingId: {
      id = R.id.ivCloseButton;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; bind given any other root type fails
      // here with ClassCastException even when all children exist.
      return new DownloadFragmentLayoutBinding((LinearLayout) rootView, ivCloseButton, percent,
          progressHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
