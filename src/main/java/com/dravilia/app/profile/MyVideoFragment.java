/*
 * Lists the user's recently watched videos for one course and opens the video page at the tapped
 * entry. The course id travels in the fragment arguments, so the no-argument constructor used on
 * recreation still recovers it in onCreate. onViewCreated builds the adapter over an empty list
 * and then asks the presenter for videos. The success callback refills that same list in place and
 * notifies the adapter, so the list object must stay the one the adapter holds.
 */
package com.dravilia.app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.databinding.FragmentPlansVideosBinding;
import com.dravilia.models.model.RecentVideo;

import java.util.ArrayList;
import java.util.List;

public class MyVideoFragment extends BaseFragment implements IMyVideosFragmentView {

    private FragmentPlansVideosBinding binding;
    private MyVideoAdapter myVideoAdapter;
    private List<RecentVideo> recentVideos;
    /**
     * Stays empty when no arguments were set, and that empty id is what gets sent to the
     * presenter.
     */
    private String courseId ="";

    /**
     * Used by the system when it recreates the fragment; the course comes back from the
     * arguments.
     */
    public MyVideoFragment() {
    }

    public MyVideoFragment(String courseId) {
        this.courseId = courseId;
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            courseId = getArguments().getString("courseId", "");

    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = FragmentPlansVideosBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must exist before setUpList, because the adapter and the click handler both
        // keep this reference.
        recentVideos = new ArrayList<>();
        setUpList();

        MyVideosFragmentPresenter presenter = new MyVideosFragmentPresenter(getContext());
        presenter.setView(this);
        // setView comes before the fetch so the result has somewhere to go.
        presenter.getMyVideos(courseId);
    }


    private void setUpList() {
        myVideoAdapter = new MyVideoAdapter(getContext(), recentVideos, position -> {
            // Passes the tapped video's course, course tree, title, video id and watched time so
            // the video page can resume from that point.
            Intent openVideoByCourseId = new Intent(getContext(), VideoPageActivity.class);
            openVideoByCourseId.putExtra("courseTree",recentVideos.get(position).getCourse().getId());
            openVideoByCourseId.putExtra("courseId", recentVideos.get(position).getCourseTree());
            openVideoByCourseId.putExtra("courseName",recentVideos.get(position).getCourse().getTitle());
            openVideoByCourseId.putExtra("resumedVideoId",recentVideos.get(position).getVideoMediaId().getId());
            // Sent as a long, unlike the adapter's progress bar, which narrows the same value to
            // an int.
            openVideoByCourseId.putExtra("watchedDuration",recentVideos.get(position).getWatchedMilliSecond().longValue());
            startActivity(openVideoByCourseId);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.myVideosRecyclerView.setLayoutManager(layoutManager);
        binding.myVideosRecyclerView.setAdapter(myVideoAdapter);
    }

    @Override
    public void getMyVideosDetailsSuccess(List<RecentVideo> data) {
        // Clearing and adding keeps the adapter's list object. Assigning a new list would leave
        // the adapter showing the old one.
        recentVideos.clear();
        recentVideos.addAll(data);
        myVideoAdapter.notifyDataSetChanged();
    }
}
