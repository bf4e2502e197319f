/*
 * Holds typed references to the views of the report_mistake_layout layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. Bind
 * looks up each required child by id and builds the binding only when all are found; otherwise it
 * throws with the resource name of the first missing id. The root LinearLayout is kept twice, as
 * the private root returned by getRoot and as the public editName field.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class ReportMistakeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextView heading;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView videoTitle;

  private ReportMistakeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull LinearLayout editName,
      @NonNull EditText feedback, @NonNull TextView heading, @NonNull AppCompatButton save,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editName = editName;
    this.feedback = feedback;
    this.heading = heading;
    this.save = save;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportMistakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMistakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attaching is done by hand
    // below. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.report_mistake_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportMistakeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both feedback and save are absent, the exception names
      // feedback.
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup here: the root view itself is used as editName. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout editName = (LinearLayout) rootView;

      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ReportMistakeLayoutBinding((LinearLayout) rootView, cancel, editName, feedback,
          heading, save, videoTitle);
    }
    // Only a break reaches this point, and it leaves id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
