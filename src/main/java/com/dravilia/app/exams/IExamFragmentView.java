/*
 * Callbacks the exam list screen gets: a page of exams, the recommended exams, one exam's details,
 * and a request to start an exam.
 */
package com.dravilia.app.exams;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.QuizExamResponse;

public interface IExamFragmentView extends IBaseView {
     void getQuizExamSuccess(com.dravilia.models.response.QuizExamResponse result);

     void startQuiz(QuizExamResponse result, boolean isResumedQuiz);

     void getRecommendedExamSuccess(com.dravilia.models.response.QuizExamResponse result);

     void getDetailsSuccess(QuizExamResponse result);
}
