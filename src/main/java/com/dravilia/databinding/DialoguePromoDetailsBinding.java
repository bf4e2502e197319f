/*
 * Holds the five text views of the dialogue_promo_details layout, the three price fields and the
 * cancel and proceed controls, alongside the LinearLayout root. The one-argument inflate delegates
 * with no parent, and the three-argument one inflates and optionally attaches. Both finish in
 * bind, which resolves each child by id in a fixed order and either returns a fully populated
 * binding or throws.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class DialoguePromoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView totalPrice;

  private DialoguePromoDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnProceed, @NonNull TextView discountPrice, @NonNull TextView offerPrice,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.discountPrice = discountPrice;
    this.offerPrice = offerPrice;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguePromoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguePromoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching, since
    // the addView below does that when asked.
    View root = inflater.inflate(R.layout.dialogue_promo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguePromoDetailsBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error below.
    int id;
    // Lookups run in the order cancel, proceed, discount, offer, total, and the first absent one
    // decides the reported id. If both btn_proceed and total_price are missing, the message names
    // btn_proceed.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new DialoguePromoDetailsBinding((LinearLayout) rootView, btnCancel, btnProceed,
          discountPrice, offerPrice, totalPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
