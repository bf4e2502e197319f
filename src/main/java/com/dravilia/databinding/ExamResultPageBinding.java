/*
 * Holds typed references to the views of the exam_result_page layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree from R.layout.exam_result_page
 * and passes its root to bind. bind looks up thirty views by id under that root, one after
 * another, and hands them to the private constructor together with the root cast to
 * CoordinatorLayout. Every field is final and set once there, so an instance exists only when
 * every lookup succeeded; otherwise bind throws, naming the first id it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

/**
 * Implementing ViewBinding lets code that knows only the interface call getRoot; the public final
 * fields are the other way in to the views.
 */
public final class ExamResultPageBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot, which returns it
   * with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView contentLable;

  @NonNull
  public final TextView correctCount;

  @NonNull
  public final LinearLayout correctLatouy;

  @NonNull
  public final TextView examQuestion;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCorrect;

  @NonNull
  public final LinearLayout llNodatafound;

  @NonNull
  public final LinearLayout llUnattempted;

  @NonNull
  public final LinearLayout llWrong;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalized, so
   * R.id.rv_resultpage becomes rvResultpage, while an id already written as progressBar keeps its
   * name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TextView questionsTitle;

  @NonNull
  public final LinearLayout quetsionLayout;

  @NonNull
  public final LinearLayout resultPage;

  @NonNull
  public final RecyclerView rvResultpage;

  @NonNull
  public final TextView scoreCount;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final LinearLayout scoretext;

  @NonNull
  public final LinearLayout timeTake;

  @NonNull
  public final TextView timeTaken;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class; a different
   * view type under R.id.toolbar fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvUnattempted;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView txtinprogressbar;

  @NonNull
  public final TextView unattemopCount;

  @NonNull
  public final LinearLayout unattemtQuestion;

  @NonNull
  public final TextView wrongCount;

  @NonNull
  public final LinearLayout wrongLayour;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * arguments arrive in the same order as the fields they fill.
   */
  private ExamResultPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView contentLable, @NonNull TextView correctCount,
      @NonNull LinearLayout correctLatouy, @NonNull TextView examQuestion,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llCorrect,
      @NonNull LinearLayout llNodatafound, @NonNull LinearLayout llUnattempted,
      @NonNull LinearLayout llWrong, @NonNull ProgressBar progressBar,
      @NonNull TextView questionCount, @NonNull TextView questionsTitle,
      @NonNull LinearLayout quetsionLayout, @NonNull LinearLayout resultPage,
      @NonNull RecyclerView rvResultpage, @NonNull TextView scoreCount, @NonNull TextView scoreValue,
      @NonNull LinearLayout scoretext, @NonNull LinearLayout timeTake, @NonNull TextView timeTaken,
      @NonNull Toolbar toolbar, @NonNull TextView tvAll, @NonNull TextView tvCorrect,
      @NonNull TextView tvUnattempted, @NonNull TextView tvWrong, @NonNull TextView txtinprogressbar,
      @NonNull TextView unattemopCount, @NonNull LinearLayout unattemtQuestion,
      @NonNull TextView wrongCount, @NonNull LinearLayout wrongLayour) {
    this.rootView = rootView;
    this.contentLable = contentLable;
    this.correctCount = correctCount;
    this.correctLatouy = correctLatouy;
    this.examQuestion = examQuestion;
    this.llAll = llAll;
    this.llCorrect = llCorrect;
    this.llNodatafound = llNodatafound;
    this.llUnattempted = llUnattempted;
    this.llWrong = llWrong;
    this.progressBar = progressBar;
    this.questionCount = questionCount;
    this.questionsTitle = questionsTitle;
    this.quetsionLayout = quetsionLayout;
    this.resultPage = resultPage;
    this.rvResultpage = rvResultpage;
    this.scoreCount = scoreCount;
    this.scoreValue = scoreValue;
    this.scoretext = scoretext;
    this.timeTake = timeTake;
    this.timeTaken = timeTaken;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCorrect = tvCorrect;
    this.tvUnattempted = tvUnattempted;
    this.tvWrong = tvWrong;
    this.txtinprogressbar = txtinprogressbar;
    this.unattemopCount = unattemopCount;
    this.unattemtQuestion = unattemtQuestion;
    this.wrongCount = wrongCount;
    this.wrongLayour = wrongLayour;
  }

  /**
   * Returns the same root view on every call; the binding creates no views of its own after bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so the root element's
   * layout_width and layout_height take effect only once some later addView supplies params.
   */
  @NonNull
  public static ExamResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ExamResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets LayoutParams generated from it, but attachToRoot is false
    // so the inflater returns the layout root itself rather than parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.exam_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from a layout whose root is a CoordinatorLayout, not only
   * on one made by inflate; only views beneath rootView are searched.
   */
  @NonNull
  public static ExamResultPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step sets id before searching, so when a break leaves the block id still holds the
    // failing view's id; for example, if content_lable is found but correct_count is not, id
    // equals R.id.correct_count and the remaining lookups never run.
    missingId: {
      id = R.id.content_lable;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, and its generic result is cast to the declared type at this assignment.
      TextView contentLable = ViewBindings.findChildViewById(rootView, id);
      if (contentLable == null) {
        break missingId;
      }

      id = R.id.correct_count;
      TextView correctCount = ViewBindings.findChildViewById(rootView, id);
      if (correctCount == null) {
        break missingId;
      }

      id = R.id.correct_latouy;
      LinearLayout correctLatouy = ViewBindings.findChildViewById(rootView, id);
      if (correctLatouy == null) {
        break missingId;
      }

      id = R.id.exam_question;
      TextView examQuestion = ViewBindings.findChildViewById(rootView, id);
      if (examQuestion == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_correct;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.ll_nodatafound;
      LinearLayout llNodatafound = ViewBindings.findChildViewById(rootView, id);
      if (llNodatafound == null) {
        break missingId;
      }

      id = R.id.ll_unattempted;
      LinearLayout llUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (llUnattempted == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_count;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.questionsTitle;
      TextView questionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitle == null) {
        break missingId;
      }

      id = R.id.quetsion_layout;
      LinearLayout quetsionLayout = ViewBindings.findChildViewById(rootView, id);
      if (quetsionLayout == null) {
        break missingId;
      }

      id = R.id.result_page;
      LinearLayout resultPage = ViewBindings.findChildViewById(rootView, id);
      if (resultPage == null) {
        break missingId;
      }

      id = R.id.rv_resultpage;
      RecyclerView rvResultpage = ViewBindings.findChildViewById(rootView, id);
      if (rvResultpage == null) {
        break missingId;
      }

      id = R.id.score_count;
      TextView scoreCount = ViewBindings.findChildViewById(rootView, id);
      if (scoreCount == null) {
        break missingId;
      }

      id = R.id.scoreValue;
      TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.scoretext;
      LinearLayout scoretext = ViewBindings.findChildViewById(rootView, id);
      if (scoretext == null) {
        break missingId;
      }

      id = R.id.time_take;
      LinearLayout timeTake = ViewBindings.findChildViewById(rootView, id);
      if (timeTake == null) {
        break missingId;
      }

      id = R.id.timeTaken;
      TextView timeTaken = ViewBindings.findChildViewById(rootView, id);
      if (timeTaken == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by ExamTakeTestQuestionBinding; since each bind searches
      // only under its own root, the same id yields a different view in each layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_unattempted;
      TextView tvUnattempted = ViewBindings.findChildViewById(rootView, id);
      if (tvUnattempted == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.txtinprogressbar;
      TextView txtinprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (txtinprogressbar == null) {
        break missingId;
      }

      id = R.id.unattemop_count;
      TextView unattemopCount = ViewBindings.findChildViewById(rootView, id);
      if (unattemopCount == null) {
        break missingId;
      }

      id = R.id.unattemt_question;
      LinearLayout unattemtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (unattemtQuestion == null) {
        break missingId;
      }

      id = R.id.wrong_count;
      TextView wrongCount = ViewBindings.findChildViewById(rootView, id);
      if (wrongCount == null) {
        break missingId;
      }

      id = R.id.wrong_layour;
      LinearLayout wrongLayour = ViewBindings.findChildViewById(rootView, id);
      if (wrongLayour == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast to CoordinatorLayout comes last,
      // so a root of another type fails with a ClassCastException only after every child was
      // found.
      return new ExamResultPageBinding((CoordinatorLayout) rootView, contentLable, correctCount,
          correctLatouy, examQuestion, llAll, llCorrect, llNodatafound, llUnattempted, llWrong,
          progressBar, questionCount, questionsTitle, quetsionLayout, resultPage, rvResultpage,
          scoreCount, scoreValue, scoretext, timeTake, timeTaken, toolbar, tvAll, tvCorrect,
          tvUnattempted, tvWrong, txtinprogressbar, unattemopCount, unattemtQuestion, wrongCount,
          wrongLayour);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with text such as id/correct_count instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the failure are discarded, so a caller gets either a fully filled
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
