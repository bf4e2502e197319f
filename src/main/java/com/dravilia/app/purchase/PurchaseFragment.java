/*
 * Shows the course list with each course's purchase state. On view creation it binds the adapter
 * to an empty list and map, then asks the presenter for all courses. That success fills the list
 * in place and triggers the plan check, whose result fills the map with formatted purchase dates
 * before the adapter is notified. Tapping buy logs an event and opens PaymentActivity with the
 * course id and name.
 */
package com.dravilia.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.appevents.AppEventsLogger;
import com.dravilia.R;
import com.dravilia.app.common.BaseFragment;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.databinding.FragmentPurchaseBinding;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseFragment extends BaseFragment implements IPurchaseFragmentView {

    private CourseDetailsAdapter courseDetailsAdapter;
    private FragmentPurchaseBinding binding;
    private PurchaseFragmentPresenter presenter;
    private final List<FetchCourseResponse> allCourseDetails = new ArrayList<>();
    /**
     * Same instance handed to the adapter; keys are course ids and values are dates from
     * formatter.
     */
    private HashMap<String, String> map = new HashMap<>();
    private AppEventsLogger logger;
    /**
     * Two-digit day, abbreviated month name and four-digit year, in the device's default locale.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The host menu must contain both items, since findItem returns null otherwise and
        // setVisible would throw.
        menu.findItem(R.id.action_whatsapp).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchaseBinding.inflate(inflater, container, false);

        logger = AppEventsLogger.newLogger(requireContext());
        // Runs before the presenter exists, so the adapter is attached before any result can
        // arrive.
        setUpList();

        presenter = new PurchaseFragmentPresenter(requireContext());
        presenter.setView(this);

        presenter.getAllCourseDetails();
        return binding.getRoot();
    }

    private void setUpList() {
        courseDetailsAdapter = new CourseDetailsAdapter(getContext(), allCourseDetails, map, (id,courseName) -> {
            loadPaymentActivity(id, courseName);
            // The event name carries the course name; a course named Algebra logs
            // GetItNow_Algebra.
            logger.logEvent("GetItNow_" + courseName);
        });

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.allCourseDtlRecyclerView.setLayoutManager(llm);
        binding.allCourseDtlRecyclerView.setAdapter(courseDetailsAdapter);
    }

    @Override
    public void getAllCourseDetailsSuccess(List<FetchCourseResponse> list) {
        // Refilled in place because the adapter holds this same list; the adapter is not notified
        // yet, and the plan check is chained next.
        allCourseDetails.clear();
        allCourseDetails.addAll(list);
        presenter.checkCoursePlan();
    }

    @Override
    public void checkCoursePlanSuccess(List<CheckCoursePlanResponse> list) {
        for (CheckCoursePlanResponse checkCoursePlan :
                list) {
            map.put(checkCoursePlan.getCourseId().getId(), formatter.format(checkCoursePlan.getCreatedAt()));
        }

        // The only refresh point, so the new course list and the purchased state are redrawn
        // together.
        courseDetailsAdapter.notifyDataSetChanged();
    }

    void loadPaymentActivity(String id, String courseName) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("courseId", id);
        intent.putExtra("courseName", courseName);
        startActivity(intent);
    }
}
