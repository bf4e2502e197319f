/*
 * Binds the popup_plans_item layout, a LinearLayout root holding one RecyclerView with id
 * plans_dropdown. The inflate overloads create the tree and delegate to bind, which returns an
 * instance only when that RecyclerView is found and otherwise throws a NullPointerException naming
 * the id.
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

public final class PopupPlansItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView plansDropdown;

  private PopupPlansItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView plansDropdown) {
    this.rootView = rootView;
    this.plansDropdown = plansDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_plans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to check, the labelled block can exit at just one point, so a failure here
   * always reports plans_dropdown.
   */
  @NonNull
  public static PopupPlansItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.plans_dropdown;
      RecyclerView plansDropdown = ViewBindings.findChildViewById(rootView, id);
      if (plansDropdown == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of a different type throws ClassCastException
      // rather than the missing-view error.
      return new PopupPlansItemBinding((LinearLayout) rootView, plansDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
