/*
 * Holds typed references to the views of the layout for making offers to likers in bulk, so
 * callers can reach them without their own id lookups. An instance comes either from one of the
 * two inflate methods, which inflate the layout and then call bind, or from passing an already
 * inflated root straight to bind. bind looks up thirteen required children by id in a fixed order
 * and builds the object only when every one is present. If any is absent, it throws and names the
 * first absent id. The root and each view field are final and are assigned once in the private
 * constructor.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentBulkMakeOfferToLikersBinding implements ViewBinding {
  /**
   * The layout's outermost view, readable only through getRoot. bind casts it to RelativeLayout,
   * so the layout must have that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView learnMoreLabel;

  @NonNull
  public final TextView netEarningsBasedOnMessage;

  @NonNull
  public final LinearLayout offerFooterContainer;

  @NonNull
  public final TextView offersAreBindingMessage;

  @NonNull
  public final PMEditTextClear otherInput;

  @NonNull
  public final TextView otlMinimumPercentageMessage;

  @NonNull
  public final ChipGroup percentageChipGroup;

  @NonNull
  public final ConstraintLayout selectionContent;

  @NonNull
  public final TextView shippingDiscountFooter;

  @NonNull
  public final PMEditTextFloatingLabel shippingDiscountLabel;

  /**
   * A RelativeLayout found by its own id among the root's descendants. It is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final RelativeLayout shippingDiscountLayout;

  @NonNull
  public final ProgressBar shippingDiscountProgressBar;

  @NonNull
  public final TextView yourOfferText;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument is
   * a found, non-null view.
   */
  private FragmentBulkMakeOfferToLikersBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView learnMoreLabel, @NonNull TextView netEarningsBasedOnMessage,
      @NonNull LinearLayout offerFooterContainer, @NonNull TextView offersAreBindingMessage,
      @NonNull PMEditTextClear otherInput, @NonNull TextView otlMinimumPercentageMessage,
      @NonNull ChipGroup percentageChipGroup, @NonNull ConstraintLayout selectionContent,
      @NonNull TextView shippingDiscountFooter,
      @NonNull PMEditTextFloatingLabel shippingDiscountLabel,
      @NonNull RelativeLayout shippingDiscountLayout,
      @NonNull ProgressBar shippingDiscountProgressBar, @NonNull TextView yourOfferText) {
    this.rootView = rootView;
    this.learnMoreLabel = learnMoreLabel;
    this.netEarningsBasedOnMessage = netEarningsBasedOnMessage;
    this.offerFooterContainer = offerFooterContainer;
    this.offersAreBindingMessage = offersAreBindingMessage;
    this.otherInput = otherInput;
    this.otlMinimumPercentageMessage = otlMinimumPercentageMessage;
    this.percentageChipGroup = percentageChipGroup;
    this.selectionContent = selectionContent;
    this.shippingDiscountFooter = shippingDiscountFooter;
    this.shippingDiscountLabel = shippingDiscountLabel;
    this.shippingDiscountLayout = shippingDiscountLayout;
    this.shippingDiscountProgressBar = shippingDiscountProgressBar;
    this.yourOfferText = yourOfferText;
  }

  /**
   * Returns the view that was passed to bind, so callers can place it in a hierarchy or use it as
   * the screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkMakeOfferToLikersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkMakeOfferToLikersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return
    // parent rather than the inflated root. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_bulk_make_offer_to_likers, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkMakeOfferToLikersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if learn_more_label is absent, the block is left at the first check with id set
    // to R.id.learn_more_label, and none of the later lookups run.
    missingId: {
      id = R.id.learn_more_label;
      PMTextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.id.net_earnings_based_on_message;
      TextView netEarningsBasedOnMessage = ViewBindings.findChildViewById(rootView, id);
      if (netEarningsBasedOnMessage == null) {
        break missingId;
      }

      id = R.id.offer_footer_container;
      LinearLayout offerFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerFooterContainer == null) {
        break missingId;
      }

      id = R.id.offers_are_binding_message;
      TextView offersAreBindingMessage = ViewBindings.findChildViewById(rootView, id);
      if (offersAreBindingMessage == null) {
        break missingId;
      }

      id = R.id.other_input;
      PMEditTextClear otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      id = R.id.otl_minimum_percentage_message;
      TextView otlMinimumPercentageMessage = ViewBindings.findChildViewById(rootView, id);
      if (otlMinimumPercentageMessage == null) {
        break missingId;
      }

      id = R.id.percentage_chip_group;
      ChipGroup percentageChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (percentageChipGroup == null) {
        break missingId;
      }

      id = R.id.selection_content;
      ConstraintLayout selectionContent = ViewBindings.findChildViewById(rootView, id);
      if (selectionContent == null) {
        break missingId;
      }

      // Unlike the other ids, this one is spelled in camel case, so the R.id constant must match
      // that exact spelling in the layout.
      id = R.id.shippingDiscountFooter;
      TextView shippingDiscountFooter = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountFooter == null) {
        break missingId;
      }

      id = R.id.shipping_discount_label;
      PMEditTextFloatingLabel shippingDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountLabel == null) {
        break missingId;
      }

      id = R.id.shipping_discount_layout;
      RelativeLayout shippingDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountLayout == null) {
        break missingId;
      }

      id = R.id.shipping_discount_progress_bar;
      ProgressBar shippingDiscountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountProgressBar == null) {
        break missingId;
      }

      id = R.id.your_offer_text;
      TextView yourOfferText = ViewBindings.findChildViewById(rootView, id);
      if (yourOfferText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentBulkMakeOfferToLikersBinding((RelativeLayout) rootView, learnMoreLabel,
          netEarningsBasedOnMessage, offerFooterContainer, offersAreBindingMessage, otherInput,
          otlMinimumPercentageMessage, percentageChipGroup, selectionContent,
          shippingDiscountFooter, shippingDiscountLabel, shippingDiscountLayout,
          shippingDiscountProgressBar, yourOfferText);
    }
    // getResourceName converts the id left by the block into its package:type/name form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
