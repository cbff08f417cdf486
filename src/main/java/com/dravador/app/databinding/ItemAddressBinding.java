/*
 * Gives typed access to a saved-address row: a name, four address lines, a selection icon and an
 * action view inside a LinearLayout. inflate builds the row and passes it to bind. bind checks
 * that every required child exists before constructing the binding. The root LinearLayout doubles
 * as addressContainer, so the binding holds the same view in two fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressFirstLine;

  @NonNull
  public final TextView addressFourthLine;

  @NonNull
  public final TextView addressSecondLine;

  @NonNull
  public final TextView addressThirdLine;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final TextView name;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBtn,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressFirstLine,
      @NonNull TextView addressFourthLine, @NonNull TextView addressSecondLine,
      @NonNull TextView addressThirdLine, @NonNull ImageView iconSelected, @NonNull TextView name) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.addressContainer = addressContainer;
    this.addressFirstLine = addressFirstLine;
    this.addressFourthLine = addressFourthLine;
    this.addressSecondLine = addressSecondLine;
    this.addressThirdLine = addressThirdLine;
    this.iconSelected = iconSelected;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Adding to parent is done by addView when
    // requested.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // action_btn is looked up first, so a layout missing it and any later view reports
      // action_btn.
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // addressContainer is the root itself, found without a lookup, so it can never trigger the
      // missing-view path. It equals getRoot(). A root that is not a LinearLayout fails here with
      // ClassCastException before the remaining lookups run.
      LinearLayout addressContainer = (LinearLayout) rootView;

      id = R.id.address_first_line;
      // The address lines are looked up in the order first, fourth, second, third. That order
      // decides which ID is reported when several are missing.
      TextView addressFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstLine == null) {
        break missingId;
      }

      id = R.id.address_fourth_line;
      TextView addressFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (addressFourthLine == null) {
        break missingId;
      }

      id = R.id.address_second_line;
      TextView addressSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (addressSecondLine == null) {
        break missingId;
      }

      id = R.id.address_third_line;
      TextView addressThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (addressThirdLine == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is passed twice, as rootView and as addressContainer.
      return new ItemAddressBinding((LinearLayout) rootView, actionBtn, addressContainer,
          addressFirstLine, addressFourthLine, addressSecondLine, addressThirdLine, iconSelected,
          name);
    }
    // id names the lookup that came back null, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
