/*
 * Searches videos within one course and lets the user open or bookmark a result. The course id
 * comes from the launching intent and is reused for every search, video launch and bookmark.
 * Search text goes to VideoSearchActivityPresenter, whose results replace the list's adapter. A
 * bookmark tap opens a bottom sheet of three bookmark types. A successful save dismisses the
 * sheet, notifies the static listener and shows a toast.
 */
package com.dravilia.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravilia.R;
import com.dravilia.app.bookmarks.BookmarkListener;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.profile.ViewPagerAdapter;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.databinding.ActivitySearchBinding;
import com.dravilia.models.response.SearchVideoResponse;

import java.util.Objects;

public class SearchActivity extends BaseActivity implements IVideoSearchActivityView {

    /**
     * Static, so it is shared by every instance and outlives the activity; it is called only when
     * non-null, after a successful bookmark.
     */
    public static BookmarkListener bookmarkListener;
    private ActivitySearchBinding binding;
    private ViewPagerAdapter viewPagerAdapter = null;
    private VideoSearchActivityPresenter presenter;
    /**
     * Holds the most recent sheet so bookmarkedSuccess can dismiss it; null until the first
     * bookmark tap.
     */
    private BottomSheetDialog bottomSheetDialog;
    private VideoSearchResultAdapter adapter;
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());

        // Null when the extra is absent; the value is passed on unchanged to searches, video
        // launches and bookmarks.
        courseId = getIntent().getStringExtra("selectedCourseId");

        presenter = new VideoSearchActivityPresenter(this);
        presenter.setView(this);

        setSupportActionBar(binding.toolbar);
        // Must follow setSupportActionBar so the toolbar is the action bar; requireNonNull throws
        // if none is set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        setContentView(binding.getRoot());

        binding.ivSerchVideos.setOnClickListener(view -> search());

        // Returns true only for the search action, so other keyboard actions keep their default
        // handling.
        binding.tvSearchText.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // Trimming is used only for the emptiness check: three spaces shows the toast, while
        // non-blank text is sent with its original spaces.
        if (!binding.tvSearchText.getText().toString().trim().equals("")) {
            presenter.getSearchVideos(binding.tvSearchText.getText().toString(), courseId);
        } else {
            Toast.makeText(this, getString(R.string.enter_search_text), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void bookmarkedSuccess(String bookmarkType) {
        // Only the latest sheet is dismissed; on an error the sheet stays open so the user can
        // pick again.
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
        if (bookmarkListener != null)
            bookmarkListener.onBookmarkAdded();
        Toast.makeText(SearchActivity.this, "Successfully added bookmark", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getSearchVideoSuccess(SearchVideoResponse response) {
        // A new adapter and layout manager are set on every successful search, so earlier results
        // are replaced rather than appended.
        adapter = new VideoSearchResultAdapter(this, response.getData(), new VideoSearchResultAdapter.OnClickListener() {
            @Override
            public void onClickVideo(String courseTree, String resumedVideoId, String courseName) {
                final String courseTreeExtra = "courseTree";
                final String courseIdExtra = "courseId";
                final String courseNameExtra = "courseName";
                final String resumedVideoIdExtra = "resumedVideoId";
                final String watchedDurationExtra = "watchedDuration";


                final Intent intent = new Intent(SearchActivity.this, VideoPageActivity.class);
                intent.putExtra(courseTreeExtra, courseTree);
                // The activity's course id is sent, not one from the result, and playback gets a
                // watched duration of 0.
                intent.putExtra(courseIdExtra, courseId);
                intent.putExtra(courseNameExtra, courseName);
                intent.putExtra(resumedVideoIdExtra, resumedVideoId);
                intent.putExtra(watchedDurationExtra, 0);
                startActivity(intent);
            }

            @Override
            public void onClickBookMark(String course, String videoId) {
                SearchActivity.this.showBottomSheetDialog(course, videoId);
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.searchVideosRecyclerView.setLayoutManager(llm);
        binding.searchVideosRecyclerView.setAdapter(adapter);
    }

    private void showBottomSheetDialog(String course, String videoId) {
        // A new sheet is built on every tap and replaces the field's reference.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bookmark_layout);
        LinearLayout capsule, mustWatch, watchLater;
        TextView tvCapsule, tvMustWatch, tvWatchLater;

        capsule = bottomSheetDialog.findViewById(R.id.capsule);
        mustWatch = bottomSheetDialog.findViewById(R.id.mustWatch);
        watchLater = bottomSheetDialog.findViewById(R.id.watchLater);

        tvCapsule = bottomSheetDialog.findViewById(R.id.tv_capsule);
        tvMustWatch = bottomSheetDialog.findViewById(R.id.tv_mustWatch);
        tvWatchLater = bottomSheetDialog.findViewById(R.id.tv_watchLater);

        // requireNonNull makes a missing id in bookmark_layout fail here, before any listener is
        // attached.
        Objects.requireNonNull(tvCapsule).setSelected(true);
        Objects.requireNonNull(tvMustWatch).setSelected(true);
        Objects.requireNonNull(tvWatchLater).setSelected(true);

        Objects.requireNonNull(capsule).setOnClickListener(view -> {
            // The activity's course id is passed as the courseTree argument; the three options
            // differ only in the type string.
            presenter.bookmark("Capsule", course, courseId, videoId);
        });

        Objects.requireNonNull(mustWatch).setOnClickListener(view -> {
            presenter.bookmark("MustWatch", course, courseId, videoId);
        });

        Objects.requireNonNull(watchLater).setOnClickListener(view -> {
            presenter.bookmark("WatchLater", course, courseId, videoId);
        });
        bottomSheetDialog.show();
    }
}
