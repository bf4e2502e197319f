/*
 * Binds the activity_login layout, including the views on both login pages, to typed fields.
 * inflate inflates the layout unattached, optionally adds it to the parent and calls bind. bind
 * looks up all thirteen required views by id in a fixed order and either builds the binding or
 * throws naming the first missing one.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravilia.R;

/**
 * Binding for the activity_login layout. The ViewPager holds both pages as child views
 * (mobile_input and otp_input), so their fields are found through the pager.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The root must be a LinearLayout or bind fails with a cast error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView closeButton;

  /**
   * The four etOtp fields are separate boxes bound from the ids et_otp1 to et_otp4; the field
   * names drop the underscore.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  /**
   * Found through the pager like the OTP boxes, so both pages' views must already be in the tree
   * when bind runs, not added later.
   */
  @NonNull
  public final EditText mobileNo;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText referralCode;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvResendOTP;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView closeButton, @NonNull EditText etOtp1, @NonNull EditText etOtp2,
      @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull EditText mobileNo,
      @NonNull EditText name, @NonNull EditText referralCode, @NonNull Button submit,
      @NonNull TextView tvResendOTP, @NonNull TextView tvTermsAndCondition,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.mobileNo = mobileNo;
    this.name = name;
    this.referralCode = referralCode;
    this.submit = submit;
    this.tvResendOTP = tvResendOTP;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // When attachToParent is true, the root has already been added to the parent before any
    // failure in bind propagates from here.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With several views absent, only the first in this order is reported. For example, with
    // submit and viewPager both missing, the message names submit.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_otp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      EditText mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.referralCode;
      EditText referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      TextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // Looked up last, so if the pager itself were absent, the first required view inside it
      // would be the one reported, not viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, checkBox, closeButton, etOtp1,
          etOtp2, etOtp3, etOtp4, mobileNo, name, referralCode, submit, tvResendOTP,
          tvTermsAndCondition, viewPager);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id, for
    // example id/et_otp1 after the package for a missing first OTP box.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from inflate or bind, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
