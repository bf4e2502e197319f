/*
 * Drives the app's start and account screens under Robolectric against the test backend. A first
 * launch goes from the splash screen through the five-page onboarding pager to the login screen.
 * Sign-up fills in a name, a phone number and the terms, then enters the OTP the backend issued,
 * either typed into four boxes or delivered by an SMS-retrieved broadcast. The register and
 * typeOtp helpers are shared by the OTP tests. Each test reads its outcome from shared
 * preferences, static Constants fields, backend tables or the latest dialog. Tests that change
 * backend config put the default back in a finally block.
 */
package com.dravilia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.widget.TextView;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.onBoard.CreateAccount;
import com.dravilia.app.onBoard.OnBoardActivity;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.app.splashScreen.SplashScreenModel;
import com.dravilia.constants.Constants;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.model.VideoDuration;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * Start and account: first launch, onboarding, sign-up and OTP log-in, the logged-in launch, the
 * closed session and the usage report.
 */
public class StartAndAccountJobsTest extends AppTestBase {

    @Test
    public void firstLaunchGoesFromSplashThroughOnboardingToLogin() throws Exception {
        // With no login stored, the splash screen shows a "Loading N%" text and then starts
        // onboarding; the 500 ms idle gives the percentage text time to appear before it is
        // matched.
        Activity splash = launch(SplashScreenActivity.class);
        idleFor(500);
        assertTrue(((TextView) splash.findViewById(R.id.loading)).getText().toString().matches("Loading \\d+%"));
        OnBoardActivity onBoard = start(nextStarted(splash));

        androidx.viewpager.widget.ViewPager pager = onBoard.findViewById(R.id.pagerIntroduction);
        assertEquals(5, pager.getAdapter().getCount());
        // The pager is expected to move on by itself from page 0 to page 1 within 3100 ms, before
        // the Previous click brings it back to 0.
        idleFor(3100);
        assertEquals(1, pager.getCurrentItem());
        onBoard.findViewById(R.id.previousButton).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Four Next clicks from page 0 reach index 4, the last of five pages; one more Next on
        // that page leaves onboarding for the create-account screen, whose button leads to login.
        for (int i = 0; i < 4; i++)
            onBoard.findViewById(R.id.nextButton).performClick();
        assertEquals(4, pager.getCurrentItem());
        onBoard.findViewById(R.id.nextButton).performClick();
        CreateAccount create = start(nextStarted(onBoard));
        create.findViewById(R.id.createAccount).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(create).getComponent().getClassName());
    }

    /**
     * Fills in a valid name and the given phone and accepts the terms; the submit button must
     * already be enabled. The method returns only once the login pager has moved to page 1, the
     * OTP entry, which is where every OTP test starts.
     */
    private static LoginActivity register(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.name)).setText("Asha Rao");
        ((TextView) login.findViewById(R.id.mobileNo)).setText(phone);
        login.<android.widget.CheckBox>findViewById(R.id.checkBox).setChecked(true);
        assertTrue(login.findViewById(R.id.submit).isEnabled());
        login.findViewById(R.id.submit).performClick();
        androidx.viewpager.widget.ViewPager pager = login.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getCurrentItem() == 1);
        return login;
    }

    /**
     * Writes one character of otp into each of the four boxes, so otp needs at least four
     * characters; the callers expect the last box to trigger verification without a separate
     * submit click.
     */
    private static void typeOtp(Activity login, String otp) {
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < 4; i++)
            ((TextView) login.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
    }

    /**
     * After registration a countdown ending in "seconds left" runs. The correct OTP restarts the
     * splash screen, stores isloggedin, and sets Constants.TOKEN to "Bearer " plus the stored
     * access token.
     */
    @Test
    public void signUpWithTheOtpLogsInAndReturnsToSplash() throws Exception {
        String phone = newPhone();
        LoginActivity login = register(phone);
        idleFor(1000);
        assertTrue(((TextView) login.findViewById(R.id.tvResendOTP)).getText().toString().endsWith("seconds left"));
        typeOtp(login, backend.otpFor(phone));
        Intent next = nextStarted(login);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("isloggedin", false));
        assertEquals("Bearer " + prefs().getString("accessToken", ""), Constants.TOKEN);
    }

    @Test
    public void loginRulesRefuseShortInputAndWrongOtpAndAllowResend() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.<android.widget.CheckBox>findViewById(R.id.checkBox).setChecked(true);
        ((TextView) login.findViewById(R.id.name)).setText("Al");
        ((TextView) login.findViewById(R.id.mobileNo)).setText("9876543210");
        // A two-character name with a ten-digit number leaves submit disabled, and so does a
        // four-character name with a nine-digit number.
        assertFalse(login.findViewById(R.id.submit).isEnabled());
        ((TextView) login.findViewById(R.id.name)).setText("Alok");
        ((TextView) login.findViewById(R.id.mobileNo)).setText("987654321");
        assertFalse(login.findViewById(R.id.submit).isEnabled());

        String phone = newPhone();
        login = register(phone);
        String otp = backend.otpFor(phone);
        // Picks a code sure to differ from the issued one: 2222 if the backend issued 1111,
        // otherwise 1111.
        typeOtp(login, otp.equals("1111") ? "2222" : "1111");
        waitUntil(() -> "Invalid OTP".equals(dialogMessage()));
        assertFalse(prefs().getBoolean("isloggedin", false));

        TextView resend = login.findViewById(R.id.tvResendOTP);
        // After 61 s the countdown has run out and the label reads "Resend OTP". Clicking it makes
        // the backend issue a new code for the same phone, which the wait detects by comparing it
        // with the first code.
        idleFor(61000);
        assertEquals("Resend OTP", resend.getText().toString());
        resend.performClick();
        waitUntil(() -> !otp.equals(backend.otpFor(phone)));
        settle();
        // The resend's SMS listener replaces the first one.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(SmsRetriever.SMS_RETRIEVED_ACTION)).count());
    }

    @Test
    public void otpFromAnSmsLogsInWithOneAuthentication() throws Exception {
        String phone = newPhone();
        LoginActivity login = register(phone);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is " + backend.otpFor(phone));
        login.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        settle();
        // A second authentication with the used OTP would be refused and shown.
        assertNull(dialogMessage());
    }

    @Test
    public void loggedInLaunchRunsTheStartupTasksAndOpensMainOnce() throws Exception {
        logIn(newPhone());
        // The database of the earlier version, all its tables made, is upgraded on the way.
        new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "psctalksdb", null, 1) {
            // Delegates to DBHandler's own onCreate so the version-1 file holds the same tables;
            // the empty onUpgrade is not reached because this helper itself creates version 1.
            public void onCreate(SQLiteDatabase db) {
                new DBHandler(RuntimeEnvironment.getApplication()).onCreate(db);
            }

            public void onUpgrade(SQLiteDatabase db, int from, int to) {
            }
        }.getWritableDatabase().close();
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addVideo("vd-divis-1", "co-divis", "ct-ssc");
        db.updateDuration("vd-divis-1", 42);
        // Counts progress rows before the launch so the later check can require exactly one new
        // upload, the stored video.
        int progress = backend.rows("progress").size();
        Activity splash = launch(SplashScreenActivity.class);
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        settle();
        // After all startup callbacks have settled, no second activity was started, so main is
        // opened once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // These Constants values come from the backend config that the startup tasks load.
        assertEquals("dravilia-local-url-key", Constants.VIMEO_URL_ENCRYPTION_KEY);
        assertEquals("919000000001", Constants.WHATSAPP_PHONE_NUMBER);
        assertFalse(prefs().getString("userId", "").isEmpty());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("TestTopic"));
        assertEquals(progress + 1, backend.rows("progress").size());
        assertTrue(db.getVideos().isEmpty());
    }

    @Test
    public void outdatedAppShowsTheUpdatePromptAndStays() throws Exception {
        logIn(newPhone());
        // With minVersion 9.0.0 above the installed app's version, the splash shows the update
        // dialog and starts nothing; finally restores 3.0.4 so the tests that follow see a current
        // app.
        backend.config().addProperty("minVersion", "9.0.0");
        try {
            Activity splash = launch(SplashScreenActivity.class);
            waitUntil(() -> "New Version Available.Please Update App".equals(dialogMessage()));
            settle();
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            backend.config().addProperty("minVersion", "3.0.4");
        }
    }

    @Test
    public void closedSessionClearsTheLoginAndOpensLoginScreen() throws Exception {
        // A stored "expired" token with isloggedin set makes the backend refuse the session.
        // Confirming the dialog logs out, empties Constants.TOKEN and opens login.
        prefs().edit().putBoolean("isloggedin", true).putString("accessToken", "expired").apply();
        Activity splash = launch(SplashScreenActivity.class);
        waitUntil(() -> "Your session is closed.Please relogin to continue".equals(dialogMessage()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(prefs().getBoolean("isloggedin", false));
        assertEquals("", Constants.TOKEN);
    }

    @Test
    public void failedProgressUploadIsReported() throws Exception {
        // Calls saveVideoDetails directly with an expired token, so the failure callback receives
        // "Session closed". The result goes into a one-element array because a lambda can only
        // write through an effectively final reference.
        Constants.TOKEN = "Bearer expired";
        String[] error = new String[1];
        VideoDuration watched = new VideoDuration("vd-divis-1", "co-divis", "ct-ssc", 42);
        new SplashScreenModel().saveVideoDetails(Collections.singletonList(watched), ok -> { }, msg -> error[0] = msg);
        waitUntil(() -> error[0] != null);
        assertEquals("Session closed", error[0]);
    }

    @Test
    public void usageIsReportedWhenTheAppGoesToTheBackground() throws Exception {
        logIn(newPhone());
        prefs().edit().putString("userId", "usage-user").apply();
        // Keeps a CreateAccount screen in the foreground for 5 s, then pauses and stops it; going
        // to the background must upload a usage row for the stored userId.
        ActivityController<CreateAccount> screen = Robolectric.buildActivity(CreateAccount.class).setup();
        idleFor(5000);
        screen.pause().stop();
        waitUntil(() -> backend.rows("usage").stream().anyMatch(u -> u.get("userId").getAsString().equals("usage-user")));
        assertNotEquals(0, backend.rows("usage").size());
    }
}
