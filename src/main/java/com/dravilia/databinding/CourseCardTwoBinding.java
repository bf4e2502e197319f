/*
 * Binds a course card layout with a FrameLayout root and sixteen required child views. These are
 * text views for the course name, description, prices, days left and expiry date, plus image,
 * layout and progress views, including the buyNow and sampleVideo containers. bind finds each by
 * id in a fixed order and constructs the binding only after all sixteen are present; the inflate
 * overloads create the view tree and hand it to bind. Callers reach the views through public final
 * fields that never change after construction.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravilia.R;

public final class CourseCardTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are declared and assigned in alphabetical order by name, the same order bind searches
   * for them.
   */
  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout buyNow;

  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView daysLeft;

  /**
   * bind assigns the found view to this type, so a view of another class with this id throws a
   * ClassCastException there instead of reaching the null check.
   */
  @NonNull
  public final LinearProgressIndicator daysLeftIndicator;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final LinearLayout expireLayout;

  @NonNull
  public final LinearLayout paidLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceDetailsLayout;

  @NonNull
  public final RelativeLayout sampleVideo;

  @NonNull
  public final ImageView selected;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CourseCardTwoBinding(@NonNull FrameLayout rootView, @NonNull TextView actualPrice,
      @NonNull ImageView background, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout buyNow, @NonNull TextView courseDescription,
      @NonNull TextView courseName, @NonNull TextView daysLeft,
      @NonNull LinearProgressIndicator daysLeftIndicator, @NonNull LinearLayout details,
      @NonNull TextView expireDate, @NonNull LinearLayout expireLayout,
      @NonNull LinearLayout paidLayout, @NonNull TextView price,
      @NonNull LinearLayout priceDetailsLayout, @NonNull RelativeLayout sampleVideo,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.background = background;
    this.buttonLayout = buttonLayout;
    this.buyNow = buyNow;
    this.courseDescription = courseDescription;
    this.courseName = courseName;
    this.daysLeft = daysLeft;
    this.daysLeftIndicator = daysLeftIndicator;
    this.details = details;
    this.expireDate = expireDate;
    this.expireLayout = expireLayout;
    this.paidLayout = paidLayout;
    this.price = price;
    this.priceDetailsLayout = priceDetailsLayout;
    this.sampleVideo = sampleVideo;
    this.selected = selected;
  }

  /**
   * Returns the FrameLayout given to the constructor, which is the view to place on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating with no parent, equivalent to calling the three-argument
   * overload with null and false.
   */
  @NonNull
  public static CourseCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only provides layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.course_card_two, parent, false);
    // When this is true, the parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCardTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the view that failed. For
    // example, if actualPrice through courseName are present but daysLeft is not, the block stops
    // at the seventh step with id set to R.id.daysLeft.
    missingId: {
      id = R.id.actualPrice;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buyNow;
      RelativeLayout buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.courseDescription;
      TextView courseDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.daysLeftIndicator;
      LinearProgressIndicator daysLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftIndicator == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expireLayout;
      LinearLayout expireLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireLayout == null) {
        break missingId;
      }

      id = R.id.paidLayout;
      LinearLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      // price and actualPrice are separate views found independently; actualPrice is searched
      // first.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetailsLayout;
      LinearLayout priceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.sampleVideo;
      RelativeLayout sampleVideo = ViewBindings.findChildViewById(rootView, id);
      if (sampleVideo == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; arguments follow the
      // constructor's alphabetical order.
      return new CourseCardTwoBinding((FrameLayout) rootView, actualPrice, background,
          buttonLayout, buyNow, courseDescription, courseName, daysLeft, daysLeftIndicator, details,
          expireDate, expireLayout, paidLayout, price, priceDetailsLayout, sampleVideo, selected);
    }
    // getResourceName gives the full name of the failed id, which the exception message appends to
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
