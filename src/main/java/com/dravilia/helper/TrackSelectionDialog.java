/*
 * Builds a dialog with one tab for choosing among the player's video track groups. The static
 * factory stores the player and a dismiss listener on the fragment. onCreateView keeps only the
 * video groups of the current tracks and starts a TrackSelectionView on the overrides already set
 * for those groups. It shows that view as the single page of a pager under a tab. OK rebuilds the
 * player's parameters from the view's overrides, and any dismissal goes on to the stored listener.
 * willHaveContent tells callers whether there is anything to show.
 */
package com.dravilia.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.dravilia.R;
import com.dravilia.databinding.TrackSelectionDialogBinding;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the video quality among the player's video tracks ("Auto" or one track).
 * OK applies the choice to the player's track selection parameters; Cancel leaves them.
 */
public class TrackSelectionDialog extends DialogFragment {

    /**
     * Set only by createForPlayer and not saved in arguments, so it is null after the system
     * recreates the fragment.
     */
    private Player player;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * True when the player reports tracks and at least one of them is video.
     */
    public static boolean willHaveContent(Player player) {
        // The command check comes first, and && skips reading tracks when the player does not
        // offer them.
        return player.isCommandAvailable(Player.COMMAND_GET_TRACKS) && !videoGroups(player).isEmpty();
    }

    public static TrackSelectionDialog createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.player = player;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * Keeps the groups in the player's order, and returns an empty list when no group is video.
     */
    private static List<Tracks.Group> videoGroups(Player player) {
        List<Tracks.Group> groups = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_VIDEO) groups.add(group);
        }
        return groups;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, container, false);
        // A dialog restored by the system has no player; it closes at once.
        if (player == null) {
            dismiss();
            return binding.getRoot();
        }
        List<Tracks.Group> groups = videoGroups(player);
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        TrackSelectionView trackView = new TrackSelectionView(requireContext());
        // With no disable row and a single override, the user can pick Auto or one quality only.
        trackView.setShowDisableOption(false);
        trackView.setAllowMultipleOverrides(false);
        // filterOverrides keeps only the overrides whose groups are in this list, so the view
        // opens on the current choice.
        trackView.init(groups, false, TrackSelectionView.filterOverrides(parameters.overrides, groups, false), null, null);

        binding.trackSelectionDialogViewPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                // A single page, so the tab strip shows one Video title.
                return 1;
            }

            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                // Adds the one track view built above; destroyItem removes it again when the pager
                // drops the page.
                pager.addView(trackView);
                return trackView;
            }

            @Override public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                pager.removeView((View) object);
            }

            @Override public CharSequence getPageTitle(int position) {
                return getString(R.string.exo_track_selection_title_video);
            }
        });
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager);
        binding.trackSelectionDialogCancelButton.setOnClickListener(v -> dismiss());
        binding.trackSelectionDialogOkButton.setOnClickListener(v -> {
            // Replaces the video overrides with the chosen one; none left means automatic quality.
            TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_VIDEO);
            // Multiple overrides are turned off, so this holds at most one entry.
            for (TrackSelectionOverride override : trackView.getOverrides().values()) {
                builder.addOverride(override);
            }
            player.setTrackSelectionParameters(builder.build());
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is null when the fragment was restored without the factory; the check stops
        // dismissal from throwing.
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }
}
