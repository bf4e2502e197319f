/*
 * Wraps the popup_plans_all_course_details layout, whose root is a LinearLayout, and exposes four
 * required child views: a RecyclerView, a header LinearLayout, an ImageView and a TextView. Both
 * inflate overloads build the view tree and then pass it to bind. bind looks up each child by id
 * and constructs the instance only if every lookup succeeds. A caller that already holds the
 * inflated tree can call bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class PopupPlansAllCourseDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the supplied view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allCourseDtlRecyclerView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView pageTittle;

  private PopupPlansAllCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allCourseDtlRecyclerView, @NonNull LinearLayout header,
      @NonNull ImageView ivClose, @NonNull TextView pageTittle) {
    this.rootView = rootView;
    this.allCourseDtlRecyclerView = allCourseDtlRecyclerView;
    this.header = header;
    this.ivClose = ivClose;
    this.pageTittle = pageTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlansAllCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the parent only supplies layout parameters, and then
   * adds the root itself when asked. attachToParent true therefore needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static PopupPlansAllCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_plans_all_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order: recycler view, header, close icon, title. For example,
   * if the header is absent, id is left at R.id.header and the last two views are never searched.
   */
  @NonNull
  public static PopupPlansAllCourseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allCourseDtlRecyclerView;
      RecyclerView allCourseDtlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allCourseDtlRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.page_tittle;
      TextView pageTittle = ViewBindings.findChildViewById(rootView, id);
      if (pageTittle == null) {
        break missingId;
      }

      return new PopupPlansAllCourseDetailsBinding((LinearLayout) rootView,
          allCourseDtlRecyclerView, header, ivClose, pageTittle);
    }
    // Names only the first missing id in check order, in the form com.dravilia:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
