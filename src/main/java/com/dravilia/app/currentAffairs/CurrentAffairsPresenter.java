/*
 * Sits between the activity and CurrentAffairsModel. Each public method checks connectivity, shows
 * progress, calls the model, and then sends either the data to the matching view callback or the
 * error string to showMessage. setView must be called before any request, because every branch
 * uses view. The model is created on the first request and reused after that.
 */
package com.dravilia.app.currentAffairs;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class CurrentAffairsPresenter implements IBasePresenter<CurrentAffairsView> {
    Context context;
    CurrentAffairsModel model;
    CurrentAffairsView view;

    /**
     * The context is used only for the connectivity check.
     */
    public CurrentAffairsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(CurrentAffairsView view) {
        this.view = view;
    }

    public void getLatestTips() {
        // When offline, no request is made and only a message is shown; progress is not started,
        // so there is nothing to hide.
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getLatestTips(data -> {
                view.hideProgress();
                view.latestNewsSuccess(data);
            }, error -> {
                view.hideProgress();
                view.showMessage(error);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void getCurrentAffairs() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getCurrentAffairs(data -> {
                view.hideProgress();
                view.currentAffairsSuccess(data);
            }, error -> {
                view.hideProgress();
                view.showMessage(error);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * showProgress decides whether the shared progress indicator is shown and then hidden on both
     * outcomes; the activity passes false for later pages, which use its own inline spinner.
     */
    public void getQuiz(int skip, boolean showProgress) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (showProgress) {
                view.showProgress();
            }
            getModel().getQuiz(skip, data -> {
                if (showProgress) {
                    view.hideProgress();
                }
                view.currentQuizSuccess(data);
            }, error -> {
                if (showProgress) {
                    view.hideProgress();
                }
                view.showMessage(error);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Created on first use; later calls share one model and its error formatter.
     */
    private CurrentAffairsModel getModel() {
        if (model == null) {
            model = new CurrentAffairsModel();
        }
        return model;
    }

    public void getQuizByDate(String date) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getQuizByDate(date, data -> {
                view.hideProgress();
                view.quizByDateSuccess(data);
            }, error -> {
                view.hideProgress();
                view.showMessage(error);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }
}
