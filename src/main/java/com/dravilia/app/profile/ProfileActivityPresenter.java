/*
 * Runs the profile load and save for the profile screen, checking the network first; with none, it
 * shows a message and sends no request. Each request shows progress, then hides it before passing
 * either the result or the error message to the view. setView must be called before either method,
 * as every path calls the view. The model is created on first use and then reused.
 */
package com.dravilia.app.profile;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class ProfileActivityPresenter implements IBasePresenter<IProfileActivityView> {
    ProfileActivityModel model;
    IProfileActivityView view;
    Context context;

    public ProfileActivityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IProfileActivityView view) {
        this.view = view;
    }

    public void getUserProfile() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getUserProfile(context, r -> {
                view.hideProgress();
                view.getUserProfileSuccess(r);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }
    public void setProfile(String userId, String firstName, String lastName, String email,String marketingCode) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().setUserProfile(userId,firstName, lastName, email,marketingCode, r -> {
                view.hideProgress();
                view.setUserProfileSuccess(r);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Creates the model on the first request and keeps it for later ones.
     */
    private ProfileActivityModel getModel() {
        if (model == null) {
            model = new ProfileActivityModel();
        }
        return model;
    }
}
