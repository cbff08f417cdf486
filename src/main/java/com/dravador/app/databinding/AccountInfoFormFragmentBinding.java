/*
 * Binds the account_info_form_fragment layout, whose root is a ScrollView holding a help label,
 * three PMEditTextSelect fields and a GridLayout. inflate builds the tree and hands its root to
 * bind. bind resolves each child by ID in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The returned object keeps final references, so callers reach the
 * views through its fields instead of searching the tree.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMTextView;

public final class AccountInfoFormFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMTextView helpLabel;

  @NonNull
  public final PMEditTextSelect myEmail;

  @NonNull
  public final PMEditTextSelect myPassword;

  @NonNull
  public final PMEditTextSelect myPhone;

  /**
   * This is the same object as rootView: it is taken from the root by a cast, not looked up by ID.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GridLayout userAccountInfoLayout;

  private AccountInfoFormFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PMTextView helpLabel, @NonNull PMEditTextSelect myEmail,
      @NonNull PMEditTextSelect myPassword, @NonNull PMEditTextSelect myPhone,
      @NonNull ScrollView scrollView, @NonNull GridLayout userAccountInfoLayout) {
    this.rootView = rootView;
    this.helpLabel = helpLabel;
    this.myEmail = myEmail;
    this.myPassword = myPassword;
    this.myPhone = myPhone;
    this.scrollView = scrollView;
    this.userAccountInfoLayout = userAccountInfoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Adding is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_info_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoFormFragmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.help_label;
      PMTextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.myEmail;
      PMEditTextSelect myEmail = ViewBindings.findChildViewById(rootView, id);
      if (myEmail == null) {
        break missingId;
      }

      id = R.id.myPassword;
      PMEditTextSelect myPassword = ViewBindings.findChildViewById(rootView, id);
      if (myPassword == null) {
        break missingId;
      }

      id = R.id.myPhone;
      PMEditTextSelect myPhone = ViewBindings.findChildViewById(rootView, id);
      if (myPhone == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root itself is the scroll view. A
      // root of another type fails with ClassCastException before the grid is searched for.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.userAccountInfoLayout;
      GridLayout userAccountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAccountInfoLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed next to scrollView, so both fields point to one view.
      return new AccountInfoFormFragmentBinding((ScrollView) rootView, helpLabel, myEmail,
          myPassword, myPhone, scrollView, userAccountInfoLayout);
    }
    // Only reached through a break; if myPassword were absent, id would be R.id.myPassword and the
    // message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
