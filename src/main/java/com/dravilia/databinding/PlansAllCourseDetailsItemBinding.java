/*
 * Binds the plans_all_course_details_item card, which holds fifteen child views: text labels for
 * the course name, fees, period and purchase details, and LinearLayout rows for the purchased and
 * not-purchased states. inflate builds the card and hands it to bind. bind looks up each child in
 * field order and stops at the first missing one, so an instance exists only when all fifteen were
 * found. The root must be a CardView, because bind casts it.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class PlansAllCourseDetailsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cName;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final LinearLayout getItNow;

  @NonNull
  public final LinearLayout llPurchased;

  @NonNull
  public final TextView pFees;

  @NonNull
  public final TextView pPeriod;

  /**
   * planNotPurchased, planPurchased, llPurchased and purchased are four separate LinearLayouts
   * under four ids, and plansPurchased is a TextView. Similar names do not mean the same view.
   */
  @NonNull
  public final LinearLayout planNotPurchased;

  @NonNull
  public final LinearLayout planPurchased;

  @NonNull
  public final TextView plansPurchased;

  @NonNull
  public final TextView plansStartFrom;

  @NonNull
  public final LinearLayout purchased;

  @NonNull
  public final TextView purchasedDate;

  @NonNull
  public final TextView reductFees;

  @NonNull
  public final TextView tvPurchasedFor;

  @NonNull
  public final TextView tvPurchasedPrice;

  /**
   * Takes all fifteen views in field order. Only bind calls it, after every lookup has succeeded.
   */
  private PlansAllCourseDetailsItemBinding(@NonNull CardView rootView, @NonNull TextView cName,
      @NonNull LinearLayout editName, @NonNull LinearLayout getItNow,
      @NonNull LinearLayout llPurchased, @NonNull TextView pFees, @NonNull TextView pPeriod,
      @NonNull LinearLayout planNotPurchased, @NonNull LinearLayout planPurchased,
      @NonNull TextView plansPurchased, @NonNull TextView plansStartFrom,
      @NonNull LinearLayout purchased, @NonNull TextView purchasedDate,
      @NonNull TextView reductFees, @NonNull TextView tvPurchasedFor,
      @NonNull TextView tvPurchasedPrice) {
    this.rootView = rootView;
    this.cName = cName;
    this.editName = editName;
    this.getItNow = getItNow;
    this.llPurchased = llPurchased;
    this.pFees = pFees;
    this.pPeriod = pPeriod;
    this.planNotPurchased = planNotPurchased;
    this.planPurchased = planPurchased;
    this.plansPurchased = plansPurchased;
    this.plansStartFrom = plansStartFrom;
    this.purchased = purchased;
    this.purchasedDate = purchasedDate;
    this.reductFees = reductFees;
    this.tvPurchasedFor = tvPurchasedFor;
    this.tvPurchasedPrice = tvPurchasedPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansAllCourseDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansAllCourseDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the attach step below stays explicit. Setting attachToParent to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.plans_all_course_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansAllCourseDetailsItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order from c_name to tv_purchased_price. Each step overwrites id
      // before searching, so id always names the step in progress.
      id = R.id.c_name;
      TextView cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.edit_name;
      LinearLayout editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.get_it_now;
      LinearLayout getItNow = ViewBindings.findChildViewById(rootView, id);
      if (getItNow == null) {
        break missingId;
      }

      id = R.id.ll_purchased;
      LinearLayout llPurchased = ViewBindings.findChildViewById(rootView, id);
      if (llPurchased == null) {
        break missingId;
      }

      id = R.id.p_fees;
      TextView pFees = ViewBindings.findChildViewById(rootView, id);
      if (pFees == null) {
        break missingId;
      }

      id = R.id.p_period;
      TextView pPeriod = ViewBindings.findChildViewById(rootView, id);
      if (pPeriod == null) {
        break missingId;
      }

      // Both plan_not_purchased and plan_purchased are required children. A layout with only one
      // of them fails bind at whichever is absent.
      id = R.id.plan_not_purchased;
      LinearLayout planNotPurchased = ViewBindings.findChildViewById(rootView, id);
      if (planNotPurchased == null) {
        break missingId;
      }

      id = R.id.plan_purchased;
      LinearLayout planPurchased = ViewBindings.findChildViewById(rootView, id);
      if (planPurchased == null) {
        break missingId;
      }

      id = R.id.plans_purchased;
      TextView plansPurchased = ViewBindings.findChildViewById(rootView, id);
      if (plansPurchased == null) {
        break missingId;
      }

      id = R.id.plans_start_from;
      TextView plansStartFrom = ViewBindings.findChildViewById(rootView, id);
      if (plansStartFrom == null) {
        break missingId;
      }

      id = R.id.purchased;
      LinearLayout purchased = ViewBindings.findChildViewById(rootView, id);
      if (purchased == null) {
        break missingId;
      }

      id = R.id.purchased_date;
      TextView purchasedDate = ViewBindings.findChildViewById(rootView, id);
      if (purchasedDate == null) {
        break missingId;
      }

      id = R.id.reduct_fees;
      TextView reductFees = ViewBindings.findChildViewById(rootView, id);
      if (reductFees == null) {
        break missingId;
      }

      id = R.id.tv_purchased_for;
      TextView tvPurchasedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedFor == null) {
        break missingId;
      }

      id = R.id.tv_purchased_price;
      TextView tvPurchasedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share a type, so swapping two
      // same-typed views here would still compile and bind the wrong view to a field.
      return new PlansAllCourseDetailsItemBinding((CardView) rootView, cName, editName, getItNow,
          llPurchased, pFees, pPeriod, planNotPurchased, planPurchased, plansPurchased,
          plansStartFrom, purchased, purchasedDate, reductFees, tvPurchasedFor, tvPurchasedPrice);
    }
    // Reached only by break. For example, if the first four children exist but p_fees does not, id
    // is R.id.p_fees, the ten later lookups never run, and the message names p_fees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
