/*
 * Wraps four quiz endpoints of the common API: a paged quiz list, a recommended list, one quiz's
 * details and a quiz's start status. Each method builds its request, passes it to
 * RestService.enqueueWithRetry and routes the outcome the same way. A 2xx response passes its body
 * to success unchecked. A non-2xx response passes ErrorUtil's message from the error body and code
 * to error. A transport failure passes ErrorUtil's message from the throwable to error. The class
 * keeps no state beyond its ErrorUtil, so one instance can serve any number of requests.
 */
package com.dravilia.app.exams;

import com.dravilia.common.Callback;
import com.dravilia.models.response.QuizExamResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ExamFragmentModel {

    /**
     * Shared by all four methods to turn error bodies, status codes and throwables into the
     * strings handed to error callbacks.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    /**
     * Fetches one page of quizzes for a course. The page size is fixed at 10 here, whatever the
     * caller assumes.
     */
    public void getQuizExam(
            String courseId,
            int skip, //anyhow we are fetching 10 items each time
            Callback<QuizExamResponse> success,
            Callback<String> error
    ) {
        // getRecommendedTestExam builds the same JSON sort filter on updatedAt again, so a change
        // to the ordering has to be made in both places.
        String sortByFilter = "{\"updatedAt\":\"-1\"}";
        // skip is forwarded unchanged, so with the fixed page size the second page needs skip 10
        // and the third skip 20.
        RestService.enqueueWithRetry(
                RestService.getCommonAPI().getQuizExam(courseId, 10, skip, sortByFilter),
                new retrofit2.Callback<QuizExamResponse>() {
                    @Override
                    public void onResponse(
                            Call<QuizExamResponse> call,
                            Response<QuizExamResponse> response
                    ) {
                        // isSuccessful is true only for codes 200 to 299. Any other code goes
                        // through ErrorUtil together with the error body.
                        if (response.isSuccessful()) {
                            success.execute(response.body());
                        } else {
                            error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizExamResponse> call, Throwable t) {
                        // onFailure covers outcomes with no usable HTTP response, such as a lost
                        // connection or a body that could not be converted.
                        error.execute(errorUtil.handleError(t));
                    }
                }
        );
    }

    /**
     * Recommended quizzes for a course use the same sort filter. The request carries the fixed
     * arguments 4 and true.
     */
    public void getRecommendedTestExam(
            String courseId,
            int skip,
            Callback<QuizExamResponse> success,
            Callback<String> error
    ) {
        String sortByFilter = "{\"updatedAt\":\"-1\"}";
        RestService.enqueueWithRetry(
                RestService.getCommonAPI().getQuizExam(courseId, 4, true, sortByFilter),
                new retrofit2.Callback<QuizExamResponse>() {
                    @Override
                    public void onResponse(
                            Call<QuizExamResponse> call,
                            Response<QuizExamResponse> response
                    ) {
                        if (response.isSuccessful()) {
                            success.execute(response.body());
                        } else {
                            error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizExamResponse> call, Throwable t) {
                        error.execute(errorUtil.handleError(t));
                    }
                }
        );
    }

    /**
     * Loads one quiz with "questions" as the second argument. This returns
     * com.dravilia.models.QuizExamResponse, a different class from the one the list calls return.
     */
    public void getQuizDetails(
            String quizId,
            Callback<com.dravilia.models.QuizExamResponse> success,
            Callback<String> error
    ) {
        RestService.enqueueWithRetry(
                RestService.getCommonAPI().getExamDetails(quizId, "questions"),
                new retrofit2.Callback<com.dravilia.models.QuizExamResponse>() {
                    @Override
                    public void onResponse(
                            Call<com.dravilia.models.QuizExamResponse> call,
                            Response<com.dravilia.models.QuizExamResponse> response
                    ) {
                        if (response.isSuccessful()) {
                            success.execute(response.body());
                        } else {
                            error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.dravilia.models.QuizExamResponse> call, Throwable t) {
                        error.execute(errorUtil.handleError(t));
                    }
                }
        );
    }

    public void getQuizStatus(
            String quizId,
            String courseId,
            Callback<Boolean> success,
            Callback<String> error
    ) {
        RestService.enqueueWithRetry(
                RestService.getCommonAPI().getQuizStatus(quizId, courseId),
                new retrofit2.Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        if (response.isSuccessful()) {
                            // The Boolean body goes to success as received and may be null.
                            // Callers have to allow for that, as ExamFragmentPresenter does with
                            // Boolean.TRUE.equals.
                            success.execute(response.body());
                        } else {
                            error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        error.execute(errorUtil.handleError(t));
                    }
                }
        );
    }
}
