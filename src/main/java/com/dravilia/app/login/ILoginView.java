/*
 * Login screen callbacks for successful number registration and OTP verification.
 */
package com.dravilia.app.login;

import com.dravilia.app.common.IBaseView;

public interface ILoginView extends IBaseView {
    void onMobileRegistrationSuccess();

    void onOTPVerificationSuccess();
}
