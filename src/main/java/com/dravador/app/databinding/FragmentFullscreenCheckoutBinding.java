/*
 * Binds the views of the fragment_fullscreen_checkout layout to typed final fields for a checkout
 * screen with address, payment and submit sections under a LinearLayout root. The two inflate
 * overloads inflate the layout and hand the root to bind. bind resolves 23 required ids one at a
 * time in a fixed order, and wraps the two included layouts in their own binding classes. The
 * first id that cannot be found stops the process with a NullPointerException naming it. A built
 * binding keeps no state beyond these references, so it can be rebuilt from the same root by
 * calling bind again.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class FragmentFullscreenCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAddress;

  /**
   * A ConstraintLayout helper view; it is resolved by id like any other child, so removing it from
   * the layout makes bind fail even though it draws nothing.
   */
  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final View addressDivider1;

  @NonNull
  public final View addressDivider2;

  @NonNull
  public final TextView addressLabel;

  /**
   * Holds the included layout's binding rather than its View; reach the underlying view through
   * the binding's getRoot.
   */
  @NonNull
  public final AffirmSelectionContainerBinding affirmContainer;

  @NonNull
  public final TextView buyerWarning;

  @NonNull
  public final ScrollView checkoutDetails;

  @NonNull
  public final TextView paymentChange;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final View paymentDividerBottom;

  @NonNull
  public final Barrier paymentDividerBottomBarrier;

  @NonNull
  public final View paymentDividerTop;

  @NonNull
  public final Barrier paymentDividerTopBarrier;

  @NonNull
  public final TextView paymentErrorBanner;

  @NonNull
  public final PMGlideImageView paymentIcon;

  @NonNull
  public final TextView paymentInfo;

  /**
   * Filled from the id payment_info_2; the field name drops the underscore, so searches by field
   * name will not match the resource id.
   */
  @NonNull
  public final TextView paymentInfo2;

  @NonNull
  public final TextView paymentLabel;

  /**
   * Like affirmContainer, this is a nested binding built from the included layout found under
   * shipping_address_container.
   */
  @NonNull
  public final ItemAddressCheckoutBinding shippingAddressContainer;

  @NonNull
  public final Button submitOrder;

  @NonNull
  public final RecyclerView topArea;

  @NonNull
  public final View topAreaDivider;

  /**
   * Private, so bind is the only way to build an instance; the arguments arrive in the same order
   * as the ids are checked in bind.
   */
  private FragmentFullscreenCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAddress, @NonNull Barrier addressBarrier,
      @NonNull View addressDivider1, @NonNull View addressDivider2,
      @NonNull TextView addressLabel, @NonNull AffirmSelectionContainerBinding affirmContainer,
      @NonNull TextView buyerWarning, @NonNull ScrollView checkoutDetails,
      @NonNull TextView paymentChange, @NonNull ConstraintLayout paymentContainer,
      @NonNull View paymentDividerBottom, @NonNull Barrier paymentDividerBottomBarrier,
      @NonNull View paymentDividerTop, @NonNull Barrier paymentDividerTopBarrier,
      @NonNull TextView paymentErrorBanner, @NonNull PMGlideImageView paymentIcon,
      @NonNull TextView paymentInfo, @NonNull TextView paymentInfo2,
      @NonNull TextView paymentLabel,
      @NonNull ItemAddressCheckoutBinding shippingAddressContainer, @NonNull Button submitOrder,
      @NonNull RecyclerView topArea, @NonNull View topAreaDivider) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressBarrier = addressBarrier;
    this.addressDivider1 = addressDivider1;
    this.addressDivider2 = addressDivider2;
    this.addressLabel = addressLabel;
    this.affirmContainer = affirmContainer;
    this.buyerWarning = buyerWarning;
    this.checkoutDetails = checkoutDetails;
    this.paymentChange = paymentChange;
    this.paymentContainer = paymentContainer;
    this.paymentDividerBottom = paymentDividerBottom;
    this.paymentDividerBottomBarrier = paymentDividerBottomBarrier;
    this.paymentDividerTop = paymentDividerTop;
    this.paymentDividerTopBarrier = paymentDividerTopBarrier;
    this.paymentErrorBanner = paymentErrorBanner;
    this.paymentIcon = paymentIcon;
    this.paymentInfo = paymentInfo;
    this.paymentInfo2 = paymentInfo2;
    this.paymentLabel = paymentLabel;
    this.shippingAddressContainer = shippingAddressContainer;
    this.submitOrder = submitOrder;
    this.topArea = topArea;
    this.topAreaDivider = topAreaDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so parent only shapes layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_fullscreen_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenCheckoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checks run strictly in this order and stop at the first miss. A layout lacking only
      // submit_order passes the first 20 checks and the exception names submit_order.
      id = R.id.add_address;
      TextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_barrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      id = R.id.address_divider1;
      View addressDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider1 == null) {
        break missingId;
      }

      id = R.id.address_divider2;
      View addressDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider2 == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.affirm_container;
      // The include's root is looked up as a plain View because its concrete type belongs to the
      // included layout; its own binding class resolves the children below.
      View affirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (affirmContainer == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so an exception from this nested bind
      // propagates and hides any later missing id in this layout.
      AffirmSelectionContainerBinding binding_affirmContainer = AffirmSelectionContainerBinding.bind(affirmContainer);

      id = R.id.buyer_warning;
      TextView buyerWarning = ViewBindings.findChildViewById(rootView, id);
      if (buyerWarning == null) {
        break missingId;
      }

      id = R.id.checkout_details;
      ScrollView checkoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDetails == null) {
        break missingId;
      }

      id = R.id.payment_change;
      TextView paymentChange = ViewBindings.findChildViewById(rootView, id);
      if (paymentChange == null) {
        break missingId;
      }

      id = R.id.payment_container;
      ConstraintLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_divider_bottom;
      View paymentDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (paymentDividerBottom == null) {
        break missingId;
      }

      id = R.id.payment_divider_bottom_barrier;
      Barrier paymentDividerBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentDividerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.payment_divider_top;
      View paymentDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (paymentDividerTop == null) {
        break missingId;
      }

      id = R.id.payment_divider_top_barrier;
      Barrier paymentDividerTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentDividerTopBarrier == null) {
        break missingId;
      }

      id = R.id.payment_error_banner;
      TextView paymentErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorBanner == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      // findChildViewById is generic and the target type is inferred from this assignment, so a
      // view of another class under payment_icon throws ClassCastException here instead of taking
      // the missing-id path.
      PMGlideImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_info;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_info_2;
      TextView paymentInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo2 == null) {
        break missingId;
      }

      id = R.id.payment_label;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.shipping_address_container;
      View shippingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressContainer == null) {
        break missingId;
      }
      // Second nested bind; like the Affirm container, it runs before submit_order, top_area and
      // top_area_divider are checked.
      ItemAddressCheckoutBinding binding_shippingAddressContainer = ItemAddressCheckoutBinding.bind(shippingAddressContainer);

      id = R.id.submit_order;
      Button submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      id = R.id.top_area;
      RecyclerView topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.top_area_divider;
      View topAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (topAreaDivider == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root cast requires a LinearLayout at the
      // layout's top level.
      return new FragmentFullscreenCheckoutBinding((LinearLayout) rootView, addAddress,
          addressBarrier, addressDivider1, addressDivider2, addressLabel, binding_affirmContainer,
          buyerWarning, checkoutDetails, paymentChange, paymentContainer, paymentDividerBottom,
          paymentDividerBottomBarrier, paymentDividerTop, paymentDividerTopBarrier,
          paymentErrorBanner, paymentIcon, paymentInfo, paymentInfo2, paymentLabel,
          binding_shippingAddressContainer, submitOrder, topArea, topAreaDivider);
    }
    // id still holds the last value assigned before the break, which is the id that failed, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
