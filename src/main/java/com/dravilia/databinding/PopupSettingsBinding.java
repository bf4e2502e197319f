/*
 * Binds the popup_settings layout, whose root is a FrameLayout, to thirteen required children:
 * four EditTexts, a header LinearLayout, three ImageViews, four TextViews and an AppCompatButton.
 * Either inflate overload inflates the layout and calls bind. bind resolves every child by id in a
 * fixed order and only then constructs the binding, so a returned instance never carries a null
 * view. The first id that cannot be found stops the lookups and is reported in a
 * NullPointerException.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class PopupSettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind obtains it by casting the passed view to FrameLayout, after all
   * lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edEMail;

  @NonNull
  public final EditText edFirstName;

  @NonNull
  public final EditText edLastName;

  @NonNull
  public final EditText edReferralCode;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Bound to R.id.payment_help_phon, an id separate from the one behind paymentHelpPhone. The two
   * fields hold different views, and each must be present.
   */
  @NonNull
  public final TextView paymentHelpPhon;

  @NonNull
  public final TextView paymentHelpPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvReferral;

  /**
   * Declared as AppCompatButton, so the view with id tv_save must be an AppCompatButton or a
   * subclass of it. The generic lookup casts on assignment and throws ClassCastException for any
   * other type.
   */
  @NonNull
  public final AppCompatButton tvSave;

  private PopupSettingsBinding(@NonNull FrameLayout rootView, @NonNull EditText edEMail,
      @NonNull EditText edFirstName, @NonNull EditText edLastName, @NonNull EditText edReferralCode,
      @NonNull LinearLayout header, @NonNull ImageView ivBack, @NonNull ImageView ivCam,
      @NonNull ImageView ivProfile, @NonNull TextView paymentHelpPhon,
      @NonNull TextView paymentHelpPhone, @NonNull TextView tvEmail, @NonNull TextView tvReferral,
      @NonNull AppCompatButton tvSave) {
    this.rootView = rootView;
    this.edEMail = edEMail;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edReferralCode = edReferralCode;
    this.header = header;
    this.ivBack = ivBack;
    this.ivCam = ivCam;
    this.ivProfile = ivProfile;
    this.paymentHelpPhon = paymentHelpPhon;
    this.paymentHelpPhone = paymentHelpPhone;
    this.tvEmail = tvEmail;
    this.tvReferral = tvReferral;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * and the view is not attached anywhere.
   */
  @NonNull
  public static PopupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is carried out by a separate addView call rather than by the inflater, so
   * parent must be non-null whenever it is true.
   */
  @NonNull
  public static PopupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in order from ed_e_mail to tv_save. For example, a layout lacking both
   * iv_cam and tv_referral fails on iv_cam, the seventh check, and tv_referral is never looked up.
   */
  @NonNull
  public static PopupSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_e_mail;
      EditText edEMail = ViewBindings.findChildViewById(rootView, id);
      if (edEMail == null) {
        break missingId;
      }

      id = R.id.ed_first_name;
      EditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.ed_last_name;
      EditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.ed_referral_code;
      EditText edReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edReferralCode == null) {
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

      id = R.id.iv_cam;
      ImageView ivCam = ViewBindings.findChildViewById(rootView, id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.payment_help_phon;
      TextView paymentHelpPhon = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelpPhon == null) {
        break missingId;
      }

      id = R.id.payment_help_phone;
      TextView paymentHelpPhone = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelpPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_referral;
      TextView tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All thirteen views passed here have been found, which matches the constructor's @NonNull
      // parameters.
      return new PopupSettingsBinding((FrameLayout) rootView, edEMail, edFirstName, edLastName,
          edReferralCode, header, ivBack, ivCam, ivProfile, paymentHelpPhon, paymentHelpPhone,
          tvEmail, tvReferral, tvSave);
    }
    // Converts the id to its resource name, for example com.dravilia:id/tv_save, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
