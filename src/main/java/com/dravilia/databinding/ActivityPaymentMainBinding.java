/*
 * Binds the activity_payment_main layout to typed fields. inflate inflates the layout unattached,
 * optionally adds it to the parent and calls bind. bind looks up the seven required child views by
 * id in a fixed order and throws naming the first missing one. pageRoot is not looked up: it is
 * the root view cast to LinearLayout, so rootView and pageRoot hold the same object.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

/**
 * Binding for the activity_payment_main layout. The root is a LinearLayout that is also exposed
 * as pageRoot.
 */
public final class ActivityPaymentMainBinding implements ViewBinding {
  /**
   * Same object as pageRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPromoCode;

  /**
   * Refers to the root view itself, so changes made through it show on getRoot() too.
   */
  @NonNull
  public final LinearLayout pageRoot;

  @NonNull
  public final TextView paymentHelpPhone;

  @NonNull
  public final TextView selectPlan;

  @NonNull
  public final TextView selectPlanId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuyPlan;

  @NonNull
  public final TextView tvPromoCode;

  /**
   * Takes the root twice, as rootView and pageRoot; bind passes the same view for both.
   */
  private ActivityPaymentMainBinding(@NonNull LinearLayout rootView, @NonNull EditText etPromoCode,
      @NonNull LinearLayout pageRoot, @NonNull TextView paymentHelpPhone,
      @NonNull TextView selectPlan, @NonNull TextView selectPlanId, @NonNull Toolbar toolbar,
      @NonNull TextView tvBuyPlan, @NonNull TextView tvPromoCode) {
    this.rootView = rootView;
    this.etPromoCode = etPromoCode;
    this.pageRoot = pageRoot;
    this.paymentHelpPhone = paymentHelpPhone;
    this.selectPlan = selectPlan;
    this.selectPlanId = selectPlanId;
    this.toolbar = toolbar;
    this.tvBuyPlan = tvBuyPlan;
    this.tvPromoCode = tvPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_payment_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The root is cast for pageRoot right after the etPromoCode lookup. A root of the wrong type
    // therefore fails with a cast error before any later id is checked.
    missingId: {
      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never be reported as missing.
      LinearLayout pageRoot = (LinearLayout) rootView;

      // From here on the order decides the report: with selectPlan and tvBuyPlan both absent, only
      // selectPlan is named.
      id = R.id.paymentHelpPhone;
      TextView paymentHelpPhone = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelpPhone == null) {
        break missingId;
      }

      id = R.id.selectPlan;
      TextView selectPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectPlan == null) {
        break missingId;
      }

      id = R.id.selectPlanId;
      TextView selectPlanId = ViewBindings.findChildViewById(rootView, id);
      if (selectPlanId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyPlan;
      TextView tvBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPlan == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPaymentMainBinding((LinearLayout) rootView, etPromoCode, pageRoot,
          paymentHelpPhone, selectPlan, selectPlanId, toolbar, tvBuyPlan, tvPromoCode);
    }
    // Reached only by a break. id then holds the failed lookup's id, never the root's, since
    // pageRoot needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example ending in
    // id/tvPromoCode when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
