/*
 * Drives course purchases end to end against the test backend. Each test picks a plan, taps Buy,
 * and then answers from one of three sources: the gateway WebView, a UPI app result, or Play
 * billing. It then checks which rows the backend holds. Tests open the payment screen from a
 * logged-in main screen, and `buy` waits for the payment row the tap creates. `plansOf` tells
 * whether anything was bought for that payment's user, and `mainStarted` finds the MainActivity
 * intent a confirmed purchase starts. `BillingClient.testPaid` is a static flag every test shares,
 * so the After hook puts it back to unpaid.
 */
package com.dravilia.app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.home.PageViewModel;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.mainFragment.MainFragment;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

public class PaymentJobsTest extends AppTestBase {

    /**
     * This runs after every test, so a test that set billing to paid cannot make a later test's
     * purchase succeed.
     */
    @After
    public void billingUnpaid() {
        BillingClient.testPaid = false;
    }

    @Test
    public void plansThenGatewayUnpaidThenPaidUnlocksCourse() throws Exception {
        Activity main = launchLoggedIn();
        RecyclerView cards = cards(main);
        // The first card's course name is kept to match the misPayments row and the failure event
        // name later.
        String course = ((TextView) cards.getChildAt(0).findViewById(R.id.courseName)).getText().toString();
        cards.getChildAt(0).findViewById(R.id.buyNow).performClick();
        PaymentActivity pay = start(nextStarted(main));
        TextView plan = pay.findViewById(R.id.selectPlan);
        // The label only starts with "Rs " once the plans have arrived. Reading it earlier would
        // compare against other text.
        waitUntil(() -> plan.getText().toString().startsWith("Rs "));
        assertEquals("Rs 999/- for 6 months", plan.getText().toString());
        assertEquals("+91 9000000002", ((TextView) pay.findViewById(R.id.paymentHelpPhone)).getText().toString());

        plan.performClick();
        // The plan dropdown is a PopupWindow. `settle` lets its list lay out, so
        // `findViewHolderForAdapterPosition(1)` returns a holder for the second plan.
        RecyclerView list = latestPopup().getContentView().findViewById(R.id.plans_dropdown);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Rs 1499/- for 12 months", plan.getText().toString());

        // `buy` returns the first payment row added by the tap, and it carries the plan just
        // picked from the dropdown.
        JsonObject payment = buy(pay);
        assertEquals("pl-ssc-12", payment.get("plan").getAsString());
        assertTrue(backend.rows("misPayments").stream().anyMatch(m -> m.get("selectPlanId").getAsString().equals("pl-ssc-12")
                && m.get("courseName").getAsString().equals(course)));

        // The gateway page itself answers unpaid: the purchase ends as failed, nothing is bought.
        WebView web = webView();
        // The gateway popup loads a URL ending in `gateway/` followed by the payment's `_id`,
        // which ties the page to this row.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("gateway/" + id(payment)));
        pageFinished(web);
        settle();
        assertTrue(AppEventsLogger.events.contains("PurchaseFailed_" + course + "_Rs 1999"));
        assertTrue(plansOf(payment).isEmpty());
        assertFalse(pay.isFinishing());

        // Paid (by the test): the gateway redirects to payment-api with payment_status=Credit.
        assertTrue(backend.markPaid(id(payment)));
        // The gateway URL is fetched over real HTTP without following redirects, and the Location
        // header is replayed to the WebView client. A true return means the client handled that
        // URL itself.
        String redirect = redirectOf(shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));
        pageFinished(web);
        // `mainStarted` keeps polling until the payment screen has started MainActivity.
        Intent next = mainStarted(pay);
        assertTrue(pay.isFinishing());
        // Both the payment screen and the original main screen finish, so the freshly started main
        // screen replaces them.
        assertTrue(main.isFinishing());
        JsonObject done = row("payments", id(payment));
        // On the gateway route the confirmed id equals the payment id. The UPI route stores the
        // app's txnRef instead, and billing stores a token.
        assertEquals(done.get("paymentId").getAsString(), done.get("confirmedPaymentId").getAsString());
        assertEquals("pl-ssc-12", plansOf(payment).get(0).get("plan").getAsString());

