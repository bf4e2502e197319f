/*
 * Holds one payment string that can be set but that no method here reads back.
 */
package com.dravilia.models.model;

public class PaymentQuery {
    private String payment;

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
