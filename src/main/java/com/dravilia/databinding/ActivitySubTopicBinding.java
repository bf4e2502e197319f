/*
 * Binds the activity_sub_topic view tree, exposing six views under a LinearLayout root: three
 * TextViews, the practice LinearLayout, a RecyclerView and a Toolbar. inflate creates the tree and
 * delegates to bind, which resolves each id in field order and stops at the first absent one. Only
 * when all are found does the private constructor store the results. All references are final and
 * taken once, so later changes to the view tree are not picked up.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

/**
 * Binding for the activity_sub_topic layout: toolbar, the counts, the practice card and the
 * sub-topic list.
 */
public final class ActivitySubTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classesCount;

  /**
   * The type is LinearLayout, not Button, so a click listener set on it applies to the whole
   * container.
   */
  @NonNull
  public final LinearLayout practice;

  @NonNull
  public final TextView practiseQuestionCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView supTopicCount;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView classesCount,
      @NonNull LinearLayout practice, @NonNull TextView practiseQuestionCount,
      @NonNull RecyclerView recyclerView, @NonNull TextView supTopicCount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.classesCount = classesCount;
    this.practice = practice;
    this.practiseQuestionCount = practiseQuestionCount;
    this.recyclerView = recyclerView;
    this.supTopicCount = supTopicCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_sub_topic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // addView has already run when bind validates the tree, so a missing-view exception here
    // leaves root added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: a layout lacking practiseQuestionCount passes the classesCount and practice checks,
    // breaks at the third lookup, and the exception names id/practiseQuestionCount.
    missingId: {
      id = R.id.classesCount;
      TextView classesCount = ViewBindings.findChildViewById(rootView, id);
      if (classesCount == null) {
        break missingId;
      }

      id = R.id.practice;
      // The type LinearLayout is inferred from this assignment. If the layout gives this id to
      // another view class, the cast throws ClassCastException rather than reporting the view as
      // missing.
      LinearLayout practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.practiseQuestionCount;
      TextView practiseQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (practiseQuestionCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.supTopicCount;
      TextView supTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (supTopicCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySubTopicBinding((LinearLayout) rootView, classesCount, practice,
          practiseQuestionCount, recyclerView, supTopicCount, toolbar);
    }
    // This line is reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
