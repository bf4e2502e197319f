/*
 * Wraps the four REST calls behind this screen, each sent through RestService.enqueueWithRetry
 * with a Retrofit callback. Every method has the same shape: a successful HTTP response passes its
 * parsed body to success, a non-success status passes the error body and code through ErrorUtil to
 * error, and a transport failure passes the throwable through ErrorUtil to error. Results reach
 * callers only through these two callbacks.
 */
package com.dravilia.app.currentAffairs;

import androidx.annotation.NonNull;

import com.dravilia.common.Callback;
import com.dravilia.models.response.CurrentAffairsResponse;
import com.dravilia.models.response.LatestNews;
import com.dravilia.models.response.QuizResponse;
import com.dravilia.models.response.QuizResponseDetails;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurrentAffairsModel {
    /**
     * One shared error formatter, which produces the String passed to every error callback.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    public void getLatestTips(Callback<LatestNews> success, Callback<String> error) {
        // The sort is sent as a JSON string keyed on updatedAt; the same value is used for tips,
        // current affairs and quiz pages.
        String sort = "{\"updatedAt\":\"-1\"}";
        RestService.enqueueWithRetry(RestService.getCommonAPI().getLatestTips(sort), new retrofit2.Callback<LatestNews>() {
            @Override
            public void onResponse(@NonNull Call<LatestNews> call, @NonNull Response<LatestNews> response) {
                if (response.isSuccessful()) {
                    // On a successful status the body goes to success unchanged; Retrofit gives
                    // null here when the response has no body.
                    success.execute(response.body());
                } else {
                    // For a non-success status, the raw error body and the status code are turned
                    // into a message.
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LatestNews> call, @NonNull Throwable t) {
                // There is no HTTP response here, only the throwable from the network or
                // conversion step.
                error.execute(errorUtil.handleError(t));
            }
        });

    }
    /**
     * Same flow as getLatestTips, for the current affairs list.
     */
    public void getCurrentAffairs(Callback<CurrentAffairsResponse> success, Callback<String> error) {
        String sort = "{\"updatedAt\":\"-1\"}";
        RestService.enqueueWithRetry(RestService.getCommonAPI().getCurrentAffairs(sort), new retrofit2.Callback<CurrentAffairsResponse>() {
            @Override
            public void onResponse(@NonNull Call<CurrentAffairsResponse> call, @NonNull Response<CurrentAffairsResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CurrentAffairsResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }

        });
    }

    /**
     * skip comes from the caller, which passes the number of quiz items it already holds; the
     * other arguments are the same on every page.
     */
    public void getQuiz(int skip, Callback<QuizResponse> success, Callback<String> error) {
        String sort = "{\"updatedAt\":\"-1\"}";
        RestService.enqueueWithRetry(RestService.getCommonAPI().getCurrentQuiz(5, skip, sort), new retrofit2.Callback<QuizResponse>() {
            @Override
            public void onResponse(@NonNull Call<QuizResponse> call, @NonNull Response<QuizResponse> response) {
                if (response.isSuccessful()) {
                    success.execute((response.body()));
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuizResponse> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * date is sent as given, and the callers format it as year-month-day with the month and day
     * zero-padded. The body is a bare list, with no total.
     */
    public void getQuizByDate(String date, Callback<List<QuizResponseDetails>> success, Callback<String> error) {
        RestService.enqueueWithRetry(RestService.getCommonAPI().getQuizByDate(date), new retrofit2.Callback<List<QuizResponseDetails>>() {
            @Override
            public void onResponse(@NonNull Call<List<QuizResponseDetails>> call, @NonNull Response<List<QuizResponseDetails>> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<QuizResponseDetails>> call, @NonNull Throwable t) {
                error.execute(errorUtil.handleError(t));
            }
        });
    }
}
