/*
 * Shows the current course's bookmarks split over three tabs (Capsule, Must Watch, Watch Later)
 * and lets the user open or swipe-delete them. A presenter is created when the first course value
 * arrives; it loads the bookmarks and reports back through getBookmarksSuccess and
 * deleteBookmarkSuccess. Three per-tab lists hold the loaded data, and the separate bookmarks list
 * is the one instance the adapter displays, refilled from the selected tab's list. Other
 * activities reach this fragment through static listener fields and call onBookmarkAdded to
 * trigger a reload.
 */
package com.dravilia.app.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dravilia.R;
import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.home.PageViewModel;
import com.dravilia.app.search.SearchActivity;
import com.dravilia.app.subTopic.SubTopicActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.databinding.FragmentBookmarksBinding;
import com.dravilia.helper.SwipeToDeleteCallback;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.response.Bookmark;

import java.util.ArrayList;
import java.util.List;

public class BookmarksFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, IBookmarkFragmentView, BookmarkListener {
    private PageViewModel pageViewModel;
    private FragmentBookmarksBinding binding;
    private BookmarkAdapter adapter;
    /**
     * bookmarks is the list object handed to the adapter, so it must only be cleared and refilled,
     * never replaced, or the adapter would keep showing the old instance.
     */
    private List<Bookmark> capsulesList,mustWatchList,watchLaterList,bookmarks;
    /**
     * presenter and selectedCourse are assigned only in the course observer, so swipe, click and
     * onBookmarkAdded rely on that observer having fired.
     */
    private BookmarkFragmentPresenter presenter;
    private CourseAndPlan selectedCourse;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBookmarksBinding.inflate(inflater,container,false);
        // These static fields let those activities call onBookmarkAdded on this fragment so it
        // reloads the list, until its view is destroyed.
        SearchActivity.bookmarkListener = this;
        SubTopicActivity.bookmarkListener = this;
        VideoPageActivity.bookmarkListener = this;
        capsulesList = new ArrayList<>();
        mustWatchList = new ArrayList<>();
        watchLaterList = new ArrayList<>();
        bookmarks = new ArrayList<>();
        // Only the first course value is used: the observer removes itself after loading.
        // removeObservers(requireActivity()) drops every observer this LiveData has with the
        // activity as owner, not just this one. The second getBookmarks argument is true here and
        // false in onBookmarkAdded.
        pageViewModel.getCurrCourse().observe(requireActivity(),course->{
            selectedCourse = course;
            presenter = new BookmarkFragmentPresenter(getContext());
            presenter.setView(this);
            presenter.getBookmarks(selectedCourse.getId(),true);
            pageViewModel.getCurrCourse().removeObservers(requireActivity());
        });
        binding.tabLayout.addOnTabSelectedListener(this);
        setUpBookmarkList();
        return binding.getRoot();
    }

    private void setUpBookmarkList(){
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The position is read at swipe time. The row is removed only in
                // deleteBookmarkSuccess, after the presenter reports success; until then it is
                // shown again, so a failed delete leaves it in place.
                int position = viewHolder.getBindingAdapterPosition();
                // The position is passed through so the presenter can hand it back to
                // deleteBookmarkSuccess, which indexes bookmarks with it.
                presenter.deleteBookmark(bookmarks.get(position).getId(),position);
                adapter.notifyItemChanged(position);
            }
        };
        // The click callback receives a position in bookmarks, which matches the row because the
        // adapter shares this list.
        adapter = new BookmarkAdapter(getContext(), bookmarks, position -> {
            // Open Video Page
            Intent intent = new Intent(getContext(), VideoPageActivity.class);
            intent.putExtra("courseTree", bookmarks.get(position).getCourse().getId());
            intent.putExtra("courseId", bookmarks.get(position).getCourseTree());
            intent.putExtra("courseName",selectedCourse.getName());
            // resumedVideoId is added only when the bookmark has a video, so otherwise the extra
            // is absent.
            if (bookmarks.get(position).getVideo() != null)
                intent.putExtra("resumedVideoId", bookmarks.get(position).getVideo().getId());
            startActivity(intent);
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager1);
        binding.recyclerView.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The host menu must contain action_whatsapp, since findItem's result is used without a
        // null check.
        menu.findItem(R.id.action_whatsapp).setVisible( false );
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // Any position past 1 falls to the default branch; for example tab 1 copies mustWatchList,
      // and tab 2 copies watchLaterList.
      bookmarks.clear();
        switch (tab.getPosition()){
            case 0:
                bookmarks.addAll(capsulesList);
                break;
            case 1:
                bookmarks.addAll(mustWatchList);
                break;
            default:
                bookmarks.addAll(watchLaterList);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void getBookmarksSuccess(List<Bookmark> capsules, List<Bookmark> mustWatch, List<Bookmark> watchLater) {
        // Adding a tab to an empty TabLayout selects it, which calls onTabSelected with the old
        // capsulesList; the lists are refilled after this, and bookmarks is set to capsules so it
        // matches the now-selected first tab.
        binding.tabLayout.removeAllTabs();
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Capsule\n ("+capsules.size()+")"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Must Watch\n ("+mustWatch.size()+")"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Watch Later\n ("+watchLater.size()+")"));
        // The incoming lists are copied rather than kept, so the presenter's lists and the
        // fragment's stay independent.
        bookmarks.clear();
        capsulesList.clear();
        mustWatchList.clear();
        watchLaterList.clear();
        capsulesList.addAll(capsules);
        mustWatchList.addAll(mustWatch);
        watchLaterList.addAll(watchLater);
        bookmarks.addAll(capsules);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteBookmarkSuccess(int position) {
        // The item is looked up by the returned position before anything is removed; removal from
        // the tab list uses equals and drops its first match.
        Bookmark removedBookmark = bookmarks.get(position);
        // The tab list to shrink is taken from the currently selected tab, assuming the user has
        // not switched tabs since swiping. Example: on Must Watch with 3 items, deleting one
        // leaves the label "Must Watch (2)".
        int index = binding.tabLayout.getSelectedTabPosition();
        switch (index){
            case 0:
                capsulesList.remove(removedBookmark);
                binding.tabLayout.getTabAt(index).setText("Capsule ("+capsulesList.size()+")");
                break;
            case 1:
                mustWatchList.remove(removedBookmark);
                binding.tabLayout.getTabAt(index).setText("Must Watch ("+mustWatchList.size()+")");
                break;
            default:
                watchLaterList.remove(removedBookmark);
                binding.tabLayout.getTabAt(index).setText("Watch Later ("+watchLaterList.size()+")");
                break;
        }
        bookmarks.remove(removedBookmark);
        adapter.notifyItemRemoved(position);
        Toast.makeText(requireActivity(),"Successfully deleted bookmark",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A static field is cleared only if it still points at this instance, so a listener set
        // later by another fragment is kept.
        if (SearchActivity.bookmarkListener == this)
            SearchActivity.bookmarkListener = null;
        if (SubTopicActivity.bookmarkListener == this)
            SubTopicActivity.bookmarkListener = null;
        if (VideoPageActivity.bookmarkListener == this)
            VideoPageActivity.bookmarkListener = null;
    }

    @Override
    public void onBookmarkAdded() {
      presenter.getBookmarks(selectedCourse.getId(),false);
    }
}
