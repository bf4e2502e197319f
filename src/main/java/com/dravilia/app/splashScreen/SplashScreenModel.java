/*
 * Makes the four startup network calls through RestService's retrying enqueue and turns each
 * Retrofit result into one of two callbacks. On a successful HTTP status, success receives the
 * response body, or true for calls whose body is not used. A non-success status or a transport
 * failure goes to error, with the message that ErrorUtil builds. The presenter decides when these
 * calls run, and the model keeps no state beyond one ErrorUtil.
 */
package com.dravilia.app.splashScreen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dravilia.common.Callback;
import com.dravilia.models.model.UserDetails;
import com.dravilia.models.model.VideoDuration;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.ConfigResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SplashScreenModel {
    /**
     * Shared by all four calls to turn error bodies, status codes and exceptions into message
     * strings.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    public SplashScreenModel() {
    }

    public void getConfig(String appVersion, Callback<ConfigResponse> success, Callback<String> error) {
        Map<String, String> params = new HashMap<>();
        params.put("app_version", appVersion);
        RestService.enqueueWithRetry(RestService.getCommonAPI().getConfig(appVersion), new retrofit2.Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                // isSuccessful means a 2xx status; the body is passed on as parsed, so an empty
                // body reaches success as null.
                if(response.isSuccessful())
                    success.execute(response.body());
                else
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }
            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    public void saveVideoDetails(List<VideoDuration> videoDetailsList, Callback<Boolean> success, Callback<String> error) {
        JsonArray jsonArray = new JsonArray();
        // Only entries with progress above zero are sent, each as an object holding the video,
        // course and course-tree ids and the time as a string. For example, entries with times 0,
        // 40 and 95 give a two-element array.
        for(VideoDuration videoDuration : videoDetailsList) {
            if(videoDuration.getCurrentDuration() > 0) {
                JsonObject videoDurObject = new JsonObject();
                videoDurObject.addProperty("video_id", videoDuration.getVideoId());
                videoDurObject.addProperty("course_id", videoDuration.getCourseId());
                videoDurObject.addProperty("courseTree_id", videoDuration.getCourseTree());
                videoDurObject.addProperty("current_time", String.valueOf(videoDuration.getCurrentDuration()));
                jsonArray.add(videoDurObject);
            }
        }
        // The empty check looks at the input list, not the filtered array. An empty list returns
        // with neither callback called, while a list whose entries are all zero still posts an
        // empty array.
        if(videoDetailsList.size() == 0)
            return;

        RestService.enqueueWithRetry(RestService.getCommonAPI().saveVideoDetails(jsonArray), new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The response body is ignored; any 2xx status counts as a saved upload.
                if(response.isSuccessful())
                    success.execute(true);
                else
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Takes the token first and the user id second, and passes them to the API in the reverse
     * order; the presenter swaps its own arguments to match.
     */
    public void sendRegToken(String regToken, String userId, Callback<Boolean> success, Callback<String> error) {
        RestService.enqueueWithRetry(RestService.getCommonAPI().sendRegToken(userId, regToken), new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful())
                    success.execute(true);
                else
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    public void getUserDetails(Callback<UserDetails> success, Callback<String> error) {
        RestService.enqueueWithRetry(RestService.getCommonAPI().getUserDetails(), new retrofit2.Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                // The parsed UserDetails body goes to success unchanged; the activity reads the
                // current user's id from it.
                if(response.isSuccessful())
                    success.execute(response.body());
                else
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }
            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }
}
