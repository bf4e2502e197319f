/*
 * Callback that receives a notification's Bundle through onNotificationReceived.
 */
package com.dravilia.app.home;

import android.os.Bundle;

public interface NotificationListener {

  void onNotificationReceived(Bundle key);
}
