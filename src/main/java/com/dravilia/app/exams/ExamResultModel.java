/*
 * Sends a mistake report for a quiz: sendMistake puts the comment and quiz id in a string map and
 * posts it through RestService with retry. The outcome goes to one of two callbacks. A 2xx
 * response calls success with true, while a non-2xx response or a network failure is turned into a
 * message by ErrorUtil and passed to error.
 */
package com.dravilia.app.exams;

import com.dravilia.common.Callback;
import com.dravilia.models.ReportMistakeModel;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ExamResultModel {

    private final ErrorUtil errorUtil = new ErrorUtil();

    public void sendMistake(final String comment, final String quizId,
                            final Callback<Boolean> success,
                            final Callback<String> error) {
        final HashMap<String, String> request = new HashMap<>();
        request.put("comment",comment);
        request.put("quizId",quizId);
        RestService.enqueueWithRetry(RestService.getCommonAPI().reportMistake(request),
                new retrofit2.Callback<ReportMistakeModel>() {
                    @Override
                    public void onResponse(Call<ReportMistakeModel> call, Response<ReportMistakeModel> response) {
                        // isSuccessful covers HTTP 200 to 299; the response body itself is not
                        // read.
                        if (response.isSuccessful()) {
                            success.execute(true);
                        } else {
                            error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportMistakeModel> call, Throwable t) {
                        error.execute(errorUtil.handleError(t));
                    }
                });
    }
}
