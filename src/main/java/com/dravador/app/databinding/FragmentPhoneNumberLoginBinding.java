/*
 * Gives typed access to the phone number login layout, whose LinearLayout root holds a single
 * FormEditText. Callers use inflate to build the layout or bind to wrap an existing one; both
 * produce the binding through bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentPhoneNumberLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditText phoneNumber;

  /**
   * Only bind calls this, after the phone number field was found, so neither field is null.
   */
  private FragmentPhoneNumberLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FormEditText phoneNumber) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_number_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_number;
      // Returns null if no view under the root has the phone_number id, which sends control to the
      // throw below.
      FormEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new FragmentPhoneNumberLoginBinding((LinearLayout) rootView, phoneNumber);
    }
    // The message carries the full resource name, so the exception text names the phone_number id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
