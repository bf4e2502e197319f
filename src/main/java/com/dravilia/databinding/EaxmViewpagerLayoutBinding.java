/*
 * Binds the eaxm_viewpager_layout, whose LinearLayout root holds a take-test button, an image, a
 * name and two count texts. Both inflate overloads end in bind, and bind is also usable on a root
 * inflated elsewhere. It resolves the five children by id one after another and aborts with a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class EaxmViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under btn_taketest must be that class or a subclass, or
   * the implicit cast on the generic lookup's result throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnTaketest;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView minuntesCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView questionCount;

  private EaxmViewpagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTaketest, @NonNull ImageView imageView,
      @NonNull TextView minuntesCount, @NonNull TextView name, @NonNull TextView questionCount) {
    this.rootView = rootView;
    this.btnTaketest = btnTaketest;
    this.imageView = imageView;
    this.minuntesCount = minuntesCount;
    this.name = name;
    this.questionCount = questionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaxmViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaxmViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used only for layout params, and the optional addView
    // below attaches the fully inflated root.
    View root = inflater.inflate(R.layout.eaxm_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaxmViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error below.
    int id;
    // With one missing child, say minuntesCount, the two earlier lookups succeed, id becomes
    // R.id.minuntesCount, and the break skips name and questionCount entirely.
    missingId: {
      id = R.id.btn_taketest;
      AppCompatButton btnTaketest = ViewBindings.findChildViewById(rootView, id);
      if (btnTaketest == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minuntesCount;
      TextView minuntesCount = ViewBindings.findChildViewById(rootView, id);
      if (minuntesCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.questionCount;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      return new EaxmViewpagerLayoutBinding((LinearLayout) rootView, btnTaketest, imageView,
          minuntesCount, name, questionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