        // The refreshed main screen shows the course as bought, with its expiry.
        Activity refreshed = start(next);
        RecyclerView newCards = cards(refreshed);
        // The card turns to its paid layout only after the new screen reloads courses. Its buy
        // buttons are then hidden.
        waitUntil(() -> newCards.getChildAt(0).findViewById(R.id.paidLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, newCards.getChildAt(0).findViewById(R.id.buttonLayout).getVisibility());
        // The purchase status the plan-only tiles read.
        assertEquals(Boolean.TRUE, new ViewModelProvider((FragmentActivity) refreshed).get(PageViewModel.class)
                .getPurchaseStatus().getValue());
    }

    @Test
    public void upiChooserResultIsConfirmedOnlyWhenPaid() throws Exception {
        PaymentActivity pay = openPaymentForFirstCourse();
        JsonObject payment = buy(pay);
        WebView web = webView();
        // The UPI URL carries the payment id as `tr`, the field the app uses to tie the UPI result
        // to this payment.
        String upi = "upi://pay?pa=dravilia@upi&pn=Dravilia&tr=" + id(payment) + "&cu=INR&mc=8299&am=999";

        // No UPI app on the device: the user is told so.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, upi);
        assertEquals("No UPI app found, please install one to continue", ShadowToast.getTextOfLatestToast());

        // A ResolveInfo registered for ACTION_CHOOSER makes the package manager report a UPI app.
        // The same URL then starts a chooser for a result instead of showing the toast.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.upi.app";
        app.activityInfo.name = "Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), app);

        // Cancelled in the UPI app.
        ShadowActivity.IntentForResult chooser = upiChooser(pay, web, upi);
        Intent upiIntent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The app rebuilds the URI rather than passing it on. `@` becomes `%40`, and the
        // parameters come in the order pa, pn, mc, tr, am, cu instead of the incoming pa, pn, tr,
        // cu, mc, am.
        assertEquals("upi://pay?pa=dravilia%40upi&pn=Dravilia&mc=8299&tr=" + id(payment) + "&am=999&cu=INR",
                upiIntent.getData().toString());
        // Each UPI attempt opens its own chooser. Here a RESULT_CANCELED result with no data
        // produces the cancel toast.
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled by user.", ShadowToast.getTextOfLatestToast());

        // The UPI app says success but the backend has no payment: not bought.
        String success = "txnId=UPI77&responseCode=00&Status=SUCCESS&txnRef=R42";
        chooser = upiChooser(pay, web, upi);
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("response", success));
        // The refusal comes from the backend, so it appears later in the message dialog rather
        // than as a toast.
        waitUntil(() -> "Payment not completed".equals(message()));
        assertTrue(plansOf(payment).isEmpty());

        // Failed in the UPI app.
        chooser = upiChooser(pay, web, upi);
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U1&Status=FAILURE"));
        assertEquals("Transaction failed.Please try again", ShadowToast.getTextOfLatestToast());

