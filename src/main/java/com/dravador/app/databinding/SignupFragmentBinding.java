/*
 * Exposes the view tree inflated from the signup_fragment layout through typed final fields: the
 * ScrollView root plus twenty-two descendant views. Both inflate overloads build the tree and hand
 * it to bind, which can also be called on a tree created elsewhere. bind looks up every id in a
 * fixed order and reaches the private constructor only when all of them are present. If any lookup
 * fails, binding stops with a NullPointerException naming that id, so a returned binding never
 * carries a null field. Each binding stays tied to the single tree passed to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMEditTextPassword;
import com.dravador.ui.customviews.PMEditTextSpinner;
import com.dravador.ui.customviews.PMTextView;

public final class SignupFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot hands it out, and bind casts the incoming root
   * to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMAvataarGlideImageView avataarImageView;

  /**
   * Each field ending in FB shares a stem with another field (emailEditText and emailEditTextFB,
   * for example) but is bound from its own id, so the two are looked up and stored separately.
   */
  @NonNull
  public final PMAvataarGlideImageView avataarImageViewFB;

  /**
   * Bound from the id country_container; an id written with underscores appears here in camelCase,
   * so search the layout by the snake_case form.
   */
  @NonNull
  public final PMEditTextFloatingLabel countryContainer;

  @NonNull
  public final PMEditTextClear emailEditText;

  @NonNull
  public final PMEditTextClear emailEditTextFB;

  @NonNull
  public final GridLayout emailSignupForm;

  @NonNull
  public final LinearLayout fbSignupForm;

  @NonNull
  public final PMEditTextClear firstNameEditText;

  @NonNull
  public final PMEditTextClear firstNameEditTextFB;

  @NonNull
  public final PMEditTextSpinner genderContainer;

  @NonNull
  public final PMEditTextClear inviteCodeEditText;

  @NonNull
  public final PMEditTextClear inviteCodeEditTextFB;

  @NonNull
  public final PMEditTextClear lastNameEditText;

  @NonNull
  public final PMEditTextClear lastNameEditTextFB;

  @NonNull
  public final PMEditTextPassword passwordEditText;

  @NonNull
  public final PMEditTextFloatingLabel quickSignUpCountryContainer;

  @NonNull
  public final PMEditTextSpinner quickSignupGenderContainer;

  @NonNull
  public final PMTextView serviceTermsAndPrivacyPolicy;

  @NonNull
  public final PMTextView signInButton;

  @NonNull
  public final PMEditTextClear userNameEditText;

  @NonNull
  public final PMEditTextClear userNameEditTextFB;

  @NonNull
  public final PMTextView welcomeText;

  /**
   * Private, so bind is the only way to obtain an instance; the argument order must line up with
   * the call at the end of bind, where most parameters share a type and a swap would still
   * compile.
   */
  private SignupFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PMAvataarGlideImageView avataarImageView,
      @NonNull PMAvataarGlideImageView avataarImageViewFB,
      @NonNull PMEditTextFloatingLabel countryContainer, @NonNull PMEditTextClear emailEditText,
      @NonNull PMEditTextClear emailEditTextFB, @NonNull GridLayout emailSignupForm,
      @NonNull LinearLayout fbSignupForm, @NonNull PMEditTextClear firstNameEditText,
      @NonNull PMEditTextClear firstNameEditTextFB, @NonNull PMEditTextSpinner genderContainer,
      @NonNull PMEditTextClear inviteCodeEditText, @NonNull PMEditTextClear inviteCodeEditTextFB,
      @NonNull PMEditTextClear lastNameEditText, @NonNull PMEditTextClear lastNameEditTextFB,
      @NonNull PMEditTextPassword passwordEditText,
      @NonNull PMEditTextFloatingLabel quickSignUpCountryContainer,
      @NonNull PMEditTextSpinner quickSignupGenderContainer,
      @NonNull PMTextView serviceTermsAndPrivacyPolicy, @NonNull PMTextView signInButton,
      @NonNull PMEditTextClear userNameEditText, @NonNull PMEditTextClear userNameEditTextFB,
      @NonNull PMTextView welcomeText) {
    this.rootView = rootView;
    this.avataarImageView = avataarImageView;
    this.avataarImageViewFB = avataarImageViewFB;
    this.countryContainer = countryContainer;
    this.emailEditText = emailEditText;
    this.emailEditTextFB = emailEditTextFB;
    this.emailSignupForm = emailSignupForm;
    this.fbSignupForm = fbSignupForm;
    this.firstNameEditText = firstNameEditText;
    this.firstNameEditTextFB = firstNameEditTextFB;
    this.genderContainer = genderContainer;
    this.inviteCodeEditText = inviteCodeEditText;
    this.inviteCodeEditTextFB = inviteCodeEditTextFB;
    this.lastNameEditText = lastNameEditText;
    this.lastNameEditTextFB = lastNameEditTextFB;
    this.passwordEditText = passwordEditText;
    this.quickSignUpCountryContainer = quickSignUpCountryContainer;
    this.quickSignupGenderContainer = quickSignupGenderContainer;
    this.serviceTermsAndPrivacyPolicy = serviceTermsAndPrivacyPolicy;
    this.signInButton = signInButton;
    this.userNameEditText = userNameEditText;
    this.userNameEditTextFB = userNameEditTextFB;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Declared with the narrower ScrollView return type, so callers can use scroll methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static SignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachment is refused here, letting LayoutInflater build layout
    // params for the root from the parent while the add below stays under the caller's control.
    View root = inflater.inflate(R.layout.signup_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, and the lookups only search below root, so attaching
    // does not change what is found.
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView holding all twenty-two ids beneath it; otherwise it
   * throws instead of returning.
   */
  @NonNull
  public static SignupFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw with id still
    // holding the first id that was not found.
    missingId: {
      id = R.id.avataarImageView;
      // findChildViewById searches the root's descendants, not rootView itself, and returns null
      // when nothing matches.
      PMAvataarGlideImageView avataarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avataarImageView == null) {
        break missingId;
      }

      id = R.id.avataarImageViewFB;
      PMAvataarGlideImageView avataarImageViewFB = ViewBindings.findChildViewById(rootView, id);
      if (avataarImageViewFB == null) {
        break missingId;
      }

      id = R.id.country_container;
      PMEditTextFloatingLabel countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: if both emailEditText and
      // welcomeText were absent, the error names emailEditText, because it is checked first.
      id = R.id.emailEditText;
      PMEditTextClear emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailEditTextFB;
      PMEditTextClear emailEditTextFB = ViewBindings.findChildViewById(rootView, id);
      if (emailEditTextFB == null) {
        break missingId;
      }

      id = R.id.emailSignupForm;
      GridLayout emailSignupForm = ViewBindings.findChildViewById(rootView, id);
      if (emailSignupForm == null) {
        break missingId;
      }

      id = R.id.fbSignupForm;
      LinearLayout fbSignupForm = ViewBindings.findChildViewById(rootView, id);
      if (fbSignupForm == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      PMEditTextClear firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditTextFB;
      PMEditTextClear firstNameEditTextFB = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditTextFB == null) {
        break missingId;
      }

      id = R.id.gender_container;
      PMEditTextSpinner genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.inviteCodeEditText;
      PMEditTextClear inviteCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEditText == null) {
        break missingId;
      }

      id = R.id.inviteCodeEditTextFB;
      PMEditTextClear inviteCodeEditTextFB = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEditTextFB == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      PMEditTextClear lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditTextFB;
      PMEditTextClear lastNameEditTextFB = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditTextFB == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      PMEditTextPassword passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The id quick_sign_up_country_container becomes quickSignUpCountryContainer, while
      // quick_signup_gender_container below becomes quickSignupGenderContainer; field names follow
      // the id spelling exactly.
      id = R.id.quick_sign_up_country_container;
      PMEditTextFloatingLabel quickSignUpCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickSignUpCountryContainer == null) {
        break missingId;
      }

      id = R.id.quick_signup_gender_container;
      PMEditTextSpinner quickSignupGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickSignupGenderContainer == null) {
        break missingId;
      }

      id = R.id.serviceTermsAndPrivacyPolicy;
      PMTextView serviceTermsAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (serviceTermsAndPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.signInButton;
      PMTextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      PMEditTextClear userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameEditTextFB;
      PMEditTextClear userNameEditTextFB = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditTextFB == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      PMTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new SignupFragmentBinding((ScrollView) rootView, avataarImageView, avataarImageViewFB,
          countryContainer, emailEditText, emailEditTextFB, emailSignupForm, fbSignupForm,
          firstNameEditText, firstNameEditTextFB, genderContainer, inviteCodeEditText,
          inviteCodeEditTextFB, lastNameEditText, lastNameEditTextFB, passwordEditText,
          quickSignUpCountryContainer, quickSignupGenderContainer, serviceTermsAndPrivacyPolicy,
          signInButton, userNameEditText, userNameEditTextFB, welcomeText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, such as a
    // name ending in id/welcomeText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
