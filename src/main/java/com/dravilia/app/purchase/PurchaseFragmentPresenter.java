/*
 * Drives the two-step load for the purchase screen: the course list first, then the course plans,
 * both through a lazily created ProfileActivityModel. Each request is preceded by a connectivity
 * check. The view's progress indicator is shown at the start of the first step and hidden when the
 * second ends or either step fails.
 */
package com.dravilia.app.purchase;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.app.profile.ProfileActivityModel;
import com.dravilia.constants.Constants;
import com.dravilia.utils.NetworkUtils;

public class PurchaseFragmentPresenter implements IBasePresenter<IPurchaseFragmentView> {

    Context context;
    IPurchaseFragmentView view;
    ProfileActivityModel model;

    public PurchaseFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IPurchaseFragmentView view) {
        this.view = view;
    }

    public void getAllCourseDetails() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            // The token constant is sent with a Bearer prefix. On success the progress indicator
            // is left showing, because the view then starts checkCoursePlan, which hides it.
            getModel().getAllCourseDetails(context, "Bearer " + Constants.TOKEN,
                    list -> view.getAllCourseDetailsSuccess(list),
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    });
        } else {
            // Offline, no progress was shown, so only the message appears and no plan check
            // follows.
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * No showProgress here. The indicator still showing from getAllCourseDetails is hidden on
     * every outcome, offline too.
     */
    public void checkCoursePlan() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            getModel().checkCoursePlan(context,
                    list -> {
                        view.hideProgress();
                        view.checkCoursePlanSuccess(list);
                    },
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    });
        } else {
            view.hideProgress();
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Built on the first request and reused for later ones.
     */
    private ProfileActivityModel getModel() {
        if (model == null) {
            model = new ProfileActivityModel();
        }
        return this.model;
    }
}
