/*
 * Gives typed access to the views of the confirm_phone_fragment layout: a message, the change-it
 * and resend-code texts, and the verification code field inside a scrolling root. The inflate
 * overloads build the tree and pass its root to bind, which resolves each child and either returns
 * a complete binding or throws. The root is exposed both through getRoot and through the
 * scrollView field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditText;
import com.dravador.ui.customviews.PMTextView;

public final class ConfirmPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMTextView changeItTxt;

  @NonNull
  public final PMTextView message;

  @NonNull
  public final PMTextView resendCodeTxt;

  /**
   * Refers to the root itself, not to a nested ScrollView, so scrolling it scrolls the whole
   * screen content.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PMEditText verificationCode;

  private ConfirmPhoneFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PMTextView changeItTxt, @NonNull PMTextView message,
      @NonNull PMTextView resendCodeTxt, @NonNull ScrollView scrollView,
      @NonNull PMEditText verificationCode) {
    this.rootView = rootView;
    this.changeItTxt = changeItTxt;
    this.message = message;
    this.resendCodeTxt = resendCodeTxt;
    this.scrollView = scrollView;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.confirm_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPhoneFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a failure message names the first view missing in
    // this order: change_it_txt, message, resend_code_txt, verification_code.
    missingId: {
      id = R.id.change_it_txt;
      PMTextView changeItTxt = ViewBindings.findChildViewById(rootView, id);
      if (changeItTxt == null) {
        break missingId;
      }

      id = R.id.message;
      PMTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resend_code_txt;
      PMTextView resendCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTxt == null) {
        break missingId;
      }

      // The cast happens before the verification code lookup, so a root that is not a ScrollView
      // throws ClassCastException even when verification_code is missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.verification_code;
      PMEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts yield the same
      // object stored in scrollView.
      return new ConfirmPhoneFragmentBinding((ScrollView) rootView, changeItTxt, message,
          resendCodeTxt, scrollView, verificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
