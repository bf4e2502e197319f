/*
 * Fetches the textbook list with Retrofit and turns the outcome into one of two callbacks: the
 * parsed body on success, or an error message built by ErrorUtil.
 */
package com.dravilia.app.textBook;

import com.dravilia.common.Callback;
import com.dravilia.models.response.TextBookResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import retrofit2.Call;
import retrofit2.Response;

public class TextBookModel {

    private final ErrorUtil errorUtil = new ErrorUtil();

    public void getTextBooks(Callback<TextBookResponse> success, Callback<String> error) {
        final Call<TextBookResponse> call = RestService.getCommonAPI().getTextBook(100, 0);
        // The callbacks below receive the result of the asynchronous call.
        RestService.enqueueWithRetry(call, new retrofit2.Callback<TextBookResponse>() {
            @Override
            public void onResponse(Call<TextBookResponse> call, Response<TextBookResponse> response) {
                // An HTTP reply outside the success range goes to the error callback with its
                // error body and status code; network or parsing failures arrive in onFailure
                // instead.
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<TextBookResponse> call, Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }


}
