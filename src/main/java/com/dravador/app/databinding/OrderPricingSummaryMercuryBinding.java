/*
 * Binds the order_pricing_summary_mercury layout, a LinearLayout root holding nine price rows, an
 * if_offer_accepted text and a total_divider View. Each price row is an included sub-layout whose
 * root is found by id and then wrapped by PriceItemBinding.bind, so callers reach a row's own
 * views through the nested PriceItemBinding fields. inflate creates the tree and hands it to bind;
 * bind resolves all eleven ids in a fixed order and builds the holder only when every one is
 * present, otherwise it throws naming the first missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class OrderPricingSummaryMercuryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of nine PriceItemBinding fields, each bound from a different id; because they share a
   * type, the compiler will not catch two of them being swapped.
   */
  @NonNull
  public final PriceItemBinding discountLayout;

  @NonNull
  public final PMTextView ifOfferAccepted;

  @NonNull
  public final PriceItemBinding instantRebateLayout;

  @NonNull
  public final PriceItemBinding netChargeLayout;

  @NonNull
  public final PriceItemBinding poshCreditsLayout;

  @NonNull
  public final PriceItemBinding poshRedeemableBalanceLayout;

  @NonNull
  public final PriceItemBinding shippingLayout;

  @NonNull
  public final PriceItemBinding subTotalLayout;

  @NonNull
  public final PriceItemBinding taxesLayout;

  /**
   * Along with ifOfferAccepted, the only view held directly rather than through a nested binding.
   */
  @NonNull
  public final View totalDivider;

  @NonNull
  public final PriceItemBinding totalLayout;

  /**
   * Parameters follow the same order as the ids checked in bind, and argument positions must match
   * that call exactly.
   */
  private OrderPricingSummaryMercuryBinding(@NonNull LinearLayout rootView,
      @NonNull PriceItemBinding discountLayout, @NonNull PMTextView ifOfferAccepted,
      @NonNull PriceItemBinding instantRebateLayout, @NonNull PriceItemBinding netChargeLayout,
      @NonNull PriceItemBinding poshCreditsLayout,
      @NonNull PriceItemBinding poshRedeemableBalanceLayout,
      @NonNull PriceItemBinding shippingLayout, @NonNull PriceItemBinding subTotalLayout,
      @NonNull PriceItemBinding taxesLayout, @NonNull View totalDivider,
      @NonNull PriceItemBinding totalLayout) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.ifOfferAccepted = ifOfferAccepted;
    this.instantRebateLayout = instantRebateLayout;
    this.netChargeLayout = netChargeLayout;
    this.poshCreditsLayout = poshCreditsLayout;
    this.poshRedeemableBalanceLayout = poshRedeemableBalanceLayout;
    this.shippingLayout = shippingLayout;
    this.subTotalLayout = subTotalLayout;
    this.taxesLayout = taxesLayout;
    this.totalDivider = totalDivider;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPricingSummaryMercuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPricingSummaryMercuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent, when given, only supplies layout params; addView
    // attaches the root afterwards on request.
    View root = inflater.inflate(R.layout.order_pricing_summary_mercury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPricingSummaryMercuryBinding bind(@NonNull View rootView) {
    int id;
    // Each included row is bound right after its own lookup, so its nested binding exists before
    // the next id is tried; id keeps the last id attempted, which is the missing one when a break
    // happens.
    missingId: {
      id = R.id.discount_layout;
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }
      // The null check just above means PriceItemBinding.bind is only reached with a view that was
      // actually found.
      PriceItemBinding binding_discountLayout = PriceItemBinding.bind(discountLayout);

      id = R.id.if_offer_accepted;
      // A plain text lookup with no nested binding; if if_offer_accepted is missing, the row bound
      // just before is discarded when the method throws.
      PMTextView ifOfferAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ifOfferAccepted == null) {
        break missingId;
      }

      id = R.id.instant_rebate_layout;
      View instantRebateLayout = ViewBindings.findChildViewById(rootView, id);
      if (instantRebateLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_instantRebateLayout = PriceItemBinding.bind(instantRebateLayout);

      id = R.id.net_charge_layout;
      View netChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (netChargeLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_netChargeLayout = PriceItemBinding.bind(netChargeLayout);

      id = R.id.posh_credits_layout;
      View poshCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshCreditsLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_poshCreditsLayout = PriceItemBinding.bind(poshCreditsLayout);

      id = R.id.posh_redeemable_balance_layout;
      View poshRedeemableBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (poshRedeemableBalanceLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_poshRedeemableBalanceLayout = PriceItemBinding.bind(poshRedeemableBalanceLayout);

      id = R.id.shipping_layout;
      View shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_shippingLayout = PriceItemBinding.bind(shippingLayout);

      id = R.id.sub_total_layout;
      View subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_subTotalLayout = PriceItemBinding.bind(subTotalLayout);

      id = R.id.taxes_layout;
      View taxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_taxesLayout = PriceItemBinding.bind(taxesLayout);

      id = R.id.total_divider;
      View totalDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalDivider == null) {
        break missingId;
      }

      id = R.id.total_layout;
      View totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }
      PriceItemBinding binding_totalLayout = PriceItemBinding.bind(totalLayout);

      // Nine of these arguments are PriceItemBinding, so swapping two would still compile yet
      // attach each field to the other row's views.
      return new OrderPricingSummaryMercuryBinding((LinearLayout) rootView,
          binding_discountLayout, ifOfferAccepted, binding_instantRebateLayout,
          binding_netChargeLayout, binding_poshCreditsLayout,
          binding_poshRedeemableBalanceLayout, binding_shippingLayout, binding_subTotalLayout,
          binding_taxesLayout, totalDivider, binding_totalLayout);
    }
    // Example: if only taxes_layout is missing, id still holds R.id.taxes_layout here, and the
    // message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
