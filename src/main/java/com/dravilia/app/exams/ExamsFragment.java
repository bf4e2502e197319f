/*
 * Shows the exam screen for the current course: a pager of recommended exams, a paged vertical
 * list of all exams, and a horizontal row of exams saved in the local database that can be
 * resumed. When the view is built, the fragment waits for the first course from the shared page
 * view model. It then asks the presenter for the first page of exams and for the recommended ones,
 * and loads the saved exams from the database. Presenter results come back through the view
 * callbacks and fill, in place, the lists the adapters hold by reference. The fragment also puts
 * itself in static fields so the exam activity can report paused or removed exams and the main
 * activity can ask for the next page.
 */
package com.dravilia.app.exams;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravilia.R;
import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.home.PageViewModel;
import com.dravilia.app.mainActivity.LoadMoreListener;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.databinding.FragmentExamsBinding;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.QuizExam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ExamsFragment extends BaseFragment implements IExamFragmentView, ExamPauseListener, LoadMoreListener {
    private PageViewModel pageViewModel;
    private List<QuizExam> quizExams;
    private List<QuizExamResponse> savedExamList;
    private List<QuizExam> recommendedTestExams;
    private ExamSeriesAdapter examSeriesAdapter;
    private RecommendedTestExamsAdapter recommendedTestExamsAdapter;
    private ResumeExamSeriesAdapter resumeExamSeriesAdapter;
    /**
     * Total number of exams reported with each page, handed to the list adapter together with the
     * page.
     */
    private int testSeriesCount = 0;
    /**
     * Offset of the next page to request; it is set to the loaded count before each request.
     */
    private int skip = 0;
    /**
     * Page size, used only for the recommended-exams request.
     */
    private final int limit = 10;
    /**
     * True while a page request is out; set by onLoadMore and cleared only in getQuizExamSuccess,
     * so further load requests are ignored until a page arrives.
     */
    private boolean isLoading = false;
    private ExamFragmentPresenter presenter;
    private FragmentExamsBinding binding;
    private DBHandler dbHandler;
    private String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the course chosen elsewhere in the activity is seen here.
        pageViewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentExamsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The lists are created before the adapters so each adapter holds these same instances,
        // and later callbacks fill them in place.
        recommendedTestExams = new ArrayList<>();
        quizExams = new ArrayList<>();
        savedExamList = new ArrayList<>();
        // These static fields point at this fragment until its view is destroyed or another
        // instance replaces them.
        ExamTestActivity.examFragmentListener = this;
        MainActivity.loadMoreListener = this;

        presenter = new ExamFragmentPresenter(getContext());
        presenter.setView(this);
        dbHandler = new DBHandler(getContext());

        setUpSlider();

        setUpTestSeries();

        // The list was just created, so this is zero and the first request starts at the
        // beginning.
        skip = quizExams.size();

        pageViewModel.getCurrCourse().observe(requireActivity(), currentCourse -> {
            courseId = currentCourse.getId();
            // The first page uses offset zero, and true marks the initial load; onLoadMore passes
            // false.
            presenter.getQuizExam(courseId, skip, true);
            // The recommended request reuses the zero offset with the page size of 10.
            presenter.getRecommendedTestExam(courseId, skip, limit);
            // Runs here because saved exams are looked up by the course id set just above.
            setUpResumeTestSeries();

            // Every observer owned by the activity is dropped after the first course arrives, so
            // these loads run once per view rather than on each course change.
            pageViewModel.getCurrCourse().removeObservers(requireActivity());
        });

        return root;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The shared menu's WhatsApp action is hidden on this screen.
        MenuItem item = menu.findItem(R.id.action_whatsapp);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);

    }

    private void setUpTestSeries() {
        // A click gives the row position; the exam id at that position in the shared list is sent
        // to the presenter for its details.
        examSeriesAdapter = new ExamSeriesAdapter(getContext(), quizExams, testSeriesCount, (position, categoryId) -> {
            presenter.getQuizDetails(quizExams.get(position).getId());

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.examSeriesRecyclerView.setLayoutManager(linearLayoutManager);
        binding.examSeriesRecyclerView.setAdapter(examSeriesAdapter);
    }

    private void setUpResumeTestSeries() {
        // Each saved exam then gets its question list loaded by its id, since the confirmation
        // sheet and the progress cards count those questions.
        savedExamList.addAll(dbHandler.getExamsList(courseId));
        for (QuizExamResponse quizExamResponse : savedExamList) {
            quizExamResponse.setQuestions(dbHandler.getQuestionsList(quizExamResponse.getId()).getQuestions());
        }

        resumeExamSeriesAdapter = new ResumeExamSeriesAdapter(getContext(), savedExamList, position -> {
            showQuizConfirmation(savedExamList.get(position), true);

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.resumeExamSeriesRecyclerView.setLayoutManager(linearLayoutManager);
        binding.resumeExamSeriesRecyclerView.setAdapter(resumeExamSeriesAdapter);

        // The heading and section are only touched when at least one exam is saved; otherwise they
        // stay as they were.
        if (savedExamList.size() > 0) {
            binding.recentExamHeading.setText("Resume Test Series" + "(" + savedExamList.size() + ")");
            binding.llResumeExamList.setVisibility(View.VISIBLE);
        }

    }

    private void setUpSlider() {
        recommendedTestExamsAdapter = new RecommendedTestExamsAdapter(requireContext(), recommendedTestExams, position -> {
            presenter.getQuizDetails(recommendedTestExams.get(position).getId());

        });

        binding.imageSlider.setAdapter(recommendedTestExamsAdapter);
        // The tab indicator follows the pager's page count and current page.
        binding.tabLayout.setupWithViewPager(binding.imageSlider);
    }

    /**
     * Builds a bottom sheet describing an exam that lets the user start it or continue it. Every
     * view is looked up in the sheet layout by id and must be there, or requireNonNull throws.
     */
    private void showQuizConfirmation(QuizExamResponse quizExamResponse, boolean isResumedQuiz) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(R.layout.quiz_confirmation_layout);
        ImageView closeButton = bottomSheetDialog.findViewById(R.id.closeButton);
        ImageView imageView = bottomSheetDialog.findViewById(R.id.imageView);
        TextView title = bottomSheetDialog.findViewById(R.id.title);
        AppCompatButton start = bottomSheetDialog.findViewById(R.id.start);
        TextView questionCount = bottomSheetDialog.findViewById(R.id.questionCount);
        TextView minutes = bottomSheetDialog.findViewById(R.id.minutes);

        Objects.requireNonNull(title).setText(quizExamResponse.getName());
        // Shows the time left, total time minus time already taken; 1800 and 600 seconds give
        // 20:00.
        Objects.requireNonNull(minutes).setText(getDuration(quizExamResponse.getTime() - quizExamResponse.getPrvTimeTaken()));
        Objects.requireNonNull(questionCount).setText(String.valueOf(quizExamResponse.getQuestions().size()));

        if (isResumedQuiz)
            start.setText("Continue");
        else start.setText("Start");
        if (quizExamResponse.getImage() == null) {
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/quiz/" + "quiz-2_240x160.jpg"))
                    .into(Objects.requireNonNull(imageView));
        } else {
            // Only the last path segment of the image address is kept and looked up among the
            // bundled assets, so a path ending in x.jpg loads asset quiz/x.jpg.
            String[] arr = quizExamResponse.getImage().split("/");
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/quiz/" + arr[arr.length - 1]))
                    .into(Objects.requireNonNull(imageView));
        }

        Objects.requireNonNull(closeButton).setOnClickListener(view -> bottomSheetDialog.cancel());
        Objects.requireNonNull(start).setOnClickListener(view -> {
            try {
                bottomSheetDialog.cancel();
                // A resumed exam already carries its saved questions and starts at once; a new one
                // goes to the presenter's status check for this course, flagged as not resumed.
                if (isResumedQuiz) {
                    startQuiz(quizExamResponse, true);
                } else
                    presenter.getQuizStatus(quizExamResponse.getId(), courseId, quizExamResponse, false);


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Formats a duration in seconds as mm:ss, or as HH:mm:ss once it reaches an hour; each part is
     * what is left after the larger unit. For 3725 seconds: hours 1, minutes 62 - 60 = 2, seconds
     * 3725 - 3720 = 5, giving 01:02:05; for 125 seconds the result is 02:05.
     */
    public static String getDuration(long durationInSeconds) {
        //Convert the seconds to seconds,minutes,hours and days
        final int days = (int) TimeUnit.SECONDS.toDays(durationInSeconds);
        long hours = (TimeUnit.SECONDS.toHours(durationInSeconds) - (days * 24));
        long minutes = (TimeUnit.SECONDS.toMinutes(durationInSeconds) - (TimeUnit.SECONDS.toHours(durationInSeconds) * 60));
        long seconds = (TimeUnit.SECONDS.toSeconds(durationInSeconds) - (TimeUnit.SECONDS.toMinutes(durationInSeconds) * 60));


        if (hours > 0) { //returns the string format "HH:mm:ss" if hours is greater than 0
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        } else { //Returns a string format "mm:ss"
            return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public void getQuizExamSuccess(com.dravilia.models.response.QuizExamResponse quizExamResponse) {
        // Pages are appended, so the list grows with each onLoadMore.
        quizExams.addAll(quizExamResponse.getExams());
        testSeriesCount = quizExamResponse.getTotal();
        examSeriesAdapter.notifyDataSetChanged(quizExams, testSeriesCount);

        // Hiding the spinner and clearing the flag let onLoadMore fire again.
        binding.idPBLoading.setVisibility(View.GONE);
        isLoading = false;

    }

    @Override
    public void startQuiz(QuizExamResponse quizExamResponse, boolean isResumedQuiz) {
        Intent intent = new Intent(getContext(), ExamTestActivity.class);
        // The whole exam object, questions included, goes in the extras, along with the resumed
        // flag and the course id.
        intent.putExtra("quizQuestions", quizExamResponse);
        intent.putExtra("isResumed", isResumedQuiz);
        intent.putExtra("selectedCourseId", courseId);
        startActivity(intent);
    }

    @Override
    public void getRecommendedExamSuccess(com.dravilia.models.response.QuizExamResponse quizExamResponse) {
        // Recommended exams replace the previous set instead of being added to it.
        recommendedTestExams.clear();
        recommendedTestExams.addAll(quizExamResponse.getExams());
        recommendedTestExamsAdapter.notifyDataSetChanged(recommendedTestExams);
    }

    @Override
    public void getDetailsSuccess(QuizExamResponse result) {
        showQuizConfirmation(result, false);
    }

    @Override
    public void onPaused(QuizExamResponse quizExamResponse, boolean isResumed) {
        // When the exam was resumed, its old entry with this id is dropped and the passed object
        // is kept as is. Otherwise its questions are reloaded from the database.
        if (isResumed) {

            for (int i = 0; i < savedExamList.size(); i++) {
                if (savedExamList.get(i).getId().equals(quizExamResponse.getId())) {
                    savedExamList.remove(i);
                    resumeExamSeriesAdapter.notifyItemRemoved(i);
                    break;
                }
            }

        } else {
            quizExamResponse.setQuestions(dbHandler.getQuestionsList(quizExamResponse.getId()).getQuestions());
        }

        // A paused exam goes first whether it is new or resumed, so the most recent one starts the
        // row.
        savedExamList.add(0, quizExamResponse);
        resumeExamSeriesAdapter.notifyItemInserted(0);

        // Only the first entry needs to reveal the section; later entries just update the count in
        // the heading.
        if (savedExamList.size() == 1) {
            binding.llResumeExamList.setVisibility(View.VISIBLE);
        }
        binding.recentExamHeading.setText("Resume Test Series" + "(" + savedExamList.size() + ")");
    }

    @Override
    public void onRemoved(String id) {
        // Only the first entry with this id is removed; an id not in the list changes nothing but
        // the heading is still refreshed.
        for (int i = 0; i < savedExamList.size(); i++) {
            if (savedExamList.get(i).getId().equals(id)) {
                savedExamList.remove(i);
                resumeExamSeriesAdapter.notifyDataSetChanged();
                break;
            }
        }

        if (savedExamList.isEmpty()) {
            binding.llResumeExamList.setVisibility(View.GONE);
        }
        binding.recentExamHeading.setText("Resume Test Series" + "(" + savedExamList.size() + ")");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static listeners are cleared only if they still point here, so a newer fragment that
        // registered itself keeps its registration.
        if (ExamTestActivity.examFragmentListener == this)
            ExamTestActivity.examFragmentListener = null;
        if (MainActivity.loadMoreListener == this)
            MainActivity.loadMoreListener = null;
    }

    @Override
    public void onLoadMore() {
        // Requests that come while a page is loading are ignored, so repeated scroll events send
        // one request.
        if (!isLoading) {
            isLoading = true;
            binding.idPBLoading.setVisibility(View.VISIBLE);

            // The offset is the number already loaded; with 10 exams loaded the next request
            // starts at 10.
            skip = quizExams.size();
            presenter.getQuizExam(courseId, skip, false);
        }
    }
}
