/*
 * Shows the app's custom alert dialogs and short snackbar messages through static methods. Each
 * dialog kind is cached in its own static field and built by getCustomDialog. It is rebuilt only
 * when the caller passes a context that is not the same object as the cached dialog's context.
 * Before showing, each dialog method calls closeAllAlertDialog, so at most one of the three cached
 * dialogs is open. It then refills that dialog's views, rebinds its buttons and shows it, catching
 * and printing any exception.
 */
package com.dravilia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dravilia.R;
import com.dravilia.common.Callback;

public class DialogUtils {
    /**
     * Cached dialog instances, one per kind; they stay set after dismissal so the next call with
     * the same context can reuse them.
     */
    static Dialog showConfirmDialog;
    static Dialog showMessageDialog;
    static Dialog showOKWithActionDialog;

    public static void showMessage(Activity activity, String msg) {
        try {
            // Shows nothing when the activity is null, the message is empty or the activity is
            // finishing, so no dialog is attached to a window that is going away.
            if(activity!=null && msg!=null && !TextUtils.isEmpty(msg) && !activity.isFinishing()){
                closeAllAlertDialog();
                if (showMessageDialog == null || showMessageDialog.getContext() != activity) {
                    // Uses the same one-button layout as showOKWithAction but a separate Dialog,
                    // and leaves that layout's title view untouched.
                    showMessageDialog = getCustomDialog(activity, R.layout.alart_dialog_one_button);
                }
                TextView tvMessage = showMessageDialog.findViewById(R.id.tv_message);
                Button buttonPositive = showMessageDialog.findViewById(R.id.bt_positive);
                tvMessage.setText(msg);
                // The listener is replaced on every call; since the dialog is not cancelable, this
                // button is the user's way to close it.
                buttonPositive.setOnClickListener(view -> showMessageDialog.dismiss());
                showMessageDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Despite the name, shows a short Snackbar; Snackbar.make looks upward from the given view for
     * a parent to attach to, and a null or empty message shows nothing.
     */
    public static void showToast(View coordinatorLayout, String msg) {
        if(msg!=null && !TextUtils.isEmpty(msg)){
            Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }

    }


    /**
     * Uses the app name string as the title.
     */
    public static void showConfirm(Context context, String msg, final Callback<Boolean> callback) {
        String title = context.getString(R.string.app_name);
        showConfirm(context, title, msg, callback);
    }

    public static void showConfirm(Context context, String title, String msg, final Callback<Boolean> callback) {
        try {
            closeAllAlertDialog();
            if (showConfirmDialog == null || showConfirmDialog.getContext() != context) {
                showConfirmDialog = getCustomDialog(context, R.layout.alart_dialog_two_button);
            }
            TextView tvTitle = showConfirmDialog.findViewById(R.id.tv_title);
            TextView tvMessage = showConfirmDialog.findViewById(R.id.tv_message);
            Button buttonNegative = showConfirmDialog.findViewById(R.id.bt_negative);
            Button buttonPositive = showConfirmDialog.findViewById(R.id.bt_positive);
            tvTitle.setText(title);
            // Labels are set on every call, so the layout's own button texts are replaced by the
            // yes and no strings.
            buttonNegative.setText(context.getText(R.string.no));
            buttonPositive.setText(context.getText(R.string.yes));
            tvMessage.setText(msg);
            // Both listeners dismiss before calling back, so a callback that opens another dialog
            // from this class finds this one already closed; no reports false and yes reports
            // true, and because listeners are rebound per call only the latest callback is
            // reached.
            buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmDialog.dismiss();
                    callback.execute(false);
                }
            });
            buttonPositive.setOnClickListener(view -> {
                showConfirmDialog.dismiss();
                callback.execute(true);
            });
            showConfirmDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void showOKWithAction(Activity activity, String title, String msg, final Callback<Boolean> callback) {
        try {
            closeAllAlertDialog();
            if (showOKWithActionDialog == null || showOKWithActionDialog.getContext() != activity) {
                showOKWithActionDialog = getCustomDialog(activity, R.layout.alart_dialog_one_button);
            }
            TextView tvTitle = showOKWithActionDialog.findViewById(R.id.tv_title);
            TextView tvMessage = showOKWithActionDialog.findViewById(R.id.tv_message);
            Button buttonPositive = showOKWithActionDialog.findViewById(R.id.bt_positive);
            tvTitle.setText(title);
            tvMessage.setText(msg);
            // The single button always reports true; no path here reports false.
            buttonPositive.setOnClickListener(view -> {
                showOKWithActionDialog.dismiss();
                callback.execute(true);
            });
            showOKWithActionDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Uses the app name string as the title.
     */
    public static void showOKWithAction(Activity activity, String msg, final Callback<Boolean> callback) {
        String title = activity.getString(R.string.app_name);
        showOKWithAction(activity, title, msg, callback);

    }

    /**
     * Only IllegalArgumentException is caught here, which dismiss can throw when the dialog's
     * window is no longer attached; other exceptions go back to the caller, and every show method
     * calls this inside its own try block.
     */
    public static void closeAllAlertDialog() {
        try {
            if (showConfirmDialog != null && showConfirmDialog.isShowing()){
                showConfirmDialog.dismiss();
            }
            if (showOKWithActionDialog != null && showOKWithActionDialog.isShowing()){
                showOKWithActionDialog.dismiss();
            }
            if (showMessageDialog != null && showMessageDialog.isShowing()){
                showMessageDialog.dismiss();
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    private static Dialog getCustomDialog(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; only its buttons or
        // closeAllAlertDialog do.
        dialog.setCancelable(false);
        dialog.setContentView(layoutRes);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only width, height and gravity change:
        // full width, height wrapping the content, centered.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }
}
