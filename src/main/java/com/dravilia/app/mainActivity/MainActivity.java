/*
 * Hosts the main screen: a course-selection fragment shown first, and five tab fragments reached
 * through a bottom bar that appears once a course is chosen. Each fragment is added to one
 * container under its class simple name as tag. After that it is hidden and shown rather than
 * replaced, and the primary navigation fragment marks the visible one. Static fields link it to
 * other screens: MainFragment and PaymentActivity call into it, while notificationListener and
 * loadMoreListener are hooks it calls out through. Back returns to the course fragment and removes
 * tab fragments added after it; back from there leaves the activity.
 */
package com.dravilia.app.mainActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravilia.R;
import com.dravilia.app.bookmarks.BookmarksFragment;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.exams.ExamsFragment;
import com.dravilia.app.home.HomeFragment;
import com.dravilia.app.home.NotificationListener;
import com.dravilia.app.mainFragment.CourseSelectionListener;
import com.dravilia.app.mainFragment.MainFragment;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.app.payment.PaymentListener;
import com.dravilia.app.purchase.PurchaseFragment;
import com.dravilia.app.search.SearchActivity;
import com.dravilia.app.videos.VideosFragment;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.ActivityMainBinding;
import com.dravilia.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends BaseActivity implements VideoTabListener, CourseSelectionListener, PaymentListener {

    /**
     * Set from outside; onNewIntent passes video notifications to it only while it is non-null.
     */
    public static NotificationListener notificationListener;
    /**
     * Called from the scroll listener, and only while the exams fragment is current.
     */
    public static LoadMoreListener loadMoreListener;
    private HomeFragment homeFragment;
    private VideosFragment videosFragment;
    private BookmarksFragment bookmarksFragment;
    private PurchaseFragment plansFragment;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private ExamsFragment examsFragment;
    private MainFragment mainFragment;
    private String selectedCourseId;
    private ActivityMainBinding binding;

    /**
     * Tags of fragments added by showFragment, in order of adding. On a fresh start onCreate shows
     * mainFragment first, so index 0 is its tag, the one entry removeFragments keeps.
     */
    private final ArrayList<String> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        fragmentManager = getSupportFragmentManager();
        setSupportActionBar(binding.toolbar);

        // Get the user access token.
        com.pddstudio.preferences.encrypted.EncryptedPreferences preferences = PreferenceUtils.getInstance().getPreference(this);
        // Reads back the raw token that validateOTP stored and adds the same prefix, so the global
        // header value is set again after the app restarts.
        Constants.TOKEN = "Bearer " + preferences.getString("accessToken", "");

        // Static hooks pointing at this instance; onDestroy clears each one only if it still
        // points here.
        MainFragment.courseSelectionListener = this;
        PaymentActivity.paymentListener = this;

        // Check if this activity is opened from notification clicking.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();

        // Only the "video" type is copied into the bundle, with the videoId extra renamed to
        // selectedVideoId. MainFragment receives it as arguments.
        if(intent.hasExtra("type")) {
            String eventType = intent.getStringExtra("type");
            if(eventType.equalsIgnoreCase("video")) {
                bundle.putString("type", eventType);
                bundle.putString("courseId", intent.getStringExtra("courseId"));
                bundle.putString("selectedVideoId", intent.getStringExtra("videoId"));
            }
        }
        // After a recreation the fragment manager has restored the earlier fragments; those are
        // the ones shown, so the fields point at them.
        mainFragment = restored(MainFragment.newInstance(bundle));
        homeFragment = restored(new HomeFragment());
        videosFragment = restored(new VideosFragment());
        examsFragment = restored(new ExamsFragment());
        bookmarksFragment = restored(new BookmarksFragment());
        plansFragment = restored(new PurchaseFragment());

        // Set on the restored instance as well, so after a recreation the callback reaches this
        // activity.
        homeFragment.videoTabListener = this;

        setContentView(binding.getRoot());

        // Set the icon tinting off.
        binding.bottomNavigation.setItemIconTintList(null);

        // Select the item according to user selection.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            // Each tab tap expands the app bar and shows the toolbar before switching fragments.
            // Returning true marks the tapped item selected, including ids that match no branch.
            int itemId = item.getItemId();
            binding.appBarLayout.setExpanded(true);
            binding.toolbar.setVisibility(View.VISIBLE);
            if (itemId == R.id.homePage)
                showFragment(homeFragment);
            else if (itemId == R.id.videosPage)
                showFragment(videosFragment);
            else if (itemId == R.id.examsPage) {
                showFragment(examsFragment);
            } else if (itemId == R.id.bookmarkPage)
                showFragment(bookmarksFragment);
            else if (itemId == R.id.plansPage) showFragment(plansFragment);
            return true;
        });
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (currentFragment == examsFragment) {
                // Last child of the scroll view, so diff is its bottom minus the visible bottom
                // edge. Example: bottom 2400, height 800, scrollY 1600 gives 0, which requests
                // more.
                View view = binding.nestedScrollView.getChildAt(binding.nestedScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()));
                if (diff == 0) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });

        // show main fragment first.
        onShowMainFragment();
    }

    /** The fragment restored under the given one's tag, or the given one when none was. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(T fragment) {
        // Looks up the same simple-class-name tag that showFragment adds fragments under, which is
        // why restored instances are found.
        Fragment old = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        return old != null ? (T) old : fragment;
    }

    private void hideAndShowBackButton(boolean show) {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(show);
        getSupportActionBar().setHomeButtonEnabled(show);
    }

    // Show the selected fragment.
    private void showFragment(Fragment fragment) {
        // The up arrow appears only on the home tab. Pressing it goes through
        // onOptionsItemSelected to onBackPressed.
        hideAndShowBackButton(fragment == homeFragment);
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides whatever is primary now. It then adds the fragment under its tag and records it,
        // or shows the instance already held by the manager. In the second case the argument is
        // replaced by that instance, so currentFragment and the primary point at the live
        // fragment.
        Fragment primaryNavigationFragment = fragmentManager.getPrimaryNavigationFragment();
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        if (primaryNavigationFragment != null) transaction.hide(primaryNavigationFragment);

        if (existingFragment == null) {
            transaction.add(R.id.container, fragment, tag);
            tags.add(tag);
        } else {
            transaction.show(existingFragment);
            fragment = existingFragment;
        }

        transaction.setPrimaryNavigationFragment(fragment);
        // commit schedules the transaction, while currentFragment changes at once.
        transaction.commit();
        currentFragment = fragment;
    }

    // Removing all fragments except the first one.
    private void removeFragments() {
        // Starts at 1 to keep the first tag, removing each other fragment in its own transaction.
        // Example: [MainFragment, HomeFragment, VideosFragment] removes the two tab fragments and
        // leaves [MainFragment].
        for (int i = 1; i < tags.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tags.get(i));
            if (fragment != null) {
                transaction.remove(fragment).commit();
            }
        }
        tags.subList(1, tags.size()).clear();
    }

    @Override
    public void onBackPressed() {
        // If main fragment is not open, open it.
        Fragment primaryNavigationFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (primaryNavigationFragment != mainFragment) {
            showFragment(mainFragment);
            // Guards the subList call in removeFragments, which throws for an empty list. The
            // removed tab instances stay in their fields; a later tap finds no fragment under the
            // tag and adds the same instance again.
            if (tags.size() > 0)
                removeFragments();
            // The bottom bar stays hidden until onCourseSelected shows it again.
            binding.bottomNavigation.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // Called when activity is already open and a new notification clicked which to handle a video.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
            // Same extraction as onCreate, but the bundle goes to the existing
            // notificationListener instead of a new fragment. It is dropped when the listener is
            // null.
            if(intent.hasExtra("type")) {
                Bundle bundle = new Bundle();
                String eventType = intent.getStringExtra("type");
                if(eventType.equalsIgnoreCase("video")) {
                    bundle.putString("type", eventType);
                    bundle.putString("courseId", intent.getStringExtra("courseId"));
                    bundle.putString("selectedVideoId", intent.getStringExtra("videoId"));
                    if(notificationListener!=null){
                        notificationListener.onNotificationReceived(bundle);
                    }
                }
            }
    }

    // Creating a options menu for the toolbar.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    // Action on selecting menu item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            // Null when no course has been chosen yet.
            intent.putExtra("selectedCourseId", selectedCourseId);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_whatsapp) {
            sendWhatsappMessage();
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onShowVideos() {
        // Selecting the item through the API triggers the item listener, which shows the videos
        // fragment.
        binding.bottomNavigation.setSelectedItemId(R.id.videosPage);
    }

    public void onShowMainFragment() {
        binding.bottomNavigation.setVisibility(View.GONE);
        showFragment(mainFragment);
    }

    @Override
    public void onCourseSelected(String selectedCourseId) {
        // Stored for the search screen. Selecting the home item then shows homeFragment through
        // the item listener.
        this.selectedCourseId = selectedCourseId;
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        binding.bottomNavigation.setSelectedItemId(R.id.homePage);
    }

    public void sendWhatsappMessage() {
        String phone = Constants.WHATSAPP_PHONE_NUMBER;
        // A view intent limited to the WhatsApp package, with a prefilled text. When no activity
        // resolves it, the method returns without any message.
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + "I need special offer";
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setData(Uri.parse(url));
        if (sendIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        startActivity(sendIntent);
    }

    // Call back when payment successful.
    @Override
    public void onPaymentSuccess() {
        // Closes the main screen once PaymentActivity reports a successful payment.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Lets go of the static hooks that onCreate set, unless a newer activity took them.
        if (MainFragment.courseSelectionListener == this)
            MainFragment.courseSelectionListener = null;
        if (PaymentActivity.paymentListener == this)
            PaymentActivity.paymentListener = null;
        super.onDestroy();
    }
}
