/*
 * Drives a home screen that shows courses in a horizontal card list and rotates recommended videos
 * and live classes in an auto-advancing pager. onCreateView builds both adapters over lists the
 * fragment owns, starts shimmer placeholders and asks MainFragmentPresenter for courses and
 * recommendations. The presenter answers through the IMainFragmentView methods here, and a course
 * result in turn requests the user's plans, which are merged into the same course list. The chosen
 * course id is stored in encrypted preferences and pushed to the shared PageViewModel and the
 * static listener. A Handler loop advances the pager and stops when the fragment is hidden or
 * destroyed.
 */
package com.dravilia.app.mainFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.R;
import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.home.NotificationListener;
import com.dravilia.app.home.PageViewModel;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.app.profile.ProfileActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.app.youtubePlayer.YoutubePlayerActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.FragmentMainBinding;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.model.MyCoursePlan;
import com.dravilia.models.model.RecommendedLiveVideos;
import com.dravilia.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainFragment extends BaseFragment implements IMainFragmentView, NotificationListener{

    private FragmentMainBinding binding;

    private CourseAdapter courseAdapter;
    private List<CourseAndPlan> courseAndPlans;
    /**
     * Id of the course the user last picked, read from preferences in onCreateView; an empty
     * string means no course, and several handlers then show a prompt or do nothing.
     */
    private String selectedCourseId;

    private List<RecommendedLiveVideos> recommendedLiveVideos;
    private RecommendedVideoAdapter recommendedVideoAdapter;

    /**
     * Set to the course id of the first plan in getMyCoursePlanSuccess; stays empty when the user
     * has no plans.
     */
    private String purchasedCourseId="";
    private PageViewModel pageViewModel;
    private MainFragmentPresenter presenter;
    /**
     * Static, so it is shared across instances; it receives the course id whenever a card is
     * selected and is skipped while null.
     */
    public static CourseSelectionListener courseSelectionListener;

    //autoslider
    private final Handler mHandler = new Handler();
    /**
     * Used both as the first delay after data arrives and as the gap between slides.
     */
    private final long duration = 5000; // Slide change duration in milliseconds

    /**
     * The bundle becomes the fragment's arguments; a non-empty one makes onCreateView open the
     * notified video as soon as the view is built.
     */
    public static MainFragment newInstance(Bundle bundle) {
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private EncryptedPreferences preferences;

    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        // Loaded here, before onCreateView, which reads selectedCourseId from these preferences.
        preferences = PreferenceUtils.getInstance().getPreference(requireActivity());

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops items already in the menu, so only this fragment's menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_main_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_profile) {
            // The profile item is handled only once courses have loaded: with an empty list the
            // click falls through to the superclass, and with courses but no selection a toast
            // asks for a course. In both of those non-empty cases the event is consumed.
            if(courseAndPlans.size()>0) {
                if(!selectedCourseId.isEmpty()) {
                    Intent profileIntent = new Intent(requireContext(), ProfileActivity.class);
                    profileIntent.putExtra("tabIndex", 0);
                    profileIntent.putExtra("courseId", selectedCourseId);
                    startActivity(profileIntent);
                }
                else{
                    Toast.makeText(requireContext(), "Please select a course", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        binding = FragmentMainBinding.inflate(getLayoutInflater());
        pageViewModel = new ViewModelProvider(requireActivity()).get(PageViewModel.class);
        selectedCourseId = preferences.getString("selectedCourseId", "");
        // Puts this fragment in MainActivity's static notificationListener field, which is
        // answered through onNotificationReceived.
        MainActivity.notificationListener=this;

        courseAndPlans = new ArrayList<>();
        recommendedLiveVideos = new ArrayList<>();

        // The presenter takes the activity as its context, and its callbacks come back to this
        // view.
        presenter = new MainFragmentPresenter(requireActivity());
        presenter.setView(this);

        // Both adapters must exist before the requests below, because the success methods notify
        // them.
        setUpCourseCard();
        setUpSlider();

        // The shimmers run until the presenter calls the matching hide method.
        showCourseCardLoading();
        showRecommendedVideoLoading();
        presenter.getCourseTreeAndPlan();
        presenter.getRecommendedLiveVideos();

        // Each shortcut tile only shows a prompt; none of them navigates.
        binding.practiseQuestion.setOnClickListener(v -> {
            Toast.makeText(getContext(), "Please select a course", Toast.LENGTH_SHORT).show();
        });

        binding.textBook.setOnClickListener(v -> {
            Toast.makeText(getContext(), "Please select a course", Toast.LENGTH_SHORT).show();
        });

        binding.liveClass.setOnClickListener(v -> {
            Toast.makeText(getContext(), "Please select a course", Toast.LENGTH_SHORT).show();
        });

        binding.schoolPustaka.setOnClickListener(v -> {
            Toast.makeText(getContext(), "Please select a course", Toast.LENGTH_SHORT).show();
        });

        binding.personalMentor.setOnClickListener(v -> {
            Toast.makeText(getContext(), "Please select a course", Toast.LENGTH_SHORT).show();
        });

        // The offer banner opens a chat with a preset message; see sendWhatsappMessage.
        binding.offerBanner.setOnClickListener(v -> {
            sendWhatsappMessage(); });

        // Needs arguments to be set, as newInstance does. A non-empty bundle is treated as
        // notification extras and opened once, then cleared so a recreated view does not reopen it.
        if(!getArguments().isEmpty()){
            onNotificationReceived(getArguments());
            getArguments().clear();
        }

        return binding.getRoot();
    }

    /**
     * Opens the video page for the notified video only when a course is selected; otherwise the
     * extras are dropped. The notification's courseId extra is sent as courseTree, and the
     * selected course is sent as courseId, named through getCourseName.
     */
    @Override
    public void onNotificationReceived(Bundle extras) {
        if(!selectedCourseId.isEmpty()) {
            Intent onclickIntent;
            onclickIntent = new Intent(getContext(), VideoPageActivity.class);
            onclickIntent.putExtra("courseTree",extras.getString("courseId"));
            onclickIntent.putExtra("courseId", selectedCourseId);
            onclickIntent.putExtra("courseName", getCourseName(selectedCourseId));
            onclickIntent.putExtra("resumedVideoId", extras.getString("selectedVideoId"));
            startActivity(onclickIntent);
        }
    }

    /**
     * Builds the horizontal course list over courseAndPlans, the same list the success callbacks
     * refill, with handlers for choosing and buying a course.
     */
    private void setUpCourseCard() {
        courseAdapter = new CourseAdapter(requireActivity(), courseAndPlans, selectedCourseId, new CourseCardClickListener() {
            @Override
            public void selectCourse(int position) {

                // A selection updates the field, the adapter's highlight, the stored preference,
                // the shared PageViewModel and any listener, so the card, the next launch and
                // other screens all see the same course.
                selectedCourseId = courseAndPlans.get(position).getId();
                courseAdapter.notifyItemChanged(selectedCourseId);
                preferences.edit().putString("selectedCourseId", courseAndPlans.get(position).getId()).apply();
                pageViewModel.setCurrCourse(courseAndPlans.get(position));

                if (courseSelectionListener != null) {
                    courseSelectionListener.onCourseSelected(courseAndPlans.get(position).getId());
                }

            }


            @Override
            public void getSampleVideo(int position) {
            }

            @Override
            public void buyCourse(int position) {
                loadPaymentActivity(courseAndPlans.get(position));
            }
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.recyclerview.setAdapter(courseAdapter);

    }

    /**
     * Starts payment for one course, passing its id and name as extras.
     */
    void loadPaymentActivity(CourseAndPlan courseAndPlan) {
        Intent paymentIntent = new Intent(getActivity(), PaymentActivity.class);
        paymentIntent.putExtra("courseId", courseAndPlan.getId());
        paymentIntent.putExtra("courseName",courseAndPlan.getName());
        startActivity(paymentIntent);
    }

    @Override
    public void showRecommendedVideoLoading() {
        binding.imageSlider.setVisibility(View.GONE);
        binding.recommendedVideoShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void showCourseCardLoading() {
        binding.recyclerview.setVisibility(View.GONE);
        binding.courseCardShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Stops and hides the shimmer; showRecommendedVideoLoading only restarts the animation and
     * does not make the container visible again.
     */
    @Override
    public void hideRecommendedVideoLoading() {
        binding.recommendedVideoShimmerViewContainer.stopShimmerAnimation();
        binding.recommendedVideoShimmerViewContainer.setVisibility(View.GONE);
        binding.imageSlider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCourseCardLoading() {
        binding.courseCardShimmerViewContainer.stopShimmerAnimation();
        binding.courseCardShimmerViewContainer.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCourseTreeAndPlanSuccess(List<CourseAndPlan> course) {
        binding.courseCount.setText("Our Courses (" + course.size() + ")");
        // getMyCoursePlanSuccess matches plans against courseAndPlans, so a plan only reaches
        // cards that are in this list when that callback runs.
        presenter.getMyCoursePlan();
        courseAndPlans.clear();
        courseAndPlans.addAll(course);
        courseAdapter.notifyDataSetChanged();
        // Finds the stored course and scrolls to it after 200 ms, using the course's order value
        // as the adapter position; the presenter has already sorted the list by that value. For
        // example, with orders 0, 1, 2 and the stored course at order 2, the list scrolls to
        // position 2.
        for(CourseAndPlan courseAndPlan:courseAndPlans){
            if(selectedCourseId.equals(courseAndPlan.getId())){
                new Handler().postDelayed(() -> {
                    binding.recyclerview.scrollToPosition(courseAndPlan.getOrder());
                },200);
                break;
            }
        }

    }

    @Override
    public void getRecommendedLiveVideosSuccess(List<RecommendedLiveVideos> recommendedLiveVideos) {
        // Refills the list the pager adapter already holds, so the adapter sees the new items
        // without being rebuilt.
        this.recommendedLiveVideos.clear();
        this.recommendedLiveVideos.addAll(recommendedLiveVideos);
        recommendedVideoAdapter.notifyDataSetChanged();
        // Starts the slide loop, replacing any loop already running; the runnable re-posts
        // itself every duration ms.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, duration);
    }

    @Override
    public void getMyCoursePlanSuccess(List<MyCoursePlan> myCoursePlans) {

        // A non-empty plan list marks the user as a purchaser in the view model, and the first
        // plan's course id is kept in purchasedCourseId.
        if(myCoursePlans.size()>0) {
            pageViewModel.setPurchaseStatus(true);
            purchasedCourseId = myCoursePlans.get(0).getCourseId().getId();
            // Each plan goes to the first course with the same id. If that course has no plan yet,
            // the plan is attached; otherwise the attached plan's end date moves to the later of
            // the two. For example, with two plans for one course where the first ends earlier,
            // the first is attached and then its end date is set to the second's. Only the matched
            // card is refreshed.
            for (int i = 0; i < myCoursePlans.size(); i++) {
                for (int j = 0; j < courseAndPlans.size(); j++) {
                    if (myCoursePlans.get(i).getCourseId().getId().equals(courseAndPlans.get(j).getId())) {
                        if (courseAndPlans.get(j).getMyCoursePlan() == null) {
                            courseAndPlans.get(j).setMyCoursePlan(myCoursePlans.get(i));
                        } else {
                            if (courseAndPlans.get(j).getMyCoursePlan().getEndDate().before(myCoursePlans.get(i).getEndDate())) {
                                courseAndPlans.get(j).getMyCoursePlan().setEndDate(myCoursePlans.get(i).getEndDate());
                            }
                        }
                        courseAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }else{
            pageViewModel.setPurchaseStatus(false);
        }
    }

    /**
     * Connects the pager to recommendedLiveVideos and to the tab indicator; a click opens either
     * the player or the video page.
     */
    private void setUpSlider() {
        recommendedVideoAdapter = new RecommendedVideoAdapter(requireContext(), recommendedLiveVideos, new RecommendedVideoAdapter.OnClickListener() {
            @Override
            public void goToLiveVideos(int position) {
                Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
                // Only the id from getVideoId is passed, so a URL that does not match gives an
                // empty id.
                intent.putExtra("videoId", getVideoId(recommendedLiveVideos.get(position).getUrl()));
                startActivity(intent);
            }

            @Override
            public void goToRecommendedVideos(int position) {
                // Recommended videos need a selected course, because the video page is opened
                // under it.
                if(selectedCourseId.isEmpty()){
                    Toast.makeText(requireContext(), "Please select a course", Toast.LENGTH_SHORT).show();
                    return;
                }
                String courseName = getCourseName(recommendedLiveVideos.get(position).getCourseTree());
                Intent recommendedVideosIntent = new Intent(getContext(), VideoPageActivity.class);
                // courseTree carries the video's course id, while recommendedVideoCourseTree
                // carries its course tree value.
                recommendedVideosIntent.putExtra("courseTree", recommendedLiveVideos.get(position).getCourse().getId());
                recommendedVideosIntent.putExtra("courseId", selectedCourseId);
                recommendedVideosIntent.putExtra("recommendedVideoCourseTree", recommendedLiveVideos.get(position).getCourseTree());
                recommendedVideosIntent.putExtra("courseName", courseName);
                recommendedVideosIntent.putExtra("resumedVideoId", recommendedLiveVideos.get(position).getId());
                startActivity(recommendedVideosIntent);
            }
        });

        binding.imageSlider.setAdapter(recommendedVideoAdapter);
        binding.tabLayout.setupWithViewPager(binding.imageSlider);
    }

    /**
     * Searches the loaded courses by id in order and returns "This" when none matches, including
     * before any courses have loaded.
     */
    private String getCourseName(String courseTree) {
        for(int j=0;j<courseAndPlans.size();j++){
            if(courseAndPlans.get(j).getId().equals(courseTree)){
                return courseAndPlans.get(j).getName();
            }
        }
        return "This";
    }

    public static String getVideoId(String videoUrl) {
        String videoId = "";
        String regex = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)";
        Pattern compiledPattern = Pattern.compile(regex,
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);

        if (matcher.find()) {
            videoId = matcher.group(1);
        }
        return videoId;
    }

    /**
     * Opens a chat link to Constants.WHATSAPP_PHONE_NUMBER with a preset message, limited to one
     * app package.
     */
    public void sendWhatsappMessage(){
        String phone = Constants.WHATSAPP_PHONE_NUMBER;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.whatsapp");
        intent.setData(Uri.parse("https://api.whatsapp.com/send?" + "phone=" + phone + "&text=" + "I need special offer"));
        // resolveActivity returns null when no installed activity can open the link, and
        // startActivity would then throw ActivityNotFoundException, so the method returns quietly
        // instead.
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            return;
        }
        startActivity(intent);
    }

    //autoslider
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Advances one slide and wraps from the last to the first; with 3 items the order is
            // 0, 1, 2, 0. With an empty list, size() - 1 is -1, so it sets item 0 every time.
            int currentPosition=binding.imageSlider.getCurrentItem();

            if (currentPosition < recommendedLiveVideos.size() - 1) {
                binding.imageSlider.setCurrentItem(currentPosition + 1, true);
            } else {
                // Reset to the first item when it reaches the end
                binding.imageSlider.setCurrentItem(0, true);
            }

            // Re-posting keeps the loop alive, so only removeCallbacks stops it.
            mHandler.postDelayed(this, duration);
        }
    };

    /**
     * Pauses the slide loop while the fragment is hidden and posts it again when shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            mHandler.removeCallbacks(runnable);
        }
        else{
            mHandler.postDelayed(runnable, duration);
        }
    }

    /**
     * Removes pending slides so the runnable does not run against the binding after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
    }

}
