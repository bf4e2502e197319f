/*
 * Sits between the splash view and SplashScreenModel. Each public request first checks
 * connectivity, then calls the model and routes a success to the matching view callback and any
 * error text to showMessage. When offline, the view gets "No Active internet connection" and no
 * request is made.
 */
package com.dravilia.app.splashScreen;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.models.model.VideoDuration;
import com.dravilia.utils.NetworkUtils;

import java.util.List;

public class SplashScreenPresenter implements IBasePresenter<ISplashScreenView> {
    SplashScreenModel model;
    /**
     * Must be set through setView before any response arrives, because every callback calls
     * methods on it.
     */
    ISplashScreenView view;
    Context context;

    public SplashScreenPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(ISplashScreenView view) {
        this.view = view;
    }

    public void getConfig(String appVersion) {
        if(NetworkUtils.isNetworkAvailable(context))
            getModel().getConfig(appVersion, data -> {
                view.getConfigSuccess(data);
            }, msg -> { view.showMessage(msg); });
        else
            view.showMessage("No Active internet connection");
    }

    public void saveVideoDetails(List<VideoDuration> videoDetailsList) {
        if(NetworkUtils.isNetworkAvailable(context))
            getModel().saveVideoDetails(videoDetailsList, data -> {
                view.saveVideoDetailsSuccess();
            }, msg -> { view.showMessage(msg); });
        else
            view.showMessage("No Active internet connection");
    }

    /**
     * Arguments arrive as user id then token and are passed to the model swapped, matching its
     * token-first order.
     */
    public void sendRegToken(String userId, String regToken) {
        if(NetworkUtils.isNetworkAvailable(context))
            getModel().sendRegToken(regToken, userId, data -> {
                view.sendRegTokenSuccess();
            }, msg -> { view.showMessage(msg); });
        else
            view.showMessage("No Active internet connection");
    }

    public void getUserDetails() {
        if(NetworkUtils.isNetworkAvailable(context))
            getModel().getUserDetails(data -> {
                view.getUserDetailsSuccess(data);
            }, msg -> { view.showMessage(msg); });
        else
            view.showMessage("No Active internet connection");
    }

    /**
     * Creates the model on first use and reuses it for every later request.
     */
    private SplashScreenModel getModel() {
        if(model == null)
            model = new SplashScreenModel();
        return model;
    }
}
