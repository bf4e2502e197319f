package com.dravilia.app.profile;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class MyVideosFragmentPresenter implements IBasePresenter<IMyVideosFragmentView> {
    Context context;
    IMyVideosFragmentView view;
    ProfileActivityModel model;
    public MyVideosFragmentPresenter(Context context) {
        this.context=context;
    }
    @Override
    public void setView(IMyVideosFragmentView view) {
        this.view=view;
    }
    /**
     * Fetches the user's recent videos of this course; with no network it shows a message and sends no request.
     * setView must run first, as both callbacks call the view.
     */
    public void getMyVideos(String courseTreeId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            getModel().getRecentVideos(courseTreeId, r -> {
                view.getMyVideosDetailsSuccess(r);
            }, message -> {
                view.showMessage(message);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * The model is created on first use and reused for later calls.
     */
    private ProfileActivityModel getModel() {
        if (model == null) {
            model = new ProfileActivityModel();
        }
        return model;
    }

}
