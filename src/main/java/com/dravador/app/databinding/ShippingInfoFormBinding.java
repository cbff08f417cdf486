/*
 * Wraps the shipping-info form layout by inflating it or taking an already-inflated LinearLayout,
 * then finding eight required input views by ID. It keeps them as public final references next to
 * the private root. Both inflate overloads end in bind, so every instance comes out of bind's
 * checks and none holds a null field. If any child is missing, bind throws instead of returning a
 * partial object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextCountry;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;

/**
 * The constructor is private, so instances come only from bind. Each public field points into the
 * tree that getRoot returns, so keeping a binding keeps that whole tree reachable.
 */
@SuppressWarnings("all")
public final class ShippingInfoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMEditTextCountry countryPickerEditText;

  @NonNull
  public final PMEditTextClear shippingCityEditText;

  @NonNull
  public final PMEditTextClear shippingNameEditText;

  @NonNull
  public final FormEditText shippingPhoneNumber;

  @NonNull
  public final PMEditTextFloatingLabel shippingStateEditText;

  @NonNull
  public final PMEditTextClear shippingStreet2EditText;

  @NonNull
  public final PMEditTextAutoSuggestAddress shippingStreetEditText;

  @NonNull
  public final PMEditTextClear shippingZipEditText;

  private ShippingInfoFormBinding(@NonNull LinearLayout rootView,
      @NonNull PMEditTextCountry countryPickerEditText,
      @NonNull PMEditTextClear shippingCityEditText, @NonNull PMEditTextClear shippingNameEditText,
      @NonNull FormEditText shippingPhoneNumber,
      @NonNull PMEditTextFloatingLabel shippingStateEditText,
      @NonNull PMEditTextClear shippingStreet2EditText,
      @NonNull PMEditTextAutoSuggestAddress shippingStreetEditText,
      @NonNull PMEditTextClear shippingZipEditText) {
    this.rootView = rootView;
    this.countryPickerEditText = countryPickerEditText;
    this.shippingCityEditText = shippingCityEditText;
    this.shippingNameEditText = shippingNameEditText;
    this.shippingPhoneNumber = shippingPhoneNumber;
    this.shippingStateEditText = shippingStateEditText;
    this.shippingStreet2EditText = shippingStreet2EditText;
    this.shippingStreetEditText = shippingStreetEditText;
    this.shippingZipEditText = shippingZipEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for
    // parent, while the add happens in the next step. A true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shipping_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingInfoFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the return, with id still
    // holding the ID that failed. Lookups run in field-name alphabetical order
    // (shippingStreet2EditText comes before shippingStreetEditText), so when several views are
    // missing only the earliest is named.
    missingId: {
      id = R.id.countryPickerEditText;
      PMEditTextCountry countryPickerEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerEditText == null) {
        break missingId;
      }

      id = R.id.shippingCityEditText;
      PMEditTextClear shippingCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityEditText == null) {
        break missingId;
      }

      id = R.id.shippingNameEditText;
      PMEditTextClear shippingNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameEditText == null) {
        break missingId;
      }

      // The ID here is snake_case while the field is camelCase, so search the layout for
      // shipping_phone_number.
      id = R.id.shipping_phone_number;
      FormEditText shippingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneNumber == null) {
        break missingId;
      }

      id = R.id.shippingStateEditText;
      PMEditTextFloatingLabel shippingStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateEditText == null) {
        break missingId;
      }

      id = R.id.shippingStreet2EditText;
      PMEditTextClear shippingStreet2EditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStreet2EditText == null) {
        break missingId;
      }

      id = R.id.shippingStreetEditText;
      PMEditTextAutoSuggestAddress shippingStreetEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStreetEditText == null) {
        break missingId;
      }

      id = R.id.shippingZipEditText;
      PMEditTextClear shippingZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (shippingZipEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all eight
      // children were found.
      return new ShippingInfoFormBinding((LinearLayout) rootView, countryPickerEditText,
          shippingCityEditText, shippingNameEditText, shippingPhoneNumber, shippingStateEditText,
          shippingStreet2EditText, shippingStreetEditText, shippingZipEditText);
    }
    // Reached only by a break. For example, if shippingCityEditText is absent, id is
    // R.id.shippingCityEditText and the message ends with a name of the form
    // package:id/shippingCityEditText. The label and this local share a name legally, because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
