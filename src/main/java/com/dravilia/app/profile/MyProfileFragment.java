/*
 * Builds the profile tab from three sources. It shows a coloured ring and counts from quiz scores
 * kept in the local database, and a horizontally scrolling list of purchased plans fetched on
 * every resume. A popup lists all courses with buy buttons that open PaymentActivity. The plan
 * check fills the map from course id to purchase date, and the popup adapter later reads that map
 * to mark rows as bought. The handler drives the auto-scroll and is cleared on pause.
 */
package com.dravilia.app.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.dravilia.R;
import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.FragmentPlansProfileBinding;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.model.QuizExamScore;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.utils.DifferentColorCircularBorder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyProfileFragment extends BaseFragment implements IMyProfileFragmentView {


    MyProfileFragmentPresenter presenter;
    ProfileActivityPresenter plansFragmentPresenter;
    private FragmentPlansProfileBinding binding;
    private PopupWindow popupWindow;
    /**
     * Cached catalogue: once filled and the popup has been built, view-all reopens the popup
     * instead of fetching again.
     */
    private List<FetchCourseResponse> allCourseDetails;
    /**
     * Filled from each plan check. Its size decides whether the purchased list is shown and
     * auto-scrolled.
     */
    private List<String> purchasedCourseIds;
    private CourseDetailsAdapter courseDetailsAdapter;
    private AppEventsLogger logger;
    /**
     * Course id to purchase date in the form "dd MMM yyyy". The same instance is passed to the
     * popup adapter.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Runs the purchased-courses scroll; emptied on pause, and each resume's plan check starts it
     * again.
     */
    private final Handler handler = new Handler();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPlansProfileBinding.inflate(inflater, container, false);
        logger = AppEventsLogger.newLogger(requireContext());

        // setView must be called before any presenter fetch, because the presenter reports only to
        // the view it was given.
        presenter = new MyProfileFragmentPresenter(getContext());
        presenter.setView(this);

        binding.instantChat.setOnClickListener(view12 -> {
            // open a WhatsApp chat
            String url = "https://api.whatsapp.com/send?phone=" + Constants.WHATSAPP_PHONE_NUMBER;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        });

        plansFragmentPresenter = new ProfileActivityPresenter(getContext());
        DifferentColorCircularBorder scoreRing;
        scoreRing = new DifferentColorCircularBorder(binding.examScore);


        allCourseDetails = new ArrayList<>();
        purchasedCourseIds = new ArrayList<>();
        DBHandler dbHandler = new DBHandler(requireContext());
        // The loop below sums counts over every stored exam, so the ring and figures show lifetime
        // totals, not the last exam.
        ArrayList<QuizExamScore> quizAllExamScores = dbHandler.getQuizAllExamScore();

        int totalQCount = 0, unAttemptCount = 0, correctCount = 0, wrongCount = 0;

        for (int i = 0; i < quizAllExamScores.size(); i++) {
            totalQCount = totalQCount + quizAllExamScores.get(i).getTotalQCount();
            unAttemptCount = unAttemptCount + quizAllExamScores.get(i).getUnAttendQCount();
            correctCount = correctCount + quizAllExamScores.get(i).getCorrectCount();
            wrongCount = wrongCount + quizAllExamScores.get(i).getWrongCount();
        }
        // The percentage is truncated, so 2 correct of 3 shows 66. With no questions, 0.0/0 is NaN
        // and the int cast gives 0, so 0% is shown.
        int correctPercentage = (int) (((double) correctCount / totalQCount) * 100);

        binding.correctCount.setText("" + correctCount);
        binding.wrongCount.setText("" + wrongCount);
        binding.unAttemptCount.setText("" + unAttemptCount);
        binding.totalCount.setText("" + totalQCount);
        binding.correctCountPer.setText(correctPercentage + "%");
        binding.correctPer.setText(correctPercentage + "%");
        // one degree of the circle is left as a gap for each non-empty portion
        int correct, wrong, unattempt;
        // Degrees left after gaps: with all three counts above zero this is 357; with only correct
        // answers it stays 359.
        if (correctCount >0){
            correct = 359;
        }
        else {
            correct = 360;
        }
        if (wrongCount >0){
            wrong =correct-1;
        }
        else {
            wrong =correct;
        }
        if (unAttemptCount>0){
            unattempt =wrong-1;
        }
        else {
            unattempt =wrong;
        }

        // With no questions the per-question division is skipped and the whole ring is drawn grey
        // below.
        if (totalQCount != 0) {
            // Degrees per question; with 10 questions split 6, 3 and 1, it is 35.7 and the bars
            // round to 214, 107 and 36.
            float degreesPerQuestion = (float) unattempt/totalQCount;
            int unAttemptBar = Math.round(unAttemptCount * degreesPerQuestion);
            int correctBar = Math.round(correctCount * degreesPerQuestion);
            int wrongBar = Math.round(wrongCount * degreesPerQuestion);



            // Portions run one after another, each starting one past the previous end. For 6, 3
            // and 1 of 10 they cover 0 to 214, 215 to 321 and 322 to 357. A bar that rounds to
            // zero is not drawn.
            if (correctBar > 0) {
                scoreRing.addBorderPortion(requireContext(), getResources().getColor(R.color.dark_green), 0, correctBar);
            }
            if (wrongBar >0) {
                scoreRing.addBorderPortion(requireContext(), getResources().getColor(R.color.red), correctBar+1, (correctBar+wrongBar));
            }
            if (unAttemptBar >0) {
                scoreRing.addBorderPortion(requireContext(), getResources().getColor(R.color.gray400), (correctBar+wrongBar)+1, (correctBar+wrongBar)+unAttemptBar);
            }

        } else {
            // A zero total draws a single grey portion from 0 to 360.
            scoreRing.addBorderPortion(requireContext(), getResources().getColor(R.color.gray400), 0, 360);
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bank details come from constants and are set again on every resume.
        binding.bankAccountName.setText(Constants.ACCOUNT_NAME);
        binding.bankAccountNumber.setText(Constants.ACCOUNT_NUMBER);
        binding.bankAccountIfsc.setText(Constants.IFSC_CODE);


        // Each tap is logged as an app event first. The popup is reused only when it exists and
        // the catalogue is not empty; otherwise the catalogue is fetched, and its success callback
        // builds a new popup.
        binding.viewAll.setOnClickListener(view -> {

            logger.logEvent("ViewAllPlans");
            if (allCourseDetails.size() > 0 && popupWindow != null) {
                popupWindow.showAtLocation(binding.mainLayout, Gravity.CENTER, 0, 0);
            } else {
                presenter.getAllCourseDetails();
            }
        });

        // The plan check runs on every resume, and its success callback restarts the auto-scroll
        // that onPause cancelled.
        presenter.checkCoursePlan();
    }


    @Override
    public void getAllCourseDetailsSuccess(List<FetchCourseResponse> allCourseDetails) {
        // Copies into the fragment's own list so the view-all check sees the data after this
        // callback returns.
        this.allCourseDetails.clear();
        this.allCourseDetails.addAll(allCourseDetails);
        openAllCourseDetailsWindow(binding.mainLayout, this.allCourseDetails);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void checkCoursePlanSuccess(List<CheckCoursePlanResponse> courseDetails) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

        for (int i = 0; i < courseDetails.size(); i++) {
            // Each plan adds its course id and its creation date, formatted, to the map. A course
            // seen twice keeps the later date.
            purchasedCourseIds.add(courseDetails.get(i).getCourseId().getId());
            String dateString = dateFormat.format(courseDetails.get(i).getCreatedAt());
            map.put(courseDetails.get(i).getCourseId().getId(), dateString);
        }
        // A new adapter is set on every plan check, so the list always shows the latest response.
        courseDetailsAdapter = new CourseDetailsAdapter(courseDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false);
        binding.courseDtlRecyclerView.setLayoutManager(layoutManager);
        binding.courseDtlRecyclerView.setAdapter(courseDetailsAdapter);

        if (purchasedCourseIds.size() > 0) {
            binding.courseDtlRecyclerView.setVisibility(View.VISIBLE);
            // A Handler created without a looper posts to the current thread's looper, here the
            // main thread. An earlier loop is stopped so only one runs.
            handler.removeCallbacksAndMessages(null);
            // scroll the purchased courses back and forth every two seconds
            handler.postDelayed(new Runnable() {

                // count is the target row and flag is the direction. With three rows the scroll
                // goes to 1, 2, 1, 0, 1 and on; with one row count stays 0 and keeps scrolling
                // there.
                int count = 0;
                boolean flag = true;

                @Override
                public void run() {
                    // If the adapter has no rows, nothing is posted again and the loop ends.
                    if (count < courseDetailsAdapter.getItemCount()) {
                        if (count == courseDetailsAdapter.getItemCount() - 1) {
                            flag = false;
                        } else if (count == 0) {
                            flag = true;
                        }
                        if (flag) count++;
                        else {
                            if (count > 0)
                                count--;
                        }

                        binding.courseDtlRecyclerView.smoothScrollToPosition(count);
                        // Each run re-posts itself two seconds later, so the loop lasts until the
                        // handler is cleared.
                        handler.postDelayed(this, 2000);
                    }
                }
            }, 2000);
        } else {
            binding.courseDtlRecyclerView.setVisibility(View.GONE);
        }
    }


    @SuppressLint("SetTextI18n")
    private void openAllCourseDetailsWindow(View view, List<FetchCourseResponse> courses) {
        LayoutInflater layoutInflater
                = (LayoutInflater) requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, because the PopupWindow supplies the container and the size is
        // set there.
        View popupView = layoutInflater.inflate(R.layout.popup_plans_all_course_details, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        boolean focusable = true;
        // A focusable popup takes key input, including back, and fills the screen because both
        // sizes are MATCH_PARENT.
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        RecyclerView recyclerView = popupView.findViewById(R.id.allCourseDtlRecyclerView);
        ImageView ivClose = popupView.findViewById(R.id.iv_close);
        TextView pageTitle = popupView.findViewById(R.id.page_tittle);
        // The title shows the course count in brackets after the heading string.
        pageTitle.setText(getString(R.string.DraviLia_courses)+"(" + courses.size() + ")");


        ivClose.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });

        // The adapter gets the shared purchase map, so a course already in it shows its purchased
        // panel. A buy tap goes to checkout.
        AllCourseDetailsAdapter allCourseDetailsAdapter = new AllCourseDetailsAdapter(getContext(), courses, map, binding.mainLayout, (courseId,courseName) -> {
            loadPaymentActivity(courseId,courseName);
        });
        RecyclerView.LayoutManager lLayout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(allCourseDetailsAdapter);
        allCourseDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Opens checkout, passing the course id and name as the extras "courseId" and "courseName".
     */
    void loadPaymentActivity(String courseId,String courseName) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        startActivity(intent);
    }
}
