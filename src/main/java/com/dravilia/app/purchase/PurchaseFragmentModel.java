/*
 * Wraps two REST calls, the course catalogue and the user's course plans, in the project's
 * Callback pair. Each call is queued through RestService.enqueueWithRetry. A 2xx response passes
 * its body to the success callback, while an error status or a transport failure is turned into a
 * message by ErrorUtil and passed to the error callback.
 */
package com.dravilia.app.purchase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravilia.common.Callback;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseFragmentModel {
    /**
     * One instance per model, shared by both requests to turn error bodies, status codes and
     * throwables into message strings.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    public void getAllCourseDetails(Context context, String auth, Callback<List<FetchCourseResponse>> success, Callback<String> error) {

        Call<List<FetchCourseResponse>> call = RestService.getCommonAPI(context).fetchCourse();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<FetchCourseResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<FetchCourseResponse>> call, @NonNull Response<List<FetchCourseResponse>> response) {
                if (response.isSuccessful()) {
                    // body() can be null for a successful response with no content, and null is
                    // passed to the callback unchanged.
                    List<FetchCourseResponse> responseData = response.body();
                    success.execute(responseData);
                } else {
                    // The HTTP status goes along with the error body so ErrorUtil can form the
                    // message; the success callback is not invoked.
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FetchCourseResponse>> call, @NonNull Throwable t) {
                // Reached when no HTTP response arrives; only the error callback runs.
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    public void checkCoursePlan(Context context, Callback<List<CheckCoursePlanResponse>> success, Callback<String> error) {

        Call<List<CheckCoursePlanResponse>> call = RestService.getCommonAPI(context).checkCoursePlan();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<CheckCoursePlanResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<CheckCoursePlanResponse>> call, @NonNull Response<List<CheckCoursePlanResponse>> response) {
                if (response.isSuccessful()) {
                    // The same null pass-through as the course list; the caller receives the body
                    // as parsed.
                    List<CheckCoursePlanResponse> responseData = response.body();
                    success.execute(responseData);
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<CheckCoursePlanResponse>> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

}
