/*
 * Gives typed access to the track_selection_dialog layout: a LinearLayout root holding a
 * TabLayout, a ViewPager and OK and Cancel buttons. inflate creates the views and bind resolves
 * them by id, in the order cancel button, OK button, tab layout, view pager, throwing
 * NullPointerException at the first id not found. Since bind is the only caller of the private
 * constructor, every field of a returned binding refers to a view in that tree.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;

/**
 * The binding destination interface of the {@link TrackSelectionDialogBinding} can be used to access
 * the views of the layout that this binding was created for.
 */
public final class TrackSelectionDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * ViewBindings.findChildViewById is generic, so a view of another type under this id fails
     * with ClassCastException at the assignment in bind.
     */
    @NonNull public final AppCompatButton trackSelectionDialogCancelButton;

    @NonNull public final AppCompatButton trackSelectionDialogOkButton;

    /**
     * Held as separate fields; nothing in this class connects the tabs to the pager.
     */
    @NonNull public final TabLayout trackSelectionDialogTabLayout;

    @NonNull public final ViewPager trackSelectionDialogViewPager;

    private TrackSelectionDialogBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatButton trackSelectionDialogCancelButton,
            @NonNull final AppCompatButton trackSelectionDialogOkButton,
            @NonNull final TabLayout trackSelectionDialogTabLayout,
            @NonNull final ViewPager trackSelectionDialogViewPager) {
        this.rootView = rootView;
        this.trackSelectionDialogCancelButton = trackSelectionDialogCancelButton;
        this.trackSelectionDialogOkButton = trackSelectionDialogOkButton;
        this.trackSelectionDialogTabLayout = trackSelectionDialogTabLayout;
        this.trackSelectionDialogViewPager = trackSelectionDialogViewPager;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull public static TrackSelectionDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackSelectionDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is false so the returned view is the dialog's own LinearLayout, not the
        // parent; when attachToParent is true the root is added after inflating, and parent must
        // then be non-null.
        final View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static TrackSelectionDialogBinding bind(@NonNull final View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Reaching the end of this labeled block only happens by break, meaning a lookup failed,
        // and id still names it, for example R.id.track_selection_dialog_tab_layout if the tabs
        // were the first view absent.
        missingId: {
            id = R.id.track_selection_dialog_cancel_button;
            final AppCompatButton trackSelectionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogCancelButton == null) {
                break missingId;
            }
            id = R.id.track_selection_dialog_ok_button;
            final AppCompatButton trackSelectionDialogOkButton = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogOkButton == null) {
                break missingId;
            }
            id = R.id.track_selection_dialog_tab_layout;
            final TabLayout trackSelectionDialogTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogTabLayout == null) {
                break missingId;
            }
            id = R.id.track_selection_dialog_view_pager;
            final ViewPager trackSelectionDialogViewPager = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogViewPager == null) {
                break missingId;
            }
            // Reached only when all four lookups returned views; the root cast throws
            // ClassCastException for any other root type.
            return new TrackSelectionDialogBinding((LinearLayout) rootView,
                    trackSelectionDialogCancelButton, trackSelectionDialogOkButton, trackSelectionDialogTabLayout,
                    trackSelectionDialogViewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // concat builds the message from the full resource name, so a missing view is reported as
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
