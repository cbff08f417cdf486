/*
 * Holds typed references to the views of the item_home_delivery_option layout. inflate builds the
 * layout and hands its root to bind, which can also be called on a tree inflated elsewhere. bind
 * looks up twelve children by id and takes the root itself as container, stopping at the first
 * absent id, so every field of a built instance is set and points into the one tree that getRoot
 * returns.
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

public final class ItemHomeDeliveryOptionBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree; container refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references.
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

  @NonNull
  public final PMGlideImageView providerLogo;

  @NonNull
  public final TextView providerName;

  /**
   * Private so that instances come only from bind, once every lookup has succeeded.
   */
  private ItemHomeDeliveryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressGroup, @NonNull TextView addressLine1, @NonNull TextView addressLine2,
      @NonNull TextView addressLine3, @NonNull TextView addressName, @NonNull TextView change,
      @NonNull ConstraintLayout container, @NonNull TextView deliveryType,
      @NonNull TextView finalPrice, @NonNull ImageView icSelected, @NonNull TextView originalPrice,
      @NonNull PMGlideImageView providerLogo, @NonNull TextView providerName) {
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
    this.providerLogo = providerLogo;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params for that parent and
    // returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_home_delivery_option, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeliveryOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Storing each id before its lookup lets a break report exactly the view that was not found,
    // and the first missing one in this order wins.
    missingId: {
      id = R.id.address_group;
      // findChildViewById looks only among rootView's descendants, never at the root itself.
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

      // The root carries the container role, so it is taken by cast rather than lookup; this step
      // cannot break out, and id still holds R.id.change until the next lookup.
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

      // The root is cast again for the root field, so rootView and container are the same object;
      // a root of another type fails at the earlier cast.
      return new ItemHomeDeliveryOptionBinding((ConstraintLayout) rootView, addressGroup,
          addressLine1, addressLine2, addressLine3, addressName, change, container, deliveryType,
          finalPrice, icSelected, originalPrice, providerLogo, providerName);
    }
    // Converts the stored numeric id to its package:type/entry name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
