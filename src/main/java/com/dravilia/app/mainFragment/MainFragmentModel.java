/*
 * Wraps three REST calls (the course tree with plans, the recommended live videos and the user's
 * course plans) behind one callback style. Each method builds its call from
 * RestService.getCommonAPI and hands it to RestService.enqueueWithRetry. It then reports either
 * the response body to the success callback or a message from ErrorUtil to the error callback.
 * MainFragmentPresenter creates one instance and calls these methods.
 */
package com.dravilia.app.mainFragment;

import android.content.Context;

import com.dravilia.common.Callback;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.model.MyCoursePlan;
import com.dravilia.models.model.RecommendedLiveVideos;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Response;

public class MainFragmentModel {

    /**
     * One ErrorUtil serves all requests, turning error bodies, status codes and throwables into
     * message strings.
     */
    private final ErrorUtil errorUtil;

    public MainFragmentModel() {
        errorUtil = new ErrorUtil();
    }

    /**
     * The success callback gets response.body() unchanged, which Retrofit can return as null for
     * an empty body. A status outside 200–299 goes to the error callback with the error body and
     * status code.
     */
    public void getCourseTreeAndPlan(Context context,
                                     Callback<List<CourseAndPlan>> successCallback,
                                     Callback<String> errorCallback) {

        retrofit2.Call<List<CourseAndPlan>> call =
                RestService
                        .getCommonAPI(context)
                        .getCourseTreeAndPlan();

        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<CourseAndPlan>>() {
            @Override
            public void onResponse(retrofit2.Call<List<CourseAndPlan>> call, Response<List<CourseAndPlan>> response) {
                if (response.isSuccessful()) {
                    successCallback.execute(response.body());
                } else {
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            // Reached when the request could not complete or its body could not be converted; the
            // throwable is turned into a message.
            @Override
            public void onFailure(retrofit2.Call<List<CourseAndPlan>> call, Throwable t) {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Same flow as getCourseTreeAndPlan, for the recommended videos and live classes shown in the
     * slider.
     */
    public void getRecommendedLiveVideos(Context context,
                                         Callback<List<RecommendedLiveVideos>> successCallback,
                                         Callback<String> errorCallback) {

        retrofit2.Call<List<RecommendedLiveVideos>> call =
                RestService
                        .getCommonAPI(context)
                        .getRecommendedLiveVideos();

        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<RecommendedLiveVideos>>() {
            @Override
            public void onResponse(retrofit2.Call<List<RecommendedLiveVideos>> call, Response<List<RecommendedLiveVideos>> response) {
                if (response.isSuccessful()) {
                    successCallback.execute(response.body());
                } else {
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<RecommendedLiveVideos>> call, Throwable t) {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Same flow for the user's plans, which the fragment merges into the course cards.
     */
    public void getMyCoursePlan(Context context,
                                Callback<List<MyCoursePlan>> successCallback,
                                Callback<String> errorCallback) {

        retrofit2.Call<List<MyCoursePlan>> call =
                RestService
                        .getCommonAPI(context)
                        .getMyCoursePlan();

        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<MyCoursePlan>>() {
            @Override
            public void onResponse(retrofit2.Call<List<MyCoursePlan>> call, Response<List<MyCoursePlan>> response) {
                if (response.isSuccessful()) {
                    successCallback.execute(response.body());
                } else {
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<MyCoursePlan>> call, Throwable t) {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }
}
