/*
 * Holds typed references to the views of the signin_signup_wall_fragment layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, and bind can also wrap an
 * existing tree. bind takes the root itself as RelativeLayout1, looks up eleven views by id in a
 * fixed order, and wraps the included layoutOld view in its own Tour4Binding. The first view not
 * found ends the lookups with a NullPointerException naming its id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PagerPositionIndicator;

/**
 * The type Signin signup wall fragment binding.
 */
public final class SigninSignupWallFragmentBinding implements ViewBinding {
  /**
   * The same object as RelativeLayout1, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Relative layout 1.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  /**
   * The Fb login button.
   */
  @NonNull
  public final PMButton fbLoginButton;

  /**
   * The Google signup button.
   */
  @NonNull
  public final PMButton googleSignupButton;

  /**
   * The Layout new.
   */
  @NonNull
  public final RelativeLayout layoutNew;

  /**
   * The Layout old.
   */
  @NonNull
  public final Tour4Binding layoutOld;

  /**
   * The Log in option.
   */
  @NonNull
  public final PMButton logInOption;

  /**
   * The Other options.
   */
  @NonNull
  public final LinearLayout otherOptions;

  /**
   * The Pager position indicator.
   */
  @NonNull
  public final PagerPositionIndicator pagerPositionIndicator;

  /**
   * The Privacy policy link.
   */
  @NonNull
  public final PMTextView privacyPolicyLink;

  /**
   * The Sign in option.
   */
  @NonNull
  public final PMButton signInOption;

  /**
   * The Sign in option layout.
   */
  @NonNull
  public final LinearLayout signInOptionLayout;

  /**
   * The Tours.
   */
  @NonNull
  public final ViewPager tours;

  /**
   * Private; instances exist only when bind found every view.
   */
  private SigninSignupWallFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull PMButton fbLoginButton,
      @NonNull PMButton googleSignupButton, @NonNull RelativeLayout layoutNew,
      @NonNull Tour4Binding layoutOld, @NonNull PMButton logInOption,
      @NonNull LinearLayout otherOptions, @NonNull PagerPositionIndicator pagerPositionIndicator,
      @NonNull PMTextView privacyPolicyLink, @NonNull PMButton signInOption,
      @NonNull LinearLayout signInOptionLayout, @NonNull ViewPager tours) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.fbLoginButton = fbLoginButton;
    this.googleSignupButton = googleSignupButton;
    this.layoutNew = layoutNew;
    this.layoutOld = layoutOld;
    this.logInOption = logInOption;
    this.otherOptions = otherOptions;
    this.pagerPositionIndicator = pagerPositionIndicator;
    this.privacyPolicyLink = privacyPolicyLink;
    this.signInOption = signInOption;
    this.signInOptionLayout = signInOptionLayout;
    this.tours = tours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static SigninSignupWallFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninSignupWallFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attachToRoot false makes the call return
    // the root itself, which bind requires.
    View root = inflater.inflate(R.layout.signin_signup_wall_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninSignupWallFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException ahead of any missing-view check.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // id is written before each lookup so the code after the block can report which view was
      // absent; the first missing one in this order is the one named.
      id = R.id.fbLoginButton;
      PMButton fbLoginButton = rootView.findViewById(id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleSignupButton;
      PMButton googleSignupButton = rootView.findViewById(id);
      if (googleSignupButton == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      RelativeLayout layoutNew = rootView.findViewById(id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutOld;
      // Found as a plain View because it is an included layout; the nested binding receives it,
      // and its children are reached through layoutOld instead of through fields here.
      View layoutOld = rootView.findViewById(id);
      if (layoutOld == null) {
        break missingId;
      }
      // Runs only after the null check, so Tour4Binding.bind never gets null from this method.
      Tour4Binding binding_layoutOld = Tour4Binding.bind(layoutOld);

      id = R.id.logInOption;
      PMButton logInOption = rootView.findViewById(id);
      if (logInOption == null) {
        break missingId;
      }

      id = R.id.otherOptions;
      LinearLayout otherOptions = rootView.findViewById(id);
      if (otherOptions == null) {
        break missingId;
      }

      id = R.id.pagerPositionIndicator;
      PagerPositionIndicator pagerPositionIndicator = rootView.findViewById(id);
      if (pagerPositionIndicator == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      PMTextView privacyPolicyLink = rootView.findViewById(id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.signInOption;
      PMButton signInOption = rootView.findViewById(id);
      if (signInOption == null) {
        break missingId;
      }

      id = R.id.signInOptionLayout;
      LinearLayout signInOptionLayout = rootView.findViewById(id);
      if (signInOptionLayout == null) {
        break missingId;
      }

      id = R.id.tours;
      // Typed as the androidx ViewPager; a view with this id but an unrelated class throws
      // ClassCastException at this assignment.
      ViewPager tours = rootView.findViewById(id);
      if (tours == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new SigninSignupWallFragmentBinding((RelativeLayout) rootView, RelativeLayout1,
          fbLoginButton, googleSignupButton, layoutNew, binding_layoutOld, logInOption,
          otherOptions, pagerPositionIndicator, privacyPolicyLink, signInOption, signInOptionLayout,
          tours);
    }
    // id is the one whose lookup returned null. For example, a missing privacy link gives "Missing
    // required view with ID: com.dravador.app:id/privacyPolicyLink".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, so every public field of a returned instance
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
