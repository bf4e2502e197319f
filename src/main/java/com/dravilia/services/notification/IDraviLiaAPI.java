/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method's annotations give the
 * verb and a path relative to the base URL, and its parameters become form fields, query
 * parameters, path segments or a converted body. Every method except downloadTextBook returns a
 * Call, which runs once by execute or enqueue; running it again needs clone, as CallbackWithRetry
 * does. downloadTextBook returns an RxJava Observable, which needs an RxJava call adapter on the
 * Retrofit instance. Several paths are shared by more than one method, differing only in the
 * fields sent or the model the response is decoded into.
 */
package com.dravilia.services.notification;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dravilia.models.ExamUserQuizResponse;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.ReportMistakeModel;
import com.dravilia.models.model.Course;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.model.LiveClassesResponse;
import com.dravilia.models.model.MyCoursePlan;
import com.dravilia.models.model.PractiseQuestion;
import com.dravilia.models.model.RecentVideo;
import com.dravilia.models.model.RecommendedLiveVideos;
import com.dravilia.models.model.SearchModelClass;
import com.dravilia.models.model.UserDetails;
import com.dravilia.models.request.PostPaymentPromoRequest;
import com.dravilia.models.request.PostPaymentRequest;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.Bookmark;
import com.dravilia.models.response.BookmarkResponse;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.ConfigResponse;
import com.dravilia.models.response.CoursePlanResponse;
import com.dravilia.models.response.CurrentAffairsResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.models.response.LatestNews;
import com.dravilia.models.response.LatestVideoResponse;
import com.dravilia.models.response.MobileRegResponse;
import com.dravilia.models.response.OTPValidationResponse;
import com.dravilia.models.response.OfflineStats;
import com.dravilia.models.response.PaymentResponse;
import com.dravilia.models.response.PostPaymentResponse;
import com.dravilia.models.response.ProfileSettingResponse;
import com.dravilia.models.response.PromoResponse;
import com.dravilia.models.response.QuizResponse;
import com.dravilia.models.response.QuizResponseDetails;
import com.dravilia.models.response.RecommendedVideosResponse;
import com.dravilia.models.response.SearchVideoResponse;
import com.dravilia.models.response.SubTopicResponse;
import com.dravilia.models.response.SubTopicShareResponse;
import com.dravilia.models.response.TextBookResponse;
import com.dravilia.models.response.Topic;
import com.dravilia.models.response.UserProfileResponse;
import com.dravilia.models.response.VideoResponse;
import com.dravilia.models.response.VideoStatsData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface IDraviLiaAPI {

    @POST("check-update")
    @FormUrlEncoded
    Call<ConfigResponse> getConfig(@Field("app_version") String app_version);

    /**
     * Sent as form fields; Retrofit drops a field whose argument is null, so passing null for
     * marketingCode leaves it out of the body.
     */
    @POST("register")
    @FormUrlEncoded
    Call<MobileRegResponse> registerMobile(
            @Field("phoneNumber") String phoneNumber,
            @Field("firstName") String firstName,
            @Field("marketingCode") String marketingCode
    );

    /**
     * The boolean android is written into the form as the text true or false.
     */
    @POST("authentication")
    @FormUrlEncoded
    Call<OTPValidationResponse> validateOTP(@Field("phoneNumber") String phoneNumber, @Field("otp") String otp, @Field("strategy") String strategy, @Field("android") boolean android);

    /**
     * Same user-profile path as getUserDetails; only the model the response is decoded into
     * differs.
     */
    @GET("user-profile")
    Call<UserProfileResponse> getUserProfile();

    /**
     * Primitives cannot be null, so flag (as true or false) and $limit are both always in the
     * query.
     */
    @GET("course-tree")
    Call<List<Course>> getCourses(@Query("flag") boolean flag, @Query("$limit") int limit);

    /**
     * Partial update of the user: each null argument is omitted from the form, so only non-null
     * fields reach the server; a null userId makes Retrofit throw while building the request.
     */
    @FormUrlEncoded
    @PATCH("users/{userId}")
    Call<ProfileSettingResponse> sendProfileSettings(@Path("userId") String userId,
                                              @Field("firstName") String firstName,
                                              @Field("lastName") String lastName,
                                              @Field("email") String email,
                                              @Field("photoURL") String photoURL,
                                              @Field("marketingCode") String marketingCode);

    /**
     * Patches the same users/{userId} resource as sendProfileSettings, carrying only deviceToken.
     */
    @FormUrlEncoded
    @PATCH("users/{userId}")
    Call<BaseResponse> sendRegToken(@Path("userId") String userId, @Field("deviceToken") String token);

    /**
     * The map is converted into the JSON request body, each JsonObject nested under its key.
     */
    @PATCH("promo-codes-v3")
    Call<PromoResponse> getPromoResponse(@Body Map<String, JsonObject> params);

    /**
     * A null courseTree drops the query parameter entirely.
     */
    @GET("video-stats-save/get-recent-videos")
    Call<List<RecentVideo>> getRecentVideos(@Query("courseTree") String courseTree);  // Fetches recent videos for a course tree

    @GET("latest-video")
    Call<LatestVideoResponse> getLatestVideo();

    @GET("recommended-and-live-videos")
    Call<List<RecommendedLiveVideos>> getRecommendedLiveVideos();

    /**
     * Same check-course-plan path as checkCoursePlan, decoded into MyCoursePlan items instead.
     */
    @GET("check-course-plan")
    Call<List<MyCoursePlan>> getMyCoursePlan();

    /**
     * Both level arguments use the $populate name, so each non-null one is appended separately:
     * passing a and b yields $populate=a&$populate=b, and null for one leaves only the other.
     */
    @GET("course/{courseId}")
    Call<RecommendedVideosResponse> getRecommendedVideos(@Path("courseId") String courseId,
                                                         @Query("$populate") String selectedLevel1,
                                                         @Query("$populate") String selectedLevel2,
                                                         @Query("selectedCourseId") String selectedCourseId);

    /**
     * The query values are fixed in the path string and go out on every call.
     */
    @GET("subject?$limit=-1&search=true")
    Call<List<SearchModelClass>> getSubjectList();

    /**
     * The caller builds the JsonObject; it is posted as the body unchanged in shape, as are the
     * bodies of the next two methods.
     */
    @POST("usage")
    Call<BaseResponse> misAppUsage(@Body JsonObject usage);

    @POST("video/views")
    Call<BaseResponse> misVideoDetails(@Body JsonObject video);

    @POST("payments")
    Call<BaseResponse> misPaymentDetails(@Body JsonObject payment);

    @POST("offline-stats")  // POST call to save offline statistics
    Call<BaseResponse> saveOfflineStatus(@Body VideoStatsData videoStatsData);

    @GET("offline-stats")  // Another GET call for offline stats
    Call<OfflineStats> getOfflineStatus(@Query("size") String size, @Query("existingVideos") String oldVideoList);  // Fetches existing offline stats

    @GET("course-trees-and-plans")
    Call<List<CourseAndPlan>> getCourseTreeAndPlan();  // Fetches the course tree and plan

    /**
     * The sort expression is passed through as given; a null sort sends no $sort parameter.
     */
    @GET("current-affairs")
    Call<CurrentAffairsResponse> getCurrentAffairs(@Query("$sort") String sort);

    @GET("latest-news")
    Call<LatestNews> getLatestTips(@Query("$sort") String sort);

    /**
     * skip and limit are ints, so both are always sent.
     */
    @GET("questions-search")
    Call<PractiseQuestion> getPractiseQuestion(@Query("selectedCourseId") String selectedCourseId, @Query("$skip") int skip, @Query("$limit") int limit);

    /**
     * Overloaded by arity: two strings and two ints resolve here, three strings and two ints to
     * the subject-filtered version near the end; the search value is URL-encoded into the path.
     */
    @GET("questions-search/{selectedValue}")
    Call<PractiseQuestion> sendSearch(@Path("selectedValue") String selectedValue, @Query("selectedCourseId") String selectedCourseId, @Query("$skip") int skip, @Query("$limit") int limit);

    @GET("textbook")
    Call<TextBookResponse> getTextBook(@Query("$limit") int $limit, @Query("$skip") int $skip);

    /**
     * Path values may not be null, so a null id throws before any request is sent.
     */
    @DELETE("bookmark/{id}")
    Call<BaseResponse> deleteBookmark(@Path("id") String id);

    /**
     * Each map entry becomes one form field; Retrofit rejects a null map, key or value with an
     * exception.
     */
    @FormUrlEncoded
    @POST(value = "bookmark")
    Call<BookmarkResponse> bookmark(@FieldMap Map<String, String> map);

    /**
     * limit is a String here, unlike most limits; chapter and section both go out as separate
     * $populate parameters.
     */
    @GET(value = "bookmark")
    Call<List<Bookmark>> getBookmarks(@Query("$limit") String limit,
                                      @Query("$populate") String chapter,
                                      @Query("$populate") String section,
                                      @Query("courseTree") String courseTreeID);

    @GET("current-quiz")
    Call<QuizResponse> getCurrentQuiz(@Query("$limit") int limit, @Query("$skip") int skip, @Query("$sort") String sort);  // Fetches the current quiz

    /**
     * Three overloads share this path and Java picks by argument types: (String, int, int, String)
     * here adds $skip, (String, int, String) sends no skip, and (String, int, boolean, String)
     * sends recommended instead.
     */
    @GET("quiz-exam")
    Call<com.dravilia.models.response.QuizExamResponse> getQuizExam(@Query("courseTree") String courseTree,
                                       @Query("$limit") int limit,
                                       @Query("$skip") int skip,
                                       @Query("$sort") String sort);  // Fetches the quiz exam based on the course tree

    @GET("quiz-exam")
    Call<com.dravilia.models.response.QuizExamResponse> getQuizExam(@Query("courseTree") String courseTree,
                                       @Query("$limit") int limit,
                                       @Query("$sort") String sort);  // Fetches the quiz exam based on the course tree

    @GET("quiz-exam")
    Call<com.dravilia.models.response.QuizExamResponse> getQuizExam(@Query("courseTree") String courseTree,
                                       @Query("$limit") int limit,
                                       @Query("recommended") boolean recommended,
                                       @Query("$sort") String sort);  // Fetches the quiz exam based on the course tree

    @GET("quiz-exam/{quizId}")
    Call<QuizExamResponse> getExamDetails(@Path("quizId") String quizId, @Query("$populate") String mPopulate);  // Fetches details of a specific quiz exam by ID

    /**
     * The argument is the whole relative path; because the body is not buffered, the subscriber
     * must read and close the ResponseBody itself.
     */
    @GET("{textBookId}")  // GET call to download a specific textbook
    @Streaming  // Downloads the book as a streaming response
    Observable<ResponseBody> downloadTextBook(@Path("textBookId") String textBookId);  // Downloads textbook by ID

    /**
     * Same report-a-mistake path as sendVideoMistake and reportMistake; this variant sends only
     * quizId and comment, dropping either if null.
     */
    @FormUrlEncoded
    @POST("report-a-mistake")
    Call<BaseResponse> sendQuizReportAMistake(
            @Field("quizId") String quizId,
            @Field("comment") String comment
    );

    @GET("quiz-by-date/{sDate}")
    Call<List<QuizResponseDetails>> getQuizByDate(@Path("sDate") String entranceDate);  // Fetches quizzes by date

    /**
     * Both path values are required; a null date or courseId throws before any request is sent.
     */
    @GET("quiz-exam-by-date/{date}/{courseId}")
    Call<com.dravilia.models.response.QuizExamResponse> getQuizExamByDate(@Path("date") String date, @Path("courseId") String courseId);  // Fetches quiz exams by date and course ID

    /**
     * The header fixes the request content type as JSON regardless of the body's own media type.
     */
    @Headers("Content-Type: application/json")
    @POST("user-quiz")
    Call<ExamUserQuizResponse> sendQuizListResults(@Body JsonObject examResultSent);  // Sends user quiz results

    @GET("check-course-plan")
    Call<List<CheckCoursePlanResponse>> checkCoursePlan();  // Checks if the user has an active course plan

    @GET("offline-stats/key")  // GET request to fetch the offline key
    Call<String> getOfflineKey();  // Fetches the offline key as a string

    /**
     * isActive is a primitive, so it is always sent; null course or sort is omitted.
     */
    @GET("course-plan")
    Call<CoursePlanResponse> getCoursePlan(@Query("isActive") boolean isActive,
                                           @Query("course") String course,
                                           @Query("$sort") String sort);  // Fetches the course plan based on the criteria

    /**
     * The whole array is posted as one JSON body, so many stats entries go out in a single
     * request.
     */
    @POST("video-stats-save")
    Call<BaseResponse> saveVideoDetails(@Body JsonArray statsRequestList);

    @GET("user-subject/{subjectId}")
    Call<List<Topic>> getTopics(@Path("subjectId") String subjectId, @Query("courseId") String courseId);

    @GET("user-course")
    Call<SubTopicResponse> getSubTopic(@Query("topicId") String topicId, @Query("courseId") String courseId);

    /**
     * A null coupon is omitted from the query, so the call can be made without a code.
     */
    @GET("payment-api")
    Call<PaymentResponse> getPaymentDetails(@Query("course") String course, @Query("plan") String plan, @Query("coupon") String couponCode);

    @GET("share")
    Call<SubTopicShareResponse> shareSubTopic();

    @GET("user-profile")
    Call<UserDetails> getUserDetails();

    /**
     * Unlike the other paged calls, limit and skip use names without $ and are passed as strings.
     */
    @GET("video-search/{searchText}")
    Call<SearchVideoResponse> getSearchVideos(@Path("searchText") String searchText, @Query("courseTree") String courseTree, @Query("limit") String limit, @Query("skip") String skip);

    @POST("payment-api")
    Call<PostPaymentResponse> postPaymentDetails(@Body PostPaymentRequest postPaymentRequest);

    /**
     * Same promo-codes-v3 path as getPromoResponse, but POST with a typed body instead of PATCH
     * with a map.
     */
    @POST("promo-codes-v3")
    Call<BaseResponse> promoPostPayment(@Body PostPaymentPromoRequest postPaymentPromoRequest);

    /**
     * Pass a null pageToken to send no token; maxResults is a primitive and always sent, and the
     * key travels in the query string.
     */
    @GET("playlistItems")
    Call<LiveClassesResponse> getLiveClassPlaylist(
            @Query("part") String part,
            @Query("playlistId") String playlistId,
            @Query("key") String apiKey,
            @Query("fields") String fields,
            @Query("pageToken") String pageToken,
            @Query("maxResults") int itemsPerPage);

    /**
     * Null map keys or values make Retrofit throw, as with bookmark.
     */
    @FormUrlEncoded
    @POST("report-a-mistake")
    Call<BaseResponse> sendVideoMistake(@FieldMap Map<String,String> reportContent);

    /**
     * Takes a course id in the path, unlike the argument-less course-tree used by getCourses.
     */
    @GET("course-tree/{courseId}")
    Call<VideoResponse> getVideos(@Path("courseId") String courseId, @Query("$populate") String populate);

    @GET("{noteId}")
    Call<ResponseBody> downloadVideoNote(@Path ("noteId")String noteId);

    /**
     * The response body is converted into a Boolean rather than a model object.
     */
    @GET("quiz-service/{quizId}")
    Call<Boolean> getQuizStatus(@Path("quizId") String quizId, @Query("courseId") String courseId);

    @GET("fetch-course")
    Call<List<FetchCourseResponse>> fetchCourse();

    /**
     * Third PATCH of users/{userId}; attempts is an int, so the field is always sent.
     */
    @FormUrlEncoded
    @PATCH("users/{userId}")
    Call<BaseResponse> sendPractiseQuestionCount(@Path("userId") String userId, @Field("practiceQuestionAttempts") int attempts);

    /**
     * A null subject is omitted, which sends the same query set as the shorter sendSearch.
     */
    @GET("questions-search/{selectedValue}")
    Call<PractiseQuestion> sendSearch(@Path("selectedValue") String selectedValue, @Query("subject") String subject, @Query("selectedCourseId") String selectedCourseId, @Query("$skip") int skip, @Query("$limit") int limit);

    /**
     * Same path and map body as sendVideoMistake, but the response is decoded into
     * ReportMistakeModel instead of BaseResponse.
     */
    @FormUrlEncoded
    @POST("report-a-mistake")
    Call<ReportMistakeModel> reportMistake(@FieldMap Map<String,String> postMap);


}
