/*
 * Holds typed references to the views of the item_pickup_point layout: four address text views, a
 * distance text and a selection icon under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind finds six children by id in a fixed order, stopping at the first
 * absent one, and reuses the root as container, so a built instance always has all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ItemPickupPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final TextView addressLine3;

  @NonNull
  public final TextView addressName;

  /**
   * Same object as the root; it is not searched for among the children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icSelected;

  private ItemPickupPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLine1, @NonNull TextView addressLine2,
      @NonNull TextView addressLine3, @NonNull TextView addressName,
      @NonNull ConstraintLayout container, @NonNull TextView distance,
      @NonNull ImageView icSelected) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.addressName = addressName;
    this.container = container;
    this.distance = distance;
    this.icSelected = icSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params for that parent and
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.item_pickup_point, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is assigned before its lookup, so after a break id names the first missing view in
    // this order, e.g. if both distance and ic_selected are absent, only distance is reported.
    missingId: {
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

      // Taken by cast instead of lookup, so it can never trigger the break; a root of another type
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      // The root is cast again, so rootView and container hold the same ConstraintLayout.
      return new ItemPickupPointBinding((ConstraintLayout) rootView, addressLine1, addressLine2,
          addressLine3, addressName, container, distance, icSelected);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
