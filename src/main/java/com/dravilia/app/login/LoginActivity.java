/*
 * Runs a two-page sign-up: the first page takes a name, mobile number, referral code and consent
 * checkbox, and the second takes a four-digit OTP. Submitting builds a LoginRequest and sends it
 * through the presenter. On registration success the screen starts the resend countdown, registers
 * an SMS receiver and flips to the OTP page. The OTP comes either from typing or from an SMS whose
 * first four-digit run fills the boxes, and a complete four-digit code is sent for validation. On
 * success it logs sign-up analytics events and restarts at the splash screen.
 */
package com.dravilia.app.login;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dravilia.R;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.ActivityLoginBinding;
import com.dravilia.models.request.LoginRequest;
import com.dravilia.receiver.SMSReceiver;
import com.dravilia.utils.DialogUtils;
import com.dravilia.utils.PreferenceUtils;

import io.branch.referral.util.BranchEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends FragmentActivity implements ILoginView, TextWatcher, CompoundButton.OnCheckedChangeListener, SMSReceiver.OTPReceiveListener, View.OnKeyListener {

    private LoginPresenter presenter;
    private ActivityLoginBinding binding;
    /**
     * Built on submit and kept, because resend and OTP validation reuse its mobile number and
     * name.
     */
    private LoginRequest loginRequest;
    /**
     * Progress dialog, created on the first showProgress and reused afterwards.
     */
    private Dialog dialog;
    /**
     * Resend countdown; each startTimer replaces it, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private Bundle bundle;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Receiver for the retrieved SMS; each startSMSListener replaces it, and onDestroy unregisters
     * it.
     */
    private SMSReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        bundle = new Bundle();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        presenter = new LoginPresenter(this);
        presenter.setView(this);

        binding.closeButton.setOnClickListener(v -> {
            // From the first page, close leaves the screen; from the OTP page it goes back to the
            // number page.
            if (binding.viewPager.getCurrentItem() == 0) {
                finish();
            } else {
                binding.viewPager.setCurrentItem(0);
            }
        });

        //Set Pager adapter
        MyPagerAdapter pagerAdapter = new MyPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.submit.setOnClickListener(view -> {
            // The request is stored as well as sent, because resend and OTP validation read it
            // later.
            loginRequest = new LoginRequest(binding.mobileNo.getText().toString(), binding.name.getText().toString(), binding.referralCode.getText().toString());
            presenter.registerMobile(loginRequest);
        });

        binding.tvTermsAndCondition.setOnClickListener(v -> {
            try {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://exam-prep.example/privacy-policy.html"));
                startActivity(browse);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
            }
        });
        // Changes to the name, the number or the checkbox all recompute whether submit is enabled.
        binding.mobileNo.addTextChangedListener(this);
        binding.name.addTextChangedListener(this);
        binding.checkBox.setOnCheckedChangeListener(this);

        // Each OTP box gets its own watcher, so the watcher knows which box changed and where
        // focus goes next.
        binding.etOtp1.addTextChangedListener(new GenericTextWatcher(binding.etOtp1));
        binding.etOtp2.addTextChangedListener(new GenericTextWatcher(binding.etOtp2));
        binding.etOtp3.addTextChangedListener(new GenericTextWatcher(binding.etOtp3));
        binding.etOtp4.addTextChangedListener(new GenericTextWatcher(binding.etOtp4));

        // One key listener serves all four boxes, and a delete in any box clears them all.
        binding.etOtp1.setOnKeyListener(this);
        binding.etOtp2.setOnKeyListener(this);
        binding.etOtp3.setOnKeyListener(this);
        binding.etOtp4.setOnKeyListener(this);

        binding.etOtp1.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 1);

        binding.tvResendOTP.setOnClickListener(view -> {
            // The tap resends only when the label reads exactly "Resend OTP". While the countdown
            // runs the label shows the seconds left, so taps do nothing.
            if (binding.tvResendOTP.getText().toString().equals("Resend OTP")) {
                presenter.registerMobile(loginRequest);
                binding.tvResendOTP.setTextColor(getResources().getColor(R.color.black));
                // Restarts the current countdown from 60 seconds, which brings back the
                // seconds-left label.
                countDownTimer.start();
            }
        });

        // Starts the SMS user-consent flow with no sender filter; both result listeners ignore the
        // outcome.
        startSmsUserConsent();

        setContentView(binding.getRoot());
    }

    @Override
    public void onMobileRegistrationSuccess() {
        // Restarts the countdown and SMS listening before moving to the OTP page.
        startTimer();
        startSMSListener();
        binding.viewPager.setCurrentItem(1);
    }


    private void startSmsUserConsent() {
        SmsRetriever.getClient(this).startSmsUserConsent(null)
                .addOnSuccessListener(aVoid -> {
                })
                .addOnFailureListener(e -> {
                });
    }

    private void getOtpFromMessage(String message) {
        // This will match any 4 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        // find takes the first match, and group(0) then holds exactly four digits, so charAt 0 to
        // 3 stay in range.
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            String otp = matcher.group(0);
            // Filling the fourth box triggers its watcher, which sends the one validation.
            binding.etOtp1.setText(String.valueOf(otp.charAt(0)));
            binding.etOtp2.setText(String.valueOf(otp.charAt(1)));
            binding.etOtp3.setText(String.valueOf(otp.charAt(2)));
            binding.etOtp4.setText(String.valueOf(otp.charAt(3)));
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        // Passes the whole message text; only its first four-digit run is used.
        getOtpFromMessage(otp);
    }

    @Override
    public void onOTPReceivedError(String error) {

    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPVerificationSuccess() {
        // The same bundle object is reused, so these keys overwrite any earlier values.
        bundle.putString("Mobile", loginRequest.getMobile());
        bundle.putString("Name", loginRequest.getName());
        firebaseAnalytics.logEvent("sign_up", bundle);
        new BranchEvent("STUDENT REGISTERED")
                .addCustomDataProperty("Mobile", loginRequest.getMobile())
                .addCustomDataProperty("Name", loginRequest.getName())
                .setCustomerEventAlias("student_registration_complete_alias")
                .logEvent(this);
        // finish drops this screen, so pressing back from the splash screen does not return here.
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    @Override
    public void showProgress() {
        // Built lazily and not cancelable, so it stays up until hideProgress dismisses it.
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Skipped while the activity is finishing; any dismiss error is caught and printed instead
        // of crashing.
        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // A "Session closed" message, once the user confirms, clears the token and every stored
        // preference and then restarts login.
        if (message.equals("Session closed")) {
            DialogUtils.showOKWithAction(this, "Your session is closed.Please relogin to continue", result -> {
                Constants.TOKEN = "";
                PreferenceUtils.getInstance().getPreference(this).edit().clear().apply();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            });
        } else {
            DialogUtils.showMessage(this, message);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        enableSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void enableSubmitButton() {
        // Enabled only when the trimmed name has at least 3 characters, the trimmed number has
        // exactly 10, and the box is checked. For example, the name "Al" keeps submit disabled
        // even with a valid number.
        binding.submit.setEnabled(
                !((binding.name.getText().toString().trim().length() <= 2) ||
                        !((binding.mobileNo.getText().toString().trim().length() == 10) && binding.checkBox.isChecked()))
        );
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        enableSubmitButton();
    }

    /**
     * Pages are views already in the activity layout, found by id rather than inflated: page 0 is
     * number entry and page 1 is OTP entry.
     */
    class MyPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.id.mobile_input;
                    break;
                case 1:
                    resId = R.id.otp_input;

                    break;
            }
            // Any other position would leave resId at 0, but getCount limits positions to 0 and 1.
            return findViewById(resId);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so an identity check is enough.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        // Both checks are needed because the receiver and the timer exist only after a
        // registration success.
        if (smsReceiver != null)
            unregisterReceiver(smsReceiver);
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();

    }

    /**
     * Moves focus forward as each box fills, and sends validation once the four boxes together
     * hold four characters.
     */
    public class GenericTextWatcher implements TextWatcher {

        private final View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // move focus to the next box once a digit is entered
            if (view.getId() == R.id.et_otp1) {
                if (text.length() == 1)
                    binding.etOtp2.requestFocus();
            } else if (view.getId() == R.id.et_otp2) {
                if (text.length() == 1)
                    binding.etOtp3.requestFocus();
            } else if (view.getId() == R.id.et_otp3) {
                if (text.length() == 1)
                    binding.etOtp4.requestFocus();
            }

            // Reads all four boxes rather than only this one, so the check fires from whichever
            // box completes the code. For example, typing 1, 2 and 3, then 4 in the last box,
            // gives "1234".
            String text1 = binding.etOtp1.getText().toString();
            String text2 = binding.etOtp2.getText().toString();
            String text3 = binding.etOtp3.getText().toString();
            String text4 = binding.etOtp4.getText().toString();
            String otp = text1 + text2 + text3 + text4;
            // The total reaches four characters only when each box holds one. The server call uses
            // the number from the stored request.
            if (otp.length() == 4) {
                presenter.validateOTP(loginRequest.getMobile(), otp);
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    }

    private void startTimer() {
        // A 60-second countdown that ticks every second. onTick shows whole seconds left, so 42800
        // ms shows "42 seconds left". It replaces the earlier timer, which stops.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                binding.tvResendOTP.setText((millisUntilFinished / 1000) + " seconds left");
            }

            public void onFinish() {
                // Red text and the resend string show that the resend tap works again.
                binding.tvResendOTP.setTextColor(Color.parseColor("#FF0000"));
                binding.tvResendOTP.setText(getText(R.string.resendOTP));
            }
        }.start();

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A delete key in any box clears all four boxes and moves focus back to the first.
        // Returning false still lets the key act normally.
        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
            binding.etOtp1.setText("");
            binding.etOtp2.setText("");
            binding.etOtp3.setText("");
            binding.etOtp4.setText("");
            binding.etOtp1.requestFocus();
        }
        return false;
    }


    private void startSMSListener() {
        try {
            // A resend registers a new receiver, so the earlier one is let go first.
            if (smsReceiver != null)
                unregisterReceiver(smsReceiver);
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            this.registerReceiver(smsReceiver, intentFilter);

            // startSmsRetriever lets the platform deliver a matching SMS to the receiver through
            // SMS_RETRIEVED_ACTION for a limited window; both listeners ignore the result.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

            task.addOnSuccessListener(aVoid -> {
                // API successfully started
            });

            task.addOnFailureListener(e -> {
                // Fail to start API
            });
        } catch (Exception e) {
            // Any setup failure is printed, and the OTP can still be typed by hand.
            e.printStackTrace();
        }
    }
}
