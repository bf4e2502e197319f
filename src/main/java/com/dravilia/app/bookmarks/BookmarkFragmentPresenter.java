/*
 * Links the bookmarks screen to the model. It checks connectivity, shows and hides progress on the
 * view, and passes results or error messages back. setView must be called before either request,
 * because every path uses view. Fetched bookmarks are split by type into three lists before they
 * reach the view.
 */
package com.dravilia.app.bookmarks;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.models.response.Bookmark;
import com.dravilia.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class BookmarkFragmentPresenter implements IBasePresenter<IBookmarkFragmentView> {

    BookmarkFragmentModel model;
    IBookmarkFragmentView view;
    Context context;

    public BookmarkFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IBookmarkFragmentView view) {
        this.view = view;
    }

    /**
     * With showLoader false only success reaches the view: no progress, and offline or failed
     * fetches show no message.
     */
    public void getBookmarks(String courseTreeId, boolean showLoader) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (showLoader)
                view.showProgress();
            getModel().getBookmarks(courseTreeId, bookmarks -> {
                if (showLoader)
                    view.hideProgress();
                // Makes three passes over the same list, and bookmarks whose type matches none of
                // the three names are dropped.
                view.getBookmarksSuccess(filterByType(bookmarks, "Capsule"), filterByType(bookmarks, "MustWatch"), filterByType(bookmarks, "WatchLater"));
            }, message -> {
                if (showLoader) {
                    view.hideProgress();
                    view.showMessage(message);
                }
            });
        } else if (showLoader)
            view.showMessage("No Active internet connection");
    }

    /**
     * pos plays no part in the request; it is handed unchanged to deleteBookmarkSuccess.
     */
    public void deleteBookmark(String bookmarkId, int pos) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().deleteBookmark(bookmarkId, aBoolean -> {
                view.hideProgress();
                view.deleteBookmarkSuccess(pos);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        } else
            view.showMessage("No Active internet connection");
    }

    /**
     * Keeps the input order, and matching is exact and case-sensitive.
     */
    private List<Bookmark> filterByType(List<Bookmark> list, String bookmarkType) {
        List<Bookmark> filtered = new ArrayList<>();
        for (Bookmark b : list)
            if (b.getBookmarkType().equals(bookmarkType))
                filtered.add(b);

        return filtered;
    }

    /**
     * Created on first use and reused for later requests.
     */
    private BookmarkFragmentModel getModel() {
        if (model == null)
            model = new BookmarkFragmentModel();

        return model;
    }
}
