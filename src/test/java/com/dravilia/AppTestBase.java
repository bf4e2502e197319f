package com.dravilia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.backend.Backend;
import com.dravilia.constants.Constants;
import com.dravilia.models.request.PostPaymentRequest;
import com.dravilia.services.RestService;
import com.dravilia.services.notification.IDraviLiaAPI;
import com.dravilia.utils.PreferenceUtils;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend replacement, started in-process on a free
 * loopback port before any app class reads the server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final Backend backend = startBackend();
    private static int phones = 0;

    private static Backend startBackend() {
        Backend server = new Backend(0);
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("dravilia.server", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    @Before
    public void resetSession() {
        Constants.TOKEN = "";
    }

    /** A phone number no other test has used, so each test has its own user. */
    protected static String newPhone() {
        return String.valueOf(9000000000L + (System.nanoTime() % 100000) * 1000 + ++phones);
    }

    /**
     * Runs the main looper, 10 ms of app time per step, until the condition holds. The backend
     * answers in real time, so each step also waits a little.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 1500 && !reached; i++) {
            idleFor(10);
            sleep(10);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in time", reached);
    }

    /** Lets the backend answer whatever is in flight, and the app 300 ms go by. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            idleFor(10);
            sleep(10);
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A real wait: Thread.sleep in the sandbox only moves the app's clock. */
    private static void sleep(long millis) {
        LockSupport.parkNanos(millis * 1_000_000);
    }

    /** Registers and authenticates a user as the log-in screen does, and stores the session. */
    protected static String logIn(String phone) throws Exception {
        IDraviLiaAPI api = RestService.getCommonAPI();
        api.registerMobile(phone, "Test User", "").execute();
        String token = api.validateOTP(phone, backend.otpFor(phone), "local", true).execute().body().getAccessToken();
        prefs().edit()
                .putBoolean("isloggedin", true).putString("accessToken", token).apply();
        Constants.TOKEN = "Bearer " + token;
        return token;
    }

    /** The app's stored preferences. */
    protected static EncryptedPreferences prefs() {
        return PreferenceUtils.getInstance().getPreference(RuntimeEnvironment.getApplication());
    }

    /** Buys a plan for the logged-in user as the payment screen does, the gateway marked paid (only tests may). */
    protected static void buyPlan(String tree, String plan) throws Exception {
        IDraviLiaAPI api = RestService.getCommonAPI();
        String id = api.getPaymentDetails(tree, plan, null).execute().body().getPaymentRequest().getId();
        assertTrue(backend.markPaid(id));
        PostPaymentRequest paid = new PostPaymentRequest();
        paid.setPayment_request_id(id);
        assertTrue(api.postPaymentDetails(paid).execute().isSuccessful());
    }

    /** The activity that the given one started, waiting for it; null when none starts in time. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Logs a new user in and starts the app: splash, its start-up tasks, then MainActivity. */
    protected static MainActivity launchLoggedIn() throws Exception {
        logIn(newPhone());
        Activity splash = launch(SplashScreenActivity.class);
        return start(nextStarted(splash));
    }

    /** The texts of the visible text views below a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The message of the app's latest showing dialog (DialogUtils), or null. */
    protected static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
