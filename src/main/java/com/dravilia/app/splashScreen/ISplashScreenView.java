/*
 * Callbacks the splash presenter invokes on its view: one success per startup request, plus
 * showMessage for any error text.
 */
package com.dravilia.app.splashScreen;

import com.dravilia.models.model.UserDetails;
import com.dravilia.models.response.ConfigResponse;

public interface ISplashScreenView {
    void getConfigSuccess(ConfigResponse data);
    void showMessage(String msg);
    void saveVideoDetailsSuccess();
    void sendRegTokenSuccess();
    void getUserDetailsSuccess(UserDetails data);
}
