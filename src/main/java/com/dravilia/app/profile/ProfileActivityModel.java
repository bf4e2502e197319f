/*
 * Wraps the app's REST calls for the profile area in Retrofit callbacks. Each method builds a call
 * from RestService, starts it with enqueueWithRetry, and turns the outcome into one of two
 * callbacks: the parsed body on success, or a message string from ErrorUtil on an error status or
 * a transport failure. The methods share no state besides the one ErrorUtil, so calls can overlap
 * and each reports only to the callbacks passed with it.
 */
package com.dravilia.app.profile;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravilia.common.Callback;
import com.dravilia.models.model.RecentVideo;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.models.response.ProfileSettingResponse;
import com.dravilia.models.response.UserProfileResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileActivityModel {
    /**
     * Made once per model and used by every method to turn error bodies, status codes and
     * exceptions into the message passed to the error callback.
     */
    private final ErrorUtil errorUtil;

    public ProfileActivityModel() {
        this.errorUtil = new ErrorUtil();
    }

    public void getAllCourseDetails(Context context, String token, Callback<List<FetchCourseResponse>> success, Callback<String> error) {
        Call<List<FetchCourseResponse>> call = RestService.getCommonAPI(context).fetchCourse();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<FetchCourseResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<FetchCourseResponse>> call, @NonNull Response<List<FetchCourseResponse>> response) {
                // isSuccessful covers status codes 200 to 299; on such a response the body passed
                // on can be null, for example with a 204.
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    // The HTTP status code is passed along with the error body so ErrorUtil can
                    // build the message from both.
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<FetchCourseResponse>> call, @NonNull Throwable t) {
                // Reached when no response could be read at all, such as a lost connection, so
                // only the Throwable is there to build a message from.
                error.execute(errorUtil.handleError(t));
            }
        });

    }

    public void getUserProfile(Context context, Callback<UserProfileResponse> success, Callback<String> error) {
        Call<UserProfileResponse> call = RestService.getCommonAPI(context).getUserProfile();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<UserProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserProfileResponse> call, @NonNull Response<UserProfileResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }

            }

            @Override
            public void onFailure(@NonNull Call<UserProfileResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });

    }

    public void setUserProfile(String userId, String firstName, String lastName, String email, String marketingCode, Callback<ProfileSettingResponse> success, Callback<String> error) {
        // This call gets its API from getCommonAPI with no Context, unlike the profile and course
        // calls above that pass one.
        Call<ProfileSettingResponse> call = RestService.getCommonAPI().sendProfileSettings(userId, firstName, lastName, email, "",marketingCode);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<ProfileSettingResponse>() {

            @Override
            public void onResponse(@NonNull Call<ProfileSettingResponse> call, @NonNull Response<ProfileSettingResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileSettingResponse> call, @NonNull Throwable t) {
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
                    success.execute(response.body());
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

    /**
     * Loads the recent videos of the given course tree.
     */
    public void getRecentVideos(String courseTreeId, Callback<List<RecentVideo>> success, Callback<String> error) {
        // The course tree id is the only input; an empty list and an error status go to different
        // callbacks.
        Call<List<RecentVideo>> call = RestService.getCommonAPI().getRecentVideos(courseTreeId);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<RecentVideo>>() {
            @Override
            public void onResponse(@NonNull Call<List<RecentVideo>> call, @NonNull Response<List<RecentVideo>> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<RecentVideo>> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });

    }

}
