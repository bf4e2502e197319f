/*
 * Binds the popup_payment layout, a LinearLayout root around one WebView. inflate builds the tree
 * and calls bind, which finds the WebView and constructs the binding, or throws naming
 * payment_web_view.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class PopupPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The framework WebView under payment_web_view. The binding only holds it; any loading or
   * settings are left to the caller.
   */
  @NonNull
  public final WebView paymentWebView;

  private PopupPaymentBinding(@NonNull LinearLayout rootView, @NonNull WebView paymentWebView) {
    this.rootView = rootView;
    this.paymentWebView = paymentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the layout params only. Attaching happens next and only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.payment_web_view;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException
      // instead of building the binding.
      return new PopupPaymentBinding((LinearLayout) rootView, paymentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
