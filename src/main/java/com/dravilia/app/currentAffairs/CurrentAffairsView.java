/*
 * Callbacks the presenter uses to hand results back to the screen, one for each request, each
 * taking the parsed response, alongside the base view's progress and message methods.
 */
package com.dravilia.app.currentAffairs;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.CurrentAffairsResponse;
import com.dravilia.models.response.LatestNews;
import com.dravilia.models.response.QuizResponse;
import com.dravilia.models.response.QuizResponseDetails;

import java.util.List;

public interface CurrentAffairsView extends IBaseView {

    void latestNewsSuccess(LatestNews data);
    void currentAffairsSuccess(CurrentAffairsResponse data);
    void currentQuizSuccess(QuizResponse response);
    void quizByDateSuccess(List<QuizResponseDetails> quizResponseDetails);
}
