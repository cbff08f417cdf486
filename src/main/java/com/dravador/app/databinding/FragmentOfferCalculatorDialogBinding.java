/*
 * Holds typed references to the fragment_offer_calculator_dialog layout: toolbar, title,
 * listing-price and calculated-offer texts, a container for percentage options, three line views
 * and the apply button. inflate builds the tree and hands its ConstraintLayout root to bind. bind
 * resolves twelve children by id in field order, takes container from the root itself, and passes
 * everything to the private constructor, which sets the final fields once. Any id that cannot be
 * found ends bind with a NullPointerException naming it, so no partly filled instance is returned.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentOfferCalculatorDialogBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMButton applyOffer;

  @NonNull
  public final PMTextView calculatedOffer;

  @NonNull
  public final PMTextView calculatedOfferText;

  /**
   * Not a child: bind assigns the root view here, so it is always identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PMTextView currentListingPriceText;

  /**
   * Held as a plain View, so only View methods are available on line1 to line3 without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final PMTextView listingPrice;

  /**
   * Only the LinearLayout itself is bound; any views inside it must be reached through it.
   */
  @NonNull
  public final LinearLayout percentOptionsContainer;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView selectYourOfferText;

  @NonNull
  public final TextView titleTextView;

  private FragmentOfferCalculatorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMButton applyOffer, @NonNull PMTextView calculatedOffer,
      @NonNull PMTextView calculatedOfferText, @NonNull ConstraintLayout container,
      @NonNull PMTextView currentListingPriceText, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull PMTextView listingPrice,
      @NonNull LinearLayout percentOptionsContainer, @NonNull PMToolbar pmToolBar,
      @NonNull PMTextView selectYourOfferText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.applyOffer = applyOffer;
    this.calculatedOffer = calculatedOffer;
    this.calculatedOfferText = calculatedOfferText;
    this.container = container;
    this.currentListingPriceText = currentListingPriceText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.listingPrice = listingPrice;
    this.percentOptionsContainer = percentOptionsContainer;
    this.pmToolBar = pmToolBar;
    this.selectYourOfferText = selectYourOfferText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferCalculatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferCalculatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_calculator_dialog, parent, false);
    // Inflated unattached so inflate returns the layout root; attaching is done by hand, and a
    // null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferCalculatorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, and the first null result jumps past the return. The error
    // then names that id, for example listing_price if every view before it was found.
    missingId: {
      id = R.id.apply_offer;
      PMButton applyOffer = ViewBindings.findChildViewById(rootView, id);
      if (applyOffer == null) {
        break missingId;
      }

      id = R.id.calculated_offer;
      PMTextView calculatedOffer = ViewBindings.findChildViewById(rootView, id);
      if (calculatedOffer == null) {
        break missingId;
      }

      id = R.id.calculated_offer_text;
      PMTextView calculatedOfferText = ViewBindings.findChildViewById(rootView, id);
      if (calculatedOfferText == null) {
        break missingId;
      }

      // Cast from the root between lookups, so container never fails the missing-id check; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.current_listing_price_text;
      PMTextView currentListingPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentListingPriceText == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Resolved through com.facebook.R rather than the app's R class; the lookup succeeds only if
      // a child in this layout carries that same id value.
      id = com.facebook.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.listing_price;
      PMTextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.percent_options_container;
      LinearLayout percentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.select_your_offer_text;
      PMTextView selectYourOfferText = ViewBindings.findChildViewById(rootView, id);
      if (selectYourOfferText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; container and the cast root are the
      // same view.
      return new FragmentOfferCalculatorDialogBinding((ConstraintLayout) rootView, applyOffer,
          calculatedOffer, calculatedOfferText, container, currentListingPriceText, line1, line2,
          line3, listingPrice, percentOptionsContainer, pmToolBar, selectYourOfferText,
          titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
