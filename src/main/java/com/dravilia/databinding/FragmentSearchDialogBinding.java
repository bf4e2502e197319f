/*
 * Binds the fragment_search_dialog layout, which has a RelativeLayout root, to seven child views:
 * two layout containers, a close text, a search edit field, a subject spinner and two buttons. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id in order
 * and throws a NullPointerException naming the first missing one. getRoot is typed as
 * RelativeLayout, so callers receive that type rather than a LinearLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class FragmentSearchDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind needs the inflated root to be one; any other root type throws
   * ClassCastException at the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView closedialog;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final AppCompatButton reset;

  @NonNull
  public final AppCompatEditText searchQuestion;

  @NonNull
  public final AppCompatSpinner subjectspinner;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Private, so the only instances are those bind builds after all seven lookups succeeded. The
   * parameter order must match that call.
   */
  private FragmentSearchDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull TextView closedialog, @NonNull LinearLayout lay1,
      @NonNull AppCompatButton reset, @NonNull AppCompatEditText searchQuestion,
      @NonNull AppCompatSpinner subjectspinner, @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.closedialog = closedialog;
    this.lay1 = lay1;
    this.reset = reset;
    this.searchQuestion = searchQuestion;
    this.subjectspinner = subjectspinner;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the dialog layout's root. The
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_search_dialog, parent, false);
    // Manual attach. A true flag needs a non-null parent, and the root is added after any existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up buttons, closedialog, lay1, reset, searchQuestion, subjectspinner and submit in that
   * order. Only the first missing id is reported.
   */
  @NonNull
  public static FragmentSearchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break exits here with id left at the failing lookup, skipping construction.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.closedialog;
      TextView closedialog = ViewBindings.findChildViewById(rootView, id);
      if (closedialog == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      // reset and submit share the AppCompatButton type, so only their ids keep them apart;
      // swapping the two ids in the layout would swap the fields without any error here.
      id = R.id.reset;
      AppCompatButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.searchQuestion;
      AppCompatEditText searchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (searchQuestion == null) {
        break missingId;
      }

      id = R.id.subjectspinner;
      AppCompatSpinner subjectspinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectspinner == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null.
      return new FragmentSearchDialogBinding((RelativeLayout) rootView, buttons, closedialog, lay1,
          reset, searchQuestion, subjectspinner, submit);
    }
    // The failing id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
