/*
 * Binds the landing screen's layout to typed fields, including two nested login-button bindings.
 * inflate builds the tree from the landing layout and passes it to bind, or a caller passes an
 * existing tree to bind directly. bind checks every required child in a fixed order and either
 * returns the holder or throws, naming the first missing ID.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

/**
 * Immutable holder whose final fields are set once by the private constructor, so every field
 * refers to a view in the single tree that bind received.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view included at bottom_login; topLogin is a second instance of the
   * same binding class, so the two included copies are reached and changed independently.
   */
  @NonNull
  public final ContinueWithLoginButtonBinding bottomLogin;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final PMButton logInOption;

  @NonNull
  public final ImageView logo;

  /**
   * A ConstraintLayout Guideline, an invisible positioning helper; bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView signInUpBackground;

  @NonNull
  public final PMButton signUpOption;

  @NonNull
  public final ContinueWithLoginButtonBinding topLogin;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContinueWithLoginButtonBinding bottomLogin, @NonNull LinearLayout emailLayout,
      @NonNull PMButton logInOption, @NonNull ImageView logo, @NonNull Guideline logoGuideline,
      @NonNull TextView logoText, @NonNull TextView privacyPolicy,
      @NonNull ImageView signInUpBackground, @NonNull PMButton signUpOption,
      @NonNull ContinueWithLoginButtonBinding topLogin) {
    this.rootView = rootView;
    this.bottomLogin = bottomLogin;
    this.emailLayout = emailLayout;
    this.logInOption = logInOption;
    this.logo = logo;
    this.logoGuideline = logoGuideline;
    this.logoText = logoText;
    this.privacyPolicy = privacyPolicy;
    this.signInUpBackground = signInUpBackground;
    this.signUpOption = signUpOption;
    this.topLogin = topLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root itself; attaching happens by hand
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it set to the missing view's ID for
    // the message after the block.
    missingId: {
      id = R.id.bottom_login;
      View bottomLogin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogin == null) {
        break missingId;
      }
      // Bound only after the null check; the nested class's bind then resolves that include's own
      // children.
      ContinueWithLoginButtonBinding binding_bottomLogin = ContinueWithLoginButtonBinding.bind(bottomLogin);

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.log_in_option;
      PMButton logInOption = ViewBindings.findChildViewById(rootView, id);
      if (logInOption == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_guideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.sign_in_up_background;
      ImageView signInUpBackground = ViewBindings.findChildViewById(rootView, id);
      if (signInUpBackground == null) {
        break missingId;
      }

      id = R.id.sign_up_option;
      PMButton signUpOption = ViewBindings.findChildViewById(rootView, id);
      if (signUpOption == null) {
        break missingId;
      }

      id = R.id.top_login;
      View topLogin = ViewBindings.findChildViewById(rootView, id);
      if (topLogin == null) {
        break missingId;
      }
      ContinueWithLoginButtonBinding binding_topLogin = ContinueWithLoginButtonBinding.bind(topLogin);

      // The root is cast to ConstraintLayout, and a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentLandingBinding((ConstraintLayout) rootView, binding_bottomLogin,
          emailLayout, logInOption, logo, logoGuideline, logoText, privacyPolicy,
          signInUpBackground, signUpOption, binding_topLogin);
    }
    // Only the first missing ID in lookup order is reported. For example, if both logo and
    // top_login are absent, the message names logo, because the block exits at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
