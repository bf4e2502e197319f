/*
 * Binds the popup_plans_buy_a_plan layout, whose root is a ConstraintLayout, to nine typed child
 * views: two LinearLayouts, one ImageView and six TextViews. Either inflate overload builds the
 * tree, optionally adds it to a parent and hands it to bind. bind resolves every child by id
 * before the constructor stores them. If any child is missing, no instance is created and a
 * NullPointerException naming that id is thrown instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class PopupPlansBuyAPlanBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the root to ConstraintLayout only after all
   * nine lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pageTittle;

  @NonNull
  public final TextView paymentHelp;

  @NonNull
  public final TextView paymentHelpPhone;

  @NonNull
  public final TextView selectPlan;

  @NonNull
  public final TextView selectPlanId;

  @NonNull
  public final TextView tvBuyPlan;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private PopupPlansBuyAPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout details, @NonNull LinearLayout header, @NonNull ImageView ivBack,
      @NonNull TextView pageTittle, @NonNull TextView paymentHelp,
      @NonNull TextView paymentHelpPhone, @NonNull TextView selectPlan,
      @NonNull TextView selectPlanId, @NonNull TextView tvBuyPlan) {
    this.rootView = rootView;
    this.details = details;
    this.header = header;
    this.ivBack = ivBack;
    this.pageTittle = pageTittle;
    this.paymentHelp = paymentHelp;
    this.paymentHelpPhone = paymentHelpPhone;
    this.selectPlan = selectPlan;
    this.selectPlanId = selectPlanId;
    this.tvBuyPlan = tvBuyPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlansBuyAPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate keeps the new tree detached while still using parent
   * to build its layout parameters. The explicit addView then attaches it only when attachToParent
   * is true.
   */
  @NonNull
  public static PopupPlansBuyAPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_plans_buy_a_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns its id to the shared variable before searching, so at a break the variable
   * holds exactly the failing id. For example, a layout missing both iv_back and tv_buy_plan
   * reports only iv_back, because iv_back is checked third of the nine.
   */
  @NonNull
  public static PopupPlansBuyAPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.page_tittle;
      TextView pageTittle = ViewBindings.findChildViewById(rootView, id);
      if (pageTittle == null) {
        break missingId;
      }

      id = R.id.payment_help;
      TextView paymentHelp = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelp == null) {
        break missingId;
      }

      id = R.id.payment_help_phone;
      TextView paymentHelpPhone = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelpPhone == null) {
        break missingId;
      }

      id = R.id.select_plan;
      TextView selectPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectPlan == null) {
        break missingId;
      }

      id = R.id.select_plan_id;
      TextView selectPlanId = ViewBindings.findChildViewById(rootView, id);
      if (selectPlanId == null) {
        break missingId;
      }

      id = R.id.tv_buy_plan;
      TextView tvBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPlan == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new PopupPlansBuyAPlanBinding((ConstraintLayout) rootView, details, header, ivBack,
          pageTittle, paymentHelp, paymentHelpPhone, selectPlan, selectPlanId, tvBuyPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so it reads like "Missing
    // required view with ID: com.dravilia:id/details".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
