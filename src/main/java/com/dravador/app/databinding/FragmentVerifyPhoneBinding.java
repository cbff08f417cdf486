/*
 * Gives typed access to the phone verification screen: a resend TextView, a FormEditText for the
 * code and two label TextViews under a ConstraintLayout root. inflate builds the tree from
 * fragment_verify_phone and passes it to bind. bind must find all four children before any binding
 * is created. A caller holding an already inflated view can call bind directly.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final FormEditText verificationCode;

  @NonNull
  public final TextView verificationLabel;

  @NonNull
  public final TextView verificationTitle;

  private FragmentVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resendCode, @NonNull FormEditText verificationCode,
      @NonNull TextView verificationLabel, @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.resendCode = resendCode;
    this.verificationCode = verificationCode;
    this.verificationLabel = verificationLabel;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root gets no layout params
    // from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in field order and stop at the first absent view, so only that view is reported.
    // For example, if resend_code exists but verification_code does not, id still holds
    // R.id.verification_code when the break lands below.
    missingId: {
      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.verification_code;
      // The result is assigned without a visible cast, so a view of another class under this ID
      // fails here with ClassCastException rather than the missing-view error.
      FormEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_label;
      TextView verificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (verificationLabel == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children have been found.
      return new FragmentVerifyPhoneBinding((ConstraintLayout) rootView, resendCode,
          verificationCode, verificationLabel, verificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
