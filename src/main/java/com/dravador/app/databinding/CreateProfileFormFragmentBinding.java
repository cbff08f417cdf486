/*
 * Binds the create-profile form layout, rooted at a ScrollView, to typed references for its
 * labels, consent checkbox and container, zip field, two size spinners and the layouts grouping
 * them. Callers inflate through either overload or pass an existing root to bind. bind resolves
 * each view by id in a fixed order and throws on the first one missing, so every public field of a
 * returned binding is non-null. The root is exposed twice, through getRoot and the scrollView
 * field, and both hold the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextSpinner;
import com.dravador.ui.customviews.PMTextView;

public final class CreateProfileFormFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PMTextView accountCreated;

  @NonNull
  public final CheckBox caslCheckbox;

  @NonNull
  public final RelativeLayout caslContainer;

  @NonNull
  public final PMTextView caslInfoLabel;

  @NonNull
  public final LinearLayout headerTextLayout;

  @NonNull
  public final PMEditTextClear myZip;

  @NonNull
  public final PMTextView profileFormInfo;

  /**
   * Same object as rootView; it is not found by id but taken from the root cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sizeInfoLayout;

  @NonNull
  public final PMEditTextSpinner sizeSpinnerTextIIInputLayout;

  @NonNull
  public final PMEditTextSpinner sizeSpinnerTextIInputLayout;

  @NonNull
  public final GridLayout userInfoLayout;

  /**
   * Takes its arguments in the same order bind passes them. The two PMEditTextSpinner parameters
   * share a type, so swapping them still compiles but binds each field to the other view.
   */
  private CreateProfileFormFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PMTextView accountCreated, @NonNull CheckBox caslCheckbox,
      @NonNull RelativeLayout caslContainer, @NonNull PMTextView caslInfoLabel,
      @NonNull LinearLayout headerTextLayout, @NonNull PMEditTextClear myZip,
      @NonNull PMTextView profileFormInfo, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sizeInfoLayout, @NonNull PMEditTextSpinner sizeSpinnerTextIIInputLayout,
      @NonNull PMEditTextSpinner sizeSpinnerTextIInputLayout, @NonNull GridLayout userInfoLayout) {
    this.rootView = rootView;
    this.accountCreated = accountCreated;
    this.caslCheckbox = caslCheckbox;
    this.caslContainer = caslContainer;
    this.caslInfoLabel = caslInfoLabel;
    this.headerTextLayout = headerTextLayout;
    this.myZip = myZip;
    this.profileFormInfo = profileFormInfo;
    this.scrollView = scrollView;
    this.sizeInfoLayout = sizeInfoLayout;
    this.sizeSpinnerTextIIInputLayout = sizeSpinnerTextIIInputLayout;
    this.sizeSpinnerTextIInputLayout = sizeSpinnerTextIInputLayout;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent, when given, only supplies layout params
    // until it is attached below.
    View root = inflater.inflate(R.layout.create_profile_form_fragment, parent, false);
    // Attaching requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileFormFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the id that failed. For example,
    // if only the zip field is absent, the lookups before it succeed and id stays at R.id.myZip
    // when the block is left.
    int id;
    missingId: {
      id = R.id.accountCreated;
      PMTextView accountCreated = ViewBindings.findChildViewById(rootView, id);
      if (accountCreated == null) {
        break missingId;
      }

      id = R.id.casl_checkbox;
      CheckBox caslCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (caslCheckbox == null) {
        break missingId;
      }

      id = R.id.casl_container;
      RelativeLayout caslContainer = ViewBindings.findChildViewById(rootView, id);
      if (caslContainer == null) {
        break missingId;
      }

      id = R.id.casl_info_label;
      PMTextView caslInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (caslInfoLabel == null) {
        break missingId;
      }

      id = R.id.headerTextLayout;
      LinearLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLayout == null) {
        break missingId;
      }

      id = R.id.myZip;
      PMEditTextClear myZip = ViewBindings.findChildViewById(rootView, id);
      if (myZip == null) {
        break missingId;
      }

      id = R.id.profileFormInfo;
      PMTextView profileFormInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileFormInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is left unchanged here. A root that is not a
      // ScrollView throws ClassCastException before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.sizeInfoLayout;
      LinearLayout sizeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeInfoLayout == null) {
        break missingId;
      }

      id = R.id.sizeSpinnerText_II_InputLayout;
      PMEditTextSpinner sizeSpinnerTextIIInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeSpinnerTextIIInputLayout == null) {
        break missingId;
      }

      id = R.id.sizeSpinnerText_I_InputLayout;
      PMEditTextSpinner sizeSpinnerTextIInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeSpinnerTextIInputLayout == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      GridLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView and scrollView are passed as the
      // same ScrollView.
      return new CreateProfileFormFragmentBinding((ScrollView) rootView, accountCreated, caslCheckbox, caslContainer, caslInfoLabel, headerTextLayout, myZip, profileFormInfo, scrollView, sizeInfoLayout, sizeSpinnerTextIIInputLayout, sizeSpinnerTextIInputLayout, userInfoLayout);
    }
    // Turns the last attempted id into its resource name so the NullPointerException message names
    // the first missing view; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
