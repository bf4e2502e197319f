/*
 * Lets the user pick a course plan, optionally apply a promo code, and pay through a checkout page
 * in a WebView or through a UPI app, then reports the payment. Each request goes through
 * PaymentPresenter, and the PaymentView callbacks here carry the flow forward when a request
 * succeeds. After the plan loads, the buy tap either asks for payment details directly or checks
 * the promo code and shows a confirm popup. Payment details open the WebView popup, which ends
 * either in a credit redirect or in a UPI app whose result returns through mLauncher. Both routes
 * call postPaymentDetails, and success ends in refresh, which logs the purchase and opens
 * MainActivity. The fields promoCode, coursePrice, upiPaymentRequestId and upiPurposeId carry
 * state between these asynchronous steps.
 */
package com.dravilia.app.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends BaseActivity implements PaymentView {

    private ActivityPaymentMainBinding binding;
    private PaymentPresenter presenter;
    private String courseId;
    private String courseName;

    /**
     * Filled in only when the WebView intercepts a UPI link. A successful UPI result is posted
     * only when both this and upiPurposeId are non-blank.
     */
    private String upiPaymentRequestId = "";
    private String upiPurposeId = "";
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Built from the first plan's actual price, for example 499 becomes "Rs 499". It is used in
     * analytics and event names whichever plan is selected.
     */
    private String coursePrice = "";
    /**
     * Captured when buy is tapped. A non-blank value adds the _PromoCode suffix to purchase events
     * and is passed on with the payment request.
     */
    private String promoCode = "";
    /**
     * Uses a 12-hour clock with an AM/PM marker. It formats the timestamp sent with the payment
     * details record.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
    private EncryptedPreferences preferences;
    private AppEventsLogger logger;

    /**
     * Static, so every instance shares it and it is set from outside. refresh notifies it only
     * when it is non-null.
     */
    public static PaymentListener paymentListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferences = PreferenceUtils.getInstance().getPreference(this);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");

        setSupportActionBar(binding.toolbar);

        logger = AppEventsLogger.newLogger(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The view is attached before the first request so the plan result has a callback to land
        // in.
        presenter = new PaymentPresenter(this);
        presenter.setView(this);
        presenter.getCoursePlan(courseId, courseName);

        // The promo field stays hidden until this link is tapped, after which the link itself is
        // hidden.
        binding.tvPromoCode.setOnClickListener(view -> {
            binding.etPromoCode.setVisibility(View.VISIBLE);
            binding.tvPromoCode.setVisibility(View.GONE);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void getCoursePlanSuccess(CoursePlanResponse coursePlanResponse, String courseId, String courseName) {
        // Assumes at least one plan, because index 0 supplies the default price, label and
        // selected id.
        coursePrice = String.format("Rs %s", coursePlanResponse.getCoursePlans().get(0).getActualPrice());
        binding.paymentHelpPhone.setText(Constants.PAYMENT_PHONE_NUMBER);

        // Duration is divided by 30 to show months, so a duration of 360 shows as 12 months.
        binding.selectPlan.setText("Rs " + coursePlanResponse.getCoursePlans().get(0).getPrice() + "/- for " + coursePlanResponse.getCoursePlans().get(0).getDuration() / 30 + " months");
        // This label holds the currently selected plan id, which is read back when buy is tapped.
        binding.selectPlanId.setText(coursePlanResponse.getCoursePlans().get(0).getId());

        binding.selectPlan.setOnClickListener(view -> showPopUpPlanItems(coursePlanResponse.getCoursePlans(), binding.selectPlan, binding.selectPlanId));

        binding.tvBuyPlan.setOnClickListener(view -> {
            // The promo text is read at tap time, so later steps and popups see the code as it was
            // when buy was pressed.
            promoCode = binding.etPromoCode.getText().toString();
            logger.logEvent("BuyPlan_" + courseName + "_" + coursePrice);
            // Records the attempt with the selected plan id, the stored userId (empty if none) and
            // the current time, before any payment step.
            presenter.sendMISPaymentDetails(courseName, coursePrice, binding.selectPlanId.getText().toString().trim(), preferences.getString("userId", ""), format.format(Calendar.getInstance().getTime()));
            // Firebase Analytics
            Bundle params = new Bundle();
            params.putString("currency", "INR");
            params.putString("checkout_option", courseName);
            params.putString("price", coursePrice);
            params.putString("value", coursePrice);
            firebaseAnalytics.logEvent("add_to_cart", params);

            // With a blank code, payment details are requested at once with an empty coupon.
            // Otherwise the code is checked first and the flow continues in promoCodeSuccess.
            if (promoCode.trim().equals(""))
                presenter.getPaymentDetails(courseId, binding.selectPlanId.getText().toString().trim(), "", false, "");
            else {
                PromoRequest promoRequest = new PromoRequest();
                promoRequest.setPlan(binding.selectPlanId.getText().toString().trim());
                promoRequest.setCouponCode(promoCode);
                presenter.getPromoCodeResponse(promoRequest);
            }
        });
    }

    @Override
    public void getPaymentDetailsSuccess(PaymentResponse paymentResponse) {
        openPaymentPopUp(paymentResponse);
    }

    private void showPopUpPlanItems(List<CoursePlan> coursePlans, TextView selectPlanTextView, TextView selectPlanIdTextView) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_plans_item, null);

        // Creating the PopupWindow
        final PopupWindow popUpWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popUpWindow.setElevation(20.0f);
        popUpWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popUpWindow.showAsDropDown(binding.selectPlan);

        RecyclerView planRecyclerView = popupView.findViewById(R.id.plans_dropdown);

        // Picking a plan closes the dropdown and updates both the visible label and the hidden id
        // used by the buy handler.
        SelectPlansAdapter selectPlansAdapter = new SelectPlansAdapter(this, coursePlans, (selectPlanId, selectPlanName) -> {
            popUpWindow.dismiss();
            selectPlanTextView.setText(selectPlanName);
            selectPlanIdTextView.setText(selectPlanId);
            binding.selectPlanId.setText(selectPlanId);
        });
        planRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        planRecyclerView.setAdapter(selectPlansAdapter);
        selectPlansAdapter.notifyDataSetChanged();
    }

    private void openPaymentPopUp(PaymentResponse paymentResponse) {
        // Any exception while building the popup or loading the checkout URL is reported as a
        // failure to start the payment.
        try {

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_payment, null);

            // Popup window for displaying ongoing  payment
            final PopupWindow popupPaymentWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            WebView paymentWV = (WebView) popupView.findViewById(R.id.payment_web_view);
            paymentWV.getSettings().setJavaScriptEnabled(true);

            paymentWV.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any URL containing "upi" is taken out of the WebView and handed to an
                    // external UPI app. Everything else loads in place.
                    if (url.contains("upi")) {

                        try {
                            // These ids are kept so mLauncher's later result can be matched to
                            // this payment request.
                            upiPaymentRequestId = paymentResponse.getPaymentRequest().getId();
                            upiPurposeId = paymentResponse.getPaymentRequest().getPurpose();
                            paymentWV.clearHistory();
                            popupPaymentWindow.dismiss();
                            String[] urlIntent = url.split("&");
                            String pyAddress = urlIntent[0].split("=")[1];
                            String pyName = urlIntent[1].split("=")[1];
                            String txnRef = urlIntent[2].split("=")[1];
                            String currency = urlIntent[3].split("=")[1];
                            String merchantCode = urlIntent[4].split("=")[1];
                            String amount = urlIntent[5].split("=")[1];

                            Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", pyAddress).appendQueryParameter("pn", pyName).appendQueryParameter("mc", merchantCode).appendQueryParameter("tr", txnRef).appendQueryParameter("am", amount).appendQueryParameter("cu", currency).build();
                            Intent UpiIntent = new Intent(Intent.ACTION_VIEW);
                            UpiIntent.setData(uri);
                            Intent chooser = Intent.createChooser(UpiIntent, "Pay with");

                            // Launches only when some activity can handle the chooser; otherwise
                            // it asks the user to install a UPI app.
                            if (chooser.resolveActivity(getPackageManager()) != null)
                                mLauncher.launch(chooser);
                            else
                                Toast.makeText(getApplicationContext(), "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),"app not exists", Toast.LENGTH_LONG).show();
                        }
                    } else view.loadUrl(url);
                    // Returning true tells the WebView the navigation was handled here, including
                    // the loadUrl call for non-UPI links.
                    return true;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    Log.e("onLoadResource-", url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        // Hides the progress shown after the checkout URL started loading, on
                        // every finished page.
                        hideProgress();

                        // Only a redirect carrying payment_status=Credit counts as paid. Every
                        // other finished page, the first checkout page included, logs a
                        // failed-purchase event.
                        if (url.contains("payment_status=Credit")) {
                            paymentWV.clearHistory();
                            popupPaymentWindow.dismiss();
                            callPostPayment(paymentResponse, url);
                        } else {

                            if (promoCode.trim().equals(""))
                                logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice);
                            else
                                logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice + "_PromoCode");

                            logFirebaseAnalyticsPurchase(courseName, coursePrice, "false");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            paymentWV.loadUrl(paymentResponse.getPaymentRequest().getLongurl());
            // The popup fills the screen and takes focus, covering the plan screen while checkout
            // runs.
            popupPaymentWindow.showAtLocation(binding.pageRoot, Gravity.CENTER, 0, 0);
            showProgress();
        } catch (Exception e) {
            presenter.showMessage(getString(R.string.can_not_initiate_payment));
        }
    }

    private void logFirebaseAnalyticsPurchase(String courseName, String coursePrice, String isSuccess) {
        Bundle params1 = new Bundle();
        params1.putString("currency", "INR");
        params1.putString("checkout_option", courseName);
        params1.putString("price", coursePrice);
        params1.putString("value", coursePrice);
        params1.putString("success", isSuccess);
        firebaseAnalytics.logEvent("ecommerce_purchase", params1);
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        // Result code 11 is handled like RESULT_OK. Any other code, or missing data, passes
        // "nothing". That string has no '=', so upiPaymentDataOperation treats it as a user
        // cancel.
        if ((RESULT_OK == result.getResultCode()) || (result.getResultCode() == 11)) {
            if (result.getData() != null) {
                String respo = result.getData().getStringExtra("response");
                ArrayList<String> array = new ArrayList<>();
                array.add(respo);
                upiPaymentDataOperation(array);
            } else {
                Log.e("UPI", "onActivityResult: Return data is null");
                ArrayList<String> array = new ArrayList<>();
                array.add("nothing");
                upiPaymentDataOperation(array);
            }
        } else {
            Log.e("UPI", "onActivityResult: Return data is null");
            ArrayList<String> array = new ArrayList<>();
            array.add("nothing");
            upiPaymentDataOperation(array);
        }
    });

    private void upiPaymentDataOperation(ArrayList<String> data) {
        // When offline, only a toast is shown and the UPI result is not processed.
        if (isConnectionAvailable(PaymentActivity.this)) {

            String str = data.get(0);

            String paymentCancel = "";
            // A null response becomes "discard", which has no '=' and so takes the cancel path.
            if (str == null) {
                str = "discard";
            }
            String status = "";
            String approvalRefNo = "";

            // Keys are compared case-insensitively. For
            // "txnId=A&responseCode=00&Status=SUCCESS&txnRef=T1", status becomes "success" and
            // approvalRefNo becomes "T1". Any part without '=' sets the cancel message, but a
            // success status is checked first and wins.
            String[] response = str.split("&");
            for (String s : response) {
                String[] equalStr = s.split("=");
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                } else paymentCancel = "Payment cancelled by user.";
            }

            if (status.equals("success")) {
                // A success with either stored id blank does nothing further: no post, no toast
                // and no analytics.
                if (!upiPaymentRequestId.trim().equals("") && !upiPurposeId.trim().equals("")) {
                    // The payment id comes by position from the fourth &-separated pair, not by
                    // key. A response with fewer than four pairs throws here.
                    String razorpayPaymentId = response[3].split("=")[1];
                    String paymentStatus = Constants.CREDIT;
                    presenter.postPaymentDetails("", razorpayPaymentId, upiPaymentRequestId, upiPurposeId, paymentStatus);
                }
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(PaymentActivity.this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
                if (promoCode.trim().equals(""))
                    logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice);
                else
                    logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice + "_PromoCode");

                logFirebaseAnalyticsPurchase(courseName, coursePrice, "false");
            } else {

                Toast.makeText(PaymentActivity.this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                if (promoCode.trim().equals(""))
                    logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice);
                else
                    logger.logEvent("PurchaseFailed_" + courseName + "_" + coursePrice + "_PromoCode");

                logFirebaseAnalyticsPurchase(courseName, coursePrice, "false");
            }
        } else
            Toast.makeText(PaymentActivity.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
    }

    private void callPostPayment(PaymentResponse paymentResponse, String redirectUrl) {
        String[] url = redirectUrl.split("&");
        Map<String, String> parametersMap = new HashMap<>();
        String paymentId = "";

        // Finds the pair whose key is BASE_URL plus "payment-api?payment_id", which is the first
        // pair of a redirect to that endpoint. If no pair matches, the empty paymentId is posted.
        for (String s : url) {
            String[] str = s.split("=");
            if (str[0].trim().equals(Constants.BASE_URL + "payment-api?payment_id"))
                paymentId = s.split("=")[1];
        }

        String paymentRequestId = paymentResponse.getPaymentRequest().getId();
        String paymentPurposeId = paymentResponse.getPaymentRequest().getPurpose();
        String paymentStatus = Constants.CREDIT;
        presenter.postPaymentDetails("", paymentId, paymentRequestId, paymentPurposeId, paymentStatus);
    }

    @Override
    public void postPaymentDetailsSuccess(PostPaymentResponse postPaymentResponse) {
        // A response without success keeps the user on this screen with a retry message.
        if (postPaymentResponse.getSuccess()) {
            refresh();
        } else
            Toast.makeText(PaymentActivity.this, "Something went wrong..Please retry", Toast.LENGTH_LONG).show();
    }

    /**
     * Shared success ending for the checkout redirect, the UPI result and a fully discounted
     * promo. It logs the purchase, clears the cache and notifies the listener.
     */
    private void refresh() {
        showMessage("payment successfull");
        if (promoCode.trim().equals(""))
            logger.logEvent("Purchase_" + courseName + "_" + coursePrice);
        else
            logger.logEvent("Purchase_" + courseName + "_" + coursePrice + "_PromoCode");

        logFirebaseAnalyticsPurchase(courseName, coursePrice, "true");

        CacheUtils.trimCache(this);
        Toast.makeText(PaymentActivity.this, getString(R.string.success_payment), Toast.LENGTH_SHORT).show();
        if (paymentListener != null) {
            paymentListener.onPaymentSuccess();
        }
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        // Finishing means pressing back from MainActivity does not return to the payment screen.
        finish();
    }

    @Override
    public void promoPostPaymentDetailsSuccess() {
        // A promo that covers the full price skips the gateway and lands here once the promo
        // payment is recorded.
        refresh();
    }

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Reports a connection only when an active network exists and is connected,
            // connecting-or-connected and available.
            return netInfo != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable();
        }
        return false;
    }

    @Override
    public void promoCodeSuccess(PromoResponse promoResponse) {
        // Errors while building the promo popup are only logged, so the user sees no popup and no
        // message.
        try {
            showPopUpDeductPrice(promoResponse);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    private void showPopUpDeductPrice(PromoResponse promoResponse) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialogue_promo_details, null);
        // Creating the PopupWindow
        final PopupWindow popUpWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Elevation is an API 21 call, so it and the background are set only from that level up.
        if (Build.VERSION.SDK_INT >= 21) {
            popUpWindow.setElevation(20.0f);
            popUpWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        popUpWindow.showAtLocation(binding.pageRoot, Gravity.CENTER, 0, 0);

        TextView offerPrice = popupView.findViewById(R.id.offer_price);
        TextView discountPrice = popupView.findViewById(R.id.discount_price);
        TextView totalPrice = popupView.findViewById(R.id.total_price);
        TextView cancel = popupView.findViewById(R.id.btn_cancel);
        TextView agree = popupView.findViewById(R.id.btn_proceed);

        offerPrice.setText(String.format("Rs %s", promoResponse.offerPrice));
        discountPrice.setText(promoResponse.deduction);
        totalPrice.setText(String.format("Rs %s", promoResponse.amount));

        cancel.setOnClickListener(view -> popUpWindow.dismiss());
        agree.setOnClickListener(view -> {
            // The amount left after the discount decides the route. Above 0 (for example "150.0"),
            // the gateway is opened with the coupon. At 0 or below, the promo payment is posted
            // directly with the response _id as the plan. A non-numeric amount throws inside this
            // click handler, outside promoCodeSuccess's try.
            if (Double.parseDouble(promoResponse.amount) > 0) {
                presenter.getPaymentDetails(courseId, binding.selectPlanId.getText().toString().trim(), promoCode, false, "");
            } else {
                PostPaymentPromoRequest postPaymentPromo = new PostPaymentPromoRequest();
                postPaymentPromo.setPlan(promoResponse._id);
                postPaymentPromo.setCouponCode(promoCode);
                presenter.promoPostPaymentDetails(postPaymentPromo);
            }
        });
    }
}
