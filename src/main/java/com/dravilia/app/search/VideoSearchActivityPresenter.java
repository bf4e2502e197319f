/*
 * Connects the search screen to SearchActivityModel. It checks connectivity, shows progress,
 * starts the request and turns the outcome into a view callback, hiding progress on both success
 * and error. Offline, only a message is shown and no request is made. The model is created on
 * first use and reused.
 */
package com.dravilia.app.search;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class VideoSearchActivityPresenter implements IBasePresenter<IVideoSearchActivityView> {

    Context context;
    IVideoSearchActivityView view;
    SearchActivityModel model;

    public VideoSearchActivityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IVideoSearchActivityView view) {
        this.view = view;
    }

    public void getSearchVideos(String search, String courseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            // Limit and offset are fixed at "10" and "0", so every search asks for the same window
            // of results.
            getModel().getSearchVideos(search, courseId, "10", "0",
                    response -> {
                        view.hideProgress();
                        // On an empty or missing result only a message is shown and the adapter
                        // is not replaced, so earlier results stay visible.
                        if (response == null || response.data == null || response.data.isEmpty()) {
                            view.showMessage("No result found");
                        } else {
                            view.getSearchVideoSuccess(response);
                        }
                    },
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void bookmark(String bookmarkType, String course, String courseTree, String video) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().bookmark(bookmarkType, course, courseTree, video,
                    bookmarks -> {
                        view.hideProgress();
                        view.bookmarkedSuccess(bookmarkType);
                    },
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    });
        } else {
            // No progress was shown on this path, so only the message is displayed.
            view.showMessage("No Active internet connection");
        }
    }


    private SearchActivityModel getModel() {
        if (model == null) {
            model = new SearchActivityModel();
        }
        return this.model;
    }
}
