/*
 * Holds typed references to the views of R.layout.fragment_listing_editor, so callers read fields
 * instead of repeating id lookups. Control enters through either inflate overload, which builds
 * the view tree, or through bind for a tree that already exists; both paths end in bind. bind
 * resolves each id in a fixed order and then passes all the views to the private constructor. An
 * instance exists only once every listed view has been found, so each public field is non-null and
 * final for the object's lifetime. If any id is absent, bind stops at the first gap and throws
 * instead of returning a partial object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMEditTextBottomHint;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextCustom;
import com.dravador.ui.customviews.PMEditTextDisabled;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMTextView;

/**
 * Instances come only from bind, because the constructor is private, and they hold no state beyond
 * the view references passed in. Since every view is held strongly, keeping an instance keeps the
 * whole view tree reachable.
 */
public final class FragmentListingEditorBinding implements ViewBinding {
  /**
   * Private because ViewBinding exposes it through getRoot. bind passes the same cast root for
   * this field and for the public scrollView field, so the two always refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout additionalDetailsBody;

  @NonNull
  public final View additionalDetailsBorder;

  @NonNull
  public final LinearLayout additionalDetailsContainer;

  @NonNull
  public final LinearLayout additionalDetailsHeader;

  @NonNull
  public final ImageView additionalDetailsInfoImageView;

  @NonNull
  public final PMTextView additionalDetailsSwitchTextView;

  @NonNull
  public final PMTextView availabilitySectionDivider;

  @NonNull
  public final LinearLayout availabilitySectionLayout;

  @NonNull
  public final PMEditTextSelect brandEditText;

  @NonNull
  public final PMEditTextSelect categoryEditText;

  /**
   * Bound from the id copy_listing_button. Field names are the camelCase form of the layout ids,
   * so renaming an id in the layout changes this field's name and breaks every caller that uses
   * it.
   */
  @NonNull
  public final PMButton copyListingButton;

  @NonNull
  public final PMEditTextFloatingLabel costPriceEditText;

  @NonNull
  public final PMEditTextSelect countryOfOrigin;

  @NonNull
  public final PMButton deleteListingButton;

  @NonNull
  public final PMTextView detailsTextView;

  /**
   * The declared type, not the name, fixes the view class. bind casts the found view to
   * PMEditTextDisabled, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final PMEditTextDisabled earningsTextView;

  @NonNull
  public final PMTextView emptyTextView1;

  @NonNull
  public final PMEditTextCustom listingColorsContainer;

  @NonNull
  public final PMEditTextFloatingLabel listingDescription;

  @NonNull
  public final PMEditTextBottomHint listingDescriptionBottomHint;

  @NonNull
  public final ProgressBar listingEarningsProgress;

  @NonNull
  public final ImageView listingEarningsRetry;

  /**
   * Only the view is bound here; this class sets no adapter, so the caller must attach one before
   * the list shows any items.
   */
  @NonNull
  public final RecyclerView listingImagesRecyclerView;

  @NonNull
  public final PMEditTextFloatingLabel listingPriceEditText;

  @NonNull
  public final PMEditTextFloatingLabel listingShippingDiscountEditText;

  @NonNull
  public final PMEditTextClear listingTitle;

  @NonNull
  public final PMEditTextBottomHint listingTitleBottomHint;

  @NonNull
  public final LinearLayout metaActionsLayout;

  @NonNull
  public final RelativeLayout morePhotosLayout;

  @NonNull
  public final TextView morePhotosText;

  @NonNull
  public final PMEditTextSelect nfsEditText;

  @NonNull
  public final PMEditTextSelect nwtEditText;

  @NonNull
  public final PMEditTextFloatingLabel originalPriceEditText;

  @NonNull
  public final PMEditTextFloatingLabel otherInfoEditText;

  @NonNull
  public final PMTextView photosTextView;

  @NonNull
  public final ConstraintLayout priceSuggester;

