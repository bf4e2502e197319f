/*
 * Sits between MainFragment and MainFragmentModel. Each request first checks connectivity, then
 * calls the lazily created model and forwards results or error messages to the view. setView must
 * be called before any request, because every callback uses the view field.
 */
package com.dravilia.app.mainFragment;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

import java.util.Collections;

public class MainFragmentPresenter implements IBasePresenter<IMainFragmentView> {
    /**
     * Set to the number of courses in the last course response.
     */
    int totalCourseCount=0;
    int courseDetailsCount=0;

    MainFragmentModel model;

    IMainFragmentView view;

    Context context;

    public MainFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IMainFragmentView view) {
        this.view = view;
    }


    public void getCourseTreeAndPlan() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            getModel().getCourseTreeAndPlan(context, courseAndPlans -> {
                totalCourseCount = courseAndPlans.size();
                // Sorts by the order field, ascending, before the view sees the list; for example,
                // orders 3, 1, 2 become 1, 2, 3. The fragment later uses the order value to
                // scroll.
                Collections.sort(courseAndPlans, (o1, o2) ->
                        Integer.compare(o1.getOrder(), o2.getOrder()));
                view.hideCourseCardLoading();
                view.getCourseTreeAndPlanSuccess(courseAndPlans);
            }, errorMessage -> {
                // On error, or with no connection, only a message is shown, so the course shimmer
                // keeps running.
                view.showMessage(errorMessage);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void getMyCoursePlan() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            getModel().getMyCoursePlan(context, myCoursePlan -> {
                if(courseDetailsCount==totalCourseCount){
                    view.hideCourseCardLoading();
                }
                view.getMyCoursePlanSuccess(myCoursePlan);
            }, errorMessage -> {
                view.showMessage(errorMessage);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void getRecommendedLiveVideos() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            getModel().getRecommendedLiveVideos(context, recommendedLiveVideos -> {
                view.hideRecommendedVideoLoading();
                view.getRecommendedLiveVideosSuccess(recommendedLiveVideos);
            }, errorMessage -> {
                // On error the recommended request also hides its shimmer, so the empty pager is
                // shown.
                view.hideRecommendedVideoLoading();
                view.showMessage(errorMessage);
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Creates the model on first use and reuses it afterward.
     */
    private MainFragmentModel getModel() {
        if (model == null) {
            model = new MainFragmentModel();
        }
        return model;
    }
}
