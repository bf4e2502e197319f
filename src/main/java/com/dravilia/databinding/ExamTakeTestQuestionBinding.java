/*
 * Binds the exam_take_test_question layout, rooted at a CoordinatorLayout, to twelve typed view
 * fields. inflate builds the tree and passes its root to bind, which looks up each id under the
 * root in a fixed sequence and throws on the first missing one, naming it. When every view is
 * found, bind hands them all to the private constructor, and the final fields stay fixed for the
 * life of the instance.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;
import com.dravilia.helper.NonSwipeableViewPager;

public final class ExamTakeTestQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ToggleButton, so callers can read and set its checked state directly without a cast.
   */
  @NonNull
  public final ToggleButton btnBookmark;

  /**
   * Declared as ImageView, so any ImageView or subclass under R.id.btnPause is accepted; another
   * view type fails at the assignment in bind.
   */
  @NonNull
  public final ImageView btnPause;

  /**
   * Typed as CardView; the layout element under R.id.buttonLayout must be a CardView or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardView buttonLayout;

  @NonNull
  public final TextView examQuestion;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Typed with the app's own NonSwipeableViewPager from com.dravilia.helper, so the layout must
   * declare that class for bind to succeed.
   */
  @NonNull
  public final NonSwipeableViewPager pagerQuestions;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuestionNo;

  @NonNull
  public final TextView tvTimercount;

  /**
   * Private, so an instance exists only after bind has found all twelve views; arguments follow
   * the field order.
   */
  private ExamTakeTestQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToggleButton btnBookmark, @NonNull ImageView btnPause, @NonNull CardView buttonLayout,
      @NonNull TextView examQuestion, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton nextButton, @NonNull NonSwipeableViewPager pagerQuestions,
      @NonNull ImageButton previousButton, @NonNull RelativeLayout timerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvQuestionNo, @NonNull TextView tvTimercount) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.btnPause = btnPause;
    this.buttonLayout = buttonLayout;
    this.examQuestion = examQuestion;
    this.frameLayout = frameLayout;
    this.nextButton = nextButton;
    this.pagerQuestions = pagerQuestions;
    this.previousButton = previousButton;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
    this.tvQuestionNo = tvQuestionNo;
    this.tvTimercount = tvTimercount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamTakeTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is called with attachToRoot
   * false so the returned view is the layout root, and addView attaches it afterwards.
   */
  @NonNull
  public static ExamTakeTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_take_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout; only views beneath rootView are searched.
   */
  @NonNull
  public static ExamTakeTestQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBookmark;
      ToggleButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // R.id.exam_question is also bound by ExamResultPageBinding; each bind searches only its own
      // root, so the shared id resolves to a separate view per layout.
      id = R.id.exam_question;
      TextView examQuestion = ViewBindings.findChildViewById(rootView, id);
      if (examQuestion == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager_questions;
      NonSwipeableViewPager pagerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (pagerQuestions == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id tv_QuestionNo maps to tvQuestionNo: the underscore is dropped and the following
      // letter, already upper case, stays as it is.
      id = R.id.tv_QuestionNo;
      TextView tvQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tv_timercount;
      TextView tvTimercount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimercount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast then throws a ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ExamTakeTestQuestionBinding((CoordinatorLayout) rootView, btnBookmark, btnPause,
          buttonLayout, examQuestion, frameLayout, nextButton, pagerQuestions, previousButton,
          timerLayout, toolbar, tvQuestionNo, tvTimercount);
    }
    // id still holds the first id that failed, and getResourceName gives its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
