/*
 * Wraps the views of the home_recommended_video_card layout so callers reach its date label, main
 * image, live-class row and subject label as typed fields instead of by id lookup. Either inflate
 * overload creates the layout and passes its root to bind, and bind can also take a view inflated
 * elsewhere. bind checks every required child before the constructor runs, so an instance exists
 * only with all four fields set. The root must be a CardView, because bind casts it.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class HomeRecommendedVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final ImageView imageViewMain;

  @NonNull
  public final LinearLayout liveClassLayout;

  @NonNull
  public final TextView subject;

  private HomeRecommendedVideoCardBinding(@NonNull CardView rootView,
      @NonNull TextView dateAndTime, @NonNull ImageView imageViewMain,
      @NonNull LinearLayout liveClassLayout, @NonNull TextView subject) {
    this.rootView = rootView;
    this.dateAndTime = dateAndTime;
    this.imageViewMain = imageViewMain;
    this.liveClassLayout = liveClassLayout;
    this.subject = subject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendedVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the card is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendedVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it resolve the root's layout params while attaching stays
    // under this method's control. Setting attachToParent to true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.home_recommended_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendedVideoCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dateAndTime;
      TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.imageViewMain;
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      id = R.id.liveClassLayout;
      LinearLayout liveClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClassLayout == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      return new HomeRecommendedVideoCardBinding((CardView) rootView, dateAndTime, imageViewMain,
          liveClassLayout, subject);
    }
    // Reached only by break. For example, when dateAndTime and imageViewMain are found but
    // liveClassLayout is not, id is R.id.liveClassLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
