/*
 * Lets the user pick a course subscription plan, optionally apply a promo code, pay through Google
 * Play Billing and record the payment server-side. onCreate requests plans, and
 * getCoursePlanSuccess fills the plan selector and wires the buy button, which requests payment
 * details or first validates a promo code. Payment details open a billing connection whose setup
 * queries a subscription product named from courseName and selectedPrice, then launches the
 * purchase flow. A purchase is posted back through the presenter, and a successful post, or a
 * promo bringing the price to zero, ends in refresh. promoCode, selectedPrice and coursePrice
 * carry state across these asynchronous steps.
 */
package com.dravilia.app.payment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.ActivityPaymentMainBinding;
import com.dravilia.models.model.CoursePlan;
import com.dravilia.models.request.PostPaymentPromoRequest;
import com.dravilia.models.request.PromoRequest;
import com.dravilia.models.response.CoursePlanResponse;
import com.dravilia.models.response.PaymentResponse;
import com.dravilia.models.response.PostPaymentResponse;
import com.dravilia.models.response.PromoResponse;
import com.dravilia.utils.CacheUtils;
import com.dravilia.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PaymentActivityNew extends BaseActivity implements PaymentView {

    private ActivityPaymentMainBinding binding;
    /**
     * Price of the chosen plan. It is set from the first plan on load and again on each popup
     * pick, and it is appended to the billing product id, so it must hold the intended plan before
     * billing setup finishes.
     */
    private int selectedPrice;
    private String upiPaymentRequestId = "", upiPurposeId = "";
    /**
     * courseId and courseName come from the launching intent's extras. coursePrice is an "Rs
     * "-prefixed label taken from the first plan's actual price and used in analytics events and
     * the MIS report.
     */
    private String courseId, courseName, coursePrice = "";
    /**
     * Timestamp pattern for the MIS report, on a 12-hour clock with an AM/PM marker.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
    /**
     * Captured from the promo field when Buy is tapped. Later callbacks use it to tag analytics
     * events and pass it to payment requests, and a blank value means no promo.
     */
    private String promoCode = "";
    private AppEventsLogger logger;
    private FirebaseAnalytics firebaseAnalytics;

    private EncryptedPreferences preferences;
    private PaymentPresenter presenter;
    /**
     * Static hook called in refresh after a successful payment and skipped when null. Because it
     * is static, every instance of this screen shares it.
     */
    public static PaymentListener paymentListener;
    /**
     * Replaced on every connectToGooglePlayBilling call; getProductList and its callback use
     * whichever client is current.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Encrypted preferences supply the userId sent with the MIS report when Buy is tapped.
        preferences = PreferenceUtils.getInstance().getPreference(this);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");

        setSupportActionBar(binding.toolbar);

        logger = AppEventsLogger.newLogger(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The view must be set before getCoursePlan, because the presenter's callbacks call back
        // into it.
        presenter = new PaymentPresenter(this);
        presenter.setView(this);
        presenter.getCoursePlan(courseId, courseName);

        // Tapping the promo label swaps it for the input field; the field's text is only read when
        // Buy is tapped.
        binding.tvPromoCode.setOnClickListener(v -> {
            binding.etPromoCode.setVisibility(View.VISIBLE);
            binding.tvPromoCode.setVisibility(View.GONE);
        });
    }

    /**
     * Builds a fresh billing client whose purchase listener closes over paymentResponse, connects
     * it, and hands over to getProductList once setup succeeds.
     */
    private void connectToGooglePlayBilling(PaymentResponse paymentResponse) {

        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            // Response code 0 is BillingResponseCode.OK. A null purchase list with code 0 falls to
            // the failure branch.
            int responseCode = billingResult.getResponseCode();
            if (responseCode == 0 && purchases != null) {
                // Each purchase in PURCHASED state is posted separately. Purchases in any other
                // state, such as pending, get no handling here.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        paymentSuccess(paymentResponse, purchase);
                    }
                }
            } else {
                // Any non-OK result, including a user cancel, is logged as a failed purchase, with
                // a _PromoCode suffix when a promo code was entered.
                if (promoCode.trim().equals("")) {
                    logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice);
                } else {
                    logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice + "_PromoCode");
                }
                logFirebaseAnalyticsPurchase(courseName, coursePrice, "false");
                // A cancel and other errors differ only in the console line printed.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    System.out.println("Asha: onPurchasesUpdated: Purchase Canceled");
                } else {
                    System.out.println("Asha: onPurchasesUpdated: Error");
                }
            }
        };

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects by rebuilding the whole client with the same paymentResponse, so a
                // disconnect re-runs setup and, on success, queries the product and launches the
                // purchase flow again.
                connectToGooglePlayBilling(paymentResponse);
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getProductList();
                } else {
                    System.out.println("Asha: OnBillingSetupFinish failed");
                }
            }
        });

    }

    /**
     * Checks subscription support, queries one SUBS product and launches the billing flow for it.
     * It relies on billingClient being connected, which onBillingSetupFinished ensures.
     */
    private void getProductList() {

        if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // Product id is derived from the course name and the selected plan price
            String productId = courseName
                    .toLowerCase()
                    .replace(" ", "_")
                    .replace("/", "_")
                    .replace(".", "")
                    .replace("|", "_")
                    + "_" + selectedPrice;

            // Example: courseName "Class 10 / Maths" with selectedPrice 499 becomes
            // class_10___maths_499, because spaces turn into underscores before the slash does.
            // This id must match a subscription product set up for the app in the store.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()))
                            .build();

            // Only an empty list stops the flow; if several products match, the first is used.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
                if (!productDetailsList.isEmpty()) {
                    ProductDetails productDetails = productDetailsList.get(0);
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken("")
                                    .build());
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    // Inside the lambda, this is still the activity, which launchBillingFlow needs
                    // to show the purchase screen. The outcome arrives later in the purchase
                    // listener.
                    billingClient.launchBillingFlow(this, billingFlowParams);
                } else {
                    System.out.println("Asha: onProductDetailsResponse: No products");
                }
            });
        } else {
            // Shown when the installed Play Store reports no subscription support; no billing flow
            // starts.
            Toast.makeText(this, "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the first plan as the default choice and wires the plan picker and the Buy button. The
     * plan list must hold at least one entry, or the get(0) calls throw.
     */
    @Override
    public void getCoursePlanSuccess(CoursePlanResponse response, String courseId, String courseName) {
        selectedPrice = response.getCoursePlans().get(0).getPrice();
        coursePrice = "Rs " + response.getCoursePlans().get(0).getActualPrice();
        binding.paymentHelpPhone.setText(Constants.PAYMENT_PHONE_NUMBER);
        binding.selectPlan.setText("Rs " + response.getCoursePlans().get(0).getPrice() + "/- for " + response.getCoursePlans().get(0).getDuration() / 30 + " months");
        // selectPlanId's text is the plan id read by Buy and by the promo popup's proceed path, so
        // it must stay in step with selectedPrice.
        binding.selectPlanId.setText(response.getCoursePlans().get(0).getId());

        binding.selectPlan.setOnClickListener(v -> {
            showPopUpPlanItems(response.getCoursePlans(), binding.selectPlan, binding.selectPlanId);
        });

        // Buy first reports the attempt through the MIS record, an app event and add_to_cart. It
        // then either requests payment details directly or, when a promo code is present,
        // validates the code first.
        binding.tvBuyPlan.setOnClickListener(view -> {

            // Read at tap time, so each Buy uses the field's current text.
            promoCode = binding.etPromoCode.getText().toString();

            logger.logEvent("BuyPlan_" + courseName + "_" + coursePrice);
            // Fire-and-forget report: its result is discarded, and it runs without a network
            // check.
            presenter.sendMISPaymentDetails(courseName, coursePrice, binding.selectPlanId.getText().toString().trim(), preferences.getString("userId", ""),
                    format.format(Calendar.getInstance().getTime()));

            Bundle bundle = new Bundle();
            bundle.putString("currency", "INR");
            bundle.putString("checkout_option", courseName);
            bundle.putString("price", coursePrice);
            bundle.putString("value", coursePrice);
            firebaseAnalytics.logEvent("add_to_cart", bundle);

            // Whitespace-only input counts as no promo, but a non-blank code is stored and sent
            // untrimmed.
            if (promoCode.trim().equals("")) {
                presenter.getPaymentDetails(courseId, String.valueOf(binding.selectPlanId.getText().toString().trim()), "", false, "");
            } else {
                PromoRequest request = new PromoRequest();
                request.setPlan(binding.selectPlanId.getText().toString().trim());
                request.setCouponCode(promoCode);
                presenter.getPromoCodeResponse(request);
            }
        });
    }

    /**
     * Each successful payment-details response opens a new billing connection that keeps this
     * response for posting the purchase.
     */
    @Override
    public void getPaymentDetailsSuccess(PaymentResponse response) {
        connectToGooglePlayBilling(response);
    }

    /**
     * Shows the plan list as a focusable dropdown under the selector. Choosing a plan updates
     * selectedPrice and both text views, then dismisses the popup. coursePrice keeps the value set
     * in getCoursePlanSuccess.
     */
    private void showPopUpPlanItems(List<CoursePlan> list, TextView selectPlan, TextView selectPlanId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_plans_item, null);
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(20);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(binding.selectPlan);
        RecyclerView plansDropDown = popupView.findViewById(R.id.plans_dropdown);
        // The callback receives the plan id, its display label and its price, in that order.
        SelectPlansAdapterNew adapter = new SelectPlansAdapterNew(this, list, (selectedPlansId, selectedPlanName, selectedPlan) -> {
            selectedPrice = selectedPlan;
            popupWindow.dismiss();
            selectPlan.setText(selectedPlanName);
            selectPlanId.setText(selectedPlansId);
            binding.selectPlanId.setText(String.valueOf(selectedPlansId));
        });
        plansDropDown.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        plansDropDown.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * success is sent as the string "true" or "false", not as a boolean.
     */
    private void logFirebaseAnalyticsPurchase(String courseName, String coursePrice, String success) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "INR");
        bundle.putString("checkout_option", courseName);
        bundle.putString("price", coursePrice);
        bundle.putString("value", coursePrice);
        bundle.putString("success", success);
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
    }

    /**
     * Maps values onto the presenter's positional parameters. The purchase token becomes
     * payment_id and the payment request id becomes payment_request_id. The request purpose fills
     * both payment fields, and Constants.CREDIT becomes status.
     */
    private void paymentSuccess(PaymentResponse response, Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        String paymentId = response.getPaymentRequest().getId();
        String purpose = response.getPaymentRequest().getPurpose();
        String payment = Constants.CREDIT;

        presenter.postPaymentDetails("", purchaseToken, paymentId, purpose, payment);
    }

    /**
     * Only a response whose success flag is true completes the purchase; otherwise the user is
     * asked to retry and stays on this screen.
     */
    @Override
    public void postPaymentDetailsSuccess(PostPaymentResponse response) {
        if (response.getSuccess()) {
            refresh();
        } else {
            // A duration of 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(this, "Something went wrong..Please retry", 1).show();
        }
    }

    /**
     * Shared finish for paid and fully discounted purchases. It logs the success events, trims the
     * cache and notifies paymentListener, then opens MainActivity and closes this screen.
     */
    private void refresh() {
        showMessage("payment successfull");
        if (promoCode.trim().equals("")) {
            logger.logEvent("Purchase_" + courseName + "_" + coursePrice);
        } else {
            logger.logEvent("Purchase_" + courseName + "_" + coursePrice + "_PromoCode");
        }

        logFirebaseAnalyticsPurchase(courseName, coursePrice, "true");
        CacheUtils.trimCache(PaymentActivityNew.this);
        Toast.makeText(this, getString(R.string.success_payment), Toast.LENGTH_SHORT).show();
        if (paymentListener != null) {
            paymentListener.onPaymentSuccess();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void promoPostPaymentDetailsSuccess() {
        refresh();
    }

    @Override
    public void promoCodeSuccess(PromoResponse response) {
        // The try covers only building and showing the popup. Its button handlers run later,
        // outside it, and a caught exception is only logged.
        try {
            showPopUpDeductPrice(response);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * Shows the promo price breakdown centred over the page, with Cancel and Proceed buttons.
     */
    private void showPopUpDeductPrice(PromoResponse response) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialogue_promo_details, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // setElevation needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(20);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        popupWindow.showAtLocation(binding.pageRoot, Gravity.CENTER, 0, 0);

        TextView offerPrice = popupView.findViewById(R.id.offer_price);
        TextView discountPrice = popupView.findViewById(R.id.discount_price);
        TextView totalPrice = popupView.findViewById(R.id.total_price);
        TextView btnCancel = popupView.findViewById(R.id.btn_cancel);
        TextView btnProceed = popupView.findViewById(R.id.btn_proceed);

        // offerPrice and amount get the "Rs " prefix; deduction is shown as the server sends it.
        offerPrice.setText("Rs " + response.offerPrice);
        discountPrice.setText(response.deduction);
        totalPrice.setText("Rs " + response.amount);

        btnCancel.setOnClickListener(view -> popupWindow.dismiss());
        btnProceed.setOnClickListener(view -> {
            // Example: amount "199.5" goes through billing with the promo code attached, while "0"
            // posts the promo purchase directly. The billing product is still chosen from
            // selectedPrice, not from amount, and a non-numeric amount makes parseDouble throw
            // inside this click.
            if (Double.parseDouble(response.amount) > 0) {
                presenter.getPaymentDetails(courseId, String.valueOf(binding.selectPlanId.getText().toString().trim()), promoCode, false, "");
            } else {
                PostPaymentPromoRequest request = new PostPaymentPromoRequest();
                // The plan field takes the promo response's _id, not the selected plan id text.
                request.setPlan(response._id);
                request.setCouponCode(promoCode);
                presenter.promoPostPaymentDetails(request);
            }
        });
    }

    /**
     * Opens a chat with the support number and a fixed prefilled message. It returns without
     * feedback when no installed app in that package handles the intent.
     */
    public void sendWhatsappMessage() {
        String phoneNumber = Constants.WHATSAPP_PHONE_NUMBER;
        String message = "I need special offer";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.whatsapp");

        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + message;
        intent.setData(Uri.parse(url));

        if (intent.resolveActivity(getPackageManager()) == null) {
            return;
        }

        startActivity(intent);
    }
}
