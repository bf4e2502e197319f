/*
 * Drives a two-step phone login through the view: registerMobile submits the number, then
 * validateOTP checks the code. Both return early with a message when there is no network, show
 * progress before the model call, and hide it in every callback. setView must run first, because
 * neither method checks view for null. A returned access token is saved to preferences and also
 * written to the global Constants.TOKEN.
 */
package com.dravilia.app.login;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.constants.Constants;
import com.dravilia.models.request.LoginRequest;
import com.dravilia.utils.NetworkUtils;
import com.dravilia.utils.PreferenceUtils;

public class LoginPresenter implements IBasePresenter<ILoginView> {

    ILoginView view;

    Context context;

    LoginModel model;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(ILoginView view) {
        this.view = view;
    }

    public void registerMobile(LoginRequest loginRequest) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
           // The first callback handles a reply from the server, and even then a non-null error
           // counts as failure. The second callback receives a failure message string.
           getModel().registerMobile(loginRequest, response -> {
               view.hideProgress();
               if(response.getError()==null) {
                   view.onMobileRegistrationSuccess();
               }else{
                   view.showMessage(response.getError());
               }
            }, message -> {
               view.hideProgress();
               view.showMessage(message);
            });
        }else{
            view.showMessage("No Active internet connection");
        }
    }

    public void validateOTP(String mobileNumber, String otp) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().validateOTP(mobileNumber,otp, response -> {
                // Success depends only on an access token being present. The token goes to
                // preferences raw, with a login flag, but Constants.TOKEN gets a "Bearer " prefix;
                // MainActivity.onCreate reads the raw value back and adds the same prefix.
                if(response.getAccessToken() != null){
                    // Store it in local storage
                    PreferenceUtils.getInstance().getPreference(context).edit().putBoolean("isloggedin", true).putString("accessToken", response.getAccessToken()).apply();
                    // Store in a global variable.
                    Constants.TOKEN = "Bearer " + response.getAccessToken();
                    view.hideProgress();
                    view.onOTPVerificationSuccess();
                } else {
                    view.hideProgress();
                    view.showMessage(response.getMessage());
                }
            }, message -> {
                view.hideProgress();
                view.showMessage(message);
            });
        }else{
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * The model is created on the first request and reused for every later one.
     */
    private LoginModel getModel() {
        if(model == null){
            model = new LoginModel();
        }
        return model;
    }
}
