/*
 * Shows the user's profile screen: a header with photo and name, a two-tab pager for the profile
 * and recent videos, and a settings popup for editing first and last name, email and referral
 * code. onCreate reads the intent extras, builds the tabs, then asks ProfileActivityPresenter for
 * the profile, which arrives in getUserProfileSuccess and fills currentUser. currentUser is state
 * shared by every later step: the settings button does nothing until it is set, and the popup and
 * setUserProfileSuccess both read it. A save runs from popup submit to presenter.setProfile to
 * setUserProfileSuccess, which rewrites the header label.
 */
package com.dravilia.app.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.databinding.ActivityProfileBinding;
import com.dravilia.models.model.CurrentUser;
import com.dravilia.models.response.ProfileSettingResponse;
import com.dravilia.models.response.UserProfileResponse;
import com.dravilia.utils.CacheUtils;
import com.dravilia.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProfileActivity extends BaseActivity implements IProfileActivityView, TabLayoutMediator.TabConfigurationStrategy {
    private ActivityProfileBinding binding;
    private ProfileActivityPresenter presenter;
    /**
     * Null until the first profile response arrives; only read after that, since the popup that
     * leads to a save cannot open while it is null.
     */
    private CurrentUser currentUser;
    private EncryptedPreferences preferences;
    /**
     * Pager page to open, from the "tabIndex" extra: 0 is Profile, 1 is My Videos, and 0 is used
     * when the extra is absent.
     */
    private int currentTab = 0;
    private CoordinatorLayout pageRoot;
    /**
     * Reassigned each time the settings popup opens, so they always point at the views of the
     * newest popup.
     */
    private EditText edFirstName, edLastName, edEmail, edReferralCode;
    /**
     * Index-aligned with the fragments added in setUpTab; onConfigureTab looks titles up by pager
     * position.
     */
    private final List<String> mTitleList = new ArrayList<>();
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before setUpTab, because the initial page and the
        // MyVideoFragment argument come from them.
        currentTab = getIntent().getIntExtra("tabIndex", 0);
        courseId = getIntent().getStringExtra("courseId");
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setContentView(binding.getRoot());
        pageRoot = binding.root;
        // Runs before the presenter exists, so both tabs are built from the extras alone and do
        // not wait for the profile request.
        setUpTab();
        binding.settings.setOnClickListener(v -> {
            if (currentUser != null) {
                showSettingPopUp();
            }
        });
        // setView must come before getUserProfile, since the presenter calls the view for progress
        // and for the result.
        presenter = new ProfileActivityPresenter(this);
        presenter.setView(this);
        presenter.getUserProfile();

    }

    @Override
    public void getUserProfileSuccess(UserProfileResponse userProfileResponse) {
        currentUser = userProfileResponse.getCurrentUser();
        Glide.with(this)
                .load(userProfileResponse.getImageUrl())
                .placeholder(R.drawable.profile)
                .into(binding.profileImage);
        // The label named phoneNumber shows "first last" (for example "A" and "B" give "A B") only
        // when both names are non-empty; otherwise, or when one is missing, it shows the phone number.
        if (currentUser.getFirstName() != null && !currentUser.getFirstName().isEmpty()
                && currentUser.getLastName() != null && !currentUser.getLastName().isEmpty()) {
            if (!currentUser.getFirstName().isEmpty()) {
                binding.phoneNumber.setText(currentUser.getFirstName());
            }
            if (!currentUser.getLastName().isEmpty()) {
                binding.phoneNumber.setText(binding.phoneNumber.getText() + " " + currentUser.getLastName());
            }
        } else {
            binding.phoneNumber.setText(currentUser.getPhoneNumber());
        }
        binding.phoneNumber.setSelected(true);
    }

    private void setUpTab() {
        mTitleList.add("Profile");
        mTitleList.add("My Videos");
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
        viewPagerAdapter.addFragment(new MyProfileFragment());
        viewPagerAdapter.addFragment(new MyVideoFragment(courseId));
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.viewPager.setCurrentItem(currentTab);
        binding.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(binding.plansTab, binding.viewPager, this).attach();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUserProfileSuccess(ProfileSettingResponse r) {
        // Email is copied from the response on every save, but the marketing code only when the
        // response carries one, so a null code keeps the old value.
        currentUser.setEmail(r.getEmail());
        if (r.getMarketingCode() != null) {
            currentUser.setMarketingCode(r.getMarketingCode());
        }
        // The label gets "first last" only when both response names are non-null; for example "A"
        // and "B" give "A B", and if either is null the label shows the response's phone number
        // and the stored names are left unchanged.
        if (r.getFirstName() != null && r.getLastName() != null) {
            if (r.getFirstName() != null) {
                currentUser.setFirstName(r.getFirstName());
                binding.phoneNumber.setText(r.getFirstName());
            }
            if (r.getLastName() != null) {
                binding.phoneNumber.setText(binding.phoneNumber.getText() + " " + r.getLastName());
                currentUser.setLastName(r.getLastName());
            }
        } else {
            binding.phoneNumber.setText(r.getPhoneNumber());
        }
        binding.phoneNumber.setSelected(true);
        CacheUtils.trimCache(this);
        Toast.makeText(this, getString(R.string.profile_settings_success_message), Toast.LENGTH_LONG).show();
    }

    private void showSettingPopUp() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.popup_settings, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(pageRoot, Gravity.CENTER, 0, 0);
        ImageView imgBack = popupView.findViewById(R.id.iv_back);
        edFirstName = popupView.findViewById(R.id.ed_first_name);
        edLastName = popupView.findViewById(R.id.ed_last_name);
        edEmail = popupView.findViewById(R.id.ed_e_mail);
        edReferralCode = popupView.findViewById(R.id.ed_referral_code);
        if (currentUser.getFirstName() != null) {
            edFirstName.setText(currentUser.getFirstName());
        }
        if (currentUser.getLastName() != null) {
            edLastName.setText(currentUser.getLastName());
        }
        edEmail.setText(currentUser.getEmail());
        // A referral code that is already set is shown and locked, so it can be entered only once.
        if (currentUser.getMarketingCode() != null && !currentUser.getMarketingCode().isEmpty()) {
            edReferralCode.setText(currentUser.getMarketingCode());
            edReferralCode.setEnabled(false);
        }
        Button btnSubmit = popupView.findViewById(R.id.tv_save);
        preferences = PreferenceUtils.getInstance().getPreference(this);
        imgBack.setOnClickListener(v -> popupWindow.dismiss());
        btnSubmit.setOnClickListener(v -> {
            // A blank email skips the format check and can still be submitted; only a non-blank
            // email that fails the pattern stops the save here.
            if (!edEmail.getText().toString().trim().isEmpty() &&
                    !Patterns.EMAIL_ADDRESS.matcher(edEmail.getText()).matches()) {
                Toast.makeText(this, "Your Email Id is Invalid", Toast.LENGTH_SHORT).show();
                return;
            }
            // A save goes out only if some field changed: a non-blank first name, last name or
            // email that differs from the stored one, or a non-blank code in a still-enabled
            // referral field. For example, with stored first name "A" and field "A", but last name
            // changed from "B" to "C", isUpdated ends true; with every field unchanged and the
            // referral field locked, it stays false and nothing is sent.
            boolean isUpdated = false;
            isUpdated = !edFirstName.getText().toString().trim().isEmpty() && !edFirstName.getText().toString().equals(currentUser.getFirstName());
            isUpdated = !edLastName.getText().toString().trim().isEmpty() && !edLastName.getText().toString().equals(currentUser.getLastName()) || isUpdated;
            isUpdated = !edEmail.getText().toString().trim().isEmpty() && !currentUser.getEmail().equals(edEmail.getText().toString()) || isUpdated;
            isUpdated = ((edReferralCode.isEnabled() && !edReferralCode.getText().toString().trim().isEmpty())) || isUpdated;
            if (!isUpdated) {
                return;
            }
            // Locks the referral field as soon as a code is sent, before the response arrives, so
            // the same popup cannot submit a new code.
            if (!edReferralCode.getText().toString().trim().isEmpty()) {
                edReferralCode.setEnabled(false);
            }
            // The user id comes from encrypted preferences, with "" when none is stored;
            // prepending "" turns each field's text into a String.
            presenter.setProfile(preferences.getString("userId", ""),
                    "" + edFirstName.getText(),
                    "" + edLastName.getText(),
                    "" + edEmail.getText(),
                    "" + edReferralCode.getText());

        });


    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position comes from the pager, so it must stay within the two titles added in setUpTab.
        tab.setText(mTitleList.get(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts as the back button, closing this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
