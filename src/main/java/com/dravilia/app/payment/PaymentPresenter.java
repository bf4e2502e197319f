/*
 * Mediates between PaymentView and PaymentModel. Each request method checks connectivity, shows
 * progress and calls the model. On either outcome it hides progress before passing the result or
 * the error message to the view. Without a network it only shows a message and sends nothing.
 * setView must be called before any request, since every path dereferences view, and the model is
 * created lazily on first use and then reused.
 */
package com.dravilia.app.payment;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.models.model.PaymentQuery;
import com.dravilia.models.request.PostPaymentPromoRequest;
import com.dravilia.models.request.PostPaymentRequest;
import com.dravilia.models.request.PromoRequest;
import com.dravilia.utils.NetworkUtils;

public class PaymentPresenter implements IBasePresenter<PaymentView> {
    /**
     * Used only for the connectivity check.
     */
    Context context;
    PaymentView view;
    PaymentModel model;

    public PaymentPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void setView(PaymentView view) {
        this.view = view;
    }

    /**
     * Passes courseId and courseName through unchanged, so the view receives them alongside the
     * plans.
     */
    public void getCoursePlan(String courseId, String courseName) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getCoursePlan(courseId, response -> {
                view.hideProgress();
                view.getCoursePlanSuccess(response,courseId, courseName);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });

        } else
            view.showMessage("No Active internet connection");
    }

    public void getPaymentDetails(String courseId, String planId, String promoCode,Boolean referral,String referralMessage) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getPaymentDetails(courseId, planId, promoCode, referral, referralMessage, response -> {
                view.hideProgress();
                view.getPaymentDetailsSuccess(response);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });

        } else
            view.showMessage("No Active internet connection");
    }

    public void getPromoCodeResponse(PromoRequest request) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getPromoResponse(request, response -> {
                view.hideProgress();
                view.promoCodeSuccess(response);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });

        } else
            view.showMessage("No Active internet connection");
    }

    /**
     * The success body is not passed on; the view is only told that the call succeeded.
     */
    public void promoPostPaymentDetails(PostPaymentPromoRequest request) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().promoPostPayment(request, response -> {
                view.hideProgress();
                view.promoPostPaymentDetailsSuccess();
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });

        } else
            view.showMessage("No Active internet connection");
    }

    /**
     * Assembles the purchase record. coupon, payment_id and payment_request_id come straight from
     * the arguments, payment goes into both the request and its nested query, and status is set
     * last.
     */
    public void postPaymentDetails(String coupon, String paymentId, String planId, String payment, String status) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();

            PostPaymentRequest request = new PostPaymentRequest();
            request.setCoupon(coupon);
            request.setPayment_id(paymentId);
            request.setPayment_request_id(planId);

            PaymentQuery query = new PaymentQuery();
            query.setPayment(payment);
            request.setQuery(query);
            request.setPayment(payment);

            request.setStatus(status);

            getModel().postPaymentDetails(request, response -> {
                view.hideProgress();
                view.postPaymentDetailsSuccess(response);
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });

        } else
            view.showMessage("No Active internet connection");
    }

    /**
     * Skips the network check and the progress indicator, and gives the view no callback.
     */
    public void sendMISPaymentDetails(String courseName, String coursePrice, String selectPlanId, String userId, String dataFormat) {
        getModel().sendMISPaymentDetails(courseName, coursePrice, selectPlanId, userId, dataFormat);
    }

    /**
     * Lazy creation keeps one model, and so one error translator, per presenter.
     */
    private PaymentModel getModel() {
        if (model == null)
            model = new PaymentModel();
        return model;
    }


    public void showMessage(String message) {
        view.showMessage(message);
    }
}
