/*
 * Holds typed references to the views of the fragment_my_address layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order, wraps the two nested address layouts in ItemAddressBinding,
 * and builds the instance, whose final fields are set once in the private constructor. A missing
 * child stops bind with a NullPointerException naming that id, so no partly filled binding is
 * returned.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentMyAddressBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as container, since bind fills both from the same
   * rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView myAddressesReturnAddButton;

  @NonNull
  public final TextView myAddressesReturnAddressEmptyText;

  @NonNull
  public final TextView myAddressesShippingAddButton;

  @NonNull
  public final TextView myAddressesShippingAddressEmptyText;

  /**
   * Nested binding for the child with id return_address, built by ItemAddressBinding.bind inside
   * bind rather than stored as a plain View.
   */
  @NonNull
  public final ItemAddressBinding returnAddress;

  @NonNull
  public final LinearLayout returnEmptyContainer;

  @NonNull
  public final ItemAddressBinding shippingAddress;

  @NonNull
  public final LinearLayout shippingEmptyContainer;

  private FragmentMyAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView myAddressesReturnAddButton,
      @NonNull TextView myAddressesReturnAddressEmptyText,
      @NonNull TextView myAddressesShippingAddButton,
      @NonNull TextView myAddressesShippingAddressEmptyText,
      @NonNull ItemAddressBinding returnAddress, @NonNull LinearLayout returnEmptyContainer,
      @NonNull ItemAddressBinding shippingAddress,
      @NonNull LinearLayout shippingEmptyContainer) {
    this.rootView = rootView;
    this.container = container;
    this.myAddressesReturnAddButton = myAddressesReturnAddButton;
    this.myAddressesReturnAddressEmptyText = myAddressesReturnAddressEmptyText;
    this.myAddressesShippingAddButton = myAddressesShippingAddButton;
    this.myAddressesShippingAddressEmptyText = myAddressesShippingAddressEmptyText;
    this.returnAddress = returnAddress;
    this.returnEmptyContainer = returnEmptyContainer;
    this.shippingAddress = shippingAddress;
    this.shippingEmptyContainer = shippingEmptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is left detached and the caller
    // must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout params. When
    // attaching, inflate would return the parent instead of the layout root, and bind would then
    // search the wrong view; the add is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_address, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so when a lookup fails and the block is left,
    // the code after it reports exactly that view.
    missingId: {
      // container is the root itself, not a child lookup, so it can never be missing; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.my_addresses_return_add_button;
      // Lookups run in this order and stop at the first missing view. If both add buttons are
      // missing, only my_addresses_return_add_button is reported.
      TextView myAddressesReturnAddButton = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesReturnAddButton == null) {
        break missingId;
      }

      id = R.id.my_addresses_return_address_empty_text;
      TextView myAddressesReturnAddressEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesReturnAddressEmptyText == null) {
        break missingId;
      }

      id = R.id.my_addresses_shipping_add_button;
      TextView myAddressesShippingAddButton = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesShippingAddButton == null) {
        break missingId;
      }

      id = R.id.my_addresses_shipping_address_empty_text;
      TextView myAddressesShippingAddressEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesShippingAddressEmptyText == null) {
        break missingId;
      }

      id = R.id.return_address;
      View returnAddress = ViewBindings.findChildViewById(rootView, id);
      if (returnAddress == null) {
        break missingId;
      }
      // The nested layout is bound as soon as it is found, before the remaining ids are checked.
      ItemAddressBinding binding_returnAddress = ItemAddressBinding.bind(returnAddress);

      id = R.id.return_empty_container;
      LinearLayout returnEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnEmptyContainer == null) {
        break missingId;
      }

      id = R.id.shipping_address;
      View shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }
      ItemAddressBinding binding_shippingAddress = ItemAddressBinding.bind(shippingAddress);

      id = R.id.shipping_empty_container;
      LinearLayout shippingEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingEmptyContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // the root and container refer to the same view.
      return new FragmentMyAddressBinding((LinearLayout) rootView, container,
          myAddressesReturnAddButton, myAddressesReturnAddressEmptyText,
          myAddressesShippingAddButton, myAddressesShippingAddressEmptyText,
          binding_returnAddress, returnEmptyContainer, binding_shippingAddress,
          shippingEmptyContainer);
    }
    // Turns the numeric id into its full package:type/name resource string for the message, for
    // example when return_empty_container was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
