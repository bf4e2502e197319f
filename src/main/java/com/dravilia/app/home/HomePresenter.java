/*
 * Sits between the home view and HomeModel: each public method checks connectivity, calls the
 * matching model method and routes results to IHomeView. setView must be called before any
 * request, because every callback and every offline branch use view without a null check. Requests
 * that show a spinner hide it on both success and error, and post a fixed offline message when
 * there is no network. getRecentVideos, saveRecentVideos and sendPractiseQuestionCount skip the
 * spinner and do nothing at all when offline.
 */
package com.dravilia.app.home;

import android.content.Context;

import com.google.gson.JsonArray;
import com.dravilia.app.common.IBasePresenter;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.utils.NetworkUtils;

public class HomePresenter implements IBasePresenter<IHomeView> {

  /**
   * Set only through setView and null until then.
   */
  IHomeView view;
  HomeModel model;
  Context context;

  /**
   * Only the context is taken here; it is used for every connectivity check.
   */
  public HomePresenter(Context context) {
    this.context = context;
  }

  @Override
  public void setView(IHomeView view) {
    this.view = view;
  }

  /**
   * Loads a quiz's full details by id. The result goes to getQuizDetailsSuccess, or the error text
   * goes to showMessage.
   */
  public void getQuizDetails(String quizId) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      view.showProgress();
      getModel()
        .getQuizDetails(
          quizId,
          quizExam -> {
            view.hideProgress();
            view.getQuizDetailsSuccess(quizExam);
          },
          error -> {
            view.hideProgress();
            view.showMessage(error);
          }
        );
    } else {
      view.showMessage("No Active internet connection");
    }
  }

  /**
   * quizExam and isResumed are not sent to the server; the callback holds them and passes them to
   * startQuiz.
   */
  public void getQuizStatus(
    String quizId,
    String courseId,
    QuizExamResponse quizExam,
    boolean isResumed
  ) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      view.showProgress();
      getModel()
        .getQuizStatus(
          quizId,
          courseId,
          item -> {
            // Boolean.TRUE.equals also covers a null body, which is treated like false: the
            // spinner goes away and nothing else is shown.
            view.hideProgress();
            // The quiz starts only when the server's status says it may.
            if (Boolean.TRUE.equals(item))
              view.startQuiz(quizExam, isResumed);
          },
          error -> {
            view.hideProgress();
            view.showMessage(error);
          }
        );
    } else {
      view.showMessage("No Active internet connection");
    }
  }

  /**
   * isDateFiltered is only forwarded to getQuizExamSuccess; the spinner is always shown.
   */
  public void getQuizExam(String courseId, boolean isDateFiltered) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      view.showProgress();
      getModel()
        .getQuizExam(
          courseId,
          item -> {
            view.hideProgress();
            view.getQuizExamSuccess(item, isDateFiltered);
          },
          error -> {
            view.hideProgress();
            view.showMessage(error);
          }
        );
    } else {
      view.showMessage("No Active internet connection");
    }
  }

  public void getQuizExamByDate(
    String courseId,
    String date,
    boolean isDateFiltered
  ) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      view.showProgress();
      getModel()
        .getQuizExamByDate(
          courseId,
          date,
          item -> {
            view.hideProgress();
            view.getQuizExamSuccess(item, isDateFiltered);
          },
          error -> {
            view.hideProgress();
            view.showMessage(error);
          }
        );
    } else {
      view.showMessage("No Active internet connection");
    }
  }

  /**
   * No spinner and no offline message here, and the model never calls back on failure, so the view
   * only hears of success.
   */
  public void getRecentVideos(String courseId) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      getModel().getRecentVideos(courseId, item -> view.getRecentVideoSuccess(item));
    }
  }

  public void saveRecentVideos(JsonArray listJsonArray) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      getModel().saveRecentVideos(listJsonArray, item -> view.saveVideoDetailsSuccess());
    }
  }

  public void getLatestVideo() {
    if (NetworkUtils.isNetworkAvailable(context)) {
      view.showProgress();
      getModel()
        .getLatestVideo(
          item -> {
            view.hideProgress();
            view.getLatestVideoSuccess(item);
          },
          error -> {
            view.hideProgress();
            view.showMessage(error);
          }
        );
    } else {
      view.showMessage("No Active internet connection");
    }
  }


  public void sendPractiseQuestionCount(int count, String userId) {
    if (NetworkUtils.isNetworkAvailable(context)) {
      getModel()
        .sendPractiseQuestionCount(
          count,
          userId,
          item -> {
            view.sendPractiseQuestionCountSuccess();
          }
        );
    }
  }

  /**
   * Creates the HomeModel on first use and reuses it for later calls, so all requests share one
   * model and its ErrorUtil.
   */
  private HomeModel getModel() {
    if (model == null) {
      model = new HomeModel();
    }
    return model;
  }
}
