/*
 * Binds the recommended_video_card layout, a CardView root, to fourteen fields. Thirteen are
 * children found by id: five FrameLayouts, three ImageViews, a RelativeLayout, a ProgressBar and
 * three TextViews. The fourteenth, mainLayout, is the root itself. Both inflate overloads inflate
 * the layout and call bind, which builds the instance only after every lookup succeeds and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class RecommendedVideoCardBinding implements ViewBinding {
  /**
   * The same CardView object as mainLayout, so getRoot and mainLayout are two handles to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView canceldownload;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final FrameLayout download;

  @NonNull
  public final FrameLayout downloadComplete;

  @NonNull
  public final ImageView imageView;

  /**
   * Not looked up by id: bind assigns it the root cast to CardView, so it always refers to the
   * same object that getRoot returns.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final FrameLayout padLock;

  @NonNull
  public final RelativeLayout pbVideoDownload;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ProgressBar progressBarVd;

  @NonNull
  public final FrameLayout reportMistake;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView videoDuration;

  private RecommendedVideoCardBinding(@NonNull CardView rootView,
      @NonNull ImageView canceldownload, @NonNull FrameLayout delete, @NonNull FrameLayout download,
      @NonNull FrameLayout downloadComplete, @NonNull ImageView imageView,
      @NonNull CardView mainLayout, @NonNull FrameLayout padLock,
      @NonNull RelativeLayout pbVideoDownload, @NonNull ImageView playImage,
      @NonNull ProgressBar progressBarVd, @NonNull FrameLayout reportMistake,
      @NonNull TextView title, @NonNull TextView txtProgress, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.canceldownload = canceldownload;
    this.delete = delete;
    this.download = download;
    this.downloadComplete = downloadComplete;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.padLock = padLock;
    this.pbVideoDownload = pbVideoDownload;
    this.playImage = playImage;
    this.progressBarVd = progressBarVd;
    this.reportMistake = reportMistake;
    this.title = title;
    this.txtProgress = txtProgress;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns the bound card, leaving the caller to place the root in
   * a container.
   */
  @NonNull
  public static RecommendedVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommended_video_card, parent, false);
    // Adds the view only when requested; with attachToParent true the parent must be non-null,
    // because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen id lookups in order, with the root cast to CardView between the fifth
   * (imageView) and the sixth (padLock). If padLock and title are both missing, only padLock is
   * reported.
   */
  @NonNull
  public static RecommendedVideoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.canceldownload;
      ImageView canceldownload = ViewBindings.findChildViewById(rootView, id);
      if (canceldownload == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      FrameLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadComplete;
      FrameLayout downloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (downloadComplete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast happens mid-sequence, so a root that is not a CardView throws ClassCastException
      // here, even when a later child such as padLock is also missing. It also supplies the
      // constructor's mainLayout argument.
      CardView mainLayout = (CardView) rootView;

      id = R.id.padLock;
      FrameLayout padLock = ViewBindings.findChildViewById(rootView, id);
      if (padLock == null) {
        break missingId;
      }

      id = R.id.pb_video_download;
      RelativeLayout pbVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoDownload == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.progressBar_vd;
      ProgressBar progressBarVd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVd == null) {
        break missingId;
      }

      id = R.id.reportMistake;
      FrameLayout reportMistake = ViewBindings.findChildViewById(rootView, id);
      if (reportMistake == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root is cast to CardView again here, so the first argument and mainLayout refer to the
      // same object.
      return new RecommendedVideoCardBinding((CardView) rootView, canceldownload, delete, download,
          downloadComplete, imageView, mainLayout, padLock, pbVideoDownload, playImage,
          progressBarVd, reportMistake, title, txtProgress, videoDuration);
    }
    // Reports the missing view's resource name, for example com.dravilia:id/padLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
