/*
 * Fetches the course catalogue and the user's purchased plans through a model created lazily, and
 * reports to the view passed to setView, which must come first. Each fetch checks the network
 * before it starts. Offline, it only shows a message. Otherwise it shows progress, and both the
 * success and error callbacks hide it before passing on the list or the error text.
 */
package com.dravilia.app.profile;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.constants.Constants;
import com.dravilia.utils.NetworkUtils;

public class MyProfileFragmentPresenter implements IBasePresenter<IMyProfileFragmentView> {

    IMyProfileFragmentView view;
    ProfileActivityModel model;
    Context context;
    public MyProfileFragmentPresenter(Context context) {
            this.context = context;
    }
    @Override
    public void setView(IMyProfileFragmentView view) {
            this.view=view;
    }

    public  void getAllCourseDetails(){
            if (NetworkUtils.isNetworkAvailable(context)){
                    view.showProgress();
                    // The token goes in with the "Bearer " prefix of the HTTP bearer authorization
                    // scheme.
                    getModel().getAllCourseDetails(context,"Bearer "+ Constants.TOKEN,response -> {
                            view.hideProgress();
                            view.getAllCourseDetailsSuccess(response);
                    },error -> {
                            view.hideProgress();
                            view.showMessage(error);
                    });
            } else {
                    // No progress is shown on this path, so there is nothing to hide.
                    view.showMessage("No Active internet connection");
            }
    }
    public  void checkCoursePlan(){
            if (NetworkUtils.isNetworkAvailable(context)){
                    view.showProgress();
                    getModel().checkCoursePlan(context,response -> {
                            view.hideProgress();
                            view.checkCoursePlanSuccess(response);
                    },error -> {
                            view.hideProgress();
                            view.showMessage(error);
                    });
            } else {
                    view.showMessage("No Active internet connection");
            }
    }

    /**
     * The model is created on first use and reused for every later fetch.
     */
    private ProfileActivityModel getModel() {
            if (model == null) {
                    model = new ProfileActivityModel();
            }
            return model;
    }
}
