/*
 * Callbacks an exam screen gets when saving answers or reporting a mistake succeeds.
 */
package com.dravilia.app.exams;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.QuizExamResponse;

import java.util.ArrayList;

public interface IExamActivityView extends IBaseView {
     void saveExamUserQuizSuccess(ArrayList<QuizExamResponse.Questions> questions);
     void reportedMistakeSuccess();
}
