/*
 * Callback interface for a single payment-success notification.
 */
package com.dravilia.app.payment;

public interface PaymentListener {
    void onPaymentSuccess();
}