  @NonNull
  public final ImageView priceSuggesterArrow;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in its ConstraintLayout. Toggling the group keeps those views in step without
   * touching each one separately.
   */
  @NonNull
  public final Group priceSuggesterLoading;

  @NonNull
  public final ProgressBar priceSuggesterLoadingSpinner;

  @NonNull
  public final TextView priceSuggesterLoadingText;

  @NonNull
  public final TextView priceSuggesterPriceRange;

  @NonNull
  public final TextView priceSuggesterSampleRange;

  @NonNull
  public final TextView priceSuggesterSubTitle;

  @NonNull
  public final TextView priceSuggesterTitle;

  @NonNull
  public final PMTextView priceTextView;

  @NonNull
  public final ImageView pricedropButton;

  @NonNull
  public final PMEditTextSelect quantityEditText;

  @NonNull
  public final TextView reposhText;

  /**
   * Not found by id: bind casts the root itself, so this is the same ScrollView that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PMTextView sellerPolicyTextView;

  @NonNull
  public final ProgressBar shippingDiscountsProgress;

  @NonNull
  public final PMEditTextSelect sizeEditText;

  @NonNull
  public final PMEditTextFloatingLabel skuEditText;

  @NonNull
  public final PMEditTextSelect styleTagsEditText;

  @NonNull
  public final PMEditTextSelect subcategoryEditText;

  @NonNull
  public final TextView videoUploadingInfo;

  /**
   * Takes one argument per field, in field order, and only copies references. Being private, it is
   * reached only from bind, which has already checked every argument for null, so no check is
   * repeated here.
   */
  private FragmentListingEditorBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout additionalDetailsBody, @NonNull View additionalDetailsBorder,
      @NonNull LinearLayout additionalDetailsContainer, @NonNull LinearLayout additionalDetailsHeader,
      @NonNull ImageView additionalDetailsInfoImageView,
      @NonNull PMTextView additionalDetailsSwitchTextView,
      @NonNull PMTextView availabilitySectionDivider,
      @NonNull LinearLayout availabilitySectionLayout, @NonNull PMEditTextSelect brandEditText,
      @NonNull PMEditTextSelect categoryEditText, @NonNull PMButton copyListingButton,
      @NonNull PMEditTextFloatingLabel costPriceEditText,
      @NonNull PMEditTextSelect countryOfOrigin, @NonNull PMButton deleteListingButton,
      @NonNull PMTextView detailsTextView, @NonNull PMEditTextDisabled earningsTextView,
      @NonNull PMTextView emptyTextView1, @NonNull PMEditTextCustom listingColorsContainer,
      @NonNull PMEditTextFloatingLabel listingDescription,
      @NonNull PMEditTextBottomHint listingDescriptionBottomHint,
      @NonNull ProgressBar listingEarningsProgress, @NonNull ImageView listingEarningsRetry,
      @NonNull RecyclerView listingImagesRecyclerView,
      @NonNull PMEditTextFloatingLabel listingPriceEditText,
      @NonNull PMEditTextFloatingLabel listingShippingDiscountEditText,
      @NonNull PMEditTextClear listingTitle,
      @NonNull PMEditTextBottomHint listingTitleBottomHint,
      @NonNull LinearLayout metaActionsLayout, @NonNull RelativeLayout morePhotosLayout,
      @NonNull TextView morePhotosText, @NonNull PMEditTextSelect nfsEditText,
      @NonNull PMEditTextSelect nwtEditText,
      @NonNull PMEditTextFloatingLabel originalPriceEditText,
      @NonNull PMEditTextFloatingLabel otherInfoEditText, @NonNull PMTextView photosTextView,
      @NonNull ConstraintLayout priceSuggester, @NonNull ImageView priceSuggesterArrow,
      @NonNull Group priceSuggesterLoading, @NonNull ProgressBar priceSuggesterLoadingSpinner,
      @NonNull TextView priceSuggesterLoadingText, @NonNull TextView priceSuggesterPriceRange,
      @NonNull TextView priceSuggesterSampleRange, @NonNull TextView priceSuggesterSubTitle,
      @NonNull TextView priceSuggesterTitle, @NonNull PMTextView priceTextView,
      @NonNull ImageView pricedropButton, @NonNull PMEditTextSelect quantityEditText,
      @NonNull TextView reposhText, @NonNull ScrollView scrollView,
      @NonNull PMTextView sellerPolicyTextView, @NonNull ProgressBar shippingDiscountsProgress,
      @NonNull PMEditTextSelect sizeEditText, @NonNull PMEditTextFloatingLabel skuEditText,
      @NonNull PMEditTextSelect styleTagsEditText, @NonNull PMEditTextSelect subcategoryEditText,
      @NonNull TextView videoUploadingInfo) {
    // rootView and scrollView receive the same object from bind, so getRoot and the scrollView
    // field are interchangeable.
    this.rootView = rootView;
    this.additionalDetailsBody = additionalDetailsBody;
    this.additionalDetailsBorder = additionalDetailsBorder;
    this.additionalDetailsContainer = additionalDetailsContainer;
    this.additionalDetailsHeader = additionalDetailsHeader;
    this.additionalDetailsInfoImageView = additionalDetailsInfoImageView;
    this.additionalDetailsSwitchTextView = additionalDetailsSwitchTextView;
    this.availabilitySectionDivider = availabilitySectionDivider;
    this.availabilitySectionLayout = availabilitySectionLayout;
    this.brandEditText = brandEditText;
    this.categoryEditText = categoryEditText;
    this.copyListingButton = copyListingButton;
    this.costPriceEditText = costPriceEditText;
    this.countryOfOrigin = countryOfOrigin;
    this.deleteListingButton = deleteListingButton;
    this.detailsTextView = detailsTextView;
    this.earningsTextView = earningsTextView;
    this.emptyTextView1 = emptyTextView1;
    this.listingColorsContainer = listingColorsContainer;
    this.listingDescription = listingDescription;
    this.listingDescriptionBottomHint = listingDescriptionBottomHint;
    this.listingEarningsProgress = listingEarningsProgress;
    this.listingEarningsRetry = listingEarningsRetry;
    this.listingImagesRecyclerView = listingImagesRecyclerView;
    this.listingPriceEditText = listingPriceEditText;
    this.listingShippingDiscountEditText = listingShippingDiscountEditText;
    this.listingTitle = listingTitle;
    this.listingTitleBottomHint = listingTitleBottomHint;
    this.metaActionsLayout = metaActionsLayout;
    this.morePhotosLayout = morePhotosLayout;
    this.morePhotosText = morePhotosText;
    this.nfsEditText = nfsEditText;
    this.nwtEditText = nwtEditText;
    this.originalPriceEditText = originalPriceEditText;
    this.otherInfoEditText = otherInfoEditText;
    this.photosTextView = photosTextView;
    this.priceSuggester = priceSuggester;
    this.priceSuggesterArrow = priceSuggesterArrow;
    this.priceSuggesterLoading = priceSuggesterLoading;
    this.priceSuggesterLoadingSpinner = priceSuggesterLoadingSpinner;
    this.priceSuggesterLoadingText = priceSuggesterLoadingText;
    this.priceSuggesterPriceRange = priceSuggesterPriceRange;
    this.priceSuggesterSampleRange = priceSuggesterSampleRange;
    this.priceSuggesterSubTitle = priceSuggesterSubTitle;
    this.priceSuggesterTitle = priceSuggesterTitle;
    this.priceTextView = priceTextView;
    this.pricedropButton = pricedropButton;
    this.quantityEditText = quantityEditText;
    this.reposhText = reposhText;
    this.scrollView = scrollView;
    this.sellerPolicyTextView = sellerPolicyTextView;
    this.shippingDiscountsProgress = shippingDiscountsProgress;
    this.sizeEditText = sizeEditText;
    this.skuEditText = skuEditText;
    this.styleTagsEditText = styleTagsEditText;
    this.subcategoryEditText = subcategoryEditText;
    this.videoUploadingInfo = videoUploadingInfo;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use ScrollView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For a tree with no container: with a null parent the inflater applies no parent layout params
   * to the root, and nothing gets attached anywhere.
   */
  @NonNull
  public static FragmentListingEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true. With a null parent the
   * inflated root gets no parent layout params; with a non-null parent it gets layout params
   * generated from the root's layout attributes.
   */
  @NonNull
  public static FragmentListingEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // the inflater returns the parent rather than the layout's own root, and bind would then cast
    // and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_listing_editor, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned root equal to the layout's
      // ScrollView. It still places that root in the parent when requested.
      parent.addView(root);
    }
    // Both inflate paths share bind's checks, so a layout that lacks a required id fails here
    // exactly as it would for an existing tree.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ScrollView containing every listed id. A root of
   * another type throws ClassCastException, and the first absent id throws NullPointerException
   * naming that id. For example, if sellerPolicyTextView were absent, every lookup through
   * reposh_text would succeed and the root cast would run. id would then hold
   * R.id.sellerPolicyTextView, the null check would break out of the block, and the message would
   * name that id.
   */
  @NonNull
  public static FragmentListingEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed check breaks to the code after it, where id still holds the
    // failing lookup's value. The success path returns from inside the block, so the code after it
    // runs only on a miss. The label shares its name with a later local variable, but labels and
    // variables occupy separate namespaces in Java, so the two do not clash.
    missingId: {
      id = R.id.additionalDetailsBody;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches. The generic result is cast to the declared type of this local, so a
      // matching id on a view of another class throws ClassCastException here instead of yielding
      // null.
      LinearLayout additionalDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsBody == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted; only its presence is
      // checked.
      id = R.id.additionalDetailsBorder;
      View additionalDetailsBorder = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsBorder == null) {
        break missingId;
      }

      id = R.id.additionalDetailsContainer;
      LinearLayout additionalDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsContainer == null) {
        break missingId;
      }

      id = R.id.additionalDetailsHeader;
      LinearLayout additionalDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsHeader == null) {
        break missingId;
      }

      id = R.id.additionalDetailsInfoImageView;
      ImageView additionalDetailsInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsInfoImageView == null) {
        break missingId;
      }

      id = R.id.additionalDetailsSwitchTextView;
      PMTextView additionalDetailsSwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsSwitchTextView == null) {
        break missingId;
      }

      id = R.id.availabilitySectionDivider;
      PMTextView availabilitySectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySectionDivider == null) {
        break missingId;
      }

      id = R.id.availabilitySectionLayout;
      LinearLayout availabilitySectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySectionLayout == null) {
        break missingId;
      }

      id = R.id.brandEditText;
      PMEditTextSelect brandEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandEditText == null) {
        break missingId;
      }

      id = R.id.categoryEditText;
      PMEditTextSelect categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      // One of several snake_case ids in the layout, such as copy_listing_button,
      // country_of_origin and price_suggester_arrow. The R.id name must match the layout exactly,
      // while the local and the field use camelCase.
      id = R.id.copy_listing_button;
      PMButton copyListingButton = ViewBindings.findChildViewById(rootView, id);
      if (copyListingButton == null) {
        break missingId;
      }

      id = R.id.costPriceEditText;
      PMEditTextFloatingLabel costPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (costPriceEditText == null) {
        break missingId;
      }

      id = R.id.country_of_origin;
      PMEditTextSelect countryOfOrigin = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOrigin == null) {
        break missingId;
      }

      id = R.id.deleteListingButton;
      PMButton deleteListingButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteListingButton == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      PMTextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.earningsTextView;
      PMEditTextDisabled earningsTextView = ViewBindings.findChildViewById(rootView, id);
      if (earningsTextView == null) {
        break missingId;
      }

      id = R.id.emptyTextView1;
      PMTextView emptyTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView1 == null) {
        break missingId;
      }

      // The id listing_colors_container maps to a PMEditTextCustom. As with every lookup, that
      // class or a subclass must be what the layout declares under this id.
      id = R.id.listing_colors_container;
      PMEditTextCustom listingColorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingColorsContainer == null) {
        break missingId;
      }

      id = R.id.listingDescription;
      PMEditTextFloatingLabel listingDescription = ViewBindings.findChildViewById(rootView, id);
      if (listingDescription == null) {
        break missingId;
      }

      id = R.id.listing_description_bottom_hint;
      PMEditTextBottomHint listingDescriptionBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (listingDescriptionBottomHint == null) {
        break missingId;
      }

      id = R.id.listing_earnings_progress;
      ProgressBar listingEarningsProgress = ViewBindings.findChildViewById(rootView, id);
      if (listingEarningsProgress == null) {
        break missingId;
      }

      id = R.id.listing_earnings_retry;
      ImageView listingEarningsRetry = ViewBindings.findChildViewById(rootView, id);
      if (listingEarningsRetry == null) {
        break missingId;
      }

      id = R.id.listingImagesRecyclerView;
      RecyclerView listingImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listingImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.listingPriceEditText;
      PMEditTextFloatingLabel listingPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceEditText == null) {
        break missingId;
      }

      id = R.id.listingShippingDiscountEditText;
      PMEditTextFloatingLabel listingShippingDiscountEditText = ViewBindings.findChildViewById(rootView, id);
      if (listingShippingDiscountEditText == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      PMEditTextClear listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.listing_title_bottom_hint;
      PMEditTextBottomHint listingTitleBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (listingTitleBottomHint == null) {
        break missingId;
      }

      id = R.id.meta_actions_layout;
      LinearLayout metaActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaActionsLayout == null) {
        break missingId;
      }

      id = R.id.morePhotosLayout;
      RelativeLayout morePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (morePhotosLayout == null) {
        break missingId;
      }

      id = R.id.more_photos_text;
      TextView morePhotosText = ViewBindings.findChildViewById(rootView, id);
      if (morePhotosText == null) {
        break missingId;
      }

      id = R.id.nfsEditText;
      PMEditTextSelect nfsEditText = ViewBindings.findChildViewById(rootView, id);
      if (nfsEditText == null) {
        break missingId;
      }

      id = R.id.nwtEditText;
      PMEditTextSelect nwtEditText = ViewBindings.findChildViewById(rootView, id);
      if (nwtEditText == null) {
        break missingId;
      }

      id = R.id.originalPriceEditText;
      PMEditTextFloatingLabel originalPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceEditText == null) {
        break missingId;
      }

      id = R.id.otherInfoEditText;
      PMEditTextFloatingLabel otherInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoEditText == null) {
        break missingId;
      }

      id = R.id.photosTextView;
      PMTextView photosTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosTextView == null) {
        break missingId;
      }

      id = R.id.price_suggester;
      ConstraintLayout priceSuggester = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggester == null) {
        break missingId;
      }

      id = R.id.price_suggester_arrow;
      ImageView priceSuggesterArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterArrow == null) {
        break missingId;
      }

      // A Group is a View subclass, so it is found by id like any other view, even though it draws
      // nothing.
      id = R.id.price_suggester_loading;
      Group priceSuggesterLoading = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterLoading == null) {
        break missingId;
      }

      id = R.id.price_suggester_loading_spinner;
      ProgressBar priceSuggesterLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.price_suggester_loading_text;
      TextView priceSuggesterLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterLoadingText == null) {
        break missingId;
      }

      id = R.id.price_suggester_price_range;
      TextView priceSuggesterPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterPriceRange == null) {
        break missingId;
      }

      id = R.id.price_suggester_sample_range;
      TextView priceSuggesterSampleRange = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterSampleRange == null) {
        break missingId;
      }

      id = R.id.price_suggester_sub_title;
      TextView priceSuggesterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterSubTitle == null) {
        break missingId;
      }

      id = R.id.price_suggester_title;
      TextView priceSuggesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterTitle == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      PMTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.pricedropButton;
      ImageView pricedropButton = ViewBindings.findChildViewById(rootView, id);
      if (pricedropButton == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      PMEditTextSelect quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.reposh_text;
      TextView reposhText = ViewBindings.findChildViewById(rootView, id);
      if (reposhText == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById searches only below the root, so it could not find the
      // root's own id. The cast throws ClassCastException if the layout root is another view type,
      // and that happens before the remaining ids are checked.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups after the root cast keep the same rule: set id first, then look up, then break on
      // null.
      id = R.id.sellerPolicyTextView;
      PMTextView sellerPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellerPolicyTextView == null) {
        break missingId;
      }

      id = R.id.shipping_discounts_progress;
      ProgressBar shippingDiscountsProgress = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscountsProgress == null) {
        break missingId;
      }

      id = R.id.sizeEditText;
      PMEditTextSelect sizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (sizeEditText == null) {
        break missingId;
      }

      id = R.id.skuEditText;
      PMEditTextFloatingLabel skuEditText = ViewBindings.findChildViewById(rootView, id);
      if (skuEditText == null) {
        break missingId;
      }

      id = R.id.styleTagsEditText;
      PMEditTextSelect styleTagsEditText = ViewBindings.findChildViewById(rootView, id);
      if (styleTagsEditText == null) {
        break missingId;
      }

      id = R.id.subcategory_edit_text;
      PMEditTextSelect subcategoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryEditText == null) {
        break missingId;
      }

      // The last required lookup; a miss here still reaches the shared message code after the
      // block, with id set to R.id.video_uploading_info.
      id = R.id.video_uploading_info;
      TextView videoUploadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadingInfo == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must stay in the constructor's
      // parameter order. Many share a type, such as TextView or PMEditTextSelect, so swapping two
      // would still compile but would assign the wrong views to fields.
      return new FragmentListingEditorBinding((ScrollView) rootView, additionalDetailsBody,
          additionalDetailsBorder, additionalDetailsContainer, additionalDetailsHeader,
          additionalDetailsInfoImageView, additionalDetailsSwitchTextView,
          availabilitySectionDivider, availabilitySectionLayout, brandEditText, categoryEditText,
          copyListingButton, costPriceEditText, countryOfOrigin, deleteListingButton,
          detailsTextView, earningsTextView, emptyTextView1, listingColorsContainer,
          listingDescription, listingDescriptionBottomHint, listingEarningsProgress,
          listingEarningsRetry, listingImagesRecyclerView, listingPriceEditText,
          listingShippingDiscountEditText, listingTitle, listingTitleBottomHint, metaActionsLayout,
          morePhotosLayout, morePhotosText, nfsEditText, nwtEditText, originalPriceEditText,
          otherInfoEditText, photosTextView, priceSuggester, priceSuggesterArrow,
          priceSuggesterLoading, priceSuggesterLoadingSpinner, priceSuggesterLoadingText,
          priceSuggesterPriceRange, priceSuggesterSampleRange, priceSuggesterSubTitle,
          priceSuggesterTitle, priceTextView, pricedropButton, quantityEditText, reposhText,
          scrollView, sellerPolicyTextView, shippingDiscountsProgress, sizeEditText, skuEditText,
          styleTagsEditText, subcategoryEditText, videoUploadingInfo);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, for example ending in id/video_uploading_info, so the message shows the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning an object with a null field, which keeps the @NonNull promise on
    // every public field. The caller gets no partial binding to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
