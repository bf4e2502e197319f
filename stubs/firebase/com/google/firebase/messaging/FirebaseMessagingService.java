// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService.
// On its first creation in a process it hands the locally made token to onNewToken; messages
// arrive only through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static boolean tokenDelivered;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!tokenDelivered) {
            tokenDelivered = true;
            onNewToken(FirebaseMessaging.getInstance().token);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
