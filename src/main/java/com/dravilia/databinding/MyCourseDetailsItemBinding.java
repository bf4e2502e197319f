/*
 * Binds the my_course_details_item layout, a card with three text labels for the course name,
 * expiry and schedule. inflate builds the card and hands it to bind. bind checks the labels in the
 * order course_name, expires_on, scheduled_on and only then constructs the binding, so all three
 * fields are set whenever an instance exists.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class MyCourseDetailsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView expiresOn;

  @NonNull
  public final TextView scheduledOn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MyCourseDetailsItemBinding(@NonNull CardView rootView, @NonNull TextView courseName,
      @NonNull TextView expiresOn, @NonNull TextView scheduledOn) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.expiresOn = expiresOn;
    this.scheduledOn = scheduledOn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCourseDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_course_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseDetailsItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first null, so a later label is not searched when an earlier one is
      // missing.
      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.expires_on;
      TextView expiresOn = ViewBindings.findChildViewById(rootView, id);
      if (expiresOn == null) {
        break missingId;
      }

      id = R.id.scheduled_on;
      TextView scheduledOn = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOn == null) {
        break missingId;
      }

      return new MyCourseDetailsItemBinding((CardView) rootView, courseName, expiresOn, scheduledOn);
    }
    // Reached only by break. For example, a card lacking scheduled_on leaves id at
    // R.id.scheduled_on after the first two lookups pass, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
