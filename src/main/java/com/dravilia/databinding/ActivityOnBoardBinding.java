/*
 * Binds the views of activity_on_board into final fields. Both inflate methods end in bind. The
 * short one passes a null parent without attaching, and the long one adds the inflated root to
 * parent only when asked. bind fetches nextButton, pagerIntroduction, previousButton and tabLayout
 * one after another. The first null lookup ends the block with that id, so the thrown
 * NullPointerException names it; when none is null, the RelativeLayout root and the four views
 * form the binding.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

/**
 * Binding for the activity_on_board layout: the intro pager with its dots and the next and
 * previous buttons under a RelativeLayout root.
 */
public final class ActivityOnBoardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager pagerIntroduction;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityOnBoardBinding(@NonNull RelativeLayout rootView, @NonNull Button nextButton,
      @NonNull ViewPager pagerIntroduction, @NonNull Button previousButton,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pagerIntroduction = pagerIntroduction;
    this.previousButton = previousButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the binding's root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_on_board, parent, false);
    // parent may be null only when attachToParent is false, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pagerIntroduction;
      ViewPager pagerIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (pagerIntroduction == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Runs after all four views were found; a root of another class fails this cast with
      // ClassCastException.
      return new ActivityOnBoardBinding((RelativeLayout) rootView, nextButton, pagerIntroduction,
          previousButton, tabLayout);
    }
    // If only previousButton is missing, nextButton and pagerIntroduction pass and id is
    // R.id.previousButton at the break. The message then carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
