package com.dravilia.models.response;

/**
 * The gateway's payment request: id, purpose and the page URL (longurl).
 */
public class PaymentResponse {
    PaymentRequest paymentRequest;

    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }

    public static class PaymentRequest {
        String id;
        String purpose;
        String longurl;

        public String getId() {
            return id;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getLongurl() {
            return longurl;
        }
    }
}
