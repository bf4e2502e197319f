/*
 * Tracks how long the app stays in the foreground and reports it to a usage endpoint when it goes
 * to the background. Every activity start and stop is counted: the first start records startTime,
 * and the last stop, if the user is logged in, sends the elapsed time. Stops and starts caused by
 * a configuration change are skipped, so a rotation does not split a session.
 */
package com.dravilia.app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.NetworkUtils;
import com.dravilia.utils.PreferenceUtils;

import io.branch.referral.Branch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class App extends Application implements Application.ActivityLifecycleCallbacks{

    /**
     * Number of started, not yet stopped activities; 0 means the app is in the background.
     */
    private int activityReferences = 0;
    /**
     * Updated only on stop, so a recreated activity starting during a configuration change sees
     * true and keeps the old startTime.
     */
    private boolean isActivityChangingConfigurations = false;
    private Date startTime,endTime;
    private EncryptedPreferences preferences;
    /**
     * Pattern uses a 12-hour clock with an AM/PM marker.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceUtils.getInstance().getPreference(this);
        registerActivityLifecycleCallbacks(this);
        Branch.enableLogging();
        Branch.getAutoInstance(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: rotating a single activity drops the count to 0 with the flag true, then back
        // to 1, and neither step resets startTime or sends a report.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            startTime = Calendar.getInstance().getTime();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Must be read before the count check so a stop during recreation is not treated as
        // leaving the app.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            if (preferences.getBoolean("isloggedin", false)){
                sendDetails();
            }
            // App enters background
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Sends nothing when no network is available, so that session's time is dropped.
     */
    public void sendDetails(){
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            endTime = Calendar.getInstance().getTime();
            // Elapsed milliseconds; example: started 10:00:00, stopped 10:05:00 gives 300000.
            long time = endTime.getTime() - startTime.getTime();
            JsonObject object = new JsonObject();
            object.addProperty("userId", preferences.getString("userId", ""));
            object.addProperty("timeSpend", time);
            object.addProperty("date", format.format(startTime));
            Call<BaseResponse> call = RestService.getMISAPI().misAppUsage(object);
            // Both outcomes are ignored, so a failed report is not retried here beyond whatever
            // enqueueWithRetry does.
            RestService.enqueueWithRetry(call, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {

                }
            });
        }
    }


}
