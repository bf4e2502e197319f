package com.dravilia.models.request;

/**
 * Body of POST promo-codes-v3: claims a plan whose promo price is zero.
 */
public class PostPaymentPromoRequest {
    String plan;
    String couponCode;

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
