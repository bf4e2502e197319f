/*
 * The answer to a payment report, reduced to its success flag.
 */
package com.dravilia.models.response;

public class PostPaymentResponse {
    boolean success;

    public boolean getSuccess() {
        return success;
    }
}
