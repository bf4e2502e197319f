/*
 * Success callbacks through which results of question paging, course and plan lookups,
 * viewed-count reports, mistake reports and searches reach the practice question screen.
 */
package com.dravilia.app.practiceQuestions;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.model.PractiseQuestion;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;

import java.util.List;

public interface IPracticeQuestionView extends IBaseView {

    void getPractiseQuestionModelSuccess(PractiseQuestion practiseQuestions);
    void getAllCourseDetailsSuccess(List<FetchCourseResponse> list);
    void checkCoursePlanSuccess(List<CheckCoursePlanResponse> list);
    void sendPractiseQuestionCountSuccess(boolean isSendFromAdapter);
    void reportedMistakeSuccess();
    void getSearchResultSuccess(PractiseQuestion practiseQuestions);
}
