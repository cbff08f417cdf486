/*
 * Gives typed access to every required view in the fragment_signup_form layout, whose root is a
 * RelativeLayout. A caller gets an instance in one of two ways: through an inflate overload, which
 * hands the new tree to bind, or by calling bind on a tree that is already inflated. bind resolves
 * sixteen children by id in a fixed order and stops at the first one it cannot find. In that case
 * it throws a NullPointerException that names the id; otherwise it passes all sixteen views to the
 * private constructor. The object only stores these references and does nothing afterwards.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * The constructor is private, so bind is the only route to an instance, and all sixteen public
 * fields are non-null and never reassigned.
 */
public final class FragmentSignupFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPictureButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FormEditText country;

  @NonNull
  public final ImageView defaultCameraIcon;

  @NonNull
  public final FormEditText emailEditText;

  @NonNull
  public final FormEditText firstNameEditText;

  @NonNull
  public final FormEditText gender;

  @NonNull
  public final FormEditText lastNameEditText;

  @NonNull
  public final PMTextView loginOption;

  @NonNull
  public final FormEditText passwordEditText;

  @NonNull
  public final FrameLayout profilePictureContainer;

  @NonNull
  public final FormEditText referralCodeEditText;

  @NonNull
  public final TextView serviceTermsAndPrivacyPolicy;

  @NonNull
  public final PMAvataarGlideImageView userAvataar;

  @NonNull
  public final FormEditText userNameEditText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Only stores references and performs no null checks of its own; it relies on bind having
   * verified each view first.
   */
  private FragmentSignupFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPictureButton, @NonNull Button continueButton,
      @NonNull FormEditText country, @NonNull ImageView defaultCameraIcon,
      @NonNull FormEditText emailEditText, @NonNull FormEditText firstNameEditText,
      @NonNull FormEditText gender, @NonNull FormEditText lastNameEditText,
      @NonNull PMTextView loginOption, @NonNull FormEditText passwordEditText,
      @NonNull FrameLayout profilePictureContainer, @NonNull FormEditText referralCodeEditText,
      @NonNull TextView serviceTermsAndPrivacyPolicy,
      @NonNull PMAvataarGlideImageView userAvataar, @NonNull FormEditText userNameEditText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.addPictureButton = addPictureButton;
    this.continueButton = continueButton;
    this.country = country;
    this.defaultCameraIcon = defaultCameraIcon;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.gender = gender;
    this.lastNameEditText = lastNameEditText;
    this.loginOption = loginOption;
    this.passwordEditText = passwordEditText;
    this.profilePictureContainer = profilePictureContainer;
    this.referralCodeEditText = referralCodeEditText;
    this.serviceTermsAndPrivacyPolicy = serviceTermsAndPrivacyPolicy;
    this.userAvataar = userAvataar;
    this.userNameEditText = userNameEditText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so no parent layout params
    // are applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment under this method's
    // control, while a non-null parent still supplies layout params. With attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_signup_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a bind failure leaves the new view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent:
      // addPictureButton is checked first and welcomeText last.
      id = R.id.addPictureButton;
      ImageView addPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (addPictureButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country;
      FormEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // This id uses underscores while most ids here are camelCase; the field name is camelCase
      // either way, so it does not match the id.
      id = R.id.default_camera_icon;
      ImageView defaultCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultCameraIcon == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      FormEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      FormEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.gender;
      FormEditText gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      FormEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      // The id is login_option while the field is loginOption, so a search of the layout for the
      // field name will not find this view.
      id = R.id.login_option;
      PMTextView loginOption = ViewBindings.findChildViewById(rootView, id);
      if (loginOption == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      FormEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // profile_picture_container is looked up as its own child and is not derived from the
      // picture views checked before or after it.
      id = R.id.profile_picture_container;
      FrameLayout profilePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureContainer == null) {
        break missingId;
      }

      id = R.id.referralCodeEditText;
      FormEditText referralCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeEditText == null) {
        break missingId;
      }

      id = R.id.serviceTermsAndPrivacyPolicy;
      TextView serviceTermsAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (serviceTermsAndPrivacyPolicy == null) {
        break missingId;
      }

      // userAvataar matches its id spelling exactly; renaming the field alone would not change
      // which view is found.
      id = R.id.userAvataar;
      PMAvataarGlideImageView userAvataar = ViewBindings.findChildViewById(rootView, id);
      if (userAvataar == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      FormEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException, and only after all sixteen lookups have succeeded.
      return new FragmentSignupFormBinding((RelativeLayout) rootView, addPictureButton,
          continueButton, country, defaultCameraIcon, emailEditText, firstNameEditText, gender,
          lastNameEditText, loginOption, passwordEditText, profilePictureContainer,
          referralCodeEditText, serviceTermsAndPrivacyPolicy, userAvataar, userNameEditText,
          welcomeText);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    // For example, if welcomeText is absent, the message is "Missing required view with ID:
    // <package>:id/welcomeText".
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, a layout that lacks a required view fails at bind
    // time rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
