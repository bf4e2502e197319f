/*
 * Wraps each server request the video page makes. Most public methods build a Retrofit call from
 * RestService, pass it to RestService.enqueueWithRetry and turn the outcome into one of two
 * callbacks the caller supplies. A 2xx response goes to the success callback as the parsed body,
 * as one field of it, or as plain true. A non-2xx response and a request that got no response both
 * become a message string from the shared ErrorUtil for the error callback. The class keeps no
 * per-request state; only downloadVideoNote does local work (writing a PDF), and only
 * sendMISVideoDetails reports nothing back to its caller.
 */
package com.dravilia.app.videoPage;

import android.content.Context;
import android.os.Environment;

import com.google.common.io.Files;
import com.google.gson.JsonObject;
import com.dravilia.common.Callback;
import com.dravilia.constants.Constants;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.BookmarkResponse;
import com.dravilia.models.response.OfflineStats;
import com.dravilia.models.response.RecommendedVideosResponse;
import com.dravilia.models.response.SubTopicShareResponse;
import com.dravilia.models.response.VideoStatsData;
import com.dravilia.services.RestService;
import com.dravilia.services.notification.DownloadProgressListener;
import com.dravilia.utils.ErrorUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class VideoPageModel
{
    /**
     * One ErrorUtil serves every callback in the class. handleError has two forms: one takes the
     * error body and HTTP status code of a non-2xx response, the other takes the Throwable of a
     * request that got no response.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    /**
     * Fetches the recommended videos for one course and passes the parsed
     * RecommendedVideosResponse on unchanged.
     */
    public void getVideos(Context context, String courseTree, String courseId, final Callback<RecommendedVideosResponse> successCallback, final Callback<String> errorCallback)
    {
        // This is the only call that passes a Context to getCommonAPI; the other methods use the
        // no-argument form. The "lectures" and "instructor" arguments are fixed, and only
        // courseTree and courseId vary.
        Call<RecommendedVideosResponse> call = RestService.getCommonAPI(context).getRecommendedVideos(courseTree, "lectures", "instructor", courseId);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<RecommendedVideosResponse>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<RecommendedVideosResponse> call, Response<RecommendedVideosResponse> response)
            {
                // This split recurs in every method here: isSuccessful is true only for status
                // codes 200 to 299. For example, a 404 reply comes through onResponse and becomes
                // an error message built from its body and the code 404; it does not reach
                // onFailure.
                if (response.isSuccessful())
                    successCallback.execute(response.body());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<RecommendedVideosResponse> call, Throwable t)
            {
                // onFailure runs when no HTTP response was obtained, such as a network error, so
                // only the Throwable is available to build the message.
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Takes no request parameters; the key arrives as a plain String body and is passed on as is.
     */
    public void getOfflineKey(final Callback<String> successCallback, final Callback<String> errorCallback)
    {
        Call<String> call = RestService.getCommonAPI().getOfflineKey();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<String>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<String> call, Response<String> response)
            {
                if (response.isSuccessful())
                    successCallback.execute(response.body());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<String> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void bookmark(String bookmarkType, String course, String courseTree, String video, final Callback<Boolean> successCallback, final Callback<String> errorCallback)
    {
        // The four arguments are sent as a string map under these exact keys, which the server
        // side must match.
        Map<String, String> options = new HashMap<>();
        options.put("bookmarkType", bookmarkType);
        options.put("course", course);
        options.put("courseTree", courseTree);
        options.put("video", video);
        Call<BookmarkResponse> call = RestService.getCommonAPI().bookmark(options);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BookmarkResponse>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response)
            {
                // The BookmarkResponse body is not read: any 2xx reply is reported as true, so the
                // error callback is the only way a caller learns that something went wrong.
                if (response.isSuccessful())
                    successCallback.execute(true);
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<BookmarkResponse> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void sendMistake(String comment, String videoId, final Callback<Boolean> successCallback, final Callback<String> errorCallback)
    {
        // comment and videoId travel in a string map under these keys.
        Map<String, String> options = new HashMap<>();
        options.put("comment", comment);
        options.put("videoId", videoId);
        Call<BaseResponse> call = RestService.getCommonAPI().sendVideoMistake(options);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                // As with bookmark, any 2xx reply counts as success and the BaseResponse body is
                // discarded.
                if (response.isSuccessful())
                    successCallback.execute(true);
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Downloads one note by its id and saves it as a PDF; the caller learns of completion only
     * through the two callbacks.
     */
    public void downloadVideoNote(String fileName, String videoNoteId, final Callback<Boolean> successCallback, final Callback<String> errorCallback)
    {
        // The listener passed to getSpaceUrlAPI ignores every report of bytesRead, contentLength
        // and done, so no progress reaches the caller.
        DownloadProgressListener dpl = (bytesRead, contentLength, done) ->
        {

        };
        // The note is fetched through the space-URL client for Constants.SPACE_URL_VIDEO, not the
        // common API. The request is keyed by videoNoteId, while fileName only names the saved
        // file.
        Call<ResponseBody> call = RestService.getSpaceUrlAPI(Constants.SPACE_URL_VIDEO, dpl).downloadVideoNote(videoNoteId);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<ResponseBody>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                if (response.isSuccessful())
                {
                    try
                    {
                        // The file goes into the shared public Downloads directory under fileName
                        // plus ".pdf". For example, fileName "lesson3" becomes
                        // Downloads/lesson3.pdf, and an existing file with that name is
                        // overwritten.
                        File pdfFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // bytes() reads the whole body into memory before the sink writes it in
                        // one go. An exception from reading the body or from creating or writing
                        // the file lands in the catch below.
                        Files.asByteSink(new File(pdfFolder, fileName + ".pdf")).write(response.body().bytes());
                        // Success is reported only after the file has been written.
                        successCallback.execute(true);
                    } catch (Exception e)
                    {
                        // Errors in this block bypass ErrorUtil. The exception's own message is
                        // passed on, and for some exceptions that message is null.
                        e.printStackTrace();
                        errorCallback.execute(e.getMessage());
                    }
                }
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void shareSubTopic(final Callback<String> successCallback, final Callback<String> errorCallback)
    {
        Call<SubTopicShareResponse> call = RestService.getCommonAPI().shareSubTopic();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<SubTopicShareResponse>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<SubTopicShareResponse> call, Response<SubTopicShareResponse> response)
            {
                // Only the share text goes to the caller; the rest of the SubTopicShareResponse is
                // dropped.
                if (response.isSuccessful())
                    successCallback.execute(response.body().getShareText());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<SubTopicShareResponse> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void getQuizDetails(String examId, final Callback<QuizExamResponse> successCallback, final Callback<String> errorCallback)
    {
        // The second argument is fixed to "questions" whatever examId is given.
        Call<QuizExamResponse> call = RestService.getCommonAPI().getExamDetails(examId, "questions");
        RestService.enqueueWithRetry(call, new retrofit2.Callback<QuizExamResponse>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<QuizExamResponse> call, Response<QuizExamResponse> response)
            {
                if (response.isSuccessful())
                    successCallback.execute(response.body());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<QuizExamResponse> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void getQuizStatus(String quizId, String courseId, final Callback<Boolean> successCallback, final Callback<String> errorCallback)
    {
        Call<Boolean> call = RestService.getCommonAPI().getQuizStatus(quizId, courseId);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<Boolean>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Boolean> call, Response<Boolean> response)
            {
                // Success reports the Boolean in the body of a 2xx response.
                if (response.isSuccessful())
                    successCallback.execute(response.body());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Boolean> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void getOfflineVideoStatus(int offlineSize, int offlineVideoCount, final Callback<OfflineStats> successCallback, final Callback<String> errorCallback)
    {
        // Both counts are turned into strings by concatenation, so 512 and 3 are sent as "512" and
        // "3", and a negative count such as -1 is sent as "-1".
        Call<OfflineStats> call = RestService.getCommonAPI().getOfflineStatus(offlineSize + "", offlineVideoCount + "");
        RestService.enqueueWithRetry(call, new retrofit2.Callback<OfflineStats>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<OfflineStats> call, Response<OfflineStats> response)
            {
                if (response.isSuccessful())
                    successCallback.execute(response.body());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<OfflineStats> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void saveOfflineVideoStatus(VideoStatsData videoStatsData, final Callback<BaseResponse> successCallback, final Callback<String> errorCallback)
    {
        // The whole VideoStatsData object is the request argument, and the BaseResponse body goes
        // back to the caller unchanged.
        Call<BaseResponse> call = RestService.getCommonAPI().saveOfflineStatus(videoStatsData);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>()
        {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                if (response.isSuccessful())
                    successCallback.execute(response.body());
                else
                    errorCallback.execute(errorUtil.handleError(response.errorBody(), response.code()));
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                errorCallback.execute(errorUtil.handleError(t));
            }
        });
    }

    public void sendMISVideoDetails(String video_id, String title, String user_id, String date)
    {
        // The snake_case parameters map onto camelCase JSON keys: video_id becomes videoId and
        // user_id becomes userId, while title and date keep their names.
        JsonObject params = new JsonObject();
        params.addProperty("userId", user_id);
        params.addProperty("videoId", video_id);
        params.addProperty("title", title);
        params.addProperty("date", date);
        Call<BaseResponse> call = RestService.getMISAPI().misVideoDetails(params);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>()
        {
            // Both handlers are empty, so nothing about the outcome, whether a server error or a
            // network failure, reaches the caller.
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {

            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {

            }
        });
    }
}
