/*
 * Plan id and coupon code for a promo check; both fields have a getter and a setter.
 */
package com.dravilia.models.request;

public class PromoRequest {
    String plan;
    String couponCode;

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
