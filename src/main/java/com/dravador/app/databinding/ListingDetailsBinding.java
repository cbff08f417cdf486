/*
 * Binds the main listing details screen. inflate builds the listing_details layout and passes its
 * root to bind. bind looks up nineteen child views by id in a fixed order, casts the root to
 * RelativeLayout and hands everything to the private constructor. The lookups share one id
 * variable and one labelled block, so the first absent view ends the search and is reported by
 * name in a NullPointerException, and views after it are not checked. Callers then read buttons,
 * containers, the toolbar and the promo banner from the binding instead of calling findViewById
 * themselves.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ListingPinchZoomView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMPriceLayout;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.views.ListingStatusView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Every public field is set once in the constructor from a lookup that passed, so none is null
 * once bind returns.
 */
public final class ListingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listingDetailsBottomBarLayout;

  @NonNull
  public final PMButton listingDetailsBuyButton;

  @NonNull
  public final FrameLayout listingDetailsBuyButtonContainer;

  @NonNull
  public final ImageView listingDetailsBuyWithAndroidButton;

  @NonNull
  public final ListingPinchZoomView listingDetailsCroppableView;

  @NonNull
  public final PMRecyclerView listingDetailsListView;

  @NonNull
  public final PMButton listingDetailsOfferButton;

  @NonNull
  public final FrameLayout listingDetailsOfferButtonsContainer;

  @NonNull
  public final PMButton listingDetailsPriceDropButton;

  @NonNull
  public final PMPriceLayout listingDetailsPricesLayout;

  @NonNull
  public final ListingStatusView listingDetailsStatus;

  @NonNull
  public final PMButton listingDetailsViewOfferButton;

  @NonNull
  public final LinearLayout listingDetailsZoomFragmentContainer;

  /**
   * Holds the ViewStub found at bind time. Once the stub is inflated it replaces itself in its
   * parent, so this reference no longer points at a view in the shown hierarchy.
   */
  @NonNull
  public final ViewStub moderationOptions;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView shippingDiscountLabel;

  @NonNull
  public final LinearLayout listingPromoBanner;

  @NonNull
  public final PMGlideImageView promoImage;

  @NonNull
  public final PMTextView promoText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private ListingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listingDetailsBottomBarLayout, @NonNull PMButton listingDetailsBuyButton,
      @NonNull FrameLayout listingDetailsBuyButtonContainer,
      @NonNull ImageView listingDetailsBuyWithAndroidButton,
      @NonNull ListingPinchZoomView listingDetailsCroppableView,
      @NonNull PMRecyclerView listingDetailsListView, @NonNull PMButton listingDetailsOfferButton,
      @NonNull FrameLayout listingDetailsOfferButtonsContainer,
      @NonNull PMButton listingDetailsPriceDropButton,
      @NonNull PMPriceLayout listingDetailsPricesLayout,
      @NonNull ListingStatusView listingDetailsStatus,
      @NonNull PMButton listingDetailsViewOfferButton,
      @NonNull LinearLayout listingDetailsZoomFragmentContainer,
      @NonNull ViewStub moderationOptions, @NonNull PMToolbar pmToolBar,
      @NonNull TextView shippingDiscountLabel,
      @NonNull LinearLayout listingPromoBanner,
      @NonNull PMGlideImageView promoImage,
      @NonNull PMTextView promoText) {
    this.rootView = rootView;
    this.listingDetailsBottomBarLayout = listingDetailsBottomBarLayout;
    this.listingDetailsBuyButton = listingDetailsBuyButton;
    this.listingDetailsBuyButtonContainer = listingDetailsBuyButtonContainer;
    this.listingDetailsBuyWithAndroidButton = listingDetailsBuyWithAndroidButton;
    this.listingDetailsCroppableView = listingDetailsCroppableView;
    this.listingDetailsListView = listingDetailsListView;
    this.listingDetailsOfferButton = listingDetailsOfferButton;
    this.listingDetailsOfferButtonsContainer = listingDetailsOfferButtonsContainer;
    this.listingDetailsPriceDropButton = listingDetailsPriceDropButton;
    this.listingDetailsPricesLayout = listingDetailsPricesLayout;
    this.listingDetailsStatus = listingDetailsStatus;
    this.listingDetailsViewOfferButton = listingDetailsViewOfferButton;
    this.listingDetailsZoomFragmentContainer = listingDetailsZoomFragmentContainer;
    this.moderationOptions = moderationOptions;
    this.pmToolBar = pmToolBar;
    this.shippingDiscountLabel = shippingDiscountLabel;
    this.listingPromoBanner = listingPromoBanner;
    this.promoImage = promoImage;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the layout's root element are not applied, and
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view itself, so attachToParent true with
    // a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.listing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // A break jumps past the return straight to the error path after this block.
    missingId: {
      id = R.id.listing_details_bottom_bar_layout;
      // findChildViewById searches the root's children, so a view whose id sits on the root itself
      // is not matched here.
      RelativeLayout listingDetailsBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.listing_details_buy_button;
      // findChildViewById takes its return type from this variable. A view of another class under
      // this id fails with ClassCastException at this assignment rather than coming back null.
      PMButton listingDetailsBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsBuyButton == null) {
        break missingId;
      }

      id = R.id.listing_details_buy_button_container;
      FrameLayout listingDetailsBuyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsBuyButtonContainer == null) {
        break missingId;
      }

      id = R.id.listing_details_buy_with_android_button;
      ImageView listingDetailsBuyWithAndroidButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsBuyWithAndroidButton == null) {
        break missingId;
      }

      id = R.id.listing_details_croppable_view;
      ListingPinchZoomView listingDetailsCroppableView = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsCroppableView == null) {
        break missingId;
      }

      id = R.id.listing_details_list_view;
      PMRecyclerView listingDetailsListView = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsListView == null) {
        break missingId;
      }

      id = R.id.listing_details_offer_button;
      PMButton listingDetailsOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsOfferButton == null) {
        break missingId;
      }

      id = R.id.listing_details_offer_buttons_container;
      FrameLayout listingDetailsOfferButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsOfferButtonsContainer == null) {
        break missingId;
      }

      id = R.id.listing_details_price_drop_button;
      PMButton listingDetailsPriceDropButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsPriceDropButton == null) {
        break missingId;
      }

      id = R.id.listing_details_prices_layout;
      PMPriceLayout listingDetailsPricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsPricesLayout == null) {
        break missingId;
      }

      // Example: if this view is missing, the ten lookups before it have passed, id now holds
      // R.id.listing_details_status, the check breaks, and the exception names this id. The
      // view-offer button through promo_text are never looked up.
      id = R.id.listing_details_status;
      ListingStatusView listingDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsStatus == null) {
        break missingId;
      }

      id = R.id.listing_details_view_offer_button;
      PMButton listingDetailsViewOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsViewOfferButton == null) {
        break missingId;
      }

      id = R.id.listing_details_zoom_fragment_container;
      LinearLayout listingDetailsZoomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsZoomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.moderation_options;
      ViewStub moderationOptions = ViewBindings.findChildViewById(rootView, id);
      if (moderationOptions == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.shipping_discount_label;
      TextView shippingDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountLabel == null) {
        break missingId;
      }

      id = R.id.listing_promo_banner;
      LinearLayout listingPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (listingPromoBanner == null) {
        break missingId;
      }

      id = R.id.promo_image;
      PMGlideImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_text;
      PMTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups pass. A root of another type with
      // every child present therefore fails with ClassCastException, not with the missing-id
      // error.
      return new ListingDetailsBinding((RelativeLayout) rootView, listingDetailsBottomBarLayout,
          listingDetailsBuyButton, listingDetailsBuyButtonContainer, listingDetailsBuyWithAndroidButton,
          listingDetailsCroppableView, listingDetailsListView, listingDetailsOfferButton,
          listingDetailsOfferButtonsContainer, listingDetailsPriceDropButton, listingDetailsPricesLayout,
          listingDetailsStatus, listingDetailsViewOfferButton, listingDetailsZoomFragmentContainer,
          moderationOptions, pmToolBar, shippingDiscountLabel, listingPromoBanner, promoImage, promoText);
    }
    // Turns the int id into its resource name, for example com.dravador.app:id/promo_text, so the
    // message says which view of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
