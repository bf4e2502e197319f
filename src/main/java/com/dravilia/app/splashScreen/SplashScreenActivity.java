/*
 * Runs the launch screen. For a logged-in user it requests config and user details, and uploads
 * stored video progress when any exists; it opens MainActivity once all four startup tasks,
 * including the push-token step, are done. Four boolean flags are the shared state: each success
 * callback sets its own flag and checks the other three, so whichever finishes last starts
 * MainActivity and closes this screen. A user who is not logged in goes to onboarding after 2000
 * ms instead. A progress animation runs alongside and plays no part in the gate.
 */
package com.dravilia.app.splashScreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.BuildConfig;
import com.dravilia.R;
import com.dravilia.app.login.LoginActivity;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.onBoard.OnBoardActivity;
import com.dravilia.constants.Constants;
import com.dravilia.helper.DBHandler;
import com.dravilia.helper.ProgressBarAnimation;
import com.dravilia.models.model.UserDetails;
import com.dravilia.models.response.ConfigResponse;
import com.dravilia.utils.CacheUtils;
import com.dravilia.utils.DialogUtils;
import com.dravilia.utils.PreferenceUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity implements ISplashScreenView, Animation.AnimationListener {

    private ProgressBar progress;
    private ProgressBarAnimation anim;
    private DBHandler dbHandler;
    private TextView loading;
    private Handler handler;
    private Intent mainActivityIntent;
    /**
     * Startup gate: MainActivity opens only when all four of these are true, and an error leaves
     * its flag false, so the screen stays open.
     */
    private boolean isConfigGot = false;
    private boolean isVideoSaved = false;
    private boolean isGotUserDetails = false;
    private boolean isSendRegToken = false;
    private EncryptedPreferences preferences;
    private SplashScreenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        CacheUtils.trimCache(this);

        progress = findViewById(R.id.progress);
        loading = findViewById(R.id.loading);
        handler = new Handler();
        // The first step fills the bar from 0 to 80 over one second; its end calls onAnimationEnd,
        // which queues the second step.
        anim = new ProgressBarAnimation(progress, loading, 0, 80f);
        anim.setAnimationListener(this);
        anim.setDuration(1000);
        progress.startAnimation(anim);

        // Built early so the push extras below travel with it to whichever callback finally starts
        // it.
        mainActivityIntent = new Intent(this, MainActivity.class);
        Intent intent = getIntent();
        // A push payload with type "video" is passed on to MainActivity.
        if(intent.hasExtra("type")){
            String type = intent.getStringExtra("type");
            if(type.equalsIgnoreCase("video")) {
                mainActivityIntent.putExtra("type",type);
                mainActivityIntent.putExtra("courseId",intent.getStringExtra("courseId"));
                mainActivityIntent.putExtra("videoId",intent.getStringExtra("videoId"));
            }
        }

        dbHandler = new DBHandler(this);
        preferences = PreferenceUtils.getInstance().getPreference(this);
        if(preferences.getBoolean("isloggedin", false)) {
            // The stored access token is put into the global token value before any request is
            // made.
            Constants.TOKEN = "Bearer " + preferences.getString("accessToken", "");
            presenter = new SplashScreenPresenter(this);
            presenter.setView(this);
            presenter.getConfig(BuildConfig.VERSION_NAME);
            presenter.getUserDetails();
            // With no stored progress rows there is nothing to upload, so that task counts as
            // already done.
            if(dbHandler.getVideos().size() > 0)
                presenter.saveVideoDetails(dbHandler.getVideos());
            else
                isVideoSaved = true;
        } else
            handler.postDelayed(() -> { startActivity(new Intent(SplashScreenActivity.this, OnBoardActivity.class)); finish(); }, 2000);

    }

    @Override
    public void getConfigSuccess(ConfigResponse data) {
        // Server config is copied into the global Constants before the update check, so these
        // values are set even when the app must be updated.
        Constants.VIMEO_URL_ENCRYPTION_KEY = data.getVimeoURLEncryptionKey();
        Constants.ACCOUNT_NAME = data.getAccountConfig().getAccountName();
        Constants.ACCOUNT_NUMBER = data.getAccountConfig().getAccountNo();
        Constants.IFSC_CODE = data.getAccountConfig().getIFSC();
        Constants.MAX_CACHE_AGE = data.getCache_age();
        // The WhatsApp and helpline numbers get a bare "91" prefix and the payment number gets
        // "+91 "; each value is trimmed first.
        Constants.WHATSAPP_PHONE_NUMBER = "91"+data.getPhoneNumberConfig().getWhatsApp().trim();
        Constants.PAYMENT_PHONE_NUMBER = "+91 "+data.getPhoneNumberConfig().getPayments().trim();
        Constants.HELPLINE_PHONE_NUMBER = "91"+data.getPhoneNumberConfig().getHelpLine1().trim();

        // An outdated app never sets isConfigGot, so startup stops at the update dialog, whose
        // action opens the store listing.
        if(data.isAppUpdated()) {
            isConfigGot = true;
            if (isVideoSaved && isGotUserDetails && isSendRegToken) {
                startActivity(mainActivityIntent);
                finish();
            }
        }
        else
            DialogUtils.showOKWithAction(this, "New Version Available.Please Update App",
                    result -> startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.dravilia"))));
    }

    @Override
    public void showMessage(String msg) {
        // Only this exact text ends the session: the token and every stored preference, including
        // the login flag, are cleared and the login screen opens. Any other text is shown in a
        // plain dialog and leaves startup waiting.
        if(msg.equals("Session closed")) {
                DialogUtils.showOKWithAction(this, "Your session is closed.Please relogin to continue",
                        (result) -> {
                            Constants.TOKEN = "";
                            PreferenceUtils.getInstance().getPreference(this).edit().clear().apply();
                            startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                            finish();
                        });
        }
        else
            DialogUtils.showMessage(this, msg);
    }

    @Override
    protected void onDestroy() {
        // This drops the pending second animation step and the onboarding start so they do not
        // run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        loading.setText("Loading 100%");
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The second step, 80 to 90, starts two seconds later; its null listener keeps this method
        // from running again.
        handler.postDelayed(() -> {
            anim = new ProgressBarAnimation(progress, loading, 80f, 90f);
            anim.setAnimationListener(null);
            anim.setDuration(1000);
            progress.startAnimation(anim);
        }, 2000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void saveVideoDetailsSuccess() {
        // Local progress rows are deleted only after the server accepts them, so a failed upload
        // keeps them for the next launch.
        dbHandler.deleteData();
        isVideoSaved = true;
        if(isConfigGot && isGotUserDetails && isSendRegToken) {
            startActivity(mainActivityIntent);
            finish();
        }
    }

    @Override
    public void sendRegTokenSuccess() {
        // Clearing the refresh flag makes later launches skip the token upload until something
        // sets the flag again.
        preferences.edit().putBoolean("firebaseRegistrationTokenRefreshed", false).apply();
        FirebaseMessaging.getInstance().subscribeToTopic("TestTopic")
                .addOnCompleteListener(task-> {
                    if (!task.isSuccessful())
                        Toast.makeText(this, "Failed to subscribe", Toast.LENGTH_SHORT).show();
                    // The task counts as done once the topic subscription ends, not only the token
                    // upload; the token is on the server, so a failed subscription does not hold
                    // the start.
                    isSendRegToken = true;
                    if(isVideoSaved && isConfigGot && isGotUserDetails) {
                        startActivity(mainActivityIntent);
                        finish();
                    }
                });
    }

    @Override
    public void getUserDetailsSuccess(UserDetails data) {
        // Set before the token branch so that the check below sees it.
        isGotUserDetails = true;
        preferences.edit().putString("userId", data.getCurrentUser().getId()).apply();
        // A missing flag defaults to true, so the token is sent when nothing has recorded an
        // upload; otherwise that task is marked done at once. When the token is sent,
        // isSendRegToken is still false here, so sendRegTokenSuccess is what completes the gate.
        if(preferences.getBoolean("firebaseRegistrationTokenRefreshed", true))
            presenter.sendRegToken(data.getCurrentUser().getId(), preferences.getString("firebaseRegistrationToken", ""));
        else
            isSendRegToken = true;
        if(isConfigGot && isSendRegToken && isVideoSaved) {
            startActivity(mainActivityIntent);
            finish();
        }
    }
    /**
     * The Branch callback ignores both the referral data and any error.
     */
    private Branch.BranchReferralInitListener branchReferralInitListener = (JSONObject object, BranchError error) -> { };

    @Override
    public void onStart() {
        super.onStart();
        // Starts a Branch session on every start, passing the launch intent's data URI when there
        // is one.
        Branch.sessionBuilder(this)
                .withCallback(branchReferralInitListener)
                .withData(this.getIntent() != null ? this.getIntent().getData() : null)
                .init();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls, including the next onStart, see the new intent;
        // the session is rebuilt only when the intent asks for a forced new session.
        this.setIntent(intent);
        if(intent!=null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session",false)) {
            Branch.sessionBuilder(this)
                    .withCallback(branchReferralInitListener)
                    .reInit();
        }
    }
}
