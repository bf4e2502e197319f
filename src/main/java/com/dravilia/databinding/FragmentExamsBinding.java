/*
 * Binds the fragment_exams layout to typed fields. inflate builds the view tree and gives its root
 * to bind, which looks up seven views beneath it in a fixed order and wraps them with the
 * LinearLayout root. The views are two RecyclerViews, a ProgressBar, a ViewPager, a nested
 * LinearLayout, a TextView and a TabLayout. bind either returns a binding with all seven set or
 * throws on the first view it cannot find, so callers never see a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

public final class FragmentExamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examSeriesRecyclerView;

  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final ViewPager imageSlider;

  @NonNull
  public final LinearLayout llResumeExamList;

  @NonNull
  public final TextView recentExamHeading;

  @NonNull
  public final RecyclerView resumeExamSeriesRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Arguments are positional and two of them share the RecyclerView type, so swapping them here or
   * in bind still compiles but binds the wrong list.
   */
  private FragmentExamsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examSeriesRecyclerView, @NonNull ProgressBar idPBLoading,
      @NonNull ViewPager imageSlider, @NonNull LinearLayout llResumeExamList,
      @NonNull TextView recentExamHeading, @NonNull RecyclerView resumeExamSeriesRecyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.examSeriesRecyclerView = examSeriesRecyclerView;
    this.idPBLoading = idPBLoading;
    this.imageSlider = imageSlider;
    this.llResumeExamList = llResumeExamList;
    this.recentExamHeading = recentExamHeading;
    this.resumeExamSeriesRecyclerView = resumeExamSeriesRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout params, and false makes inflate return
    // the root itself so that it can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.examSeriesRecyclerView;
      RecyclerView examSeriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examSeriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ViewPager imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // The resource id is ll_resumeExamList while the field is llResumeExamList. Renaming the id
      // in the layout means changing this reference as well.
      id = R.id.ll_resumeExamList;
      LinearLayout llResumeExamList = ViewBindings.findChildViewById(rootView, id);
      if (llResumeExamList == null) {
        break missingId;
      }

      id = R.id.recentExamHeading;
      TextView recentExamHeading = ViewBindings.findChildViewById(rootView, id);
      if (recentExamHeading == null) {
        break missingId;
      }

      id = R.id.resumeExamSeriesRecyclerView;
      RecyclerView resumeExamSeriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resumeExamSeriesRecyclerView == null) {
        break missingId;
      }

      // Here the TabLayout id is tab_layout, unlike the tabLayout id that FragmentBookmarksBinding
      // looks up for its field of the same name.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups have found a view. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentExamsBinding((LinearLayout) rootView, examSeriesRecyclerView, idPBLoading,
          imageSlider, llResumeExamList, recentExamHeading, resumeExamSeriesRecyclerView, tabLayout);
    }
    // Built from the last id assigned. For example, the message ends in id/imageSlider if the
    // first two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
