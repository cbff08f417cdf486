/*
 * Holds typed references to the views of the email login layout: a forgot-password button, an
 * email-or-username field and a password field, all inside a ScrollView root. Callers get an
 * instance in one of two ways. inflate builds the tree from R.layout.fragment_email_login and
 * passes it to bind, or callers use bind directly on a tree they already have. bind looks up each
 * required child by id and either returns a binding or throws, so every public field is non-null
 * once an instance exists.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextPassword;

public final class FragmentEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMButton buttonForgotPassword;

  @NonNull
  public final PMEditTextClear emailUsername;

  @NonNull
  public final PMEditTextPassword password;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * view for null.
   */
  private FragmentEmailLoginBinding(@NonNull ScrollView rootView,
      @NonNull PMButton buttonForgotPassword, @NonNull PMEditTextClear emailUsername,
      @NonNull PMEditTextPassword password) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.emailUsername = emailUsername;
    this.password = password;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attachToRoot stays
    // false and attaching is done by addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonForgotPassword;
      PMButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.email_username;
      PMEditTextClear emailUsername = ViewBindings.findChildViewById(rootView, id);
      if (emailUsername == null) {
        break missingId;
      }

      id = R.id.password;
      PMEditTextPassword password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ScrollView.
      return new FragmentEmailLoginBinding((ScrollView) rootView, buttonForgotPassword,
          emailUsername, password);
    }
    // Reached only through a break, so id is the first lookup that came back null; getResourceName
    // turns it into a name of the form package:id/password for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
