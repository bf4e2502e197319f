/*
 * Fragment counterpart of the base activity: one lazily built, non-cancelable progress dialog plus
 * message handling, with "Session closed" forcing logout. It reaches the host activity through
 * getActivity(), so message handling needs the fragment to be attached.
 */
package com.dravilia.app.common;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dravilia.R;
import com.dravilia.app.login.LoginActivity;
import com.dravilia.constants.Constants;
import com.dravilia.utils.DialogUtils;
import com.dravilia.utils.PreferenceUtils;

public class BaseFragment extends Fragment implements IBaseView{

    private Dialog dialog;

    @Override
    public void showProgress() {
        if (null == dialog) {
            // requireContext throws if the fragment is not attached, so showProgress must be
            // called while attached.
            dialog = new Dialog(requireContext());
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
            // An answer may arrive after the fragment is detached; its dialog is dismissed then too.
            if (dialog.isShowing() && (getActivity() == null || !getActivity().isFinishing())) {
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
        // cause must be non-null; any other text is shown as a plain message.
        if (cause.equals("Session closed")) {
            DialogUtils.showOKWithAction(getActivity(),
                    "Your session is closed.Please relogin to continue", result -> {
                        // Token and all preferences are cleared, then the login screen opens and
                        // the host activity finishes.
                        Constants.TOKEN = "";
                        PreferenceUtils.getInstance().getPreference(getActivity())
                                .edit().clear().apply();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    });
        }
        else{
            DialogUtils.showMessage(getActivity(),cause);
        }
    }
}
