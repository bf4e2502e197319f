/*
 * Wraps the REST calls behind the home screen and turns each Retrofit response into plain
 * callbacks. Each public method builds a Call from RestService.getCommonAPI() and hands it to
 * RestService.enqueueWithRetry. In the anonymous Retrofit callback, the body goes to success when
 * the HTTP status is successful. Methods that also take an error callback pass it a message from
 * the shared ErrorUtil, built either from the error body and status code or from the thrown
 * exception. The recent-video, save and practice-count methods take no error callback and drop
 * unsuccessful responses and failures silently, so callers only ever hear about success.
 */
package com.dravilia.app.home;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.dravilia.common.Callback;
import com.dravilia.models.model.RecentVideo;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.LatestVideoResponse;
import com.dravilia.models.response.QuizExamResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeModel {

  /**
   * One ErrorUtil, created with the model, is shared by every method's callbacks to turn failures
   * into the String passed to the error callback.
   */
  private final ErrorUtil errorUtil;

  public HomeModel() {
    this.errorUtil = new ErrorUtil();
  }

  /**
   * Fetches the latest video. Success gets the response body as is, which Retrofit can give as
   * null on a successful reply that has no content.
   */
  public void getLatestVideo(
    Callback<LatestVideoResponse> success,
    Callback<String> error
  ) {
    Call<LatestVideoResponse> call = (
      RestService.getCommonAPI().getLatestVideo()
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<LatestVideoResponse>() {
        @Override
        public void onResponse(
          @NonNull Call<LatestVideoResponse> call,
          @NonNull Response<LatestVideoResponse> response
        ) {
          // A non-2xx status is not a transport failure, so it lands here rather than in onFailure
          // and is reported from the error body and status code.
          if (response.isSuccessful()) {
            success.execute(response.body());
          } else {
            error.execute(
              errorUtil.handleError(response.errorBody(), response.code())
            );
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<LatestVideoResponse> call,
          @NonNull Throwable t
        ) {
          // Reached on network errors or exceptions while making the request or reading the
          // response, where there is no HTTP response, so the message comes from the Throwable
          // alone.
          error.execute(errorUtil.handleError(t));
        }
      }
    );
  }

  /**
   * Fetches recently watched videos for a course. There is no error path: a non-2xx status or a
   * failure leaves success uncalled, so a caller waiting on it gets nothing.
   */
  public void getRecentVideos(
    String courseId,
    Callback<List<RecentVideo>> success
  ) {
    Call<List<RecentVideo>> call = (
      RestService.getCommonAPI().getRecentVideos(courseId)
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<List<RecentVideo>>() {
        @Override
        public void onResponse(
          @NonNull Call<List<RecentVideo>> call,
          @NonNull Response<List<RecentVideo>> response
        ) {
          if (response.isSuccessful()) {
            success.execute(response.body());
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<List<RecentVideo>> call,
          @NonNull Throwable t
        ) {}
      }
    );
  }

  public void getQuizExam(
    String courseId,
    Callback<QuizExamResponse> success,
    Callback<String> error
  ) {
    // The filter is a JSON object string built here. It is sent with the fixed argument 10 and the
    // course id, so the caller controls only the course.
    String filter = "{\"updatedAt\":\"-1\"}";
    Call<QuizExamResponse> call = (
      RestService
        .getCommonAPI()
        .getQuizExam(courseId, 10, filter)
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<QuizExamResponse>() {
        @Override
        public void onResponse(
          @NonNull Call<QuizExamResponse> call,
          @NonNull Response<QuizExamResponse> response
        ) {
          if (response.isSuccessful()) {
            success.execute(response.body());
          } else {
            error.execute(
              errorUtil.handleError(response.errorBody(), response.code())
            );
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<QuizExamResponse> call,
          @NonNull Throwable t
        ) {
          error.execute(errorUtil.handleError(t));
        }
      }
    );
  }

  /**
   * Same flow as getQuizExam, but the caller's date replaces the fixed filter. Note that the API
   * call receives date first and courseId second.
   */
  public void getQuizExamByDate(
    String courseId,
    String date,
    Callback<QuizExamResponse> success,
    Callback<String> error
  ) {
    Call<QuizExamResponse> call = (
      RestService.getCommonAPI().getQuizExamByDate(date, courseId)
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<QuizExamResponse>() {
        @Override
        public void onResponse(
          @NonNull Call<QuizExamResponse> call,
          @NonNull Response<QuizExamResponse> response
        ) {
          if (response.isSuccessful()) {
            success.execute(response.body());
          } else {
            error.execute(
              errorUtil.handleError(response.errorBody(), response.code())
            );
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<QuizExamResponse> call,
          @NonNull Throwable t
        ) {
          error.execute(errorUtil.handleError(t));
        }
      }
    );
  }

  /**
   * Posts the array through saveVideoDetails. Success always receives true and is called only on a
   * 2xx status, since the BaseResponse body is never read.
   */
  public void saveRecentVideos(
    JsonArray listJsonArray,
    Callback<Boolean> success
  ) {
    Call<BaseResponse> call = (
      RestService.getCommonAPI().saveVideoDetails(listJsonArray)
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<BaseResponse>() {
        @Override
        public void onResponse(
          @NonNull Call<BaseResponse> call,
          @NonNull Response<BaseResponse> response
        ) {
          if (response.isSuccessful()) {
            success.execute(true);
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<BaseResponse> call,
          @NonNull Throwable t
        ) {}
      }
    );
  }

  /**
   * Like saveRecentVideos, this forwards only true on a 2xx status and ignores both error statuses
   * and failures.
   */
  public void sendPractiseQuestionCount(
    int count,
    String userId,
    Callback<Boolean> success
  ) {
    // The API takes userId before count, which is the reverse of this method's parameter order.
    Call<BaseResponse> call = (
      RestService
        .getCommonAPI()
        .sendPractiseQuestionCount(userId, count)
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<BaseResponse>() {
        @Override
        public void onResponse(
          @NonNull Call<BaseResponse> call,
          @NonNull Response<BaseResponse> response
        ) {
          if (response.isSuccessful()) {
            success.execute(true);
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<BaseResponse> call,
          @NonNull Throwable t
        ) {}
      }
    );
  }

  /**
   * The second argument to getExamDetails is the fixed string "questions", so the exam id is the
   * only input a caller supplies.
   */
  public void getQuizDetails(
    String examId,
    Callback<com.dravilia.models.QuizExamResponse> success,
    Callback<String> error
  ) {
    // This returns com.dravilia.models.QuizExamResponse. It is a different type from the imported
    // response.QuizExamResponse used by getQuizExam.
    Call<com.dravilia.models.QuizExamResponse> call = (
      RestService.getCommonAPI().getExamDetails(examId, "questions")
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<com.dravilia.models.QuizExamResponse>() {
        @Override
        public void onResponse(
          @NonNull Call<com.dravilia.models.QuizExamResponse> call,
          @NonNull Response<com.dravilia.models.QuizExamResponse> response
        ) {
          if (response.isSuccessful()) {
            success.execute(response.body());
          } else {
            error.execute(
              errorUtil.handleError(response.errorBody(), response.code())
            );
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<com.dravilia.models.QuizExamResponse> call,
          @NonNull Throwable t
        ) {
          error.execute(errorUtil.handleError(t));
        }
      }
    );
  }

  /**
   * The raw Boolean body goes straight to success, so it may be true, false or null, and the
   * caller must decide what each means.
   */
  public void getQuizStatus(
    String quizId,
    String courseId,
    Callback<Boolean> success,
    Callback<String> error
  ) {
    Call<Boolean> call = (
      RestService.getCommonAPI().getQuizStatus(quizId, courseId)
    );
    RestService.enqueueWithRetry(
      call,
      new retrofit2.Callback<Boolean>() {
        @Override
        public void onResponse(
          @NonNull Call<Boolean> call,
          @NonNull Response<Boolean> response
        ) {
          if (response.isSuccessful()) {
            success.execute(response.body());
          } else {
            error.execute(
              errorUtil.handleError(response.errorBody(), response.code())
            );
          }
        }

        @Override
        public void onFailure(
          @NonNull Call<Boolean> call,
          @NonNull Throwable t
        ) {
          error.execute(errorUtil.handleError(t));
        }
      }
    );
  }
}
