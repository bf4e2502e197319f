/*
 * Binds the activity_video_page view tree. It holds twenty-one views looked up by id, plus the
 * LinearLayout root, which is stored twice: as rootView for getRoot() and as videoPageRoot.
 * inflate builds the tree and passes it to bind, which checks every id in field order. Only when
 * all are present does bind cast the root and call the private constructor. The binding keeps no
 * other state, and none of its references can be reassigned.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

/**
 * Binding for the activity_video_page layout. The root is a LinearLayout that is also exposed as
 * videoPageRoot; videoLayout is its direct child, so its params are LinearLayout params.
 */
public final class ActivityVideoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final TextView closeNote;

  @NonNull
  public final TextView currentVideoHeading;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView downloadComplete;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteDownload;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * The type is LinearLayout; the only ProgressBar in this binding is progressBarVd.
   */
  @NonNull
  public final LinearLayout pbVideoDownload;

  @NonNull
  public final ProgressBar progressBarVd;

  /**
   * This is an ExoPlayer PlayerView that the binding only holds, so attaching a player to it and
   * releasing that player stay with the caller.
   */
  @NonNull
  public final PlayerView pvMain;

  /**
   * No adapter or LayoutManager is set here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView showQuiz;

  /**
   * The binding adds no tabs to this Material TabLayout and links it to no pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final TextView videoNote;

  /**
   * Same instance as rootView, so getRoot() and videoPageRoot can be used interchangeably.
   */
  @NonNull
  public final LinearLayout videoPageRoot;

  /**
   * The constructor is private, so bind is the only way a binding is created, and the non-null
   * guarantee on every field rests on bind's checks.
   */
  private ActivityVideoPageBinding(@NonNull LinearLayout rootView, @NonNull TextView bookmark,
      @NonNull TextView closeNote, @NonNull TextView currentVideoHeading, @NonNull TextView delete,
      @NonNull TextView download, @NonNull TextView downloadComplete,
      @NonNull LinearLayout lockLayout, @NonNull TextView mobile, @NonNull TextView note,
      @NonNull TextView noteDownload, @NonNull LinearLayout noteLayout,
      @NonNull LinearLayout pbVideoDownload, @NonNull ProgressBar progressBarVd,
      @NonNull PlayerView pvMain, @NonNull RecyclerView recyclerView, @NonNull TextView share,
      @NonNull TextView showQuiz, @NonNull TabLayout tabLayout, @NonNull TextView txtProgress,
      @NonNull FrameLayout videoLayout, @NonNull TextView videoNote,
      @NonNull LinearLayout videoPageRoot) {
    // These are plain assignments; no argument can be null because bind returns early whenever a
    // lookup fails.
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.closeNote = closeNote;
    this.currentVideoHeading = currentVideoHeading;
    this.delete = delete;
    this.download = download;
    this.downloadComplete = downloadComplete;
    this.lockLayout = lockLayout;
    this.mobile = mobile;
    this.note = note;
    this.noteDownload = noteDownload;
    this.noteLayout = noteLayout;
    this.pbVideoDownload = pbVideoDownload;
    this.progressBarVd = progressBarVd;
    this.pvMain = pvMain;
    this.recyclerView = recyclerView;
    this.share = share;
    this.showQuiz = showQuiz;
    this.tabLayout = tabLayout;
    this.txtProgress = txtProgress;
    this.videoLayout = videoLayout;
    this.videoNote = videoNote;
    this.videoPageRoot = videoPageRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind() casts.
    View root = inflater.inflate(R.layout.activity_video_page, parent, false);
    // addView runs before bind, so a missing-view exception still leaves the root inside parent.
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is public, so it can wrap a matching tree inflated elsewhere; it reads the views it finds
   * but never changes them.
   */
  @NonNull
  public static ActivityVideoPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With twenty-one required lookups, only the first absent one is reported, so fixing it and
    // running again may reveal the next.
    missingId: {
      id = R.id.bookmark;
      TextView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.closeNote;
      TextView closeNote = ViewBindings.findChildViewById(rootView, id);
      if (closeNote == null) {
        break missingId;
      }

      id = R.id.currentVideoHeading;
      TextView currentVideoHeading = ViewBindings.findChildViewById(rootView, id);
      if (currentVideoHeading == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadComplete;
      TextView downloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (downloadComplete == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteDownload;
      TextView noteDownload = ViewBindings.findChildViewById(rootView, id);
      if (noteDownload == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.pbVideoDownload;
      LinearLayout pbVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoDownload == null) {
        break missingId;
      }

      id = R.id.progressBarVd;
      ProgressBar progressBarVd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVd == null) {
        break missingId;
      }

      id = R.id.pvMain;
      // PlayerView is inferred from the assignment, so a plain View with id pvMain throws
      // ClassCastException here.
      PlayerView pvMain = ViewBindings.findChildViewById(rootView, id);
      if (pvMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showQuiz;
      TextView showQuiz = ViewBindings.findChildViewById(rootView, id);
      if (showQuiz == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds does the code reach the root cast, so here
      // a missing view is always reported before a root of the wrong class.
      id = R.id.videoNote;
      TextView videoNote = ViewBindings.findChildViewById(rootView, id);
      if (videoNote == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never be reported as missing.
      LinearLayout videoPageRoot = (LinearLayout) rootView;

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVideoPageBinding((LinearLayout) rootView, bookmark, closeNote,
          currentVideoHeading, delete, download, downloadComplete, lockLayout, mobile, note,
          noteDownload, noteLayout, pbVideoDownload, progressBarVd, pvMain, recyclerView, share,
          showQuiz, tabLayout, txtProgress, videoLayout, videoNote, videoPageRoot);
    }
    // Example: a layout without showQuiz passes the first sixteen checks and breaks with id equal
    // to R.id.showQuiz, so the message ends in id/showQuiz.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
