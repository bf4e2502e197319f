/*
 * Sits between the sub-topic screen and SubTopicModel. Each public request checks connectivity,
 * shows progress and calls the model, then hides progress on either outcome before reporting to
 * the view. setView must be called before any request, since every path uses the view. Without a
 * network it only shows a message and does not contact the model.
 */
package com.dravilia.app.subTopic;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class SubTopicPresenter implements IBasePresenter<ISubTopicView> {
    ISubTopicView view;
    Context context;
    SubTopicModel model;

    /**
     * Only stores the context, which is used for connectivity checks and API calls; the view
     * arrives later through setView.
     */
    public SubTopicPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(ISubTopicView view) {
        this.view = view;
    }

    public void getSubTopic(String topicId, String courseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getSubTopic(context, topicId, courseId, data -> {
                view.hideProgress();
                view.getSubTopicsSuccess(data);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        } else {
            // Progress was not shown on this path, so there is nothing to hide.
            view.showMessage("No Active internet connection");
        }
    }

    public void bookmark(String bookmarkType, String course, String courseTree) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().bookmark(bookmarkType, course, courseTree, data -> {
                view.hideProgress();
                view.bookmarkedSuccess();
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void shareSubTopic(String subTopicId, String courseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().shareSubTopic(context, data -> {
                view.hideProgress();
                // The ids captured from the request come back with the text so the view can build
                // the link; the view takes courseId first.
                view.getShareTextSuccess(courseId, subTopicId, data);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Created lazily on the first request and reused after that.
     */
    private SubTopicModel getModel() {
        if (model == null)
            model = new SubTopicModel();
        return model;
    }
}
