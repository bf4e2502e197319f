/*
 * Binds the views of activity_profile. The parentless inflate forwards to the three-argument
 * inflate. That one inflates the layout unattached, adds it to parent when attachToParent is true,
 * and calls bind. bind checks phoneNumber, plansTab and profileImage, casts the root, and then
 * checks settings, toolbar and viewPager. The first missing id ends in a NullPointerException
 * naming it; success builds a binding with seven final view fields.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

/**
 * Binding for the activity_profile layout. The root is a CoordinatorLayout that is also exposed
 * as root.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is assigned from the same rootView as the public root field, so both
   * hold one instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TabLayout plansTab;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView phoneNumber,
      @NonNull TabLayout plansTab, @NonNull ImageView profileImage, @NonNull CoordinatorLayout root,
      @NonNull ImageView settings, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.plansTab = plansTab;
    this.profileImage = profileImage;
    this.root = root;
    this.settings = settings;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.plansTab;
      TabLayout plansTab = ViewBindings.findChildViewById(rootView, id);
      if (plansTab == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never be reported as missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // The cast just above has already run. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException once phoneNumber, plansTab and profileImage are found, before
      // settings, toolbar and viewPager are checked.
      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, phoneNumber, plansTab,
          profileImage, root, settings, toolbar, viewPager);
    }
    // id names the first failed lookup. With everything present except toolbar, the checks pass
    // through settings, id is R.id.toolbar at the break, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
