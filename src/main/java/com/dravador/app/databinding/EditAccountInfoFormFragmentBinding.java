/*
 * Binds the edit_account_info_form_fragment layout, whose ScrollView root holds two LinearLayouts,
 * three PMEditTextPassword fields, a PMEditTextSelect, a PMEditTextClear and a PMButton. inflate
 * parses the layout and hands its root to bind. bind looks up eight children by ID in a fixed
 * order and builds the holder only if all of them are present. The first missing ID aborts with an
 * exception naming it. The root is also stored a second time, as scrollView, without a lookup.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextPassword;
import com.dravador.ui.customviews.PMEditTextSelect;

public final class EditAccountInfoFormFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMButton buttonForgotPassword;

  @NonNull
  public final PMEditTextPassword confirmPassword;

  @NonNull
  public final PMEditTextPassword currentPassword;

  @NonNull
  public final LinearLayout emailEditLayout;

  @NonNull
  public final PMEditTextSelect myCurrentEmail;

  @NonNull
  public final PMEditTextClear myNewEmail;

  @NonNull
  public final PMEditTextPassword newPassword;

  @NonNull
  public final LinearLayout passwordEditLayout;

  /**
   * Not a child view: bind assigns the root here, so scrollView and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Called only from bind, with all ten references already checked or cast; it stores them without
   * further checks.
   */
  private EditAccountInfoFormFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PMButton buttonForgotPassword, @NonNull PMEditTextPassword confirmPassword,
      @NonNull PMEditTextPassword currentPassword, @NonNull LinearLayout emailEditLayout,
      @NonNull PMEditTextSelect myCurrentEmail, @NonNull PMEditTextClear myNewEmail,
      @NonNull PMEditTextPassword newPassword, @NonNull LinearLayout passwordEditLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.emailEditLayout = emailEditLayout;
    this.myCurrentEmail = myCurrentEmail;
    this.myNewEmail = myNewEmail;
    this.newPassword = newPassword;
    this.passwordEditLayout = passwordEditLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAccountInfoFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAccountInfoFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. When given, it only sets the root's layout params, because
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.edit_account_info_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAccountInfoFormFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still names the view that failed.
    int id;
    // The eight lookups run in field order, and when several views are absent only the first in
    // that order is reported. For example, a layout lacking both currentPassword and newPassword
    // reports currentPassword.
    missingId: {
      id = R.id.buttonForgotPassword;
      PMButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      PMEditTextPassword confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      PMEditTextPassword currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.emailEditLayout;
      LinearLayout emailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditLayout == null) {
        break missingId;
      }

      id = R.id.myCurrentEmail;
      PMEditTextSelect myCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (myCurrentEmail == null) {
        break missingId;
      }

      id = R.id.myNewEmail;
      PMEditTextClear myNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (myNewEmail == null) {
        break missingId;
      }

      id = R.id.newPassword;
      PMEditTextPassword newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.passwordEditLayout;
      LinearLayout passwordEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a ScrollView fails here with a ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new EditAccountInfoFormFragmentBinding((ScrollView) rootView, buttonForgotPassword,
          confirmPassword, currentPassword, emailEditLayout, myCurrentEmail, myNewEmail,
          newPassword, passwordEditLayout, scrollView);
    }
    // Resolves the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
