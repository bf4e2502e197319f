/*
 * Reports a finished gateway payment: the coupon, the gateway's payment id and payment-request id,
 * a PaymentQuery, and a payment string and a status string, each set through its own setter.
 */
package com.dravilia.models.request;

import com.dravilia.models.model.PaymentQuery;

/**
 * Body of POST payment-api. Write-only: sent as JSON, never read back.
 */
public class PostPaymentRequest {
    String coupon;
    /**
     * The field names are used as the JSON keys, so payment_id and payment_request_id keep their
     * snake case.
     */
    String payment_id;
    String payment_request_id;
    PaymentQuery query;
    String payment;
    String status;

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_request_id(String payment_request_id) {
        this.payment_request_id = payment_request_id;
    }

    public void setQuery(PaymentQuery query) {
        this.query = query;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
