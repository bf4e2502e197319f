/*
 * Shows the sub-topics of one topic in a vertical list, with counts and a practice entry, and lets
 * the user open a video, bookmark a sub-topic or share it. onCreate reads the topic and course
 * from the launching intent and connects the adapter to the shared subTopics list, then asks the
 * presenter to load. The presenter answers through the ISubTopicView callbacks, which refill that
 * list, confirm a bookmark or open the share chooser. Bookmarking takes two steps: a row tap
 * stores the row's id in courseTree, and the bottom sheet buttons read it later.
 */
package com.dravilia.app.subTopic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravilia.R;
import com.dravilia.app.bookmarks.BookmarkListener;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.practiceQuestions.PracticeQuestionActivity;
import com.dravilia.app.search.SearchActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.ActivitySubTopicBinding;
import com.dravilia.models.model.SubTopic;
import com.dravilia.models.response.SubTopicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubTopicActivity extends BaseActivity implements ISubTopicView {
    /**
     * Static, so it outlives this screen; when set, it is told after every successful bookmark.
     */
    public static BookmarkListener bookmarkListener;
    /**
     * The adapter is given this same list instance, so rows change by refilling this list and
     * notifying the adapter.
     */
    private final List<SubTopic> subTopics = new ArrayList<>();
    private ActivitySubTopicBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private SubTopicAdapter adapter;
    /**
     * Id of the sub-topic last tapped for a bookmark or a video; the bottom sheet handlers read it
     * when a button is pressed, not when the sheet is built.
     */
    private String courseTree;
    private String courseName;
    private String courseId;
    private SubTopicPresenter presenter;
    /**
     * Only decides which practice-question text getSubTopicsSuccess shows.
     */
    private boolean isCoursePurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubTopicBinding.inflate(getLayoutInflater());
        // The launching intent must carry these extras: with no extras bundle this line throws, a
        // missing string key gives null, and a missing isCoursePurchased gives false.
        Bundle extras = getIntent().getExtras();
        courseName = extras.getString("courseName");
        String topicId = extras.getString("topicId");
        courseId = extras.getString("courseId");
        isCoursePurchased = extras.getBoolean("isCoursePurchased");

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setContentView(binding.getRoot());
        // The adapter is attached before the request starts, so getSubTopicsSuccess always has an
        // adapter to notify.
        setUpSubTopicList();
        presenter = new SubTopicPresenter(this);
        presenter.setView(this);
        presenter.getSubTopic(topicId, courseId);
    }

    private void setUpSubTopicList() {
        adapter = new SubTopicAdapter(this, subTopics, new SubTopicAdapter.OnClickListener() {
            @Override
            public void onShowVideo(int position) {

            }

            @Override
            public void onBookmark(int position) {
                // Remember which sub-topic the sheet is for; the sheet's buttons send this id.
                courseTree = subTopics.get(position).getId();
                showBottomSheetDialog();
            }

            @Override
            public void onShare(int position) {
                // Only the ids are sent here; the presenter hands them back with the share text to
                // getShareTextSuccess.
                presenter.shareSubTopic(subTopics.get(position).getId(), courseId);
            }

            @Override
            public void onShowVideo(int position, String videoId) {
                // Opens the player for the tapped row, passing the sub-topic id as courseTree
                // along with the course and the selected video id.
                courseTree = subTopics.get(position).getId();
                Intent intent = new Intent(SubTopicActivity.this, VideoPageActivity.class);
                intent.putExtra("courseTree", courseTree);
                intent.putExtra("courseId", SubTopicActivity.this.courseId);
                intent.putExtra("courseName", courseName);
                intent.putExtra("selectedVideoId", videoId);
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a fresh sheet on every bookmark tap and keeps it in the field so bookmarkedSuccess
     * can close it. Each of the three rows bookmarks the remembered sub-topic with its own type
     * string, and the sheet stays open until a request succeeds.
     */
    private void showBottomSheetDialog() {
        // on below line we are creating a new bottom sheet dialog.
        bottomSheetDialog = new BottomSheetDialog(this);

        // on below line we are setting the bookmark layout as the dialog content.
        bottomSheetDialog.setContentView(R.layout.bookmark_layout);
        LinearLayout capsule = bottomSheetDialog.findViewById(R.id.capsule);
        LinearLayout mustWatch = bottomSheetDialog.findViewById(R.id.mustWatch);
        LinearLayout watchLater = bottomSheetDialog.findViewById(R.id.watchLater);
        TextView tvCapsule = bottomSheetDialog.findViewById(R.id.tv_capsule);
        TextView tvMustWatch = bottomSheetDialog.findViewById(R.id.tv_mustWatch);
        TextView tvWatchLater = bottomSheetDialog.findViewById(R.id.tv_watchLater);
        // requireNonNull makes a layout that lacks these ids fail here with an exception instead
        // of later.
        Objects.requireNonNull(tvCapsule).setSelected(true);
        Objects.requireNonNull(tvMustWatch).setSelected(true);
        Objects.requireNonNull(tvWatchLater).setSelected(true);
        Objects.requireNonNull(capsule).setOnClickListener(v -> presenter.bookmark("Capsule", courseTree, courseId));
        Objects.requireNonNull(mustWatch).setOnClickListener(v -> presenter.bookmark("MustWatch", courseTree, courseId));
        Objects.requireNonNull(watchLater).setOnClickListener(v -> presenter.bookmark("WatchLater", courseTree, courseId));

        // below line is to display our bottom sheet dialog.
        bottomSheetDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the search menu
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Handle search icon click
            Intent intent = new Intent(this, SearchActivity.class);
            // Search is limited to the current course.
            intent.putExtra("selectedCourseId", courseId);
            startActivity(intent);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getSubTopicsSuccess(SubTopicResponse response) {
        // Set on each successful load, so the practice button does nothing until the first load
        // succeeds; the extra key spelling must match what PracticeQuestionActivity reads.
        binding.practice.setOnClickListener(v -> {
            Intent intent = new Intent(this, PracticeQuestionActivity.class);
            intent.putExtra("SelectedCourseId", courseId);
            startActivity(intent);
        });
        // The counts come straight from the response totals, not from the size of the returned
        // list.
        binding.supTopicCount.setText(String.valueOf(response.getCourses()));
        binding.classesCount.setText(String.valueOf(response.getLectures()));
        // Purchased courses show an unlimited question count and others a fixed 50; the text is
        // parsed as HTML so the count renders bold.
        if (isCoursePurchased)
            binding.practiseQuestionCount.setText(Html.fromHtml("<b>Unlimited</b>  questions for your course \n(" + courseName + ")"));
        else
            binding.practiseQuestionCount.setText(Html.fromHtml("<b>50</b>  questions for your course \n(" + courseName + ")"));
        // Replace the rows instead of appending, so a repeated load does not duplicate them.
        subTopics.clear();
        subTopics.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bookmarkedSuccess() {
        Toast.makeText(SubTopicActivity.this, "Successfully added bookmark", Toast.LENGTH_SHORT).show();
        // Null if no sheet was ever shown; cancel closes the one from the latest bookmark tap.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
        }
        if (bookmarkListener != null) {
            bookmarkListener.onBookmarkAdded();
        }
    }

    @Override
    public void getShareTextSuccess(String courseId, String subTopicId, String text) {
        // For example, share text "Watch " with sub-topic s1 and course c9 gives "Watch " +
        // SHARE_URL + "s1/c9".
        String shareStr = text + Constants.SHARE_URL + subTopicId + "/" + courseId;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
        // The chooser asks the user each time which app that accepts plain text should receive it.
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
