/*
 * Holds typed references to the views of the item_pickup_point_option layout, covering address,
 * price, provider and selection views under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind, which can also take a tree inflated elsewhere. bind looks up fourteen
 * children by id in a fixed order, reuses the root as container, and throws naming the first
 * absent id, so a constructed binding always has every field set. The field set matches the
 * home-delivery binding plus providerEcoLogo.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ItemPickupPointOptionBinding implements ViewBinding {
  /**
   * The top of the inflated tree; container is this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group only references other views; changing its visibility changes theirs.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final TextView addressLine3;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView change;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final TextView originalPrice;

  /**
   * A second PMGlideImageView, looked up separately from providerLogo, so both ids must be present
   * for bind to succeed.
   */
  @NonNull
  public final PMGlideImageView providerEcoLogo;

  @NonNull
  public final PMGlideImageView providerLogo;

  @NonNull
  public final TextView providerName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemPickupPointOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressGroup, @NonNull TextView addressLine1, @NonNull TextView addressLine2,
      @NonNull TextView addressLine3, @NonNull TextView addressName, @NonNull TextView change,
      @NonNull ConstraintLayout container, @NonNull TextView deliveryType,
      @NonNull TextView finalPrice, @NonNull ImageView icSelected, @NonNull TextView originalPrice,
      @NonNull PMGlideImageView providerEcoLogo, @NonNull PMGlideImageView providerLogo,
      @NonNull TextView providerName) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.addressName = addressName;
    this.change = change;
    this.container = container;
    this.deliveryType = deliveryType;
    this.finalPrice = finalPrice;
    this.icSelected = icSelected;
    this.originalPrice = originalPrice;
    this.providerEcoLogo = providerEcoLogo;
    this.providerLogo = providerLogo;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPointOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupPointOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent
    // and returns the root rather than the parent.
    View root = inflater.inflate(R.layout.item_pickup_point_option, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPointOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Assigning id before each lookup lets a break report the exact view that was not found; with
    // several absent, the earliest in this order is named, e.g. provider_eco_logo before
    // provider_logo.
    missingId: {
      id = R.id.address_group;
      // findChildViewById searches only rootView's descendants, not the root itself.
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.address_line_3;
      TextView addressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine3 == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // The root serves as container, so it is cast rather than looked up and cannot cause a
      // break; id keeps R.id.change until the next assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.delivery_type;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.provider_eco_logo;
      PMGlideImageView providerEcoLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerEcoLogo == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      PMGlideImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and container end up as the same
      // object.
      return new ItemPickupPointOptionBinding((ConstraintLayout) rootView, addressGroup,
          addressLine1, addressLine2, addressLine3, addressName, change, container, deliveryType,
          finalPrice, icSelected, originalPrice, providerEcoLogo, providerLogo, providerName);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
