/*
 * Holds direct references to the views of the fragment_main layout, so callers skip repeated id
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind looks up twelve child views by id, stopping at the first that is absent, and stores
 * them in the final fields of a new instance. A binding exists only when every required view was
 * found. Otherwise bind throws a NullPointerException that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding always points at the
   * views found in that one bind call. Inflating the layout again needs a new binding.
   */
  @NonNull
  public final ShimmerFrameLayout courseCardShimmerViewContainer;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final ViewPager imageSlider;

  @NonNull
  public final ImageView liveClass;

  @NonNull
  public final ImageView offerBanner;

  @NonNull
  public final ImageView personalMentor;

  @NonNull
  public final ImageView practiseQuestion;

  @NonNull
  public final ShimmerFrameLayout recommendedVideoShimmerViewContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView schoolPustaka;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView textBook;

  /**
   * Private, so instances come only from bind, which calls this only after each lookup returned
   * non-null. The argument order here must match the order of the call in bind.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout courseCardShimmerViewContainer,
      @NonNull TextView courseCount, @NonNull ViewPager imageSlider,
      @NonNull ImageView liveClass, @NonNull ImageView offerBanner,
      @NonNull ImageView personalMentor, @NonNull ImageView practiseQuestion,
      @NonNull ShimmerFrameLayout recommendedVideoShimmerViewContainer,
      @NonNull RecyclerView recyclerview, @NonNull ImageView schoolPustaka,
      @NonNull TabLayout tabLayout, @NonNull ImageView textBook) {
    this.rootView = rootView;
    this.courseCardShimmerViewContainer = courseCardShimmerViewContainer;
    this.courseCount = courseCount;
    this.imageSlider = imageSlider;
    this.liveClass = liveClass;
    this.offerBanner = offerBanner;
    this.personalMentor = personalMentor;
    this.practiseQuestion = practiseQuestion;
    this.recommendedVideoShimmerViewContainer = recommendedVideoShimmerViewContainer;
    this.recyclerview = recyclerview;
    this.schoolPustaka = schoolPustaka;
    this.tabLayout = tabLayout;
    this.textBook = textBook;
  }

  /**
   * Returns the same object that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. Because no parent is given, the inflater builds no
   * layout params for the root, so layout attributes set on the root element are not applied in
   * this form.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing the parent
    // still lets the inflater build layout params for the root, and attaching is done separately
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // With attachToParent true the parent must be non-null. addView places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order, from course_card_shimmer_view_container to text_book.
   * The first absent id ends the search, so later ids are never checked and only one missing view
   * is reported per call.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block used as an early exit. break skips the constructor call and falls through
    // to the error path, with id still holding the id that was not found.
    missingId: {
      id = R.id.course_card_shimmer_view_container;
      ShimmerFrameLayout courseCardShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      // Example: if course_card_shimmer_view_container and course_count are found but imageSlider
      // is absent, id equals R.id.imageSlider at the break, and the exception message names that
      // resource.
      if (courseCardShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.course_count;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ViewPager imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.live_class;
      ImageView liveClass = ViewBindings.findChildViewById(rootView, id);
      if (liveClass == null) {
        break missingId;
      }

      id = R.id.offerBanner;
      ImageView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.personal_mentor;
      ImageView personalMentor = ViewBindings.findChildViewById(rootView, id);
      if (personalMentor == null) {
        break missingId;
      }

      id = R.id.practiseQuestion;
      ImageView practiseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (practiseQuestion == null) {
        break missingId;
      }

      id = R.id.recommended_video_shimmer_view_container;
      ShimmerFrameLayout recommendedVideoShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVideoShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.school_pustaka;
      ImageView schoolPustaka = ViewBindings.findChildViewById(rootView, id);
      if (schoolPustaka == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_book;
      ImageView textBook = ViewBindings.findChildViewById(rootView, id);
      if (textBook == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, courseCardShimmerViewContainer,
          courseCount, imageSlider, liveClass, offerBanner, personalMentor, practiseQuestion,
          recommendedVideoShimmerViewContainer, recyclerview, schoolPustaka, tabLayout, textBook);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding with a null field can exist, so a layout that lacks a required view fails here
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
