/*
 * Callbacks HomePresenter calls once its requests finish. The quiz list takes the response-package
 * QuizExamResponse, while quiz details and startQuiz take the models-package one.
 */
package com.dravilia.app.home;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.RecentVideo;
import com.dravilia.models.response.LatestVideoResponse;

import java.util.List;

public interface IHomeView extends IBaseView {
  void getQuizExamSuccess(com.dravilia.models.response.QuizExamResponse data, boolean isDateFiltered);

  void getRecentVideoSuccess(List<RecentVideo> item);

  void saveVideoDetailsSuccess();

  void getQuizDetailsSuccess(QuizExamResponse data);

  void startQuiz(QuizExamResponse data, boolean isResumed);

  void getLatestVideoSuccess(LatestVideoResponse item);

  void sendPractiseQuestionCountSuccess();
}
