/*
 * Makes the three network requests behind the sub-topic screen: load a topic's sub-topics, add a
 * bookmark and fetch share text. Each builds a Retrofit call from RestService, enqueues it with
 * enqueueWithRetry and reports through the success or the error callback. Success gets the parsed
 * result on a successful HTTP status; error gets a message from ErrorUtil for an error status or a
 * transport failure. The methods return at once, and results arrive later through the callbacks.
 */
package com.dravilia.app.subTopic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravilia.common.Callback;
import com.dravilia.models.response.BookmarkResponse;
import com.dravilia.models.response.SubTopicResponse;
import com.dravilia.models.response.SubTopicShareResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SubTopicModel {
    /**
     * One shared instance turns both error bodies with status codes and thrown exceptions into
     * message strings.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    public void getSubTopic(Context context, String topicId, String courseId, Callback<SubTopicResponse> success, Callback<String> error) {
        Call<SubTopicResponse> call = RestService.getCommonAPI(context).getSubTopic(topicId, courseId);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<SubTopicResponse>() {
            @Override
            public void onResponse(@NonNull Call<SubTopicResponse> call, @NonNull Response<SubTopicResponse> response) {
                if (response.isSuccessful()) {
                    // The parsed body is passed on unchanged; the presenter hands it to the view.
                    success.execute(response.body());
                } else {
                    // For a non-2xx status, the error body and code are turned into a message.
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubTopicResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Sends the three fields as a key-value map; the success callback only signals completion with
     * true and does not read the response body.
     */
    public void bookmark(String bookmarkType, String course, String courseTree, Callback<Boolean> success, Callback<String> error) {
        // From the activity, course is the subtopic id and courseTree the course id.
        Map<String, String> bookmarkRequest = new HashMap<>();
        bookmarkRequest.put("bookmarkType", bookmarkType);
        bookmarkRequest.put("course", course);
        bookmarkRequest.put("courseTree", courseTree);
        // This API is obtained without a context, unlike the other two requests.
        Call<BookmarkResponse> call = RestService.getCommonAPI().bookmark(bookmarkRequest);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BookmarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(true);
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Takes no ids, so the response carries no sub-topic link; the caller appends that link
     * itself.
     */
    public void shareSubTopic(Context context, Callback<String> success, Callback<String> error) {
        Call<SubTopicShareResponse> call = RestService.getCommonAPI(context).shareSubTopic();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<SubTopicShareResponse>() {
            @Override
            public void onResponse(@NonNull Call<SubTopicShareResponse> call, @NonNull Response<SubTopicShareResponse> response) {
                if (response.isSuccessful()) {
                    // Only the share text field of the body reaches the success callback.
                    success.execute(response.body().getShareText());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubTopicShareResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }
}
