/*
 * Wraps one inflated activity_practise_question view tree and exposes nine child views found by
 * id, plus the root itself, as final fields. Either inflate overload builds the tree and hands it
 * to bind, which does every lookup once. The private constructor only stores what bind found. The
 * binding holds no other state, and its fields cannot change after construction.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravilia.R;

/**
 * Binding for the activity_practise_question layout. The root is a FrameLayout that is also
 * exposed as practiceMain.
 */
public final class ActivityPractiseQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buyCourseButton;

  @NonNull
  public final TextView finish;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final TextView next;

  /**
   * Same object as rootView, so getRoot() and practiceMain always return the one FrameLayout
   * instance.
   */
  @NonNull
  public final FrameLayout practiceMain;

  @NonNull
  public final TextView previous;

  @NonNull
  public final LinearLayout purchaseScreen;

  @NonNull
  public final TextView Questionnumber;

  @NonNull
  public final TextView searchpractise;

  /**
   * This is the older androidx.viewpager widget, not ViewPager2, so any adapter set on it must be
   * a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPractiseQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull Button buyCourseButton, @NonNull TextView finish,
      @NonNull LinearLayout loadingScreen, @NonNull TextView next,
      @NonNull FrameLayout practiceMain, @NonNull TextView previous,
      @NonNull LinearLayout purchaseScreen, @NonNull TextView Questionnumber,
      @NonNull TextView searchpractise, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buyCourseButton = buyCourseButton;
    this.finish = finish;
    this.loadingScreen = loadingScreen;
    this.next = next;
    this.practiceMain = practiceMain;
    this.previous = previous;
    this.purchaseScreen = purchaseScreen;
    this.Questionnumber = Questionnumber;
    this.searchpractise = searchpractise;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout_
    // attributes take no effect until a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_practise_question, parent, false);
    // A non-null parent still lets the inflater build LayoutParams for the root, so addView below
    // keeps the layout's width and height attributes.
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // A layout edit that drops one of these ids fails here, on first inflation, with the
    // NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so a layout missing both finish and next reports only
    // finish; nothing after the first null is checked.
    missingId: {
      id = R.id.buyCourseButton;
      // findChildViewById infers Button from the assignment, so a view with this id but another
      // class throws ClassCastException here instead of being reported as missing.
      Button buyCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseButton == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.loadingScreen;
      LinearLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never be reported as missing.
      FrameLayout practiceMain = (FrameLayout) rootView;

      // The FrameLayout cast above runs before this lookup, so a root of the wrong class fails
      // with ClassCastException even when previous or a later view is also missing.
      id = R.id.previous;
      TextView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.purchaseScreen;
      LinearLayout purchaseScreen = ViewBindings.findChildViewById(rootView, id);
      if (purchaseScreen == null) {
        break missingId;
      }

      id = R.id.Questionnumber;
      TextView Questionnumber = ViewBindings.findChildViewById(rootView, id);
      if (Questionnumber == null) {
        break missingId;
      }

      id = R.id.searchpractise;
      TextView searchpractise = ViewBindings.findChildViewById(rootView, id);
      if (searchpractise == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityPractiseQuestionBinding((FrameLayout) rootView, buyCourseButton, finish,
          loadingScreen, next, practiceMain, previous, purchaseScreen, Questionnumber,
          searchpractise, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing
    // loadingScreen gives a message ending in id/loadingScreen.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
