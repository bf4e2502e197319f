/*
 * Shows the subjects of the course held by the activity-wide PageViewModel as a two-column grid of
 * cards, and opens TopicActivity for a tapped card. Each course the view model emits is stored in
 * selectedCourse and triggers getSubjects. getSubjects fetches that course's subjects with a
 * retrying call and, on success, refills the one list the adapter reads. openTopics reads the same
 * selectedCourse field when a card is tapped.
 */
package com.dravilia.app.videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.home.PageViewModel;
import com.dravilia.app.topic.TopicActivity;
import com.dravilia.databinding.FragmentVideosBinding;
import com.dravilia.databinding.SubjectListCardBinding;
import com.dravilia.models.model.Course;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.response.VideoResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;
import com.dravilia.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Videos tab: the selected course's subjects as cards; a tap opens that subject's topics.
 */
public class VideosFragment extends BaseFragment {

    /**
     * Turns an error body with its status code, or a thrown failure, into the text passed to
     * showMessage.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();
    /**
     * The adapter keeps this same list, so it is only cleared and refilled.
     */
    private final List<Course.Subject> subjects = new ArrayList<>();
    private RecyclerView.Adapter<SubjectView> adapter;
    /**
     * Null until the observer first delivers a course. getSubjects and openTopics both dereference
     * it, and cards to tap exist only after a fetch that needed it set.
     */
    private CourseAndPlan selectedCourse;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentVideosBinding binding = FragmentVideosBinding.inflate(inflater, container, false);
        // Created before the observer is attached, so the fetch callbacks find it set. It reads
        // the subjects list by position.
        adapter = new RecyclerView.Adapter<SubjectView>() {
            @NonNull @Override public SubjectView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SubjectView(SubjectListCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override public void onBindViewHolder(@NonNull SubjectView holder, int position) {
                holder.binding.textView.setText(subjects.get(position).getSubject());
                // The position is taken when the card is tapped, not at bind time, so a holder
                // that was rebound or moved opens the subject now at its place.
                holder.itemView.setOnClickListener(v -> openTopics(subjects.get(holder.getBindingAdapterPosition())));
            }

            @Override public int getItemCount() {
                return subjects.size();
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        // Scoped to the activity, so this fragment gets the same PageViewModel instance as other
        // fragments of that activity.
        PageViewModel pageViewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        // Tied to the view's lifecycle, so this observer stops starting fetches once the view is
        // destroyed.
        pageViewModel.getCurrCourse().observe(getViewLifecycleOwner(), course -> {
            selectedCourse = course;
            getSubjects();
        });
        return binding.getRoot();
    }

    /**
     * When offline it only shows a message, so progress is raised only when a request is sent, and
     * both callbacks hide it again. Any outcome but success leaves the current cards in place.
     */
    private void getSubjects() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showMessage("No Active internet connection");
            return;
        }
        showProgress();
        // Needs selectedCourse to be non-null; the observer assigns it just before calling here.
        Call<VideoResponse> call = RestService.getCommonAPI(getContext()).getVideos(selectedCourse.getId(), "subjects");
        RestService.enqueueWithRetry(call, new retrofit2.Callback<VideoResponse>() {
            @Override public void onResponse(@NonNull Call<VideoResponse> call, @NonNull Response<VideoResponse> response) {
                // The tab may have been left while loading.
                if (!isAdded()) return;
                hideProgress();
                // A successful status with no body takes the error branch, so handleError then
                // gets a null error body and the success code.
                if (response.isSuccessful() && response.body() != null) {
                    // Cleared and refilled in place because the adapter holds this list. For
                    // example, 5 old subjects and 3 new ones leave exactly the 3 new ones.
                    subjects.clear();
                    subjects.addAll(response.body().getSubjects());
                    // The whole list may differ, so every card is rebound.
                    adapter.notifyDataSetChanged();
                } else {
                    showMessage(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override public void onFailure(@NonNull Call<VideoResponse> call, @NonNull Throwable t) {
                // Same guard as onResponse: nothing is shown once the fragment is no longer added.
                if (!isAdded()) return;
                hideProgress();
                showMessage(errorUtil.handleError(t));
            }
        });
    }

    private void openTopics(Course.Subject subject) {
        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("courseName", selectedCourse.getName());
        intent.putExtra("courseId", selectedCourse.getId());
        // Bought when the course card carries a plan of the user's.
        intent.putExtra("isCoursePurchased", selectedCourse.getMyCoursePlan() != null);
        intent.putExtra("subjectId", subject.getId());
        startActivity(intent);
    }

    /**
     * Keeps the card's binding so onBindViewHolder can set the subject text without looking the
     * view up again.
     */
    static class SubjectView extends RecyclerView.ViewHolder {
        final SubjectListCardBinding binding;

        SubjectView(SubjectListCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
