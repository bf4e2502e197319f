/*
 * Binds a layout whose RelativeLayout root holds one required button, createAccount; bind finds it
 * by id, and both inflate overloads end in bind.
 */
package com.dravilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilia.R;

public final class CreateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found beneath the root by id; the root itself is not searched.
   */
  @NonNull
  public final AppCompatButton createAccount;

  private CreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton createAccount) {
    this.rootView = rootView;
    this.createAccount = createAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens next only when requested, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, createAccount is the only id that can be reported.
    missingId: {
      id = R.id.createAccount;
      AppCompatButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout.
      return new CreateAccountBinding((RelativeLayout) rootView, createAccount);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
