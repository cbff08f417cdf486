/*
 * Holds typed references to the eight views of one address entry: name, two address lines,
 * country, phone number, a check mark, a change button and the container around the address data.
 * Both inflate overloads route through bind, which checks each ID in declaration order and builds
 * the binding only if all are present. Keeping the binding with an inflated item lets later code
 * update these fields without searching the tree again.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class AddressSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMarkIcon;

  @NonNull
  public final PMTextView countryText;

  @NonNull
  public final PMTextView phoneNumber;

  @NonNull
  public final PMButton shippingAddressChangeButton;

  @NonNull
  public final RelativeLayout shippingAddressDataContainer;

  @NonNull
  public final PMTextView shippingAddressFirstline;

  @NonNull
  public final PMTextView shippingAddressName;

  @NonNull
  public final PMTextView shippingAddressSecondline;

  private AddressSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkMarkIcon, @NonNull PMTextView countryText,
      @NonNull PMTextView phoneNumber, @NonNull PMButton shippingAddressChangeButton,
      @NonNull RelativeLayout shippingAddressDataContainer,
      @NonNull PMTextView shippingAddressFirstline, @NonNull PMTextView shippingAddressName,
      @NonNull PMTextView shippingAddressSecondline) {
    this.rootView = rootView;
    this.checkMarkIcon = checkMarkIcon;
    this.countryText = countryText;
    this.phoneNumber = phoneNumber;
    this.shippingAddressChangeButton = shippingAddressChangeButton;
    this.shippingAddressDataContainer = shippingAddressDataContainer;
    this.shippingAddressFirstline = shippingAddressFirstline;
    this.shippingAddressName = shippingAddressName;
    this.shippingAddressSecondline = shippingAddressSecondline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout parameters generated
    // by that parent; adding it to the parent is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.address_selection_item, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order the fields are declared, and the first missing view stops the rest.
    // If both country_text and phone_number were absent, only country_text would be reported,
    // because id is left at that value when the break happens.
    missingId: {
      id = R.id.check_mark_icon;
      ImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.country_text;
      PMTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.phone_number;
      PMTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.shipping_address_change_button;
      // findChildViewById is generic, so the result is cast to PMButton on assignment; a view with
      // this ID but of another type causes a ClassCastException rather than the missing-ID error.
      PMButton shippingAddressChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChangeButton == null) {
        break missingId;
      }

      id = R.id.shipping_address_data_container;
      RelativeLayout shippingAddressDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressDataContainer == null) {
        break missingId;
      }

      id = R.id.shipping_address_firstline;
      PMTextView shippingAddressFirstline = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressFirstline == null) {
        break missingId;
      }

      id = R.id.shipping_address_name;
      PMTextView shippingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressName == null) {
        break missingId;
      }

      id = R.id.shipping_address_secondline;
      PMTextView shippingAddressSecondline = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressSecondline == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and every one has passed its null check by
      // this point; the root must be a LinearLayout or the cast throws.
      return new AddressSelectionItemBinding((LinearLayout) rootView, checkMarkIcon, countryText,
          phoneNumber, shippingAddressChangeButton, shippingAddressDataContainer,
          shippingAddressFirstline, shippingAddressName, shippingAddressSecondline);
    }
    // getResourceName turns id into its package-qualified name, which makes the failure readable
    // in a crash log instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
