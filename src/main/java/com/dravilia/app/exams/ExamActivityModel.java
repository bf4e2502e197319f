/*
 * Sends a mistake report for a quiz to the server and turns the Retrofit outcome into one of two
 * callbacks. The success callback receives true for any 2xx response. The error callback receives
 * a message that ErrorUtil builds from either the error body and status code or the thrown
 * failure.
 */
package com.dravilia.app.exams;

import com.dravilia.common.Callback;
import com.dravilia.models.ReportMistakeModel;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ExamActivityModel {
    private final ErrorUtil errorUtil = new ErrorUtil();

    /**
     * comment and quizId go to the API as a string map under those two keys, and a null value is
     * put into the map as given.
     */
    public void sendMistake(String comment, String quizId, Callback<Boolean> success, Callback<String> error) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("comment", comment);
        paramMap.put("quizId", quizId);

        RestService.enqueueWithRetry(
                RestService.getCommonAPI().reportMistake(paramMap),
                new retrofit2.Callback<ReportMistakeModel>() {
                    @Override
                    public void onResponse(Call<ReportMistakeModel> call, Response<ReportMistakeModel> response) {
                        if (response.isSuccessful()) {
                            success.execute(true);
                        } else {
                            // Any code outside 200 to 299, for example 404 or 500, lands here, and
                            // ErrorUtil reads the error body together with the code.
                            error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportMistakeModel> call, Throwable t) {
                        error.execute(errorUtil.handleError(t));
                    }
                }
        );
    }
}
