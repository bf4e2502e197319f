/*
 * Callbacks the presenter uses to hand successful results to the payment screen; errors and
 * progress go through the inherited methods such as showMessage.
 */
package com.dravilia.app.payment;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.CoursePlanResponse;
import com.dravilia.models.response.PaymentResponse;
import com.dravilia.models.response.PostPaymentResponse;
import com.dravilia.models.response.PromoResponse;

public interface PaymentView extends IBaseView {

    void getCoursePlanSuccess(CoursePlanResponse response, String courseId, String courseName);

    void getPaymentDetailsSuccess(PaymentResponse response);

    void postPaymentDetailsSuccess(PostPaymentResponse response);

    void promoPostPaymentDetailsSuccess();

    void promoCodeSuccess(PromoResponse response);


}
