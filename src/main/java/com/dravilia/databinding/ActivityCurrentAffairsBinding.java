/*
 * Binds the activity_current_affairs layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind looks up each
 * required view by id in a fixed order. It either builds the binding from all of them or throws
 * naming the first one it could not find, so a binding object never holds a missing view.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

/**
 * Binding for the activity_current_affairs layout: toolbar, and a scroll view holding the news
 * pagers with their dots, the date strip and the quiz list.
 */
public final class ActivityCurrentAffairsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that the root is cast to
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once in the constructor and is non-null, since bind throws before
   * constructing if any lookup fails.
   */
  @NonNull
  public final ViewPager currentAffairsNewsPager;

  @NonNull
  public final TabLayout currentAffairsNewsTabDots;

  @NonNull
  public final RecyclerView datarecyclerview;

  @NonNull
  public final TextView datepickerdialog;

  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final TabLayout latestNewsTabDots;

  @NonNull
  public final ViewPager latestNewsViewPager;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView Quizrecyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoQuizFound;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all its
   * lookups.
   */
  private ActivityCurrentAffairsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager currentAffairsNewsPager, @NonNull TabLayout currentAffairsNewsTabDots,
      @NonNull RecyclerView datarecyclerview, @NonNull TextView datepickerdialog,
      @NonNull ProgressBar idPBLoading, @NonNull TabLayout latestNewsTabDots,
      @NonNull ViewPager latestNewsViewPager, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView Quizrecyclerview, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoQuizFound) {
    this.rootView = rootView;
    this.currentAffairsNewsPager = currentAffairsNewsPager;
    this.currentAffairsNewsTabDots = currentAffairsNewsTabDots;
    this.datarecyclerview = datarecyclerview;
    this.datepickerdialog = datepickerdialog;
    this.idPBLoading = idPBLoading;
    this.latestNewsTabDots = latestNewsTabDots;
    this.latestNewsViewPager = latestNewsViewPager;
    this.nestedScrollView = nestedScrollView;
    this.Quizrecyclerview = Quizrecyclerview;
    this.toolbar = toolbar;
    this.tvNoQuizFound = tvNoQuizFound;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout parameters from.
   */
  @NonNull
  public static ActivityCurrentAffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_current_affairs, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Propagates the missing-view exception from bind if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentAffairsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the steps below decides which view is reported when several are absent. For
    // example, with both the news pager and the toolbar gone, only currentAffairsNewsPager is
    // named.
    missingId: {
      id = R.id.currentAffairsNewsPager;
      // Searches the views below rootView for the id and returns null when nothing matches, which
      // is what triggers the break.
      ViewPager currentAffairsNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairsNewsPager == null) {
        break missingId;
      }

      id = R.id.currentAffairsNewsTabDots;
      TabLayout currentAffairsNewsTabDots = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairsNewsTabDots == null) {
        break missingId;
      }

      id = R.id.datarecyclerview;
      RecyclerView datarecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (datarecyclerview == null) {
        break missingId;
      }

      id = R.id.datepickerdialog;
      TextView datepickerdialog = ViewBindings.findChildViewById(rootView, id);
      if (datepickerdialog == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.latestNewsTabDots;
      TabLayout latestNewsTabDots = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTabDots == null) {
        break missingId;
      }

      id = R.id.latestNewsViewPager;
      ViewPager latestNewsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsViewPager == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.Quizrecyclerview;
      RecyclerView Quizrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (Quizrecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoQuizFound;
      TextView tvNoQuizFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuizFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCurrentAffairsBinding((LinearLayout) rootView, currentAffairsNewsPager,
          currentAffairsNewsTabDots, datarecyclerview, datepickerdialog, idPBLoading,
          latestNewsTabDots, latestNewsViewPager, nestedScrollView, Quizrecyclerview, toolbar,
          tvNoQuizFound);
    }
    // Reached only by a break. getResourceName gives the full name in package:type/entry form, so
    // a missing toolbar is reported with id/toolbar after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle the missing-view case must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
