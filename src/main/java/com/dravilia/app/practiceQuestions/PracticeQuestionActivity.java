/*
 * Shows practice questions as a swipeable card stack, loading them page by page from the presenter
 * and reporting the number viewed in batches of five. Loaded questions gather in one static list
 * read by the adapter; skip tracks how many have arrived and isFetching blocks repeat requests
 * while one is pending. The unreported part of the count is kept in preferences, and when a start
 * or the last card finds some, it is sent first and the next page is fetched once that succeeds.
 * An empty page sets isReachedLimit, after which moving on shows the purchase screen, whose button
 * opens a popup of all courses leading to payment.
 */
package com.dravilia.app.practiceQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.home.PracticeQuestionListener;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.app.profile.AllCourseDetailsAdapter;
import com.dravilia.databinding.ActivityPractiseQuestionBinding;
import com.dravilia.models.model.PractiseQuestion;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PracticeQuestionActivity
        extends BaseActivity
        implements IPracticeQuestionView, QuizSendMistakeListener, ViewPager.OnPageChangeListener {
    FrameLayout practiceMain;

    /**
     * Static, so onCreate resets it to a fresh list before any load; the adapter holds this same
     * list and reads it directly.
     */
    private static List<PractiseQuestion.Data> practiseQuestionModelsData;

    private ActivityPractiseQuestionBinding binding;
    private PracticeQuestionPresenter presenter;
    private FragmentManager fragmentManager;
    private CardStackAdapter mAdapter;
    /**
     * Offset for the next page request, grown by the size of each non-empty page.
     */
    private int skip = 0;
    /**
     * True from a page request made by onPageScrolled until a page or an error message arrives.
     */
    private boolean isFetching = false;
    /**
     * One past the furthest card selected, so it counts the questions viewed so far.
     */
    private int lastPosition = 0;
    private boolean isReachedLimit = false;
    final List<String> purchasedCourseIds = new ArrayList<>();
    /**
     * Maps each purchased course id to its purchase date text, passed to the course list popup.
     */
    HashMap<String, String> map = new HashMap<>();
    private final List<FetchCourseResponse> allCourseDetails = new ArrayList<>();
    private PopupWindow popupWindow;
    private EncryptedPreferences preferences;

    /**
     * Static listener told on destroy to send the practice question count.
     */
    public static PracticeQuestionListener practiceQuestionListener;
    String upiPaymentRequestId = "";
    String upiPurposeId = "";

    private String selectedCourseID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPractiseQuestionBinding.inflate(getLayoutInflater());
        practiceMain=binding.practiceMain;

        selectedCourseID = getIntent().getStringExtra("SelectedCourseId");

        preferences = PreferenceUtils.getInstance().getPreference(this);
        practiseQuestionModelsData = new ArrayList<>();

        presenter = new PracticeQuestionPresenter(getApplicationContext());
        presenter.setView(this);

        // A saved count above zero is a remainder left unreported earlier; sending it with true
        // makes the success callback clear it and fetch the first page, otherwise the page is
        // fetched at once.
        int count = preferences.getInt("practiceQuestionCount", 0);
        if (count > 0) {
            presenter.sendPractiseQuestionCount(count, preferences.getString("userId", ""), true);

        } else {
            presenter.getPractiseQuestion(skip, selectedCourseID);
        }

        presenter.checkCoursePlan();

        fragmentManager = getSupportFragmentManager();

        binding.searchpractise.setOnClickListener(view -> SearchDialogFragment.newInstance().show(fragmentManager, "fragment_search"));

        binding.previous.setOnClickListener(view -> {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
        });

        binding.next.setOnClickListener(v -> {
            if (isReachedLimit) {
                binding.purchaseScreen.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.GONE);
                binding.Questionnumber.setVisibility(View.INVISIBLE);
                binding.previous.setVisibility(View.INVISIBLE);
                binding.next.setVisibility(View.INVISIBLE);
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
            }
        });

        binding.finish.setOnClickListener(v -> finish());

        binding.buyCourseButton.setOnClickListener(v -> {
            // The popup is reused once built; otherwise the course list is fetched and its success
            // callback builds and shows it.
            if (allCourseDetails.size() > 0 && popupWindow !=null){
                popupWindow.showAtLocation(practiceMain, Gravity.CENTER, 0, 0);
            } else presenter.getAllCourseDetails();
        });

        setContentView(binding.getRoot());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void sendPractiseQuestionCountSuccess(boolean isSendFromAdapter) {
        // A sent remainder leaves nothing to report; after a full batch the part not yet reported
        // stays saved, for example lastPosition 7 leaves 2.
        preferences.edit().putInt("practiceQuestionCount", isSendFromAdapter ? 0 : lastPosition % 5).apply();
        if (isSendFromAdapter) {
            presenter.getPractiseQuestion(skip, selectedCourseID);
        }
    }

    @Override
    public void reportedMistakeSuccess() {
        Toast.makeText(this, "Successfully send feedback", Toast.LENGTH_SHORT).show();
    }

    public void searchQuestions(String searchText, String subjectId) {
        if (subjectId.isEmpty()) {
            presenter.getSearchResult(searchText, 0, selectedCourseID);
        } else {
            presenter.getSearchResult(searchText, subjectId, 0, selectedCourseID);
        }
    }

    @Override
    public void sendMistake(String quizId, String comment) {
        presenter.reportAMistake(quizId, comment);
    }

    @Override
    public void showDialogue(String id, String question) {
        QuizReportMistakeFragment.newInstance(question, id, this).show(fragmentManager, "quiz_fragment_report_mistake");
    }

    /**
     * Called on every scroll frame. While the last loaded card is in view, it either sends the
     * unreported remainder (which then fetches more) or fetches directly, once until the page
     * arrives.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isReachedLimit) {
            binding.purchaseScreen.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.Questionnumber.setVisibility(View.INVISIBLE);
            binding.previous.setVisibility(View.INVISIBLE);
            binding.next.setVisibility(View.INVISIBLE);
        } else if (position == practiseQuestionModelsData.size() - 1 && !isFetching) {
            isFetching = true;
            // With lastPosition 12, the remainder 2 is sent and its success fetches the next page;
            // with lastPosition 10, onPageSelected has already reported all ten, so the page is
            // fetched directly.
            if (lastPosition % 5 != 0) {
                presenter.sendPractiseQuestionCount(
                        lastPosition % 5,
                        preferences.getString("userId", ""),
                        true
                );
            } else {
                presenter.getPractiseQuestion(skip, selectedCourseID);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only moving past the furthest card counts, so going back to earlier cards adds nothing.
        // Selecting position 4 for the first time sets lastPosition to 5, saves 0 and sends a
        // batch of 5.
        if (position >= lastPosition) {
            lastPosition = position + 1;
            // Viewed questions are reported to the server in batches of five
            preferences.edit().putInt("practiceQuestionCount", lastPosition % 5).apply();
            if ((lastPosition % 5) == 0) {
                presenter.sendPractiseQuestionCount(5, preferences.getString("userId", ""), false);
            }
        }
    }

    @Override
    public void getPractiseQuestionModelSuccess(PractiseQuestion practiseQuestions) {
        // Pages are appended, so cards already shown keep their places.
        practiseQuestionModelsData.addAll(practiseQuestions.getData());
        isFetching = false;

        binding.loadingScreen.setVisibility(View.GONE);

        // Nothing loaded at all leaves only the purchase screen to show.
        if (practiseQuestionModelsData.isEmpty()) {
            binding.purchaseScreen.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.Questionnumber.setVisibility(View.INVISIBLE);
            binding.previous.setVisibility(View.INVISIBLE);
            binding.next.setVisibility(View.INVISIBLE);
        } else {
            // An empty page after earlier ones marks the end; the next tap or scroll then shows
            // the purchase screen.
            if (practiseQuestions.getData().isEmpty()) {
                isReachedLimit = true;
            } else {
                skip += practiseQuestions.getData().size();
                if (mAdapter == null) {
                    mAdapter = new CardStackAdapter(practiseQuestionModelsData, this, this::showDialogue);
                    // The off-screen limit covers the whole list, so every card stays built and
                    // keeps its answer marks while swiping back and forth.
                    binding.viewPager.setOffscreenPageLimit(practiseQuestionModelsData.size());
                    binding.viewPager.setPageTransformer(true, new CardStackTransformer());
                    binding.viewPager.setAdapter(mAdapter);
                    binding.viewPager.addOnPageChangeListener(this);
                } else {
                    mAdapter.notifyDataSetChanged();
                    binding.viewPager.setOffscreenPageLimit(practiseQuestionModelsData.size());
                }
            }
        }
    }

    @Override
    public void getSearchResultSuccess(PractiseQuestion practiseQuestions) {
        // Search results replace the loaded questions; with no earlier non-empty load the cards
        // are set up here.
        if (practiseQuestions.getData().isEmpty()) {
            showMessage("No questions found");
        } else {
            practiseQuestionModelsData.clear();
            practiseQuestionModelsData.addAll(practiseQuestions.getData());
            if (mAdapter == null) {
                mAdapter = new CardStackAdapter(practiseQuestionModelsData, this, this::showDialogue);
                binding.viewPager.setAdapter(mAdapter);
                binding.viewPager.addOnPageChangeListener(this);
                binding.purchaseScreen.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.VISIBLE);
            } else
                mAdapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void checkCoursePlanSuccess(List<CheckCoursePlanResponse> coursePlans) {
        // Purchase dates are shown as day, short month name and year.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

        for (int i = 0; i < coursePlans.size(); i++) {
            purchasedCourseIds.add(coursePlans.get(i).getCourseId().getId());
            map.put(coursePlans.get(i).getCourseId().getId(), formatter.format(coursePlans.get(i).getCreatedAt()));
        }
    }

    /**
     * Builds a full-screen focusable popup listing the given courses, shows it centred over the
     * given view and keeps it in popupWindow so the buy button can show it again. The list adapter
     * gets the purchase date map and opens payment through loadPaymentActivity.
     */
    private void openAllCourseDetailsWindow(View view, final List<FetchCourseResponse> fetchCourseResponse) {

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.popup_plans_all_course_details, null);

        final int width = LinearLayout.LayoutParams.MATCH_PARENT;
        final int height = LinearLayout.LayoutParams.MATCH_PARENT;
        final boolean focusable = true;
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        RecyclerView recyclerView = popupView.findViewById(R.id.allCourseDtlRecyclerView);

        ImageView iv_close = popupView.findViewById(R.id.iv_close);
        TextView page_title = popupView.findViewById(R.id.page_tittle);
        // The title carries the course count, for example three courses put (3) after the name.
        page_title.setText(getString(R.string.DraviLia_courses) + "(" + fetchCourseResponse.size() + ")");
        iv_close.setOnClickListener(view1 -> popupWindow.dismiss());

        AllCourseDetailsAdapter adapter = new AllCourseDetailsAdapter(
                this,
                fetchCourseResponse,
                map,
                practiceMain,
                this::loadPaymentActivity
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts payment for the chosen course, passing its id and name as extras.
     */
    void loadPaymentActivity(String courseId, String courseName) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        startActivity(intent);
    }

    /**
     * Stacks the cards: the current card and those after it are shrunk and pulled back over the
     * current one, so later cards sit just below it.
     */
    public class CardStackTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Runs on every transform call, so the question number follows the current item while
            // swiping.
            binding.Questionnumber.setText("Q ." + (binding.viewPager.getCurrentItem() + 1));
            if (position >= 0) {
                // A card one step ahead gets width scale 0.88, is moved left by one page width and
                // 30 pixels down; cards already swiped away, with negative position, are left
                // untouched.
                float scaleFactor = 0.9f - (0.02f * position);
                page.setScaleX(scaleFactor);
                page.setScaleY(.84f);
                page.setTranslationX(-page.getWidth() * position);
                page.setTranslationY(30 * position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is static and may be unset, hence the null check.
        if (practiceQuestionListener != null)
            practiceQuestionListener.onSendPracticeQuestionCount();
        super.onDestroy();
    }

    @Override
    public void getAllCourseDetailsSuccess(List<FetchCourseResponse> list) {
        allCourseDetails.clear();
        allCourseDetails.addAll(list);

        openAllCourseDetailsWindow(practiceMain, allCourseDetails);
    }

    @Override
    public void showMessage(String cause) {
        // A failed page request lets the last card ask again.
        isFetching = false;
        super.showMessage(cause);
    }
}
