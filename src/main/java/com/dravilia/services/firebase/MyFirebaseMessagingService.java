package com.dravilia.services.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dravilia.R;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.constants.Constants;
import com.dravilia.utils.PreferenceUtils;

import java.util.Map;

/**
 * Each message received here ends up as a notification with id 0, so a new one replaces any
 * earlier one from this service still in the tray.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Both values go into one apply(), so they are written together and asynchronously. The
     * boolean is set to true on every token change.
     */
    @Override
    public void onNewToken(String token) {

        // Store the token and mark it as refreshed
        PreferenceUtils.getInstance()
                .getPreference(getApplicationContext())
                .edit()
                .putString("firebaseRegistrationToken", token)
                .putBoolean("firebaseRegistrationTokenRefreshed", true)
                .apply();
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A non-empty data payload takes precedence. When a message carries both data and a
        // notification block, only the data fields "title" and "message" are shown.
        super.onMessageReceived(remoteMessage);
        // Check if notification contains a data payload
        if (remoteMessage.getData().size() > 0) {
            showNotification(remoteMessage.getData());
        } else {
            // Show a basic notification with just title and body
            showNotification(remoteMessage.getNotification());
        }
    }

    // Show a basic notification with just title and body text
    private void showNotification(RemoteMessage.Notification notificationBody) {
        String notificationTitle = notificationBody.getTitle();
        String notificationText = notificationBody.getBody();

        // Create an explicit intent for an Activity to launch
        Intent intent;
        // The token is read when the notification is built, not when it is tapped. Without a token
        // the tap opens the splash screen instead of MainActivity.
        if(Constants.TOKEN.isEmpty()){
            intent = new Intent(this, SplashScreenActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);// FLAG_ONE_SHOT = the pending intent can be used only once

        String notificationChannelId = getString(R.string.default_notification_channel_id);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Create notification.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, notificationChannelId)
                        .setSmallIcon(R.drawable.ic_stat_notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationText)
                        .setAutoCancel(true)
                        .setSound(defaultSound)
                        .setContentIntent(pendingIntent);//Always pass the pendingintent to the notification builder
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Newscom Channel human readable title";
            // Creating a channel whose id already exists does not recreate it, so repeating this
            // on every message is harmless. Importance is fixed by the first creation.
            NotificationChannel channel =  new NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each notification replace the previous one.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /*
     * Shows a notification from a data payload and passes its type, course and video to the opened activity
     * */
    private void showNotification(Map<String, String> data) {
        String notificationTitle = data.get("title");
        String notificationText = data.get("message");
        String notificationType = data.get("type");

        // Create an explicit intent for an Activity to launch
        Intent intent;
        if(Constants.TOKEN.isEmpty()){
            intent = new Intent(this, SplashScreenActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // Map.get returns null for absent keys, so these extras can be null.
        intent.putExtra("type", notificationType);
        intent.putExtra("courseId", data.get("courseId"));
        intent.putExtra("videoId", data.get("videoId"));
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent pendingIntent;
        int flags = 0;
        // FLAG_IMMUTABLE only exists from API 23, hence the version check. With it, whoever fires
        // the intent cannot fill in or alter it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT;
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    flags);// FLAG_ONE_SHOT = the pending intent can be used only once
        }else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);// FLAG_ONE_SHOT = the pending intent can be used only once
        }


        // The channel id matches the one in the other overload, so both kinds of message share one
        // channel and its settings.
        String notificationChannelId = getString(R.string.default_notification_channel_id);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Create notification.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, notificationChannelId)
                        .setSmallIcon(R.drawable.ic_stat_notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationText)
                        .setAutoCancel(true)
                        .setSound(defaultSound)
                        .setContentIntent(pendingIntent);//Always pass the pendingintent to the notification builder
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Newscom Channel human readable title";
            NotificationChannel channel =  new NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }
}
