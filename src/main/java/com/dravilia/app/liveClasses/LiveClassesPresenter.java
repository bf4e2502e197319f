/*
 * Sits between the live-class screen and the model. It checks connectivity, blocks overlapping
 * page requests, shows the progress dialog only for requests that asked for it, and forwards the
 * page or the error message to the view. setView must be called before getLiveClassesPlaylist,
 * since the request paths use the view.
 */
package com.dravilia.app.liveClasses;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class LiveClassesPresenter implements IBasePresenter<ILiveClassesView> {

    LiveClassesModel model;
    ILiveClassesView view;
    Context context;
    /**
     * True while a page request is out, so a second scroll to the bottom does not ask for the same
     * page again.
     */
    private boolean isLoading = false;

    public LiveClassesPresenter(Context context) {
        // Used only for the connectivity check.
        this.context = context;
    }

    @Override
    public void setView(ILiveClassesView view) {
        this.view = view;
    }

    //loading playlists
    public void getLiveClassesPlaylist(String nextPageToken, boolean showProgress) {
        if (isLoading)
            return;
        // When offline no request is made and isLoading stays false, so a later scroll can try
        // again.
        if (NetworkUtils.isNetworkAvailable(context)) {
            isLoading = true;
            if (showProgress)
                view.showProgress();
            getModel().getLiveClassesPlaylist(nextPageToken,
                    response -> { //on success
                        // Both callbacks clear the flag before anything else, so a failed page can
                        // be requested again by scrolling.
                        isLoading = false;
                        if (showProgress)
                            view.hideProgress();
                        view.getPlayListSuccess(response);
                    },
                    errorMessage -> {  //on Error
                        isLoading = false;
                        if (showProgress)
                            view.hideProgress();
                        view.showMessage(errorMessage);
                    }
            );
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    private LiveClassesModel getModel() {
        // Created on the first request and reused for every later one.
        if (model == null)
            model = new LiveClassesModel();
        return model;
    }
}
