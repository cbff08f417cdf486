/*
 * Gives typed access to the checkout address block, a ConstraintLayout with a name, four address
 * lines, an action view, a shipping banner and shipping-provider details. inflate creates the view
 * and passes its root to bind. bind resolves ten required children in a fixed order and throws,
 * naming the first missing one, if any is absent. The root ConstraintLayout is exposed twice, as
 * the root and as addressContainer.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ItemAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView addressFirstLine;

  @NonNull
  public final TextView addressFourthLine;

  @NonNull
  public final TextView addressSecondLine;

  @NonNull
  public final TextView addressThirdLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView providerLabel;

  @NonNull
  public final PMGlideImageView providerLogo;

  @NonNull
  public final TextView shippingBanner;

  @NonNull
  public final Group shippingProviderInfo;

  private ItemAddressCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull ConstraintLayout addressContainer,
      @NonNull TextView addressFirstLine, @NonNull TextView addressFourthLine,
      @NonNull TextView addressSecondLine, @NonNull TextView addressThirdLine,
      @NonNull TextView name, @NonNull TextView providerLabel,
      @NonNull PMGlideImageView providerLogo, @NonNull TextView shippingBanner,
      @NonNull Group shippingProviderInfo) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.addressContainer = addressContainer;
    this.addressFirstLine = addressFirstLine;
    this.addressFourthLine = addressFourthLine;
    this.addressSecondLine = addressSecondLine;
    this.addressThirdLine = addressThirdLine;
    this.name = name;
    this.providerLabel = providerLabel;
    this.providerLogo = providerLogo;
    this.shippingBanner = shippingBanner;
    this.shippingProviderInfo = shippingProviderInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater. parent only supplies layout parameters unless addView
    // runs below.
    View root = inflater.inflate(R.layout.item_address_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // The container is the root cast directly, with no lookup, so addressContainer and getRoot()
      // are one object. A non-ConstraintLayout root fails here with ClassCastException before the
      // later lookups.
      ConstraintLayout addressContainer = (ConstraintLayout) rootView;

      id = R.id.address_first_line;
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

      // Lookups run action button, address lines, name, provider label, logo, banner, then
      // provider group. If both name and shipping_banner are absent, the exception names name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.provider_label;
      TextView providerLabel = ViewBindings.findChildViewById(rootView, id);
      if (providerLabel == null) {
        break missingId;
      }

      // The logo is typed as PMGlideImageView, so a plain image view at this ID would fail the
      // assignment's cast rather than return null.
      id = R.id.provider_logo;
      PMGlideImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.shipping_banner;
      TextView shippingBanner = ViewBindings.findChildViewById(rootView, id);
      if (shippingBanner == null) {
        break missingId;
      }

      // The Group is found by ID like any child. As a ConstraintLayout Group, it makes changes to
      // its visibility apply to the views it references.
      id = R.id.shipping_provider_info;
      Group shippingProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (shippingProviderInfo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is passed both as rootView and as
      // addressContainer.
      return new ItemAddressCheckoutBinding((ConstraintLayout) rootView, actionBtn,
          addressContainer, addressFirstLine, addressFourthLine, addressSecondLine, addressThirdLine,
          name, providerLabel, providerLogo, shippingBanner, shippingProviderInfo);
    }
    // id still holds the ID whose lookup returned null. getResourceName gives its
    // "package:type/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
