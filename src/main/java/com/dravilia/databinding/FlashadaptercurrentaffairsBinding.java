/*
 * Binds the views of the flashadaptercurrentaffairs layout to typed fields. inflate builds the
 * view tree from the layout and hands its root to bind, which finds one TextView, one ImageView
 * and one CardView beneath it and stores them with the LinearLayout root. Instances come only from
 * bind, and bind throws instead of returning when a view is absent, so every field of a returned
 * binding is filled.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class FlashadaptercurrentaffairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contenttext;

  @NonNull
  public final ImageView flashbackground;

  @NonNull
  public final CardView view2;

  /**
   * Private so that the only caller is bind, and bind calls it only after all three lookups
   * succeed.
   */
  private FlashadaptercurrentaffairsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contenttext, @NonNull ImageView flashbackground,
      @NonNull CardView view2) {
    this.rootView = rootView;
    this.contenttext = contenttext;
    this.flashbackground = flashbackground;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashadaptercurrentaffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashadaptercurrentaffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give root the parent's layout params. Passing false makes
    // inflate return root itself rather than the parent, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.flashadaptercurrentaffairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashadaptercurrentaffairsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.contenttext;
      TextView contenttext = ViewBindings.findChildViewById(rootView, id);
      if (contenttext == null) {
        break missingId;
      }

      id = R.id.flashbackground;
      ImageView flashbackground = ViewBindings.findChildViewById(rootView, id);
      if (flashbackground == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; binding any other view type throws
      // ClassCastException here.
      return new FlashadaptercurrentaffairsBinding((LinearLayout) rootView, contenttext,
          flashbackground, view2);
    }
    // getResourceName turns the failing id into text of the form package:id/name, so the message
    // ends in id/view2 when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
