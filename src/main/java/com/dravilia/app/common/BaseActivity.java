/*
 * Base activity giving screens a shared progress dialog and message handling for IBaseView. One
 * dialog is built lazily on the first showProgress call and reused after that. A "Session closed"
 * message starts a forced logout to the login screen; any other message is shown as a plain
 * dialog.
 */
package com.dravilia.app.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravilia.R;
import com.dravilia.app.login.LoginActivity;
import com.dravilia.constants.Constants;
import com.dravilia.utils.DialogUtils;
import com.dravilia.utils.PreferenceUtils;

public class BaseActivity extends AppCompatActivity implements IBaseView{

    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showProgress() {
        // Created once and reused; repeated showProgress calls show it at most once at a time.
        if (null == dialog) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //...set cancelable false when you don't want user to cancel dialog
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (null != dialog) {
            // Dismissal is skipped while the activity is finishing, and any exception from dismiss
            // is only logged.
            if (dialog.isShowing() && (!isFinishing())) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showMessage(String cause) {
        // cause must be non-null, and only this exact text triggers logout.
        if (cause.equals("Session closed")) {
            DialogUtils.showOKWithAction(this,
                    "Your session is closed.Please relogin to continue", result -> {
                        // On OK the token and every stored preference are cleared before the login
                        // screen opens and this activity finishes.
                        Constants.TOKEN = "";
                        PreferenceUtils.getInstance().getPreference(BaseActivity.this)
                                .edit().clear().apply();
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    });
        }
        else{
            DialogUtils.showMessage(this,cause);
        }
    }

}
