/*
 * Drives the home screen: a course card, the test series list with a date filter, recently watched
 * videos and a strip of paused exams that can be resumed. The activity-scoped PageViewModel
 * delivers the current course and purchase status once, and the course value starts every
 * course-dependent load. HomePresenter does the remote work and answers through the IHomeView
 * callbacks below, while DBHandler supplies locally saved exams and unsent video progress. Three
 * activities reach back into this fragment through static listener fields set in onCreateView and
 * cleared in onDestroyView. Most click handlers read selectedCourse, which stays null until the
 * course observer has fired.
 */
package com.dravilia.app.home;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.R;
import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.currentAffairs.CurrentAffairs;
import com.dravilia.app.exams.ExamPauseListener;
import com.dravilia.app.exams.ExamTestActivity;
import com.dravilia.app.exams.ResumeExamSeriesAdapter;
import com.dravilia.app.liveClasses.LiveClassesActivity;
import com.dravilia.app.mainActivity.VideoTabListener;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.app.practiceQuestions.PracticeQuestionActivity;
import com.dravilia.app.profile.ProfileActivity;
import com.dravilia.app.textBook.TextBookActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.FragmentHomeBinding;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.model.QuizExam;
import com.dravilia.models.model.RecentVideo;
import com.dravilia.models.model.VideoDuration;
import com.dravilia.models.response.LatestVideoResponse;
import com.dravilia.utils.PreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment implements IHomeView, RecentVideoListener, PracticeQuestionListener, ExamPauseListener {

    /**
     * Shared by two setup methods, so after onCreateView it holds the horizontal manager of the
     * recent videos list; the test series list keeps its own reference to the vertical one.
     */
    private LinearLayoutManager layoutManager ;
    public VideoTabListener videoTabListener;
    private List<RecentVideo> recentVideos;
    private List<QuizExam> quizExams;
    /**
     * Total reported by the server for the test series, which can differ from the size of
     * quizExams; the adapter receives both together.
     */
    private int testSeriesCount = 0;
    private FragmentHomeBinding binding;
    private PageViewModel pageViewModel;
    private RecentVideoAdapter recentVideoAdapter;
    private TestSeriesAdapter testSeriesAdapter;
    private EncryptedPreferences preferences;
    private boolean isPremiumUser;
    private HomePresenter presenter;
    private List<QuizExamResponse> savedExamList;
    private ResumeExamSeriesAdapter resumeExamSeriesAdapter;
    /**
     * Kept as year-month-day with zero padding, because it is sent unchanged as the filter date in
     * getQuizExamByDate.
     */
    private String selectedDate;
    private DBHandler dbHandler;
    private CourseAndPlan selectedCourse;

    /**
     * Captured when the fragment is constructed, so day, month and year (the picker's start date)
     * are the date of creation, not of each view creation.
     */
    private final Calendar calendar = Calendar.getInstance();
    private int day, month, year;
    /**
     * Created on the first calendar tap and reused afterwards, so it reopens on the last date the
     * user picked.
     */
    private DatePickerDialog picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the course and purchase status come
        // from a model shared with the host and survive view recreation.
        pageViewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        quizExams = new ArrayList<>();
        recentVideos = new ArrayList<>();
        savedExamList = new ArrayList<>();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; with month 0 and day 5 this gives "-01-05"
        // after the year.
        selectedDate = String.format(Locale.ENGLISH, "%d-%02d-%02d", year, (month + 1), day);
        preferences = PreferenceUtils.getInstance().getPreference(getContext());
        presenter = new HomePresenter(getContext());
        presenter.setView(this);
        dbHandler = new DBHandler(getContext());

        // The adapters must exist before any presenter callback arrives, because the success
        // methods only refill their lists and notify them.
        setUpPractiseQuestion();
        setUpTestSeries();
        setUpRecentVideosCard();
        // Sends any practice question count left from earlier sessions as soon as preferences and
        // presenter are ready.
        onSendPracticeQuestionCount();
        // The observer removes itself after the first value, so only the first course emitted is
        // loaded; a later course change does not refresh this screen.
        pageViewModel.getCurrCourse().observe(requireActivity(), course -> {
            selectedCourse = course;
            setUpCourseCard();
            getCoursePlanAndQuiz();
            // The saved exam list is only appended to here, so it relies on this observer running
            // once per view.
            setUpResumeTestSeries();
            pageViewModel.getCurrCourse().removeObservers(requireActivity());
        });

        // isPremiumUser stays false until this one-shot value arrives, and the click handlers read
        // it at click time.
        pageViewModel.getPurchaseStatus().observe(requireActivity(), purchaseStatus -> {
            isPremiumUser = purchaseStatus;
            pageViewModel.getPurchaseStatus().removeObservers(requireActivity());
        });

        binding.prvLiveClasses.setOnClickListener(v -> startActivity(new Intent(requireContext(), LiveClassesActivity.class).putExtra("openVideo", isPremiumUser)));

        binding.callButton.setOnClickListener(v -> {
            Uri number = Uri.parse("tel:" + Constants.HELPLINE_PHONE_NUMBER);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        });

        binding.video.setOnClickListener(v -> {
            if (videoTabListener != null)
                videoTabListener.onShowVideos();
            else
                Toast.makeText(requireContext(), "Null", Toast.LENGTH_SHORT).show();
        });

        // Tab index 1 of the profile screen is opened for the current course; a tap before the
        // course arrives hits a null selectedCourse.
        binding.viewAll.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), ProfileActivity.class);
            intent.putExtra("tabIndex", 1);
            intent.putExtra("courseId", selectedCourse.getId());
            startActivity(intent);
        });

        binding.currentAffairs.setOnClickListener(v -> startActivity(new Intent(getContext(), CurrentAffairs.class)));

        binding.textBook.setOnClickListener(v -> startActivity(new Intent(getContext(), TextBookActivity.class).putExtra("openTextBook", isPremiumUser)));

        // Reloads the unfiltered list; passing false makes getQuizExamSuccess hide this clear
        // button again.
        binding.searchClear.setOnClickListener(v -> presenter.getQuizExam(selectedCourse.getId(), false));
        // Static hooks let those activities call back into this fragment while it is on screen.
        VideoPageActivity.recentVideoListener = this;
        PracticeQuestionActivity.practiceQuestionListener = this;
        ExamTestActivity.homeFragmentListener = this;
        return binding.getRoot();
    }

    private void setUpTestSeries() {
        // The adapter shares the quizExams list object; tapping an exam fetches its details, which
        // return through getQuizDetailsSuccess and open the confirmation sheet.
        testSeriesAdapter = new TestSeriesAdapter(getContext(), quizExams, testSeriesCount, exam -> presenter.getQuizDetails(exam.getId()));
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.testSeriesRecyclerView.setLayoutManager(layoutManager);
        binding.testSeriesRecyclerView.setAdapter(testSeriesAdapter);
    }

    private void setUpPractiseQuestion() {
        binding.practiseQuestion.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PracticeQuestionActivity.class);
            intent.putExtra("SelectedCourseId",selectedCourse.getId());
            startActivity(intent);

        });
    }

    private void setUpRecentVideosCard() {
        // The click reads recentVideos by position at click time, and passes the course data plus
        // the watched milliseconds so the video page can resume.
        recentVideoAdapter = new RecentVideoAdapter(recentVideos, position -> {
            Intent intent = new Intent(getContext(), VideoPageActivity.class);
            intent.putExtra("courseTree", recentVideos.get(position).getCourse().getId());
            intent.putExtra("courseId", recentVideos.get(position).getCourseTree());
            intent.putExtra("courseName", recentVideos.get(position).getCourse().getTitle());
            intent.putExtra("resumedVideoId", recentVideos.get(position).getVideoMediaId().getId());
            intent.putExtra("watchedDuration", recentVideos.get(position).getWatchedMilliSecond().longValue());
            startActivity(intent);
        });
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recentVideos.setLayoutManager(layoutManager);
        binding.recentVideos.setAdapter(recentVideoAdapter);
    }

    private void setUpResumeTestSeries() {
        // Each saved exam gets its questions from the database as well, since the confirmation
        // sheet shows their count.
        savedExamList.addAll(dbHandler.getExamsList(selectedCourse.getId()));
        for (QuizExamResponse exam: savedExamList) {
            exam.setQuestions(dbHandler.getQuestionsList(exam.getId()).getQuestions());
        }
        resumeExamSeriesAdapter = new ResumeExamSeriesAdapter(getContext(), savedExamList, position -> showQuizConfirmation(savedExamList.get(position), true));
        LinearLayoutManager resumeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.resumeExamSeriesRecyclerView.setLayoutManager(resumeLayoutManager);
        binding.resumeExamSeriesRecyclerView.setAdapter(resumeExamSeriesAdapter);
        // The section is only shown here when it is not empty; otherwise it keeps its layout
        // visibility.
        if (savedExamList.size()>0) {
            binding.recentExamHeading.setText("Resume Test Series(" + savedExamList.size() +")");
            binding.recentExamLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a bottom sheet summarising an exam; a resumed exam starts directly, while a new one
     * first goes through presenter.getQuizStatus for the current course.
     */
    private void showQuizConfirmation(QuizExamResponse response, boolean isResumed) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(R.layout.quiz_confirmation_layout);
        ImageView closeButton = bottomSheetDialog.findViewById(R.id.closeButton);
        ImageView imageView = bottomSheetDialog.findViewById(R.id.imageView);
        TextView title = bottomSheetDialog.findViewById(R.id.title);
        AppCompatButton start = bottomSheetDialog.findViewById(R.id.start);
        if (isResumed)
            start.setText("Continue");
        else
            start.setText("Start");
        TextView questionCount = bottomSheetDialog.findViewById(R.id.questionCount);
        TextView minutes = bottomSheetDialog.findViewById(R.id.minutes);
        Objects.requireNonNull(title).setText(response.getName());
        // Time left is the exam time minus time already taken, in seconds; 1800 minus 600 gives
        // 1200, shown as "20:00".
        Objects.requireNonNull(minutes).setText(getDuration(response.getTime()-response.getPrvTimeTaken()));
        Objects.requireNonNull(questionCount).setText(String.valueOf(response.getQuestions().size()));
        // The cover is always read from bundled assets; with no image a fixed default is used.
        if (response.getImage()==null)
            Glide.with(this).load(Uri.parse("file:///android_asset/quiz/" + "quiz-2_240x160.jpg")).into(Objects.requireNonNull(imageView));
        else {
            // Only the last path segment is kept and looked up in the assets folder, so
            // "a/b/cover.jpg" loads "quiz/cover.jpg".
            String[] url = response.getImage().split("/");
            Glide.with(this).load(Uri.parse("file:///android_asset/quiz/" + url[url.length-1])).into(Objects.requireNonNull(imageView));

        }
        Objects.requireNonNull(closeButton).setOnClickListener(v -> bottomSheetDialog.cancel());
        Objects.requireNonNull(start).setOnClickListener(v -> {
            // The sheet is cancelled before starting; any exception from the start path is only
            // printed.
            try {
                bottomSheetDialog.cancel();
                if (isResumed) {
                    startQuiz(response, true);
                } else {
                    presenter.getQuizStatus(response.getId(), selectedCourse.getId(), response, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Splits seconds into hours, minutes and seconds, each found by subtracting the next larger
     * unit.
     */
    public static String getDuration(long seconds) {
        int days = (int) TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - (days *24);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)*60);
        // For 3725 seconds: hours 1, minutes 62-60=2, seconds 3725-3720=5, giving "01:02:05";
        // hours are reduced by whole days, so only hours within a day appear.
        long secs = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds)*60);

        String duration;
        // The hours field is dropped when zero, so 1200 seconds prints as "20:00".
        if (hours>0)
          duration = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
        else
            duration = String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs);
        return duration;
    }

    /**
     * Background and strip images are picked by the course's image number from bundled assets; the
     * plan state decides between the price view and the expiry view.
     */
    private void setUpCourseCard() {
        Glide.with(this).load(Uri.parse("file:///android_asset/course/" + "course_new-"+ selectedCourse.getImageRandomNo() +".png")).into(binding.background);
        // If the strip asset cannot be opened, the catch skips everything in this block, including
        // the course name, description and buy button.
        try (InputStream strip = requireContext().getAssets().open("course/" + "course_new_middle_strip-" + selectedCourse.getImageRandomNo()+".png")) {
            Drawable drawable = Drawable.createFromStream(strip, null);
            // No plan of the user's means not purchased, so the first plan's price and actual
            // price are shown with a rupee sign.
            if (selectedCourse.getMyCoursePlan()==null) {
                binding.priceDetailsLayout.setBackground(drawable);
                binding.priceDetailsLayout.setVisibility(View.VISIBLE);
                binding.buttonLayout.setVisibility(View.VISIBLE);
                binding.paidLayout.setVisibility(View.GONE);
                binding.price.setText("\u20B9" +selectedCourse.getPlans().get(0).getPrice());
                binding.actualPrice.setText("\u20B9"+ selectedCourse.getPlans().get(0).getActualPrice());
            } else {
                binding.expireLayout.setBackground(drawable);
                binding.priceDetailsLayout.setVisibility(View.GONE);
                binding.buttonLayout.setVisibility(View.GONE);
                binding.paidLayout.setVisibility(View.VISIBLE);
                // Days are truncated; for a 30 day plan with 10 days left the bar has max 30 and
                // progress 20, the days already used.
                int totalDays = (int) TimeUnit.MILLISECONDS.toDays(selectedCourse.getMyCoursePlan().getEndDate().getTime() - selectedCourse.getMyCoursePlan().getStartDate().getTime());
                int dayLeft = (int) TimeUnit.MILLISECONDS.toDays(selectedCourse.getMyCoursePlan().getEndDate().getTime() - System.currentTimeMillis());
                binding.expireDate.setText(" " + DateFormat.format("dd MMM yyyy", selectedCourse.getMyCoursePlan().getEndDate()));
                binding.daysLeft.setText(dayLeft + " days left");
                binding.daysLeftIndicator.setMax(totalDays);
                binding.daysLeftIndicator.setProgress(totalDays-dayLeft);
            }
            binding.courseName.setText(selectedCourse.getName());
            binding.courseDescription.setText(selectedCourse.getDescription());
            binding.buyNow.setOnClickListener(v -> loadPaymentActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadPaymentActivity() {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("courseId", selectedCourse.getId());
        intent.putExtra("courseName", selectedCourse.getName());
        startActivity(intent);

    }

    /**
     * Both requests are keyed by course id and answer through getQuizExamSuccess and
     * getRecentVideoSuccess.
     */
    private void getCoursePlanAndQuiz() {
        presenter.getQuizExam(selectedCourse.getId(), false);
        presenter.getRecentVideos(selectedCourse.getId());
    }

    /**
     * Handles both the full list and the date filtered list; the flag only decides whether the
     * clear button is shown.
     */
    @Override
    public void getQuizExamSuccess(com.dravilia.models.response.QuizExamResponse response, boolean isDateFiltered) {
        if (isDateFiltered)
            binding.searchClear.setVisibility(View.VISIBLE);
        else
            binding.searchClear.setVisibility(View.GONE);
        // Cleared and refilled in place, since the adapter holds this same list object.
        quizExams.clear();
        quizExams.addAll(response.getExams());
        testSeriesCount = response.getTotal();
        testSeriesAdapter.notifyDataSetChanged(quizExams, testSeriesCount);
        // The listener is set again on every success, but the picker is only created once.
        binding.calender.setOnClickListener(v -> {
            if (picker == null) {
                picker = new DatePickerDialog(requireContext(), (view, selectedYear, selectedMonth, selectedDay) -> {
                    selectedDate = String.format(Locale.ENGLISH, "%d-%02d-%02d", selectedYear, (selectedMonth+1), selectedDay);
                    // A picked date always loads the filtered list, so the clear button appears
                    // after the response.
                    presenter.getQuizExamByDate(selectedCourse.getId(), selectedDate, true);
                }, year, month, day);
                // Dates after today cannot be chosen.
                picker.getDatePicker().setMaxDate(System.currentTimeMillis()) ;
            }
            picker.show();
        });
        if (quizExams.isEmpty())
            binding.tvNoQuizFound.setVisibility(View.VISIBLE);
        else
            binding.tvNoQuizFound.setVisibility(View.GONE);
    }

    @Override
    public void getRecentVideoSuccess(List<RecentVideo> responses) {
        // An empty response returns early, leaving the previous videos and section visibility
        // unchanged.
        if (responses.size()==0) return;
        recentVideos.clear();
        recentVideos.addAll(responses);
        recentVideoAdapter.notifyDataSetChanged();
        binding.recentVideoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getLatestVideoSuccess(LatestVideoResponse response) {

    }

    @Override
    public void saveVideoDetailsSuccess() {
        // Once the server has the progress, the local rows are cleared and the recent list is
        // fetched again to show it.
        dbHandler.deleteData();

        if (selectedCourse !=null)
            presenter.getRecentVideos(selectedCourse.getId());
    }

    /**
     * Uploads locally stored watch positions; only entries with a positive position are sent, and
     * current_time goes as a string.
     */
    @Override
    public void onSaveRecentVideo() {
        List<VideoDuration> videoDurations = dbHandler.getVideos();
        if (videoDurations.size()>0) {
            JsonArray videos = new JsonArray();
            for (VideoDuration videoDuration: videoDurations) {
                if (videoDuration.getCurrentDuration()>0) {
                    JsonObject video = new JsonObject();
                    video.addProperty("video_id", videoDuration.getVideoId());
                    video.addProperty("course_id", videoDuration.getCourseId());
                    video.addProperty("courseTree_id", videoDuration.getCourseTree());
                    video.addProperty("current_time", String.valueOf(videoDuration.getCurrentDuration()));
                    videos.add(video);
                }
            }
            // If every stored entry had no progress there is nothing to upload, so the rows are
            // deleted here instead of after a server reply.
            if (videos.size()==0) {
                dbHandler.deleteData();
            } else
                presenter.saveRecentVideos(videos);
        }
    }

    @Override
    public void onSendPracticeQuestionCount() {
        // The count builds up in preferences and is only sent when above zero; it is reset in
        // sendPractiseQuestionCountSuccess, so a failed send keeps it for the next call.
        int practiceQuestionCount = preferences.getInt("practiceQuestionCount", 0);
        if (practiceQuestionCount>0) {
            presenter.sendPractiseQuestionCount(practiceQuestionCount, preferences.getString("userId", ""));
        }
    }

    @Override
    public void sendPractiseQuestionCountSuccess() {
        preferences.edit().putInt("practiceQuestionCount", 0).apply();
    }

    /**
     * Puts a paused exam at the front of the resume list; a resumed exam first loses its old entry
     * so it is not listed twice, and a new one loads its questions from the database.
     */
    @Override
    public void onPaused(QuizExamResponse response, boolean isResumed) {
        if (isResumed) {
            for (int i=0; i<savedExamList.size(); i++) {
                if (savedExamList.get(i).getId().equals(response.getId())) {
                    savedExamList.remove(i);
                    resumeExamSeriesAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else
            response.setQuestions(dbHandler.getQuestionsList(response.getId()).getQuestions());
        savedExamList.add(0, response);
        resumeExamSeriesAdapter.notifyItemInserted(0);
        // A size of 1 means the list was empty before this insert, so the section is shown now.
        if (savedExamList.size()==1) {
            binding.recentExamLayout.setVisibility(View.VISIBLE);
        }
        binding.recentExamHeading.setText("Resume Test Series(" + savedExamList.size() +")");
    }

    /**
     * Drops the first saved exam with this id, hides the section when none are left, and updates
     * the count in the heading in every case.
     */
    @Override
    public void onRemoved(String examId) {
        for (int i=0; i<savedExamList.size(); i++) {
            if (savedExamList.get(i).getId().equals(examId)) {
                savedExamList.remove(i);
                resumeExamSeriesAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (savedExamList.isEmpty())
            binding.recentExamLayout.setVisibility(View.GONE);
        binding.recentExamHeading.setText("Resume Test Series(" + savedExamList.size() +")");
    }

    /**
     * A details response always means a fresh start, never a resume.
     */
    @Override
    public void getQuizDetailsSuccess(QuizExamResponse response) {
        showQuizConfirmation(response, false);
    }

    /**
     * Passes the whole exam object, the resume flag and the course id to the exam screen;
     * selectedCourse must be set.
     */
    @Override
    public void startQuiz(QuizExamResponse response, boolean isResumed) {
        Intent intent = new Intent(getContext(), ExamTestActivity.class);
        intent.putExtra("quizQuestions", response);
        intent.putExtra("isResumed", isResumed);
        intent.putExtra("selectedCourseId", selectedCourse.getId());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Lets go of the static hooks set in onCreateView, unless another fragment took them.
        if (VideoPageActivity.recentVideoListener == this)
            VideoPageActivity.recentVideoListener = null;
        if (PracticeQuestionActivity.practiceQuestionListener == this)
            PracticeQuestionActivity.practiceQuestionListener = null;
        if (ExamTestActivity.homeFragmentListener == this)
            ExamTestActivity.homeFragmentListener = null;
        super.onDestroyView();
    }
}
