/*
 * Gives typed, non-null handles to the ten views of the address match layout, whose LinearLayout
 * root holds an entered-address group and a found-address group. The inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind looks up each child by ID in a
 * fixed order and calls the private constructor only after every lookup has succeeded. Callers
 * therefore never get a partly filled binding: either every field is set or bind throws. After
 * construction the binding only holds references and does no work of its own.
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
import com.dravador.ui.customviews.PMTextView;

public final class AddressMatchFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressEnteredContainer;

  @NonNull
  public final PMTextView addressEnteredLabel;

  @NonNull
  public final RelativeLayout addressFoundContainer;

  @NonNull
  public final PMTextView addressFoundLabel;

  @NonNull
  public final PMTextView enteredAddress;

  @NonNull
  public final PMTextView enteredAddressName;

  @NonNull
  public final ImageView enteredCheckMarkIcon;

  @NonNull
  public final PMTextView foundAddress;

  @NonNull
  public final PMTextView foundAddressName;

  @NonNull
  public final ImageView foundCheckMarkIcon;

  /**
   * Private, so the only way to build one is through bind, which has already checked that no
   * argument is null.
   */
  private AddressMatchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressEnteredContainer, @NonNull PMTextView addressEnteredLabel,
      @NonNull RelativeLayout addressFoundContainer, @NonNull PMTextView addressFoundLabel,
      @NonNull PMTextView enteredAddress, @NonNull PMTextView enteredAddressName,
      @NonNull ImageView enteredCheckMarkIcon, @NonNull PMTextView foundAddress,
      @NonNull PMTextView foundAddressName, @NonNull ImageView foundCheckMarkIcon) {
    this.rootView = rootView;
    this.addressEnteredContainer = addressEnteredContainer;
    this.addressEnteredLabel = addressEnteredLabel;
    this.addressFoundContainer = addressFoundContainer;
    this.addressFoundLabel = addressFoundLabel;
    this.enteredAddress = enteredAddress;
    this.enteredAddressName = enteredAddressName;
    this.enteredCheckMarkIcon = enteredCheckMarkIcon;
    this.foundAddress = foundAddress;
    this.foundAddressName = foundAddressName;
    this.foundCheckMarkIcon = foundCheckMarkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot is always false here; attaching is done below by addView instead.
    View root = inflater.inflate(R.layout.address_match_fragment, parent, false);
    // If attachToParent is true while parent is null, addView fails with a NullPointerException,
    // so a caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMatchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break,
    // while id still holds the last ID tried. ViewBindings.findChildViewById searches only below
    // rootView, never rootView itself, and returns null when rootView is not a ViewGroup.
    missingId: {
      id = R.id.address_entered_container;
      RelativeLayout addressEnteredContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressEnteredContainer == null) {
        break missingId;
      }

      id = R.id.addressEnteredLabel;
      PMTextView addressEnteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressEnteredLabel == null) {
        break missingId;
      }

      id = R.id.address_found_container;
      RelativeLayout addressFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFoundContainer == null) {
        break missingId;
      }

      id = R.id.addressFoundLabel;
      PMTextView addressFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressFoundLabel == null) {
        break missingId;
      }

      id = R.id.entered_address;
      PMTextView enteredAddress = ViewBindings.findChildViewById(rootView, id);
      if (enteredAddress == null) {
        break missingId;
      }

      id = R.id.entered_address_name;
      PMTextView enteredAddressName = ViewBindings.findChildViewById(rootView, id);
      if (enteredAddressName == null) {
        break missingId;
      }

      id = R.id.entered_check_mark_icon;
      ImageView enteredCheckMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (enteredCheckMarkIcon == null) {
        break missingId;
      }

      id = R.id.found_address;
      PMTextView foundAddress = ViewBindings.findChildViewById(rootView, id);
      if (foundAddress == null) {
        break missingId;
      }

      id = R.id.found_address_name;
      PMTextView foundAddressName = ViewBindings.findChildViewById(rootView, id);
      if (foundAddressName == null) {
        break missingId;
      }

      id = R.id.found_check_mark_icon;
      ImageView foundCheckMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (foundCheckMarkIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if bind is
      // given a root that is not a LinearLayout.
      return new AddressMatchFragmentBinding((LinearLayout) rootView, addressEnteredContainer,
          addressEnteredLabel, addressFoundContainer, addressFoundLabel, enteredAddress,
          enteredAddressName, enteredCheckMarkIcon, foundAddress, foundAddressName,
          foundCheckMarkIcon);
    }
    // For example, if address_found_container is absent, the block is left at the third check with
    // id equal to R.id.address_found_container, and the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
