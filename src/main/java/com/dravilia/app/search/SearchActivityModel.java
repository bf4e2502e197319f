/*
 * Issues the video search and bookmark-save REST calls and reports each outcome through the
 * project's success and error Callbacks. Both queue their Retrofit call through
 * RestService.enqueueWithRetry. A 2xx response counts as success, while an error status or a
 * transport failure is converted to a message by ErrorUtil.
 */
package com.dravilia.app.search;

import androidx.annotation.NonNull;

import com.dravilia.common.Callback;
import com.dravilia.models.response.BookmarkResponse;
import com.dravilia.models.response.SearchVideoResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivityModel {

    private final ErrorUtil errorUtil = new ErrorUtil();

    /**
     * Limit and offset are strings passed straight to the API call, along with the search text and
     * course id, unchanged.
     */
    public void getSearchVideos(String search, String courseId, String limit, String offset, Callback<SearchVideoResponse> success, Callback<String> error) {

        Call<SearchVideoResponse> call = RestService.getCommonAPI().getSearchVideos(search, courseId, limit, offset);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<SearchVideoResponse>() {
            @Override
            public void onResponse(@NonNull Call<SearchVideoResponse> call, @NonNull Response<SearchVideoResponse> response) {
                if (response.isSuccessful()) {
                    // The parsed body may be null and is passed on as is; the presenter checks for
                    // that.
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchVideoResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    public void bookmark(String bookmarkType, String course, String courseTree, String video, Callback<Boolean> success, Callback<String> error) {

        // The four arguments become the request body under the keys bookmarkType, course,
        // courseTree and video; a null argument is stored as a null value.
        HashMap<String, String> body = new HashMap<>();
        body.put("bookmarkType", bookmarkType);
        body.put("course", course);
        body.put("courseTree", courseTree);
        body.put("video", video);

        Call<BookmarkResponse> call = RestService.getCommonAPI().bookmark(body);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BookmarkResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                if (response.isSuccessful()) {
                    // The response body is ignored; any 2xx status is reported as true.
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

}