        // With the backend now paid, the very same success response confirms the purchase.
        backend.markPaid(id(payment));
        chooser = upiChooser(pay, web, upi);
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("response", success));
        assertNotNull(mainStarted(pay));
        // The txnRef value R42 from the UPI response becomes confirmedPaymentId.
        assertEquals("R42", row("payments", id(payment)).get("confirmedPaymentId").getAsString());
        // Exactly one plan exists after the earlier cancelled, unconfirmed and failed attempts on
        // this payment.
        assertEquals(1, plansOf(payment).size());
    }

    @Test
    public void promoCodeDeductsOrShowsBackendMessage() throws Exception {
        PaymentActivity pay = openPaymentForFirstCourse();
        EditText code = pay.findViewById(R.id.etPromoCode);
        // The promo field stays hidden until its label is tapped.
        assertEquals(View.GONE, code.getVisibility());
        pay.findViewById(R.id.tvPromoCode).performClick();
        assertEquals(View.VISIBLE, code.getVisibility());

        code.setText("NOPE");
        pay.findViewById(R.id.tvBuyPlan).performClick();
        // An unknown code produces no payment. The backend's message is shown in the message
        // dialog.
        waitUntil(() -> "Invalid promo code".equals(message()));

        code.setText("SAVE10");
        // The row count before the tap shows that the discount dialog alone adds no payment.
        int before = backend.rows("payments").size();
        pay.findViewById(R.id.tvBuyPlan).performClick();
        waitUntil(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.btn_proceed) != null);
        View dialog = latestPopup().getContentView();
        // Offer 999 less discount 99 gives the total 900, and that total is the amount stored on
        // the row Proceed creates.
        assertEquals(List.of("Rs 999", "- Rs 99", "Rs 900"), List.of(text(dialog, R.id.offer_price),
                text(dialog, R.id.discount_price), text(dialog, R.id.total_price)));
        assertEquals(before, backend.rows("payments").size());
        dialog.findViewById(R.id.btn_proceed).performClick();
        waitUntil(() -> latestPopup().getContentView().findViewById(R.id.payment_web_view) != null);
        // Only Proceed creates the row, and its index equals the earlier count.
        JsonObject payment = backend.rows("payments").get(before);
        assertEquals(900, payment.get("amount").getAsInt());
        assertEquals("SAVE10", payment.get("coupon").getAsString());
    }

    @Test
    public void playBillingScreenUnpaidThenPaidPostsToken() throws Exception {
        launchLoggedIn();
        // The billing screen is started directly with the course extras, after a logged-in launch.
        Activity activity = start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivityNew.class)
                .putExtra("courseId", "ct-bank").putExtra("courseName", "Banking"));
        PaymentActivityNew pay = (PaymentActivityNew) activity;
        TextView plan = pay.findViewById(R.id.selectPlan);
        waitUntil(() -> plan.getText().toString().equals("Rs 799/- for 6 months"));

        // WhatsApp help: does nothing without WhatsApp, else opens the chat with the prefilled text.
        pay.sendWhatsappMessage();
        // With no app resolving the WhatsApp intent, nothing is started.
        assertNull(shadowOf(pay).getNextStartedActivity());
        Intent chat = new Intent(Intent.ACTION_VIEW).setPackage("com.whatsapp")
                .setData(Uri.parse("https://api.whatsapp.com/send?phone=919000000001&text=I need special offer"));
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "Chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(chat, whatsApp);
        pay.sendWhatsappMessage();
        // `filterEquals` compares action, data, package, component and categories but not extras.
        // The prefilled text therefore has to be in the data URI.
        assertTrue(chat.filterEquals(shadowOf(pay).getNextStartedActivity()));

        // Billing answers unpaid: failure events, no post, nothing bought.
        int failed = AppEventsLogger.events.size();
        JsonObject payment = buy(pay);
        waitUntil(() -> AppEventsLogger.events.lastIndexOf("PurchaseFailed_Banking_Rs 1599") >= failed);
        List<String> fire = FirebaseAnalytics.getInstance(pay).events;
        assertEquals("ecommerce_purchase", fire.get(fire.size() - 1));
        settle();
        assertNull(row("payments", id(payment)).get("confirmedPaymentId"));
        assertTrue(plansOf(payment).isEmpty());

        // `testPaid` makes billing report the purchase as paid. The backend row still has to be
        // marked paid before anything is confirmed.
        BillingClient.testPaid = true;
        JsonObject paid = buy(pay);
        backend.markPaid(id(paid));
        assertNotNull(mainStarted(pay));
        // On the billing route the stored confirmation id is the purchase token, which starts with
        // "token-".
        assertTrue(row("payments", id(paid)).get("confirmedPaymentId").getAsString().startsWith("token-"));
        assertEquals("pl-bank-6", plansOf(paid).get(0).get("plan").getAsString());
    }

    // ---- helpers ----

    private PaymentActivity openPaymentForFirstCourse() throws Exception {
        // This repeats the first test's path to the payment screen and returns once plans are
        // shown.
        Activity main = launchLoggedIn();
        cards(main).getChildAt(0).findViewById(R.id.buyNow).performClick();
        PaymentActivity pay = start(nextStarted(main));
        TextView plan = pay.findViewById(R.id.selectPlan);
        waitUntil(() -> plan.getText().toString().startsWith("Rs "));
        return pay;
    }

    /** The MainActivity that the given screen started after a confirmed payment. */
    private static Intent mainStarted(Activity from) {
        // The result goes in a one-element array because the lambda can only capture effectively
        // final locals.
        Intent[] main = new Intent[1];
        waitUntil(() -> {
            // Each poll drains every started intent. Non-MainActivity intents are dropped, and the
            // last MainActivity one is kept.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
                if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()))
                    main[0] = i;
            return main[0] != null;
        });
        return main[0];
    }

    private static RecyclerView cards(Activity main) {
        // The one-element array lets the polling lambda hand back the view.
        RecyclerView[] cards = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (f instanceof MainFragment && f.getView() != null)
                    cards[0] = f.getView().findViewById(R.id.recyclerview);
            // At least one child is required, so callers can use `getChildAt(0)` directly.
            return cards[0] != null && cards[0].getChildCount() > 0;
        });
        return cards[0];
    }

    /** Taps Buy and waits until the backend holds the new payment request (the app is not run meanwhile). */
    private static JsonObject buy(Activity pay) {
        // The index of the first new row equals the count taken before the tap.
        int before = backend.rows("payments").size();
        pay.findViewById(R.id.tvBuyPlan).performClick();
        // Polls every 5 ms up to 1000 times, about 5 seconds. If no row appears, the next assert
        // fails.
        for (int i = 0; i < 1000 && backend.rows("payments").size() == before; i++)
            LockSupport.parkNanos(5_000_000);
        assertTrue(backend.rows("payments").size() > before);
        return backend.rows("payments").get(before);
    }

    private static String id(JsonObject payment) {
        // The backend row's `_id` is the id used in gateway URLs, UPI `tr` and `markPaid`.
        return payment.get("_id").getAsString();
    }

    private static JsonObject row(String table, String id) {
        // Returns null when no row in the table has this id.
        return backend.rows(table).stream().filter(r -> id.equals(r.get("_id").getAsString())).findFirst().orElse(null);
    }

    private static List<JsonObject> plansOf(JsonObject payment) {
        String user = payment.get("user").getAsString();
        // Plans are matched by the payment's user, not by the payment, so a plan from any payment
        // of that user counts.
        return backend.rows("plans").stream().filter(p -> user.equals(p.get("user").getAsString())).collect(Collectors.toList());
    }

    private static PopupWindow latestPopup() {
        // This is the last PopupWindow the application shadow recorded, or null if none has been
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static WebView webView() {
        // The WebView lives inside a popup, and the popup appears only once the payment row has
        // been answered.
        waitUntil(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.payment_web_view) != null);
        return latestPopup().getContentView().findViewById(R.id.payment_web_view);
    }

    /** The WebView has loaded the page it was last sent to. */
    private static void pageFinished(WebView web) {
        // The WebView does not really load pages here. The client's page-finished step is called
        // directly with the last URL sent to it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    private static ShadowActivity.IntentForResult upiChooser(Activity pay, WebView web, String upi) {
        // The chooser is only started when some app resolves it. Otherwise
        // `getNextStartedActivityForResult` returns null and the assert fails.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, upi);
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        return chooser;
    }

    /** Where the gateway page sends the browser once the payment is made. */
    private static String redirectOf(String gateway) throws Exception {
        // Redirects are not followed, so the 302 and its Location header can be read directly.
        HttpURLConnection c = (HttpURLConnection) new URL(gateway).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String location = c.getHeaderField("Location");
        c.disconnect();
        return location;
    }

    /** The text of the message dialog shown last, if it is showing. */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists, when the dialog is hidden, or when it has no
        // `tv_message` view.
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
        return t == null ? null : t.getText().toString();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if it
        // is missing.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
