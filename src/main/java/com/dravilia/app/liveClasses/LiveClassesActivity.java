/*
 * Shows a paged list of playlist videos and opens one in the player when the caller allowed it. On
 * create it builds the adapter over a list it owns, then asks the presenter for the first page
 * with a progress dialog. After that it asks for the next page each time the scroll view reaches
 * its bottom. Each page comes back through getPlayListSuccess, which stores the next page token,
 * appends the items and hides the bottom loader.
 */
package com.dravilia.app.liveClasses;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.youtubePlayer.YoutubePlayerActivity;
import com.dravilia.databinding.ActivityLiveClassesBinding;
import com.dravilia.models.model.LiveClassesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveClassesActivity extends BaseActivity implements ILiveClassesView {

    private ActivityLiveClassesBinding binding;
    /**
     * An empty string asks for the first page. After each page it holds the token the response
     * gave, and once that token is null no more pages are requested.
     */
    private String nextPageToken = "";
    private LiveClassesAdapter adapter;
    /**
     * The adapter holds this same list object, so items appended here appear after a notify.
     */
    private List<LiveClassesResponse.LiveClass> liveClasses;
    /**
     * Comes from the "openVideo" intent extra and is false when the extra is absent; it decides
     * whether a tap plays the video or only shows the purchase message.
     */
    private boolean openVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveClassesBinding.inflate(getLayoutInflater());
        openVideo = getIntent().getBooleanExtra("openVideo", false);

        liveClasses = new ArrayList<>();

        //set up toolbar
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        setContentView(binding.getRoot());

        setUpPlayList();

        LiveClassesPresenter presenter = new LiveClassesPresenter(this);
        presenter.setView(this);
        //fetch paging data
        presenter.getLiveClassesPlaylist(nextPageToken, true);

        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the scroll offset equals the content height minus the viewport
                // height, that is, at the very bottom. The presenter drops the call if a page is
                // still loading.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (nextPageToken != null) {
                        binding.loading.setVisibility(View.VISIBLE);
                        // Passes false so this page uses the bottom loader instead of the progress
                        // dialog.
                        presenter.getLiveClassesPlaylist(nextPageToken, false);
                    }
                }
            }
        });
    }

    private void setUpPlayList() {
        adapter = new LiveClassesAdapter(this, liveClasses, position -> {
            if (openVideo) {
                Intent intent = new Intent(this, YoutubePlayerActivity.class);
                // The position indexes the shared list, so it matches the row the adapter bound.
                intent.putExtra("videoId", liveClasses.get(position).getSnippet().getResourceId().getVideoId());
                startActivity(intent);
            } else {
                showMessage("You should purchase any of the course");
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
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
    public void getPlayListSuccess(LiveClassesResponse playlist) {
        // Replacing the token means the next bottom scroll asks for the page after this one.
        nextPageToken = playlist.getNextPageToken();
        liveClasses.addAll(playlist.getItems());
        binding.loading.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
