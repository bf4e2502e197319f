/*
 * Binds the views of the fragment_plans_profile layout into final fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up sixteen children by id in a fixed order
 * and constructs the binding only after all of them are present. One field, mainLayout, is not
 * looked up at all: it is the root view itself, so it and getRoot refer to the same LinearLayout.
 * When a lookup fails, bind throws a NullPointerException whose message names the first id it
 * could not find.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class FragmentPlansProfileBinding implements ViewBinding {
  /**
   * Set from the same cast root that bind also stores in mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAccountIfsc;

  @NonNull
  public final TextView bankAccountName;

  @NonNull
  public final TextView bankAccountNumber;

  @NonNull
  public final LinearLayout bankDetails;

  @NonNull
  public final TextView correctCount;

  @NonNull
  public final TextView correctCountPer;

  @NonNull
  public final TextView correctPer;

  @NonNull
  public final RecyclerView courseDtlRecyclerView;

  @NonNull
  public final RelativeLayout examScore;

  @NonNull
  public final LinearLayout instantChat;

  /**
   * Same object as rootView. bind assigns the cast root to it without an id lookup, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout quizPerfomance;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView unAttemptCount;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final LinearLayout viewAllCourseDetails;

  @NonNull
  public final TextView wrongCount;

  /**
   * Private, so the argument order must match the call in bind. In that call mainLayout arrives as
   * the cast root rather than as a found child.
   */
  private FragmentPlansProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankAccountIfsc, @NonNull TextView bankAccountName,
      @NonNull TextView bankAccountNumber, @NonNull LinearLayout bankDetails,
      @NonNull TextView correctCount, @NonNull TextView correctCountPer,
      @NonNull TextView correctPer, @NonNull RecyclerView courseDtlRecyclerView,
      @NonNull RelativeLayout examScore, @NonNull LinearLayout instantChat,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout quizPerfomance,
      @NonNull TextView totalCount, @NonNull TextView unAttemptCount, @NonNull TextView viewAll,
      @NonNull LinearLayout viewAllCourseDetails, @NonNull TextView wrongCount) {
    this.rootView = rootView;
    this.bankAccountIfsc = bankAccountIfsc;
    this.bankAccountName = bankAccountName;
    this.bankAccountNumber = bankAccountNumber;
    this.bankDetails = bankDetails;
    this.correctCount = correctCount;
    this.correctCountPer = correctCountPer;
    this.correctPer = correctPer;
    this.courseDtlRecyclerView = courseDtlRecyclerView;
    this.examScore = examScore;
    this.instantChat = instantChat;
    this.mainLayout = mainLayout;
    this.quizPerfomance = quizPerfomance;
    this.totalCount = totalCount;
    this.unAttemptCount = unAttemptCount;
    this.viewAll = viewAll;
    this.viewAllCourseDetails = viewAllCourseDetails;
    this.wrongCount = wrongCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root. The parent, if
    // given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_plans_profile, parent, false);
    // Attaching is done by hand after inflation, and a true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from bank_account_ifsc through wrongCount in the order written. It stops at the
   * first null, so a layout missing several views reports only the earliest one in this order.
   */
  @NonNull
  public static FragmentPlansProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break leaves this block with id set to the failing lookup and skips construction.
    missingId: {
      id = R.id.bank_account_ifsc;
      TextView bankAccountIfsc = ViewBindings.findChildViewById(rootView, id);
      // Example: if bank_account_ifsc resolves but bank_account_name does not, id is
      // R.id.bank_account_name at the break, and the remaining fourteen ids are never searched.
      if (bankAccountIfsc == null) {
        break missingId;
      }

      id = R.id.bank_account_name;
      TextView bankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.bank_account_number;
      TextView bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_details;
      LinearLayout bankDetails = ViewBindings.findChildViewById(rootView, id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.correctCount;
      TextView correctCount = ViewBindings.findChildViewById(rootView, id);
      if (correctCount == null) {
        break missingId;
      }

      id = R.id.correctCountPer;
      TextView correctCountPer = ViewBindings.findChildViewById(rootView, id);
      if (correctCountPer == null) {
        break missingId;
      }

      id = R.id.correctPer;
      TextView correctPer = ViewBindings.findChildViewById(rootView, id);
      if (correctPer == null) {
        break missingId;
      }

      id = R.id.courseDtlRecyclerView;
      RecyclerView courseDtlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseDtlRecyclerView == null) {
        break missingId;
      }

      id = R.id.exam_score;
      RelativeLayout examScore = ViewBindings.findChildViewById(rootView, id);
      if (examScore == null) {
        break missingId;
      }

      id = R.id.instant_chat;
      LinearLayout instantChat = ViewBindings.findChildViewById(rootView, id);
      if (instantChat == null) {
        break missingId;
      }

      // The root itself is used for mainLayout, so this step cannot hit the error path and leaves
      // id unchanged. The cast needs the root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.quiz_perfomance;
      LinearLayout quizPerfomance = ViewBindings.findChildViewById(rootView, id);
      if (quizPerfomance == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.unAttemptCount;
      TextView unAttemptCount = ViewBindings.findChildViewById(rootView, id);
      if (unAttemptCount == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_all_course_details;
      LinearLayout viewAllCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCourseDetails == null) {
        break missingId;
      }

      id = R.id.wrongCount;
      TextView wrongCount = ViewBindings.findChildViewById(rootView, id);
      if (wrongCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. rootView is cast again for the
      // rootView field, which gives the same object as mainLayout.
      return new FragmentPlansProfileBinding((LinearLayout) rootView, bankAccountIfsc,
          bankAccountName, bankAccountNumber, bankDetails, correctCount, correctCountPer, correctPer,
          courseDtlRecyclerView, examScore, instantChat, mainLayout, quizPerfomance, totalCount,
          unAttemptCount, viewAll, viewAllCourseDetails, wrongCount);
    }
    // getResourceName gives the package:type/entry name of the id that failed, so the message is
    // readable without decoding an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
