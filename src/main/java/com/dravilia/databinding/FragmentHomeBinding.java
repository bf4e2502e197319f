/*
 * Binds the fragment_home layout to typed fields, covering 31 views beneath a FrameLayout root:
 * text views, image views, nested layouts, a card, a LinearProgressIndicator and three
 * RecyclerViews. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up each view in the order the fields are declared and stops at the first one it cannot
 * find. The constructor is private and bind calls it only after every lookup succeeds, so a
 * returned binding holds no null view, and a layout missing any listed id yields an exception.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravilia.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a FrameLayout, and getRoot returns that type, so
   * callers get it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * buyNow and sampleVideo are the two RelativeLayouts bound here.
   */
  @NonNull
  public final RelativeLayout buyNow;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView currentAffairs;

  @NonNull
  public final TextView daysLeft;

  /**
   * A Material LinearProgressIndicator rather than a platform ProgressBar, so its API comes from
   * the Material components library.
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

  /**
   * practiseQuestion is a CardView, the only card in this binding.
   */
  @NonNull
  public final CardView practiseQuestion;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceDetailsLayout;

  @NonNull
  public final ImageView prvLiveClasses;

  /**
   * recentExamHeading and resumeExamSeriesRecyclerView reuse the same id names as
   * FragmentExamsBinding. Since lookups search only under the given root, the two layouts do not
   * clash.
   */
  @NonNull
  public final TextView recentExamHeading;

  @NonNull
  public final LinearLayout recentExamLayout;

  @NonNull
  public final LinearLayout recentVideoLayout;

  /**
   * recentVideos, resumeExamSeriesRecyclerView and testSeriesRecyclerView are the three lists.
   * This class only finds each one and does not configure it.
   */
  @NonNull
  public final RecyclerView recentVideos;

  @NonNull
  public final RecyclerView resumeExamSeriesRecyclerView;

  @NonNull
  public final RelativeLayout sampleVideo;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final RecyclerView testSeriesRecyclerView;

  @NonNull
  public final ImageView textBook;

  @NonNull
  public final TextView tvNoQuizFound;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView viewAll;

  /**
   * All 32 arguments are positional and many share a type, such as the nine TextViews. An order
   * slip here or at the call in bind compiles but wires views to the wrong fields.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView actualPrice,
      @NonNull ImageView background, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout buyNow, @NonNull ImageView calender,
      @NonNull LinearLayout callButton, @NonNull TextView courseDescription,
      @NonNull TextView courseName, @NonNull ImageView currentAffairs, @NonNull TextView daysLeft,
      @NonNull LinearProgressIndicator daysLeftIndicator, @NonNull LinearLayout details,
      @NonNull TextView expireDate, @NonNull LinearLayout expireLayout,
      @NonNull LinearLayout paidLayout, @NonNull CardView practiseQuestion,
      @NonNull TextView price, @NonNull LinearLayout priceDetailsLayout,
      @NonNull ImageView prvLiveClasses, @NonNull TextView recentExamHeading,
      @NonNull LinearLayout recentExamLayout, @NonNull LinearLayout recentVideoLayout,
      @NonNull RecyclerView recentVideos, @NonNull RecyclerView resumeExamSeriesRecyclerView,
      @NonNull RelativeLayout sampleVideo, @NonNull ImageView searchClear,
      @NonNull RecyclerView testSeriesRecyclerView, @NonNull ImageView textBook,
      @NonNull TextView tvNoQuizFound, @NonNull ImageView video, @NonNull TextView viewAll) {
    // Each assignment copies one argument into its same-named final field. Nothing here checks for
    // null, because bind has already ensured each view was found.
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.background = background;
    this.buttonLayout = buttonLayout;
    this.buyNow = buyNow;
    this.calender = calender;
    this.callButton = callButton;
    this.courseDescription = courseDescription;
    this.courseName = courseName;
    this.currentAffairs = currentAffairs;
    this.daysLeft = daysLeft;
    this.daysLeftIndicator = daysLeftIndicator;
    this.details = details;
    this.expireDate = expireDate;
    this.expireLayout = expireLayout;
    this.paidLayout = paidLayout;
    this.practiseQuestion = practiseQuestion;
    this.price = price;
    this.priceDetailsLayout = priceDetailsLayout;
    this.prvLiveClasses = prvLiveClasses;
    this.recentExamHeading = recentExamHeading;
    this.recentExamLayout = recentExamLayout;
    this.recentVideoLayout = recentVideoLayout;
    this.recentVideos = recentVideos;
    this.resumeExamSeriesRecyclerView = resumeExamSeriesRecyclerView;
    this.sampleVideo = sampleVideo;
    this.searchClear = searchClear;
    this.testSeriesRecyclerView = testSeriesRecyclerView;
    this.textBook = textBook;
    this.tvNoQuizFound = tvNoQuizFound;
    this.video = video;
    this.viewAll = viewAll;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, and false keeps inflate returning the
    // root itself so it can be handed to bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Thirty-one lookups share one id variable. A break leaves the block with id still holding the
    // id that failed, which skips the return.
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

      id = R.id.calender;
      ImageView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.callButton;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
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

      // The layout id current_affairs maps to the field currentAffairs, so the layout and this
      // reference must be renamed together.
      id = R.id.current_affairs;
      ImageView currentAffairs = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairs == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      // The lookup's result type is inferred from the variable. A view of another class at this id
      // would therefore fail with ClassCastException rather than return null.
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

      id = R.id.practiseQuestion;
      CardView practiseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (practiseQuestion == null) {
        break missingId;
      }

      // price and actualPrice are separate TextViews with separate ids, checked in declaration
      // order, so actualPrice is reported first if both are absent.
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

      // prv_live_classes and, further down, search_clear are likewise underscore ids bound to
      // camel-case fields.
      id = R.id.prv_live_classes;
      ImageView prvLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (prvLiveClasses == null) {
        break missingId;
      }

      id = R.id.recentExamHeading;
      TextView recentExamHeading = ViewBindings.findChildViewById(rootView, id);
      if (recentExamHeading == null) {
        break missingId;
      }

      id = R.id.recentExamLayout;
      LinearLayout recentExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentExamLayout == null) {
        break missingId;
      }

      id = R.id.recentVideoLayout;
      LinearLayout recentVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentVideoLayout == null) {
        break missingId;
      }

      id = R.id.recentVideos;
      RecyclerView recentVideos = ViewBindings.findChildViewById(rootView, id);
      if (recentVideos == null) {
        break missingId;
      }

      id = R.id.resumeExamSeriesRecyclerView;
      RecyclerView resumeExamSeriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resumeExamSeriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.sampleVideo;
      RelativeLayout sampleVideo = ViewBindings.findChildViewById(rootView, id);
      if (sampleVideo == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.testSeriesRecyclerView;
      RecyclerView testSeriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testSeriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.textBook;
      ImageView textBook = ViewBindings.findChildViewById(rootView, id);
      if (textBook == null) {
        break missingId;
      }

      id = R.id.tvNoQuizFound;
      TextView tvNoQuizFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQuizFound == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // This is the last lookup. If only viewAll is missing, all thirty earlier views are found
      // first and the message then names viewAll.
      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, and the argument
      // order must mirror the constructor's parameter list.
      return new FragmentHomeBinding((FrameLayout) rootView, actualPrice, background, buttonLayout,
          buyNow, calender, callButton, courseDescription, courseName, currentAffairs, daysLeft,
          daysLeftIndicator, details, expireDate, expireLayout, paidLayout, practiseQuestion, price,
          priceDetailsLayout, prvLiveClasses, recentExamHeading, recentExamLayout, recentVideoLayout,
          recentVideos, resumeExamSeriesRecyclerView, sampleVideo, searchClear, testSeriesRecyclerView,
          textBook, tvNoQuizFound, video, viewAll);
    }
    // getResourceName turns the failing id into text of the form package:id/name. For example, the
    // message ends in id/daysLeft when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
