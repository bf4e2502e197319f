/*
 * Success callbacks for the video page, one per request type. Each hands the view the loaded data,
 * such as the video list with a mobile number, quiz details, offline stats with a last known
 * position, or an offline key with its URL.
 */
package com.dravilia.app.videoPage;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.RecommendedLiveVideos;
import com.dravilia.models.response.OfflineStats;

import java.util.List;

public interface IVideoPageView extends IBaseView {
    void getVideosSuccess(List<RecommendedLiveVideos> list, String mobileNumber);
    void getQuizDetailsSuccess(QuizExamResponse quiz);
    void startQuiz(QuizExamResponse quiz, boolean isResult);
    void bookmarkedSuccess();
    void getOfflineVideoStatusSuccess(OfflineStats stats, int lastKnownPosition);
    void reportedMistakeSuccess();
    void downloadVideoNoteSuccess();
    void getOfflineKeySuccess(String key,String url);
    void getShareTextSuccess(String shareText);
}
