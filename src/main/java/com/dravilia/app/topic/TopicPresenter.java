/*
 * Sits between ITopicView and TopicModel. After a connectivity check it shows progress and
 * requests topics. On either outcome it hides progress before passing the list or the message to
 * the view.
 */
package com.dravilia.app.topic;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class TopicPresenter implements IBasePresenter<ITopicView> {
    TopicModel model;
    ITopicView view;
    Context context;
    public TopicPresenter(Context context) {
        this.context = context;
    }
    @Override public void setView(ITopicView view) {
        this.view = view;
    }
    /**
     * setView must be called first, because every branch uses view; when offline, only a message
     * is shown and no progress appears.
     */
    public void getTopics(String subjectId, String courseId){
        if(NetworkUtils.isNetworkAvailable(context)){
            view.showProgress();
            getModel().getTopics(context, subjectId, courseId, list -> {
                view.hideProgress();
                view.getTopicsSuccess(list);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        }else
            view.showMessage("No Active internet connection");
    }

    private TopicModel getModel() {
        if(model==null) model = new TopicModel();
        return model;
    }
}
