/*
 * Binds the notification_layout layout: a LinearLayout root holding a cancel row, a cancelm
 * button, a title label and a ProgressBar. The inflate overloads create the tree and call bind.
 * bind checks the four children in field order and constructs the binding only after all are
 * found, so every public field is non-null on a returned instance.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout rather than a button. cancelm is the Button, so the two are separate
   * views under different ids.
   */
  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final Button cancelm;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ProgressBar progressIndicator;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancel,
      @NonNull Button cancelm, @NonNull TextView notificationTitle,
      @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelm = cancelm;
    this.notificationTitle = notificationTitle;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView below attaches it only when requested, and that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelm;
      Button cancelm = ViewBindings.findChildViewById(rootView, id);
      if (cancelm == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means cancel, cancelm,
      // notification_title and progressIndicator were all found.
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((LinearLayout) rootView, cancel, cancelm, notificationTitle,
          progressIndicator);
    }
    // Reached only by break. If cancel exists but cancelm does not, id is R.id.cancelm, and
    // getResourceName turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
