/*
 * Wraps each practice-question, search, course and reporting endpoint of
 * RestService.getCommonAPI() in a method that builds the Retrofit call, hands it to
 * RestService.enqueueWithRetry and splits the outcome between two callbacks. A response with a
 * success status goes to onSuccess. For list and question endpoints that is the parsed body; for
 * endpoints returning BaseResponse it is just true. Any other status, or a thrown failure, is
 * turned into a String by the shared ErrorUtil and goes to onError. No state is kept between
 * requests apart from that ErrorUtil.
 */
package com.dravilia.app.practiceQuestions;

import com.dravilia.common.Callback;
import com.dravilia.models.model.PractiseQuestion;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PracticeQuestionModel {

    /**
     * One ErrorUtil serves every request made through this instance. Both of its handleError forms
     * are used: one for HTTP error bodies with their status code, and one for thrown exceptions.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    /**
     * Sends courseId and skip with a fixed 25 as the last argument. The PractiseQuestion body is
     * passed on as is; on a successful status with no body Retrofit gives null, which reaches
     * onSuccess unchanged.
     */
    public void getPractiseQuestion(int skip, String courseId, Callback<PractiseQuestion> onSuccess, Callback<String> onError) {

        Call<PractiseQuestion> call = RestService.getCommonAPI().getPractiseQuestion(courseId, skip, 25);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<PractiseQuestion>() {
            @Override
            public void onResponse(Call<PractiseQuestion> call, Response<PractiseQuestion> response) {
                // isSuccessful holds for status codes 200 to 299. A 404, for example, skips the
                // body and sends the error body and code 404 to ErrorUtil.
                if (response.isSuccessful()) {
                    onSuccess.execute(response.body());
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));

                }
            }

            @Override
            public void onFailure(Call<PractiseQuestion> call, Throwable t) {

                // Reached when no HTTP response arrives at all, such as on a network error or a
                // body that cannot be converted, so there is no status code to pass on.
                onError.execute(errorUtil.handleError(t));
            }
        });

    }

    /**
     * The argument order here differs from the endpoint's, where courseId comes before skip, so
     * keep the two lists matched when editing.
     */
    public void getSearchResult(String searchText, String subjectId, int skip, String courseId, Callback<PractiseQuestion> onSuccess, Callback<String> onError) {

        // Here subjectId sits between searchText and courseId, and the same fixed 25 follows skip
        // as in the other list requests.
        Call<PractiseQuestion> call = RestService.getCommonAPI().sendSearch(searchText, subjectId, courseId, skip, 25);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<PractiseQuestion>() {
            @Override
            public void onResponse(Call<PractiseQuestion> call, Response<PractiseQuestion> response) {
                if (response.isSuccessful()) {
                    onSuccess.execute(response.body());
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));

                }
            }

            @Override
            public void onFailure(Call<PractiseQuestion> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }

    /**
     * Same as the overload above but without subjectId, so it calls the four-argument sendSearch.
     * Java picks between the two overloads by argument count, five here against six.
     */
    public void getSearchResult(String searchText, int skip, String courseId, Callback<PractiseQuestion> onSuccess, Callback<String> onError) {

        Call<PractiseQuestion> call = RestService.getCommonAPI().sendSearch(searchText, courseId, skip, 25);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<PractiseQuestion>() {
            @Override
            public void onResponse(Call<PractiseQuestion> call, Response<PractiseQuestion> response) {
                if (response.isSuccessful()) {
                    onSuccess.execute(response.body());
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));

                }
            }

            @Override
            public void onFailure(Call<PractiseQuestion> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }

    /**
     * The server's BaseResponse is not read: any successful status is reported as true, so callers
     * learn only that the request succeeded.
     */
    public void sendPractiseQuestionCount(int questionCount, String userId, Callback<Boolean> onSuccess, Callback<String> onError) {

        Call<BaseResponse> call = RestService.getCommonAPI().sendPractiseQuestionCount(userId, questionCount);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    onSuccess.execute(true);
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));

                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }

    /**
     * Sends the quiz id and the free-text comment. As with the question count, success carries
     * only true and never the response body.
     */
    public void reportAMistake(String quizId, String comment, Callback<Boolean> onSuccess, Callback<String> onError) {
        Call<BaseResponse> call = RestService.getCommonAPI().sendQuizReportAMistake(quizId, comment);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    onSuccess.execute(true);
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }

    /**
     * Takes no request arguments from the caller. The list from the server is passed to onSuccess
     * as is, possibly empty, or null when the body is missing.
     */
    public void checkCoursePlan(Callback<List<CheckCoursePlanResponse>> onSuccess, Callback<String> onError) {
        Call<List<CheckCoursePlanResponse>> call = RestService.getCommonAPI().checkCoursePlan();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<CheckCoursePlanResponse>>() {
            @Override
            public void onResponse(Call<List<CheckCoursePlanResponse>> call, Response<List<CheckCoursePlanResponse>> response) {
                if (response.isSuccessful()) {
                    onSuccess.execute(response.body());
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<CheckCoursePlanResponse>> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }


    /**
     * Returns the course list from fetchCourse through the same success and error split as the
     * other list requests.
     */
    public void getAllCourseDetails(String token, Callback<List<FetchCourseResponse>> onSuccess, Callback<String> onError) {
        Call<List<FetchCourseResponse>> call = RestService.getCommonAPI().fetchCourse();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<FetchCourseResponse>>() {
            @Override
            public void onResponse(Call<List<FetchCourseResponse>> call, Response<List<FetchCourseResponse>> response) {
                if (response.isSuccessful()) {
                    onSuccess.execute(response.body());
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<FetchCourseResponse>> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }

}
