/*
 * Bridges the SMS Retriever broadcast to one OTPReceiveListener. onReceive keeps only
 * SMS_RETRIEVED_ACTION, reads the Status from the intent extras and sends success, timeout or any
 * other status code to the matching listener method. The listener must be set before the broadcast
 * arrives; until then every broadcast is dropped without a callback.
 */
package com.dravilia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION and hands the SMS text (or the failure) to the
 * listener.
 */
public class SMSReceiver extends BroadcastReceiver {

    private OTPReceiveListener otpListener;

    /**
     * Replaces any earlier listener, so only the latest one is notified.
     */
    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver registered before setOTPListener ignores broadcasts rather than failing, and
        // broadcasts with other actions are ignored too.
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()))
            return;
        Bundle extras = intent.getExtras();
        // Missing extras and a missing status both lead to the same error callback below.
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            otpListener.onOTPReceivedError("No SMS status");
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // The whole message; the listener picks the code out of it.
                otpListener.onOTPReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            default:
                // Every other code reaches the listener as text with the number appended, e.g. a
                // code of 13 gives "SMS not received: 13".
                otpListener.onOTPReceivedError("SMS not received: " + status.getStatusCode());
                break;
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPReceivedError(String error);

        void onOTPTimeOut();
    }
}
