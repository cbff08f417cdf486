/*
 * Binds the address_form_component layout to typed fields. Its ConstraintLayout root holds a
 * disclaimer text, a container and nine FormEditText inputs: full name, two street lines, city,
 * state, zip, country and phone number. inflate creates the tree and passes it to bind, which
 * finds each child by id in turn and throws, naming the first one absent. A returned instance
 * therefore always holds all ten views, and callers work with the form through these fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class AddressFormComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressFormDisclaimer;

  @NonNull
  public final FormEditText city;

  @NonNull
  public final FormEditText country;

  /**
   * Looked up as a child by id; it is not the root, which is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final FormEditText fullName;

  @NonNull
  public final FormEditText phoneNumber;

  @NonNull
  public final FormEditText state;

  @NonNull
  public final FormEditText street;

  @NonNull
  public final FormEditText street2;

  @NonNull
  public final FormEditText zip;

  private AddressFormComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressFormDisclaimer, @NonNull FormEditText city,
      @NonNull FormEditText country, @NonNull LinearLayout formContainer,
      @NonNull FormEditText fullName, @NonNull FormEditText phoneNumber,
      @NonNull FormEditText state, @NonNull FormEditText street, @NonNull FormEditText street2,
      @NonNull FormEditText zip) {
    this.rootView = rootView;
    this.addressFormDisclaimer = addressFormDisclaimer;
    this.city = city;
    this.country = country;
    this.formContainer = formContainer;
    this.fullName = fullName;
    this.phoneNumber = phoneNumber;
    this.state = state;
    this.street = street;
    this.street2 = street2;
    this.zip = zip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFormComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent, if given, only supplies
    // layout params until addView attaches it. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.address_form_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFormComponentBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, from address_form_disclaimer to zip, and id is set
    // before each search. If state and zip are both missing, the block exits at state and the
    // message names state. street, street2 and zip are then never searched.
    missingId: {
      id = R.id.address_form_disclaimer;
      TextView addressFormDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormDisclaimer == null) {
        break missingId;
      }

      id = R.id.city;
      FormEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      FormEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.full_name;
      FormEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      FormEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.state;
      FormEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      FormEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.street2;
      FormEditText street2 = ViewBindings.findChildViewById(rootView, id);
      if (street2 == null) {
        break missingId;
      }

      id = R.id.zip;
      FormEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The root is cast here, after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException only when all ten lookups succeed.
      return new AddressFormComponentBinding((ConstraintLayout) rootView, addressFormDisclaimer,
          city, country, formContainer, fullName, phoneNumber, state, street, street2, zip);
    }
    // getResourceName converts the int id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
