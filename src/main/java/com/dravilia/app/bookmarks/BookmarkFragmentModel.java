/*
 * Fetches and deletes bookmarks over the REST API, turning each Retrofit outcome into one of two
 * plain callbacks. Both requests go through RestService.enqueueWithRetry. A 2xx status calls the
 * success callback. A non-2xx status or a transport failure is turned by ErrorUtil into a message
 * string for the error callback.
 */
package com.dravilia.app.bookmarks;

import com.dravilia.common.Callback;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.Bookmark;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BookmarkFragmentModel {
    private final ErrorUtil errorUtil;

    public BookmarkFragmentModel() {
        this.errorUtil = new ErrorUtil();
    }

    public void getBookmarks(String courseTreeId,
                             final Callback<List<Bookmark>> success,
                             final Callback<String> error) {
        // Only courseTreeId varies from call to call; the other three arguments are the same for
        // every request.
        RestService.enqueueWithRetry(RestService.getCommonAPI().getBookmarks("-1", "course", "video", courseTreeId), new retrofit2.Callback<List<Bookmark>>() {
            @Override
            public void onResponse(Call<List<Bookmark>> call, Response<List<Bookmark>> response) {
                // Non-2xx statuses pass their error body and status code to ErrorUtil, while
                // onFailure below handles requests that got no response at all.
                if (response.isSuccessful())
                    success.execute(response.body());
                else
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            public void onFailure(Call<List<Bookmark>> call, Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    public void deleteBookmark(String bookmarkId,
                               final Callback<Boolean> success,
                               final Callback<String> error) {
        RestService.enqueueWithRetry(RestService.getCommonAPI().deleteBookmark(bookmarkId), new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Any 2xx status counts as deleted; the response body is never read.
                if (response.isSuccessful())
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

}
