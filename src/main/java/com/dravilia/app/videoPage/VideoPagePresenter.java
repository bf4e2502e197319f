/*
 * Connects the video page view to VideoPageModel. Each request method checks connectivity, usually
 * shows progress, calls the matching model method and routes the result either to a view method or
 * to view.showMessage. With no connection the request is not made and the view gets "No Active
 * internet connection" instead. setView must be called before any request method other than
 * sendMISVideoDetails, because every path in those methods, including the offline one, uses view.
 * sendMISVideoDetails skips the connectivity check, and saveOfflineVideoStatus shows no progress.
 */
package com.dravilia.app.videoPage;

import android.content.Context;
import android.util.Log;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.response.VideoStatsData;
import com.dravilia.utils.NetworkUtils;

public class VideoPagePresenter implements IBasePresenter<IVideoPageView>
{
    /**
     * Stays null until the first request; read it only through getModel so it is never null at the
     * point of use.
     */
    VideoPageModel model;
    Context context;
    IVideoPageView view;

    public VideoPagePresenter(Context context)
    {
        this.context = context;
    }

    @Override
    public void setView(IVideoPageView iView)
    {
        this.view = iView;
    }

    public void getVideos(String courseTree, String courseId)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            // Progress is shown before the call and hidden in both callbacks, so a request that
            // reports back always clears the indicator. The offline branch never shows it.
            showProgress();
            getModel().getVideos(context, courseTree, courseId,
                    response ->
                    {
                        hideProgress();
                        // The response is split into its video list and its phone number for the
                        // view.
                        view.getVideosSuccess(response.getVideos(), response.getPhoneNumber());
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    });
        }
        else
            view.showMessage("No Active internet connection");
    }

    /**
     * contentUrl is not sent to the server. It is only carried through to
     * getOfflineKeySuccess together with the returned key.
     */
    public void getOfflineKey(String contentUrl)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            getModel().getOfflineKey(s ->
                    {
                        hideProgress();
                        view.getOfflineKeySuccess(s, contentUrl);
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void bookmark(String bookmarkType, String course, String courseTree, String video)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            // The Boolean from the model is always true here and is not read; reaching this lambda
            // is itself the success signal.
            getModel().bookmark(bookmarkType, course, courseTree, video, isSuccess -> {
                        hideProgress();
                        view.bookmarkedSuccess();
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void sendMistake(String comment, String videoId)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            getModel().sendMistake(comment, videoId,
                    isSuccess ->
                    {
                        hideProgress();
                        view.reportedMistakeSuccess();
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void downloadVideoNote(String videoNoteId, String fileName)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            // The presenter takes (videoNoteId, fileName) but the model takes (fileName,
            // videoNoteId), so the arguments are swapped here to match. Keep both orders in mind
            // when changing either signature.
            getModel().downloadVideoNote(fileName, videoNoteId,
                    isSuccess ->
                    {
                        hideProgress();
                        view.downloadVideoNoteSuccess();
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void shareSubTopic()
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            getModel().shareSubTopic(
                    shareData ->
                    {
                        hideProgress();
                        view.getShareTextSuccess(shareData);
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void getQuizDetails(String examId)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            getModel().getQuizDetails(examId,
                    response ->
                    {
                        hideProgress();
                        view.getQuizDetailsSuccess(response);
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    /**
     * response and isCompleted are never sent; they are passed to startQuiz when the server's
     * status is true.
     */
    public void getQuizStatus(String quizId, String courseId, QuizExamResponse response, boolean isCompleted)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            getModel().getQuizStatus(quizId, courseId,
                    isAttended ->
                    {
                        hideProgress();
                        // Boolean.TRUE.equals treats a null body like false. In both of those
                        // cases the progress is hidden and nothing else happens, with no message
                        // to the view.
                        if (Boolean.TRUE.equals(isAttended))
                            view.startQuiz(response, isCompleted);
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void getOfflineVideoStatus(int offlineSize, int offlineVideoCount, int position)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            showProgress();
            getModel().getOfflineVideoStatus(offlineSize, offlineVideoCount,
                    offlineStats ->
                    {
                        hideProgress();
                        // position is not sent to the server; it is handed back to the view
                        // unchanged alongside the stats.
                        view.getOfflineVideoStatusSuccess(offlineStats, position);
                    }, message ->
                    {
                        hideProgress();
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void saveOfflineVideoStatus(VideoStatsData videoStatsData)
    {
        if (NetworkUtils.isNetworkAvailable(context))
        {
            // No progress indicator is shown and the success result is ignored. Only an error is
            // surfaced, both to the log under the tag "response-" and to the view.
            getModel().saveOfflineVideoStatus(videoStatsData,
                    offlineStats ->
                    {
                    }, message ->
                    {
                        Log.e("response-", message);
                        view.showMessage(message);
                    }
            );
        }
        else
            view.showMessage("No Active internet connection");
    }

    public void sendMISVideoDetails(String video_id, String title, String user_id, String date)
    {
        // Runs even without a connection and gives the view no feedback, since the model's
        // handlers discard the outcome.
        getModel().sendMISVideoDetails(video_id, title, user_id, date);
    }

    public void showProgress()
    {
        view.showProgress();
    }

    public void hideProgress()
    {
        view.hideProgress();
    }

    /**
     * The first call creates the model; later calls return that same instance.
     */
    private VideoPageModel getModel()
    {
        if (model == null)
        {
            model = new VideoPageModel();
        }
        return model;
    }
}
