/*
 * Re-enqueues a clone of a failed Retrofit call with this same callback, so one retry counter
 * spans all attempts, then hands the final failure to a listener.
 */
package com.dravilia.services.notification;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallbackWithRetry<T> implements Callback<T> {

    private int retryCount = 0;
    private static final int TOTAL_RETRIES = 2;
    private final Call<T> call;

    public CallbackWithRetry(Call<T> call) {
        this.call = call;
        retryCount = 0;
    }

    public void onFailure(Throwable t, Callback<T> callbackListener) {
        // Post-increment: counts 0 and 1 retry, 2 reports, so three attempts in total.
        if (retryCount++ < TOTAL_RETRIES) {
            retry();
        } else {
            callbackListener.onFailure(this.call, t);
        }
    }

    private void retry() {
        Log.d("Retrofit", "Retry -" + retryCount);
        call.clone().enqueue(this);
    }
}
