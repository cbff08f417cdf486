/*
 * Shows one bundle between a buyer and a seller as a two-column grid and handles the buy, offer,
 * size, like, comment and order actions on it. Data arrives through getBoxData or getBoxById, and
 * both end in handleBoxResponse. That method stores the PoshBundleDataContainer, recomputes the
 * viewer's Mode from the buyer and seller ids and, while the fragment is visible, feeds the
 * adapter and calls updateView to fill the title and bottom bar. Likes are loaded later by
 * fetchMyLikes, once the list has been scrolled to its end. The adapter reports clicks through the
 * listener fields wired in setupView. Notifications registered in onCreate call refreshBox, which
 * fetches at once when the fragment is visible or otherwise sets bUpdateOnShow so that onResume
 * fetches.
 */
package com.dravador.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldarix.android.Affirm;
import com.dravador.application.PMApplicationSession;
import com.dravador.bundles.PoshBundleContainerFragment;
import com.dravador.comment.CommentFragment;
import com.dravador.core.util.ExternalAppStatusProvider;
import com.dravador.data_model.adapters.PoshbundleRecyclerAdapter;
import com.dravador.data_model.models.AppBundleSellerOffers;
import com.dravador.data_model.models.DomainKt;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.MoneyKt;
import com.dravador.data_model.models.MyLikes;
import com.dravador.data_model.models.PMSizeItemConverterKt;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.SellerShippingDiscountsKt;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.models.inner_models.SystemMessage;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.models.checkout.LineItem;
import com.dravador.models.listing.size.ListingAndSize;
import com.dravador.models.listing.size.SizeItem;
import com.dravador.notifications.ListingNotificationHandler;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.offer.buyer.BuyerOfferMode;
import com.dravador.offer.buyer.MakeOfferBuyerFragment;
import com.dravador.offer.seller.MakeOfferSellerFragment;
import com.dravador.offer.seller.SellerOfferMode;
import com.dravador.payment.v2.CommerceMode;
import com.dravador.payment.v2.CommerceResultContract;
import com.dravador.payment.v2.LaunchTarget;
import com.dravador.payment.v2.PurchaseResult;
import com.dravador.payment.success.SuccessAction;
import com.dravador.resources.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMPopupWindow;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PoshbundleMenuPopup;
import com.dravador.ui.fragments.bundle.PoshBundleLikesFragment;
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2;
import com.dravador.ui.fragments.CommentReportDialogFragment;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.AffirmUtils;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.DeepLinkLaunchInfo;
import com.dravador.utils.DeepLinkUtils;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.PoshbundleActionsHelper;
import com.dravador.utils.PoshbundleOfferFlowHandler;
import com.dravador.utils.SocialActionsHelper;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.domain.DomainUtilsKt;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.TrackingUtilsKt;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;
import com.dravador.views.ListingStatusView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Implements ListingNotificationHandler so that ListingNotificationManager, registered in
 * onCreate, can deliver listing edits and deletions to updateListing and deleteListing, and both
 * of these refresh the bundle.
 */
public class PoshBundleFragment extends PMFragment implements ListingNotificationHandler {

    /**
     * Null until the first successful response, and cleared again by the SWITCH menu action.
     * onResume uses null to decide whether to fetch or only redraw.
     */
    PoshBundleDataContainer dataContainer;
    PoshbundleRecyclerAdapter adapter;
    /**
     * Null means likes have not been fetched for the current bundle yet. onScrollEnd fetches only
     * while this is null, and refreshBox and SWITCH reset it so the list can be fetched again.
     */
    MyLikes likes;
    PMButton buyButton;
    ImageView buyWithAndroidButton;
    PMButton offerButton;
    PMButton viewOfferButton;
    /**
     * Taken from secondaryButtonLayout in updateView and reused by showAsSoldBottomBar, which is
     * only reached from updateView, so it is always set before that method uses it.
     */
    RelativeLayout.LayoutParams offerLayoutParams;
    GridLayoutManager manager;
    PMRecyclerView recyclerView;
    PMTextView priceText;
    PMTextView itemstext;
    PMTextView savingsText;
    String buyerId;
    String sellerId;
    /**
     * An empty or null value makes onResume and refreshBox fetch by the buyer and seller pair
     * instead of by id. handleBoxResponse overwrites it with the id of the returned container.
     */
    String boxId;
    /**
     * Set when a likes fetch starts and cleared in its callback, so repeated end-of-scroll events
     * do not start a second fetch while one is in flight.
     */
    private boolean isLikesLoading = false;
    RelativeLayout bottomBarLayout;
    FrameLayout buyButtonLayout;
    FrameLayout secondaryButtonLayout;
    ListingStatusView boxStatusView;
    LinearLayout priceLayout;
    PMButton viewOrderButton;
    /**
     * A non-null value is one of the two conditions that let the seller-mode offer button appear
     * in updateView.
     */
    private AppBundleSellerOffers appBundleSellerOffers;
    private ExternalAppStatusProvider appStatusProvider;

    int transparentColor;

    /**
     * Which side of the bundle the viewer is on. getMode only ever returns BUYER, SELLER or
     * PUBLIC. MODULE can only come from the fragment arguments and is replaced by the first
     * successful response.
     */
    public enum Mode {
        BUYER,
        SELLER,
        PUBLIC,
        MODULE
    }

    Mode currentMode = Mode.BUYER;
    /**
     * Read from the NEW_BUNDLE argument. When true, onResume ignores any bundle id and looks the
     * bundle up by buyer and seller.
     */
    boolean startNewBundle = false;
    /**
     * Registered in a field initializer so the call happens before the fragment reaches the
     * created state, as the Activity Result API requires. The callback handles the two result
     * types that the checkout contract can return.
     */
    private final ActivityResultLauncher<CommerceMode> buyNowLauncher = registerForActivityResult(new CommerceResultContract(), result -> {
        if (result != null) {
            if (result instanceof PurchaseResult) {
                // Only the first line item is read. Its product id is used to fire a
                // listing-edited message, so that screens holding that listing can refresh after
                // the purchase.
                LineItem lineItem = ((PurchaseResult) result).getContainer().getData().getLineItems().get(0);
                String listingId = lineItem.getProductId();
                ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(listingId);

                SuccessAction action = ((PurchaseResult) result).getAction();
                if (action instanceof SuccessAction.ViewOrder) {
                    Bundle extras = new Bundle();
                    extras.putString("URL", ((SuccessAction.ViewOrder) action).getOrderDetailUrl());
                    getParentActivity().launchFragment(extras, MappPageFragment.class, null);
                } else if (action instanceof SuccessAction.ContinueShopping) {
                    getParentActivity().finishFragment(this);
                }
            } else if (result instanceof LaunchTarget) {
                // A LaunchTarget result carries a URL that is opened as a deep link rather than as
                // a fragment.
                getParentActivity().launchDeeplink(((LaunchTarget) result).getTarget().getUrl(), false);
            }
        }
    });

    /**
     * Handles the overflow menu opened by showPopupMenu. Each option arrives as the ACTION string
     * in the returned Bundle, and unknown actions are ignored.
     */
    private PMPopupWindow.Listener popupMenuListener =
            new PMPopupWindow.Listener() {
                @Override
                public void onOptionSelected(Bundle data) {

                    final String selectedAction = data.getString("ACTION");
                    Bundle bun;
                    switch (selectedAction) {
                        case "LEARN_MORE":
                            bun = new Bundle();
                            bun.putString("URL",
                                    getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/bundles_help");
                            ((PMActivity) getActivity()).launchFragment(bun, MappPageFragment.class, null);
                            break;
                        case "SWITCH":
                            // Swaps the two ids so the viewer sees the bundle from the other side.
                            // For example, if the viewer is the buyer with buyerId U and sellerId
                            // S, after the swap buyerId is S and sellerId is U, and the next
                            // response makes getMode return SELLER.
                            String buyername = buyerId;
                            buyerId = sellerId;
                            sellerId = buyername;
                            // clear data container and let getting latest request set
                            // it for current bundle mode
                            dataContainer = null;
                            likes = null;
                            adapter.setDataContainer(dataContainer);
                            adapter.setLikes(likes);
                            // Fetches by pair rather than by boxId, because the old id belongs to
                            // the bundle in the other direction. handleBoxResponse then replaces
                            // boxId.
                            getBoxData();
                            break;
                        case "STYLE_REQUEST":
                            directStyleRequest();
                            break;
                        case "VIEW_BUNDLES":
                            bun = new Bundle();
                            // The bundle list opens on its seller tab only when this bundle is
                            // being viewed as the seller.
                            if (currentMode == Mode.SELLER) {
                                bun.putString("DEFAULT_TAB", "SELLER");
                            }
                            getParentActivity().launchFragment(bun, PoshBundleContainerFragment.class, null);
                            break;
                        case "ADD_TO_BUNDLE_LAUNCH":
                            launchSellerCloset();
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Serves both the normal buy button and the Google Pay image button; the tracking label tells
     * them apart by view id. The click event is tracked even when validation fails or the purchase
     * does not start.
     */
    private View.OnClickListener buyNowClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            String errorMessage = PoshBundleFragment.this
                    .getString(R.string.buyer_buy_empty_error_message);
            String sizeErrorMessage = PoshBundleFragment.this
                    .getString(R.string.please_select_size_buyer);
            // Checks run in a fixed order: isValid (availability and sizes) first, then
            // isNotEmpty. Because of short-circuiting, the user sees at most one alert.
            if (PoshBundleFragment.this.isValid("buy_now_error", sizeErrorMessage)
                    && PoshBundleFragment.this.isNotEmpty(errorMessage, "buy_now_error")) {

                // Purchases are allowed only when the viewer's home domain can buy from the
                // bundle's origin domain. Both domains must be non-null, or requireNonNull throws.
                boolean isCapable = DomainUtilsKt.canPurchase(
                        DomainKt.toNew(Objects.requireNonNull(homeDomain)),
                        DomainKt.toNew(Objects.requireNonNull(dataContainer.getOriginDomain())));
                if (isCapable) {
                    if (dataContainer.isBuyNowDisabled()) {
                        // Buy now is disabled: open the existing offer, otherwise make one
                        if (dataContainer.haveIOffered() && dataContainer.getOfferData().getTarget() != null) {
                            String scheme = getFragmentComponent().getEnvironment().getDeepLinkScheme();
                            Uri target = DeepLinkUtils.parse(
                                    TargetUtils.getDeepLink(
                                            dataContainer.getOfferData().getTarget(),
                                            scheme
                                    ),
                                    scheme,
                                    getFragmentComponent().getGson()
                            );
                            if (target != null) {
                                DeepLinkLaunchInfo deepLinkLaunchInfo =
                                        DeepLinkUtils.getDeepLinkLaunchInfo(target, true);
                                if (deepLinkLaunchInfo != null) {
                                    Bundle existingBundle = deepLinkLaunchInfo.bundle;
                                    // Marks the launched offer screen as reached with buy now
                                    // disabled, matching the true that handleOffer passes in the
                                    // other branch.
                                    existingBundle.putBoolean("is_bna_disabled", true);
                                    deepLinkLaunchInfo.bundle = existingBundle;
                                    ((PMContainerActivity) getParentActivity())
                                            .launchFragmentFromDeepLink(deepLinkLaunchInfo);
                                }
                            }
                        } else {
                            PoshBundleFragment.this.handleOffer(true);
                        }
                    }
                    else {
                        PoshBundle poshBundle = dataContainer.getPoshBox();
                        // Builds (listing id, size id) pairs only for listings that have a
                        // selected size; the others map to null and are filtered out. For example,
                        // three posts of which two have a selected size give a list of two pairs.
                        List<Pair<String, String>> selectedSizes = poshBundle.getPosts().stream()
                            .map(ls -> {
                                final SizeQuantity selectedSize = ls.getInventory().getSelectedSize();
                                final String selectedSizeId = 
                                    selectedSize != null ? selectedSize.getSizeItem().getId() : null;
                                return selectedSizeId != null
                                        ? new Pair<>(ls.getIdAsString(), selectedSizeId): null;
                            })
                            .filter(Objects::nonNull).collect(Collectors.toList());
                        // The tracking screen name is passed along with the bundle id and sizes,
                        // so checkout receives the screen the purchase started from.
                        final CommerceMode.Order.Bundle bundle =
                                new CommerceMode.Order.Bundle(poshBundle.getId(),
                                    selectedSizes, PoshBundleFragment.this.getTrackingScreenName());
                        PoshBundleFragment.this.buyNowLauncher.launch(bundle);
                    }

                } else {
                    showAlertMessage(null, requireContext().getString(R.string.other_country_purchase_error));
                }
            }
            final String eventLabel = (v.getId() == com.dravador.app.R.id.buy_android_button) ? "buy_android_pay" : "buy_now";
            EventProperties<String, Object> eventProperties = new EventProperties<>();
            // Records whether buy now was disabled, so the event shows whether the click went to
            // checkout or to the offer flow.
            eventProperties.put("buy_now_disabled", dataContainer.isBuyNowDisabled());
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", eventLabel),
                    getEventScreenInfo(),
                    TrackingUtilsKt.mergeWith(eventProperties, getEventScreenProperties())
            );
        }
    };

    private View.OnClickListener makeOfferClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "make_offer"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
            // Passes false because this is the voluntary make-offer path, not the fallback used
            // when buy now is disabled.
            PoshBundleFragment.this.handleOffer(false);
        }
    };

    private View.OnClickListener viewOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PMActivity activity = (PMActivity) requireActivity();
            String scheme = getFragmentComponent().getEnvironment().getDeepLinkScheme();
            // Opens the offer that already exists through its deep link; this button is only shown
            // when haveIOffered is true.
            activity.launchDeeplink(TargetUtils.getDeepLink(dataContainer.getOfferData().getTarget(), scheme), false);
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "view_offer"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
        }
    };

    private View.OnClickListener sellerPrivateOfferClickListener =
            new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button", "make_offer"),
                            getEventScreenInfo(),
                            getEventScreenProperties()
                    );
                    String errorMessage =
                            PoshBundleFragment.this.getString(R.string.seller_offer_empty_error_message);
                    String sizeErrorMessage =
                            PoshBundleFragment.this.getString(R.string.please_select_size_seller);
                    // The threshold is checked before the bundle contents. For example, a count of
                    // 3 against a threshold of 3 shows the threshold alert without validating
                    // anything.
                    if (dataContainer.getSellerOfferCount() < dataContainer.getSellerOfferThreshold()) {

                        // In SELLER mode isValid skips the size check, so only item availability
                        // and a non-empty bundle are required here.
                        if (!PoshBundleFragment.this.isValid("offer_error", sizeErrorMessage)
                                || !PoshBundleFragment.this.isNotEmpty(errorMessage, "offer_error")) {
                            return;
                        }


                        String discountType = dataContainer.getOfferShippingDiscountType();
                        PoshBundle poshBundle = dataContainer.getPoshBox();
                        List<ListingAndSize> listingAndSizes = PoshBundleFragment.this.getListingAndSizes(poshBundle);

                        // The first post's small cover shot and title stand for the whole bundle.
                        // A missing title makes requireNonNull throw.
                        final SellerOfferMode.WithInfo.Bundle bundle = new SellerOfferMode.WithInfo.Bundle(
                                poshBundle.getId(),
                                MoneyKt.toNew(poshBundle.getTotalPriceAmount()),
                                poshBundle.getPosts().get(0).getSmallCovershot(),
                                Objects.requireNonNull(poshBundle.getPosts().get(0).getTitle()),
                                DomainKt.toNew(dataContainer.getOriginDomain()),
                                discountType,
                                poshBundle.getSellerShippingDiscount() != null ? SellerShippingDiscountsKt.toNew(poshBundle.getSellerShippingDiscount()) : null,
                                MoneyKt.toNew(poshBundle.getTotalOriginalPriceAmount()),
                                poshBundle.getDiscountPercent(),
                                MoneyKt.toNew(poshBundle.getTotalSellerDiscountAmount()),
                                listingAndSizes
                        );

                        Bundle extras = new Bundle();
                        extras.putParcelable("MODE", bundle);
                        // Uses request code 125, the same code handleOffer uses. onActivityResult
                        // has no case for it, so a result with that code only reaches the
                        // superclass.
                        getParentActivity().launchFragmentForResult(extras, MakeOfferSellerFragment.class,
                                null, PoshBundleFragment.this,
                                125);
                    } else {
                        // Show threshold message
                        showAlertMessage("", PoshBundleFragment.this
                                .getString(R.string.seller_offer_threshold_error));
                    }
                }
            };

    private View.OnClickListener selectSizeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The adapter stores the row's ListingSummary under the R.id.DATA tag; the other row
            // listeners read it the same way.
            ListingSummary listingSummary = (ListingSummary) v.getTag(R.id.DATA);
            EventProperties<String, Object> eventProperties = new EventProperties<>();
            eventProperties.put("listing_id", listingSummary.getIdAsString());
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "select_size"),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), eventProperties)
            );
            // No listener is passed, so this fragment gets no callback when the size choice
            // finishes.
            PoshbundleActionsHelper helper = new PoshbundleActionsHelper(PoshBundleFragment.this, null);
            helper.selectSizeForListing(dataContainer, listingSummary);

        }
    };

    private View.OnClickListener addCommentListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Bundle commandExtras = new Bundle();
            commandExtras.putSerializable("MODE", CommentFragment.Mode.BUNDLE);
            commandExtras.putSerializable("BUYER_ID", buyerId);
            commandExtras.putSerializable("SELLER_ID", sellerId);
            // A bundle that does not exist yet has no id; the comment screen then has only the
            // buyer and seller ids to go on.
            if (dataContainer.getId() != null) {
                commandExtras.putString("ID", dataContainer.getId());
            }
            getParentActivity().launchFragment(commandExtras, CommentFragment.class, null);
        }
    };

    private View.OnClickListener removeItemListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final ListingSummary listingSummary = (ListingSummary) v.getTag(R.id.DATA);
            EventProperties<String, Object> eventProperties = new EventProperties<>();
            eventProperties.put("listing_id", listingSummary.getIdAsString());
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("link", "remove_from_bundle"),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), eventProperties)
            );
            // Only the seller gets a confirmation dialog; every other mode removes the item at
            // once.
            if (currentMode == Mode.SELLER) {
                EventTrackingManager.getInstance().track("view",
                        Event.getScreenObject("popup", "confirm_remove_item", null),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
                showConfirmationMessage("", getString(R.string.remove_listing_confirmation),
                        getString(R.string.keep), getString(R.string.remove), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    // The positive button is labelled keep and the negative button
                                    // remove, so only BUTTON_NEGATIVE removes the listing.
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        EventTrackingManager.getInstance().track("click",
                                                Event.getActionObject("button", "keep"),
                                                Event.getScreenObject("popup", "confirm_remove_item", null),
                                                getEventScreenProperties()
                                        );
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        EventTrackingManager.getInstance().track("click",
                                                Event.getActionObject("button", "remove"),
                                                Event.getScreenObject("popup", "confirm_remove_item", null),
                                                getEventScreenProperties()
                                        );
                                        removeItem(listingSummary);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                );
            } else {
                removeItem(listingSummary);
            }

        }
    };

    private View.OnClickListener addItemListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            ListingSummary summary = (ListingSummary) v.getTag(R.id.DATA);
            // Only the bundle's buyer can click a listing that is already in the bundle; for
            // anyone else the click does nothing.
            if (summary.isInBundle() && !buyerId.equals(PMApplicationSession.GetPMSession().getUserId())) {
                // ignore click of an already added listing
                return;
            }

            PoshbundleActionsHelper helper = new PoshbundleActionsHelper(PoshBundleFragment.this,
                    new PoshbundleActionsHelper.Listener() {

                        @Override
                        public void onActionFailed() {

                        }

                        @Override
                        public void onActionComplete(int res) {
                            switch (res) {
                                // Only a helper result of 1 leads anywhere, and only for a sold
                                // bundle or a public view. In both cases a new bundle screen
                                // opens, because the listing did not go into the bundle shown
                                // here.
                                case 1:
                                    if ((dataContainer.isSold() ||
                                            currentMode == Mode.PUBLIC
                                    )) {
                                        // open the bundle the listing was added to
                                        Bundle extras = new Bundle();
                                        if (currentMode == Mode.PUBLIC) {
                                            // In PUBLIC mode the viewer is the buyer of the bundle
                                            // being opened; otherwise the current buyer is kept.
                                            extras.putString("BUYER_ID",
                                                    PMApplicationSession.GetPMSession().getUserId());
                                        } else {
                                            extras.putString("BUYER_ID", buyerId);
                                        }
                                        extras.putString("SELLER_ID", sellerId);
                                        if (dataContainer.isSold()) {
                                            extras.putBoolean("NEW_BUNDLE", true);
                                        }
                                        getParentActivity().launchFragment(extras, PoshBundleFragment.class, null);
                                    }
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
            EventProperties<String, Object> eventProperties = getEventScreenProperties();
            eventProperties.put("listing_id", summary.getIdAsString());
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "add_to_bundle"),
                    getEventScreenInfo(),
                    eventProperties
            );
            // Picks whose bundle receives the listing. A sold bundle uses buyerId in SELLER and
            // BUYER modes and the viewer's id in PUBLIC and MODULE modes. An unsold bundle in
            // MODULE mode falls to the last branch, like BUYER and SELLER.
            if (dataContainer.isSold()) {
                if (currentMode == Mode.SELLER) {
                    helper.addListingToBox(buyerId, summary);
                } else if (currentMode == Mode.BUYER) {
                    helper.addListingToBox(buyerId, summary);
                } else {
                    helper.addListingToBox(PMApplicationSession.GetPMSession().getUserId(), summary);
                }
            } else {
                if (currentMode == Mode.PUBLIC) {
                    // we want to buy so go with my uid
                    helper.addListingToBox(PMApplicationSession.GetPMSession().getUserId(),
                            summary);
                } else {
                    // a bundle without an id is added to as the buyer, an existing one is modified directly
                    if (TextUtils.isEmpty(dataContainer.getId())) {
                        helper.addListingToBox(buyerId, summary);
                    } else {
                        helper.addListingToBox(dataContainer, summary);
                    }
                }
            }

        }
    };

    /**
     * Expands or collapses a row by flipping the IS_ITEMS_VISIBLE entry of the map stored in its
     * DATA tag, then redrawing only that position.
     */
    private View.OnClickListener toggleListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.ITEM_POSITION);
            Map<String, Object> item = (Map<String, Object>) v.getTag(R.id.DATA);
            boolean visible = (boolean) item.get("IS_ITEMS_VISIBLE");
            // Scrolls only when expanding, so the row is brought into view before its items
            // appear.
            if (!visible) {
                recyclerView.smoothScrollToPosition(position);
            }
            item.put("IS_ITEMS_VISIBLE", !visible);
            adapter.notifyItemChanged(position);

        }
    };

    private View.OnClickListener reportCommentClickListener =
            new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Comment comment = (Comment) view.getTag(R.id.DATA);
                    PMActivity mView = (PMActivity) getView().getContext();
                    Bundle data = new Bundle();
                    data.putString("COMMENT_ID", comment.id);
                    // Request code 144 is the one onActivityResult matches to send the chosen
                    // reason and comment id to reportComment.
                    mView.launchAsDialog(data, CommentReportDialogFragment.class, null,
                            PoshBundleFragment.this, 144,
                            FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
                }
            };

    private View.OnClickListener replyCommentClickListener =
            new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Comment comment = (Comment) view.getTag(R.id.DATA);
                    Bundle commandExtras = new Bundle();
                    commandExtras.putSerializable("MODE", CommentFragment.Mode.BUNDLE);
                    // A reply to someone else is prefilled with the commenter's handle prefixed by
                    // @. A reply to one's own comment gets no prefix.
                    if (!comment.getCommenterDisplayHandle().equals(PMApplicationSession.GetPMSession().getUserName())) {
                        String replyToHandle = "@" + comment.getCommenterDisplayHandle();
                        commandExtras.putString("REPLY_TO_HANDLE", replyToHandle);
                    }
                    if (dataContainer.getId() != null) {
                        commandExtras.putString("ID", dataContainer.getId());
                    }
                    getParentActivity().launchFragment(commandExtras, CommentFragment.class, null);
                }
            };

    private View.OnLongClickListener listingLongPressListener =
            new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    ListingSummary post = (ListingSummary) view.getTag(R.id.DATA);
                    // searchMode is true only in PUBLIC mode. The buyer given to the popup is the
                    // bundle's buyer in SELLER mode and the viewer in every other mode.
                    boolean searchMode = currentMode == Mode.PUBLIC;
                    ListingLongPressActionPopupHelper hlp = new ListingLongPressActionPopupHelper(
                            PoshBundleFragment.this, post, dataContainer.getId(), searchMode);
                    if (currentMode == Mode.SELLER) {
                        hlp.setBuyerId(buyerId);
                    } else {
                        hlp.setBuyerId(PMApplicationSession.GetPMSession().getUserId());
                    }
                    hlp.setSellerId(sellerId);
                    hlp.launchListingPopup();
                    // Returning true consumes the long press, so the row's normal click does not
                    // also fire.
                    return true;
                }
            };

    /**
     * Updates the like state before the server answers: the local count and status change at once,
     * and the call through SocialActionsHelper runs in the background.
     */
    private View.OnClickListener likesListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.ITEM_POSITION);
            ListingSummary summary = (ListingSummary) (v.getTag(R.id.DATA));
            boolean ignoreAdapterUpdate = false;
            // A view can carry IGNORE_PARENT_UPDATE so that its own row is not redrawn by the
            // adapter after the toggle.
            if (v.getTag(R.id.IGNORE_PARENT_UPDATE) != null) {
                ignoreAdapterUpdate = (boolean) v.getTag(R.id.IGNORE_PARENT_UPDATE);
            }
            EventProperties<String, Object> eventProperties = getEventScreenProperties();
            eventProperties.put("listing_id", summary.getIdAsString());
            if (!summary.getListingLikeStatus()) {
                SocialActionsHelper.likeListing(summary, PoshBundleFragment.this, null, -1);
                // External analytics get only likes, not unlikes.
                getFragmentComponent().getExternalAnalyticsHelper()
                        .track(new ExternalTrackingData.ListingLikeTrackData(summary));
                summary.incrementLikes();
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "like"),
                        getEventScreenInfo(),
                        eventProperties
                );
            } else {
                SocialActionsHelper.unlikeListing(summary, PoshBundleFragment.this, null, -1);
                summary.decrementLikes();
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "unlike"),
                        getEventScreenInfo(),
                        eventProperties
                );
            }
            // The status is flipped after the branch, so the branch is chosen on the old value. A
            // listing that was not liked is liked, counted up and then marked as liked.
            summary.setListingLikeStatus(!summary.getListingLikeStatus());
            if (adapter != null && !ignoreAdapterUpdate) {
                adapter.notifyItemChanged(position);
            }
        }
    };

    private View.OnClickListener systemMessagesClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            SystemMessage sysMesage = (SystemMessage) v.getTag(R.id.DATA);
            Bundle extras = new Bundle();
            extras.putString("URL", sysMesage.getDestinationUrl());
            ((PMActivity) getActivity()).launchFragment(extras, MappPageFragment.class, null);
        }
    };

    private View.OnClickListener viewOrderListener = new PMClickListener() {

        @Override
        public void onPMClick(View v) {
            PMActivity mActivity = getParentActivity();
            Bundle extras = new Bundle();
            extras.putString("URL",
                    getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/" + dataContainer.getOrderDetailsUrl());
            mActivity.launchFragment(extras, MappPageFragment.class, null);

            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "view_order"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
        }
    };

    private View.OnClickListener shopNowClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            launchSellerCloset();
        }
    };

    private TextClickListener needHelpListener = new TextClickListener() {
        @Override
        public void onClick(View view, String destinationUrl) {
            Bundle extras = new Bundle();
            extras.putString("URL", destinationUrl);
            ((PMActivity) getActivity()).launchFragment(extras, MappPageFragment.class, null);
        }
    };

    private View.OnClickListener seemoreClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("link", "see_more"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
            launchLikes();
        }
    };

    private View.OnClickListener affirmPromoClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            // Affirm is given the bundle's total price as a BigDecimal taken from the Money value.
            final BigDecimal price = dataContainer.getTotalPrice().getValue();
            Affirm.onPromotionClick(requireActivity(), AffirmUtils.getPromotionRequestForProduct(price), false);
        }
    };

    private View.OnClickListener poshProtectBannerClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "learn_more"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );

            Bundle bun = new Bundle();
            bun.putString("URL", getFragmentComponent().getEnvironment().getBaseUrls().getWeb()
                    + "/mapp/posh_protect");
            ((PMActivity) getActivity()).launchFragment(bun, MappPageFragment.class, null);
        }
    };

    /**
     * The grid has two columns. Listing summary items of either layout take one column, so two of
     * them sit side by side. Every other row type, such as comments or metadata, takes the full
     * width of 2.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup =
            new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    int type = adapter.getItemViewType(position);
                    if (type == com.dravador.app.R.layout.listing_summary_item || type == com.dravador.app.R.layout.listing_summary_item_v2) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both come from the fragment component once, before any view exists. updateView and the
        // seller offer logic read them later.
        appBundleSellerOffers = getFragmentComponent().getFeatureManager().getAppBundleSellerOffers();
        appStatusProvider = getFragmentComponent().getExternalAppStatusProvider();

        Bundle args = getArguments();
        if (args != null) {
            buyerId = args.getString("BUYER_ID");
            sellerId = args.getString("SELLER_ID");
            boxId = args.getString("BUNDLE_ID");
            startNewBundle = args.getBoolean("NEW_BUNDLE", false);
            Serializable mode = args.getSerializable("MODE");
            if (mode != null) {
                // The MODE argument only sets the starting mode; handleBoxResponse replaces it
                // with getMode after each successful response.
                currentMode = (Mode) mode;
            }
        }

        // The adapter gets a null container here; it receives the data in handleBoxResponse or
        // through the SWITCH action.
        adapter = new PoshbundleRecyclerAdapter(this, null, currentMode, homeDomain,
                getViewingDomain());
        // The four event names registered here are the ones dispatched in handleNotification.
        PMNotificationManager.getNotificationManager().registerForEvent("BOX_UPDATE",
                this);
        PMNotificationManager.getNotificationManager().registerForEvent("STYLE_REQUEST_COMPLETE",
                this);
        PMNotificationManager.getNotificationManager().registerForEvent(
                "DIRECT_SHARE_TO_USER", this);
        PMNotificationManager.getNotificationManager().registerForEvent("COMMENT_POSTED", this);

        ListingNotificationManager.getListingNotificationManager()
                .registerListingMessageHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(com.dravador.app.R.layout.poshbundle_fragment, container, false);
        this.setupView(view);
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing of this fragment is saved. After recreation, onCreate reads the ids from the
        // arguments again and onResume refetches, because dataContainer starts as null.
        super.onSaveInstanceState(outState);
    }

    public void onResume() {
        super.onResume();
        // show the current data, or fetch the bundle when there is none or an update is pending
        if (dataContainer != null && !bUpdateOnShow) {
            updateView();
        } else {
            // Cleared before fetching so that a notification arriving during the fetch can set it
            // again.
            bUpdateOnShow = false;
            if (!TextUtils.isEmpty(boxId) && !startNewBundle) {
                getBoxById();
            } else {
                getBoxData();
            }
        }
    }

    public void setupToolbar() {
        super.setupToolbar();
        Drawable icon = getResources().getDrawable(R.drawable.icon_more);
        // The more icon on the right of the toolbar opens showPopupMenu. MODULE mode additionally
        // gets a close icon.
        getToolbar().setCutomRightImageButton(icon, getString(R.string.more), this::showPopupMenu);
        if (currentMode == Mode.MODULE) {
            getToolbar().setCloseIcon();
        }
    }

    private void setupView(View v) {
        recyclerView = v.findViewById(com.dravador.app.R.id.poshbox_recyclerview);
        pullToRefreshContainer = v.findViewById(com.dravador.app.R.id.swipe_container);
        offerButton = v.findViewById(com.dravador.app.R.id.offer_button);
        viewOfferButton = v.findViewById(com.dravador.app.R.id.view_offer_button);
        viewOrderButton = v.findViewById(com.dravador.app.R.id.view_order_button);
        buyButton = v.findViewById(com.dravador.app.R.id.buy_button);
        buyWithAndroidButton = v.findViewById(com.dravador.app.R.id.buy_android_button);

        boxStatusView = v.findViewById(com.dravador.app.R.id.box_status_view);
        priceText = v.findViewById(com.dravador.app.R.id.pricetext);
        itemstext = v.findViewById(com.dravador.app.R.id.itemstext);
        bottomBarLayout = v.findViewById(com.dravador.app.R.id.bottom_bar_layout);
        buyButtonLayout = v.findViewById(com.dravador.app.R.id.buy_button_layout);
        secondaryButtonLayout = v.findViewById(com.dravador.app.R.id.secondary_button_layout);

        savingsText = v.findViewById(com.dravador.app.R.id.savings_text);

        priceLayout = v.findViewById(com.dravador.app.R.id.price_layout);
        transparentColor = getResources().getColor(R.color.transparent);
        // Only the end-of-scroll callback does anything; the up and down callbacks are left empty.
        recyclerView.setup(adapter, new OnScrollStateListener() {

            @Override
            public void onScrollUp(int arg0, int arg1) {

            }

            @Override
            public void onScrollEnd() {
                // likes are fetched once the end is reached, and not in public mode
                if (dataContainer != null && likes == null && !isLikesLoading
                        && currentMode != Mode.PUBLIC) {
                    isLikesLoading = true;
                    fetchMyLikes();
                }
            }

            @Override
            public void onScrollDown(int arg0, int arg1) {

            }
        });
        // Two spans match the column widths returned by spanSizeLookup.
        manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(spanSizeLookup);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        pullToRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshBox();
            }
        });


        adapter.setSizeSelectListener(selectSizeListener);
        adapter.setAddCommentListener(addCommentListener);
        adapter.setRemoveItemListener(removeItemListener);
        adapter.setAddItemListener(addItemListener);
        adapter.setToggleListener(toggleListener);
        adapter.setReportCommentListener(reportCommentClickListener);
        adapter.setReplyCommentListener(replyCommentClickListener);
        adapter.setListingLongPressListener(listingLongPressListener);
        adapter.setLikesListener(likesListener);
        adapter.setSystemMessageClickListener(systemMessagesClickListener);
        String baseUrl = getFragmentComponent().getEnvironment().getBaseUrls().getWeb();

        // The adapter receives a one-element list holding the bundles help URL together with the
        // listener that opens clicked URLs in MappPageFragment.
        ArrayList<String> clickableTexts = new ArrayList<>(Collections.singletonList(baseUrl + "/mapp/bundles_help"));
        adapter.setNeedHelpListener(needHelpListener, clickableTexts);
        adapter.setShopNowClickListener(shopNowClickListener);
        adapter.setSeemoreClickListener(seemoreClickListener);
        adapter.setAffirmPromoClickListener(affirmPromoClickListener);
        adapter.setPoshProtectBannerClickListener(poshProtectBannerClickListener);
    }

    private void updateView() {
        // A response without buyer or seller is stored but never drawn, because the title and
        // tracking data below need both parties.
        if ((dataContainer.getBuyer() == null) || (dataContainer.getSeller() == null)) {
            // do not update if modelObject is not valid.
            return;
        }
        if (currentMode == Mode.SELLER) {
            // SELLER, PUBLIC and MODULE all show the buyer's handle through the same template;
            // only BUYER gets the fixed title.
            setTitle(String.format(getString(R.string.seller_box_title_template),
                    dataContainer.getBuyer().getDisplayHandle()));
        } else if (currentMode == Mode.BUYER) {
            setTitle(getString(R.string.my_bundle));
        } else { // PUBLIC and MODULE mode.
            setTitle(String.format(getString(R.string.seller_box_title_template),  dataContainer.getBuyer().getDisplayHandle() ));
        }
        adapter.notifyDataSetChanged();

        // The buyer's id, user name and avatar are attached to the tracking entry for this screen.
        Bundle data = new Bundle();
        data.putString("BUYER_ID", dataContainer.getBuyer().getUserId());
        data.putString("BUYER_USER_NAME", dataContainer.getBuyer().getUserName());
        data.putString("IMAGE_URI", dataContainer.getBuyer().getAvatar());
        addBundleToTrackingEntry(data);

        String sellerDiscount;
        priceText.setVisibility(View.VISIBLE);
        itemstext.setVisibility(View.VISIBLE);
        savingsText.setVisibility(View.VISIBLE);
        priceText.setText(MoneyUtilsKt.getFormattedDisplay(dataContainer.getTotalPrice(), homeDomain));
        // The plural form and the number shown both use the available post count, not the total
        // number of posts.
        String itemStr =
                getResources().getQuantityString(R.plurals.items_plural,
                        dataContainer.getAvailablePostCount().intValue());
        itemstext.setText(String.format(itemStr, dataContainer.getAvailablePostCount().intValue()));
        // updateView runs again on every resume and response, so both position rules are removed
        // first. This keeps ALIGN_PARENT_END and START_OF from both being set on the same layout.
        offerLayoutParams = (RelativeLayout.LayoutParams) secondaryButtonLayout.getLayoutParams();
        offerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        offerLayoutParams.removeRule(RelativeLayout.START_OF);

        if (currentMode == Mode.SELLER) {  // Mode is seller
            offerButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_blue_outline));
            viewOfferButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_blue_outline));
            Money sellerEarnings = dataContainer.getSellerEarningsAmount();
            sellerDiscount =
                    String.format(getString(R.string.earnings_if_sold_template),
                            MoneyUtilsKt.getFormattedDisplay(sellerEarnings, homeDomain));
            if (dataContainer.isSold()) {
                showAsSoldBottomBar();
            } else {
                buyButtonLayout.setVisibility(View.GONE);
                viewOrderButton.setVisibility(View.GONE);
                // -1 is RelativeLayout.TRUE, which pins the offer area to the end edge because the
                // buy area is hidden in this mode.
                offerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                // The offer button appears only when the price allows an offer and either the
                // seller-offers feature value exists or the bundle has seller shipping options.
                // Once an offer exists, the edit offer button takes its place.
                if (dataContainer.isPriceValidForOffer() && (appBundleSellerOffers != null
                 || dataContainer.getSellerShippingOptions() != null)) {
                    if (!dataContainer.haveIOffered()) {
                        offerButton.setVisibility(View.VISIBLE);
                        offerButton.setText(getString(R.string.offer));
                        viewOfferButton.setVisibility(View.GONE);

                    } else {
                        offerButton.setVisibility(View.GONE);
                        viewOfferButton.setVisibility(View.VISIBLE);
                        viewOfferButton.setText(getString(R.string.edit_offer));
                    }
                } else {
                    viewOfferButton.setVisibility(View.GONE);
                    offerButton.setVisibility(View.GONE);
                }
            }
            offerButton.setOnClickListener(sellerPrivateOfferClickListener);
        } else if (currentMode == Mode.BUYER) { // Mode is buyer
            Money sellerDiscountAmount = dataContainer.getSellerDiscountAmount();
            sellerDiscount =
                    String.format(getString(R.string.seller_discount_template) , MoneyUtilsKt.getFormattedDisplay(sellerDiscountAmount, homeDomain));
            // The buyer's offer buttons have a transparent background, while the seller's use the
            // blue outline.
            offerButton.setBackgroundColor(transparentColor);
            viewOfferButton.setBackgroundColor(transparentColor);
            if (dataContainer.isSold()) {
                showAsSoldBottomBar();
            } else {
                boxStatusView.setVisibility(View.GONE);
                viewOrderButton.setVisibility(View.GONE);
                if (dataContainer.isPriceValidForOffer()) {
                    if (!dataContainer.haveIOffered()) {
                        offerButton.setVisibility(View.VISIBLE);
                        viewOfferButton.setVisibility(View.GONE);

                    } else {
                        offerButton.setVisibility(View.GONE);
                        viewOfferButton.setVisibility(View.VISIBLE);

                    }
                } else {
                    viewOfferButton.setVisibility(View.GONE);
                    offerButton.setVisibility(View.GONE);
                }
                buyButtonLayout.setVisibility(View.VISIBLE);

                // In BUYER mode the offer area sits to the start of the buy area instead of at the
                // parent's end.
                offerLayoutParams.addRule(RelativeLayout.START_OF, com.dravador.app.R.id.buy_button_layout);
                final String preferredMethod = PMApplicationSession.GetPMSession().getFeaturedPaymentMethod();
                // The Google Pay button replaces the plain buy button only when Google Pay is
                // ready and the session's featured payment method is "gp". Both buttons use
                // buyNowClickListener.
                boolean makeGPbutton = appStatusProvider.isGooglePayReady() && TextUtils.equals("gp", preferredMethod);
                if (makeGPbutton) {
                    buyWithAndroidButton.setVisibility(View.VISIBLE);
                    buyButton.setVisibility(View.GONE);
                } else {
                    buyButton.setVisibility(View.VISIBLE);
                    buyWithAndroidButton.setVisibility(View.GONE);
                }
            }

            offerButton.setOnClickListener(makeOfferClickListener);
        } else {    // For PUBLIC and MODULE mode.
            if (dataContainer.isSold()) {
                showAsSoldBottomBar();
            }
            Money sellerDiscountAmount = dataContainer.getSellerDiscountAmount();
            sellerDiscount =
                    String.format(getString(R.string.seller_discount_template) , MoneyUtilsKt.getFormattedDisplay(sellerDiscountAmount, homeDomain));
            buyButtonLayout.setVisibility(View.VISIBLE);
            // PUBLIC and MODULE modes never show the offer area. The buy buttons' own visibility
            // is left as it was.
            secondaryButtonLayout.setVisibility(View.GONE);
        }

        buyButton.setOnClickListener(buyNowClickListener);
        buyWithAndroidButton.setOnClickListener(buyNowClickListener);
        viewOfferButton.setOnClickListener(viewOfferClickListener);

        if (!dataContainer.isSold()) {
            // Runs only for unsold bundles, because showAsSoldBottomBar sets the savings text for
            // sold ones. Outside SELLER mode a discount of zero or less hides the text; for
            // example, 0.00 in BUYER mode hides it. SELLER mode always shows its earnings line.
            if ((dataContainer.getSellerDiscountAmount().getValue().compareTo(BigDecimal.ZERO) <= 0) && currentMode != Mode.SELLER) {
                savingsText.setVisibility(View.GONE);
            } else {
                savingsText.setVisibility(View.VISIBLE);
                savingsText.setText(sellerDiscount);
            }
        }
    }

    private void showAsSoldBottomBar() {
        // PUBLIC viewers of a sold bundle see no price, count or savings. MODULE takes the first
        // branch, and there the savings text is left as updateView set it.
        if (currentMode != Mode.PUBLIC) {
            priceText.setVisibility(View.VISIBLE);
            itemstext.setVisibility(View.VISIBLE);
            priceText.setText( MoneyUtilsKt.getFormattedDisplay(dataContainer.getTotalPrice(), homeDomain));
            // A sold bundle counts every post, because available counts no longer apply once the
            // bundle is sold.
            String itemStr =
                    getResources().getQuantityString(R.plurals.items_plural,
                            dataContainer.getPosts().size());
            itemstext.setText(String.format(itemStr, dataContainer.getPosts().size()));
            if (currentMode == Mode.SELLER) {
                savingsText.setVisibility(View.VISIBLE);
                String total_earnings =
                        String.format(getString(R.string.total_earnings_template),
                                MoneyUtilsKt.getFormattedDisplay(dataContainer.getSellerEarningsAmount(), homeDomain));
                savingsText.setText(total_earnings);
            } else if (currentMode == Mode.BUYER) {
                savingsText.setVisibility(View.GONE);
            }
        }else {
            savingsText.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            itemstext.setVisibility(View.GONE);
        }
        buyButton.setVisibility(View.GONE);
        offerButton.setVisibility(View.GONE);
        viewOfferButton.setVisibility(View.GONE);
        buyWithAndroidButton.setVisibility(View.GONE);

        // The buy button layout stays visible with all its buttons hidden, and the status view is
        // switched to SOLD. The view order button is the only action, and only for the two
        // parties.
        offerLayoutParams.addRule(RelativeLayout.START_OF, com.dravador.app.R.id.buy_button_layout);
        if (currentMode == Mode.BUYER || currentMode == Mode.SELLER) {
            viewOrderButton.setVisibility(View.VISIBLE);
            viewOrderButton.setOnClickListener(viewOrderListener);
        }else {
            viewOrderButton.setVisibility(View.GONE);
            viewOrderButton.setOnClickListener(null);
        }
        buyButtonLayout.setVisibility(View.VISIBLE);
        boxStatusView.setVisibility(View.VISIBLE);
        boxStatusView.updateForBundle(Inventory.ListingStatus.SOLD, null, true);
    }


    @Override
    public void handleNotification(Intent intent) {
        super.handleNotification(intent);
        if (intent != null) {
            // Each event is checked against this bundle before refreshing, so updates for other
            // buyers or sellers are ignored.
            switch (intent.getAction()) {
                case "BOX_UPDATE":
                    Bundle data = intent.getBundleExtra("RESULT");
                    if (data != null) {
                        final String sellerId = data.getString("SELLER_ID");
                        if (canRefresh(sellerId)) {
                            refreshBox();
                        }
                    }
                    break;
                case "STYLE_REQUEST_COMPLETE":
                    Bundle info = intent.getBundleExtra("RESULT");
                    if (info != null) {
                        // These locals shadow the fields, which is why the fields are written
                        // through this.
                        String buyerId = info.getString("BUYER_ID", "");
                        String sellerId = info.getString("SELLER_ID", "");
                        // Acts only in PUBLIC mode when the completed style request names a buyer
                        // other than the current one. Clearing boxId makes refreshBox load the new
                        // buyer's bundle by pair.
                        if (!TextUtils.isEmpty(buyerId)
                                && !TextUtils.isEmpty(sellerId)
                                && (currentMode == Mode.PUBLIC &&
                                !buyerId.equals(this.buyerId))) {
                            boxId = "";
                            this.buyerId = buyerId;
                            this.sellerId = sellerId;
                            refreshBox();
                        }
                    }
                    break;
                case "DIRECT_SHARE_TO_USER":
                    Bundle result = intent.getBundleExtra("RESULT");
                    if (result != null) {
                        final String userId = result.getString("USER_ID");
                        if (canRefresh(userId)) {
                            refreshBox();
                        }
                    }
                    break;
                case "COMMENT_POSTED":
                    Bundle results = intent.getBundleExtra("RESULT");
                    if (results != null) {
                        // the parent id of a bundle comment is the box id
                        if (dataContainer != null && TextUtils.equals(dataContainer.getId(), results.getString("PARENT_ID"))) {
                            refreshBox();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled cases read the RETURNED_RESULTS bundle that the launched fragment sends
        // back.
        Bundle results = data.getBundleExtra("RETURNED_RESULTS");
        switch (requestCode) {
            case 158:
                int actionResult = results.getInt("ACTION");
                // An ACTION of 155 opens the seller's closet; any other value opens the likes
                // screen.
                if (actionResult == 155) {
                    // add items.
                    launchSellerCloset();
                } else {
                    launchLikes();
                }
                break;

            case 144:
                if (results != null) {
                    reportComment(results.getString("SELECTED_REASON"), results.getString("COMMENT_ID"));
                }
            default:
                break;
        }
    }

    @Override
    public String getTrackingLabel() {
        return "bundle";
    }

    @Override
    public String getTrackingScreenName() {
        return "bundle";
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE;
    }

    /**
     * Clearing likes lets the next end-of-scroll event fetch them again for the reloaded bundle.
     */
    private void refreshBox() {
        // empty list as new one is coming in
        likes = null;
        adapter.setLikes(null);
        // Fetches by id when one is known, otherwise by the buyer and seller pair. A hidden
        // fragment only sets the flag that onResume checks.
        if (this.isFragmentVisible()) {
            if (!TextUtils.isEmpty(boxId)) {
                getBoxById();
            } else {
                getBoxData();
            }
        } else {
            // refresh when user comes back to this page.
            bUpdateOnShow = true;
        }
    }


    /**
     * Looks up the bundle for the current buyerId and sellerId pair. The spinner shown here is
     * hidden in handleBoxResponse.
     */
    private void getBoxData() {
        showLoadingSpinner();
        PMApiV2.getPoshBundle(buyerId, sellerId, null, new PMApiResponseHandler<PoshBundleDataContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PoshBundleDataContainer> result) {
                handleBoxResponse(result);
            }
        });

    }

    private void getBoxById() {
        showLoadingSpinner();
        // Looks up the bundle directly by boxId and shares the same response handler as
        // getBoxData.
        PMApiV2.getPoshBundle(boxId, new PMApiResponseHandler<PoshBundleDataContainer>() {
            @Override
            public void handleResponse(PMApiResponse<PoshBundleDataContainer> result) {
                handleBoxResponse(result);
            }
        });
    }

    /**
     * Likes are fetched in their own api call; the view is updated again
     * once the response arrives.
     */
    private void fetchMyLikes() {
        showProgressDialogWithMessage(getString(R.string.loading_likes));
        // The request is scoped to the current buyer, seller and box id.
        PMApiV2.getMyLikesBoxFiltered(buyerId, sellerId, boxId, null, 10,
                response -> {
                    // Cleared whatever the outcome, so a failed fetch does not block later
                    // attempts.
                    isLikesLoading = false;
                    if (!response.hasError()) {
                        likes = response.data;
                        adapter.setLikes(likes);


                    }
                    else {
                        // On error the adapter gets an empty MyLikes while the likes field stays
                        // null, so the next scroll to the end tries again.
                        adapter.setLikes(new MyLikes());
                    }
                    // The dialog is hidden and the adapter recomputed only while the fragment is
                    // visible.
                    if(isFragmentVisible()) {
                        hideProgressDialog();
                        adapter.setContentsAndComputeRanges();
                        handleAffirmPromotionMessage();

                        // update view even if the likes fetch failed
                        updateView();
                    }
                });

    }


    private void handleBoxResponse(PMApiResponse<PoshBundleDataContainer> result) {
        // Computed before dataContainer is replaced, so the screen view is tracked only for the
        // first response this fragment handles.
        final boolean firstResponse = (dataContainer == null);
        hideLoadingSpinner();
        if (!result.hasError()) {
            dataContainer = result.data;
            if (dataContainer != null && dataContainer.getBuyer() != null && dataContainer.getSeller() != null) {
                buyerId = dataContainer.getBuyerId();
                sellerId = dataContainer.getSellerId();
                // The ids from the response are stored before getMode runs, because getMode
                // compares the session user id with buyerId and sellerId.
                currentMode = getMode();
                boxId = dataContainer.getId();
                adapter.setCurrentMode(currentMode);
                if (this.isFragmentVisible()) {
                    adapter.setDataContainer(dataContainer);
                    adapter.setContentsAndComputeRanges();
                    updateView();
                    // Returns to the top after each reload, because the rows may have changed in
                    // number or order.
                    recyclerView.scrollToPosition(0);
                    handleAffirmPromotionMessage();

                }
            }
            if (firstResponse) {
                // Pairs with fireOnResumeViewTracking, which stays false until data exists, so the
                // first screen view is recorded here instead of on resume.
                trackScreenViewEvent();
            }

        } else {
            if (this.isFragmentVisible()) {
                showError(new ActionErrorContext(result.apiError, null));
            }
        }
    }

    private void handleAffirmPromotionMessage() {
        // Fetches a promotion message only when the bundle carries an "affirm" native promo
        // banner, using the total price.
        if (dataContainer.hasNativePromoBanner("affirm")) {
            AffirmUtils.fetchPromotionForProduct(
                    dataContainer.getTotalPrice().getValue(),
                    requireContext(),
                    message -> {
                if (this.isFragmentVisible()) {
                    int position = this.adapter.getMetaDataPosition();
                    // The promotion text goes into the adapter's metadata item, a map, under
                    // PROMO_TEXT with a learn-more call to action appended. Only that row is
                    // redrawn.
                    final Map<String, Object> funnelMeta = (Map)this.adapter.getItem(position);
                    funnelMeta.put("PROMO_TEXT", AffirmUtils.appendCTA(message, getString(R.string.learn_more_menu_text)));

                    this.adapter.notifyItemChanged(this.adapter.getMetaDataPosition());

                }
                // The callback is a Kotlin function, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
                    });
        }
    }

    @Override
    protected EventProperties getTrackingProperties() {
        // Only non-empty ids are added; the seller's id goes under the key lister_id.
        EventProperties eventProperties = new EventProperties<>();
        if (!TextUtils.isEmpty(boxId)) {
            eventProperties.put("bundle_id", boxId);
        }
        if (!TextUtils.isEmpty(buyerId)) {
            eventProperties.put("buyer_id", buyerId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            eventProperties.put("lister_id", sellerId);
        }

        return eventProperties;
    }

    protected boolean fireOnResumeViewTracking(){
        // Resume tracking is suppressed until the bundle has loaded.
        return  (dataContainer != null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public RecyclerView.Adapter<?> getRecyclerViewAdapter() {
        return adapter;
    }
    private void directStyleRequest() {
        showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));

        PMActivity mActivity = getParentActivity();
        Bundle extras = new Bundle();
        // The style request is made for the bundle's buyer in BUYER mode and for the viewer in
        // every other mode, with the bundle's seller as the target.
        if(currentMode == Mode.BUYER) {
            extras.putString("BUYER_ID", buyerId);
        }else {
            extras.putString("BUYER_ID", PMApplicationSession.GetPMSession().getUserId());
        }
        extras.putString("SELLER_USER_NAME", dataContainer.getSeller().getDisplayHandle());
        extras.putString("SELLER_ID", sellerId);
        mActivity.launchFragment(extras, StyleRequestFragment.class, null);
    }


    private void showPopupMenu(View view) {
        if (dataContainer != null) {
            UserReference target;
            // The popup is built around the other party: the buyer when the viewer is the seller,
            // otherwise the seller. SELLER mode uses the seller menu layout.
            if (currentMode == Mode.SELLER) {
                target = dataContainer.getBuyer();
            } else {
                target = dataContainer.getSeller();
            }
            if (target != null) {
                PoshbundleMenuPopup poshbundleMenuPopup;
                if (currentMode == Mode.SELLER) {
                    poshbundleMenuPopup =
                        new PoshbundleMenuPopup(
                                this,
                                popupMenuListener,
                                target,
                                currentMode,
                                com.dravador.app.R.layout.posh_bundle_menu_popup_seller);
                } else {
                    poshbundleMenuPopup =
                        new PoshbundleMenuPopup(
                                this,
                                popupMenuListener,
                                target,
                                currentMode,
                                com.dravador.app.R.layout.posh_bundle_menu_popup_buyer);
                }
                poshbundleMenuPopup
                        .showPopup(view);
            }
        }

    }

    private void removeItem(ListingSummary summary) {
        showLoadingSpinner();
        // The ids come from the loaded container, not from the fields. The spinner shown here is
        // not hidden anywhere in this class.
        BundleActionHelper.removeItemFromBox(this, dataContainer.getBuyerId(),
                dataContainer.getSellerId(), dataContainer.getId(), summary, null);
    }

    /**
     * Shared by the make-offer button (false) and the buy-now-disabled fallback (true). The flag
     * is passed through to the buyer offer screen.
     */
    private void handleOffer(Boolean isBuyNowDisabled) {
        String errorMessage =
                PoshBundleFragment.this.getString(R.string.buyer_offer_empty_error_message);
        String sizeErrorMessage =
                PoshBundleFragment.this.getString(R.string.please_select_size_buyer_offer);

        // Uses the same validation order as buy now, but with offer-specific messages and the
        // offer_error tracking label.
        if (!PoshBundleFragment.this.isValid("offer_error", sizeErrorMessage)
                || !PoshBundleFragment.this.isNotEmpty(errorMessage, "offer_error")) {
            return;
        }
        boolean isCapable = DomainUtilsKt.canPurchase(
                DomainKt.toNew(Objects.requireNonNull(homeDomain)),
                DomainKt.toNew(Objects.requireNonNull(dataContainer.getOriginDomain())));
        if (isCapable) {
            final PoshBundle poshBundle = dataContainer.getPoshBox();
            // The first post's cover shot and title represent the whole bundle in the offer
            // screen, as in the seller offer flow.
            final ListingSummary listingSummary = poshBundle.getPosts().get(0);
            final List<ListingAndSize> listingAndSizes = PoshBundleFragment.this.getListingAndSizes(poshBundle);

            final BuyerOfferMode.PoshBundle bundle = new BuyerOfferMode.PoshBundle(
                    poshBundle.getId(),
                    poshBundle.getSellerId(),
                    poshBundle.getBuyerId(),
                    MoneyKt.toNew(poshBundle.getTotalPriceAmount()),
                    DomainKt.toNew(poshBundle.getOriginDomain()),
                    listingSummary.getSmallCovershot(),
                    Objects.requireNonNull(listingSummary.getTitle()),
                    isBuyNowDisabled,
                    MoneyKt.toNew(poshBundle.getTotalOriginalPriceAmount()),
                    poshBundle.getDiscountPercent(),
                    MoneyKt.toNew(poshBundle.getTotalSellerDiscountAmount()),
                    listingAndSizes
            );

            Bundle extras = new Bundle();
            extras.putParcelable("MODE", bundle);
            new PoshbundleOfferFlowHandler(PoshBundleFragment.this).beginCheckoutForBuyerBundleOffer(poshBundle, extras);
        } else {
            showAlertMessage(null, requireContext().getString(R.string.other_country_purchase_error));
        }
    }

    private List<ListingAndSize> getListingAndSizes(PoshBundle poshBundle) {
        // Unlike the buy-now size pairs, every post is kept here, with a null SizeItem when no
        // size is selected. For example, three posts with one selected size give three entries,
        // two of them with no size.
        return poshBundle.getPosts().stream().map(ls -> {
            final SizeQuantity selectedSize = ls.getInventory().getSelectedSize();
            final SizeItem selectedSizeItem =
                    selectedSize != null
                            ? PMSizeItemConverterKt.toNew(selectedSize.getSizeItem())
                            : null;
            return new ListingAndSize(ls.getIdAsString(), selectedSizeItem);
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public void updateListing(ListingDetails listingDetails, ListingDetailsPresentation listingDetailsPresentation) {
        // Refreshes only for listings owned by the buyer or the seller. The flag is then set so
        // that later updates are ignored until onResume clears it, and the bundle is fetched once
        // more on the next resume.
        if (canRefresh(listingDetails.getUserId()) && !bUpdateOnShow) {
            refreshBox();
            bUpdateOnShow = true;
        }
    }

    @Override
    public void deleteListing(String listingId) {
        // Any deleted listing triggers a refresh, whoever owns it.
        refreshBox();
    }

    @Override
    public void newListingCreated() {

    }

    @Override
    public void addCommentToListing(String listingId, Comment comment) {
        // not handled here
    }

    @Override
    public void likeListing(String listingId, String userId, boolean like) {

    }

    public void reportComment(String selectedReason, String selectedCommentId) {
        // A bundle without an id cannot be reported against, so the call is skipped without any
        // message.
        if (dataContainer.getId() != null) {
            showProgressDialogWithMessage(getString(R.string.reporting));
            PMApiV2.reportCommentForBox(dataContainer.getId(), selectedCommentId, selectedReason,
                    new PMApiResponseHandler<Void>() {

                        @Override
                        public void handleResponse(PMApiResponse<Void> result) {
                            // The progress dialog and result message are handled only while the
                            // fragment is visible.
                            if (isFragmentVisible()) {
                                hideProgressDialog();
                                if (!result.hasError()) {
                                    showAutoHideProgressDialogWithMessage(
                                            getString(R.string.reported));
                                } else {
                                    showError(new ActionErrorContext(result.apiError, null, null,
                                            ActionErrorContext.Severity.HIGH, null,
                                            getString(R.string.error_comment_report_message)));
                                }
                            }
                        }
                    });
        }
    }

    private boolean isNotEmpty(String errorMessage, String trackingLabel) {
        // The local is true only when the available post count is non-null and above zero; a null
        // count is treated as no items and shows the alert.
        boolean isEmpty = (dataContainer.getAvailablePostCount() != null) ? dataContainer.getAvailablePostCount().signum() > 0 : false;
        if (!isEmpty) {
            showAlertMessage("", errorMessage);
            EventProperties<String, Object> eventProperties = new EventProperties<>();
            eventProperties.put("error_key", "no_items_in_bundle");
            EventTrackingManager.getInstance().track("view",
                    Event.getScreenObject("popup", trackingLabel, null),
                    getEventScreenInfo(),
                    Event.merge(getEventScreenProperties(), eventProperties)
            );
            return false;
        } else {
            return true;
        }
    }


    private boolean isValid(String trackingLabel, String sizeErrorMessage) {
        // Stops at the first failing listing, so only one alert is shown. For each listing,
        // availability is checked before size.
        for (final ListingSummary ls : dataContainer.getPosts()) {
            final SizeQuantity sq = ls.getInventory().getSelectedSize();

            if (!ls.isAvailableForPurchase()) {
                String unavailableMessage = (currentMode == Mode.BUYER) ? getString(R.string.bundle_item_not_available_message_buyer) : getString(R.string.bundle_item_not_available_message_seller);
                showAlertMessage(getString(R.string.bundle_item_not_available_error), unavailableMessage);
                EventProperties<String, Object> eventProperties = new EventProperties<>();
                eventProperties.put("error_key", "unavailable_items_in_bundle");
                EventTrackingManager.getInstance().track("view",
                        Event.getScreenObject("popup", trackingLabel, null),
                        getEventScreenInfo(),
                        Event.merge(getEventScreenProperties(), eventProperties)
                );
                return false;
            }

            // Only BUYER mode requires a selected size with quantity above zero. A missing size
            // and a size with a quantity of 0 both show the size message.
            boolean outOfStock = ((currentMode == Mode.BUYER) && (sq == null || sq.getQuantityAvailable() <= 0));
            if (outOfStock) {
                showAlertMessage("", sizeErrorMessage);
                EventProperties<String, Object> eventProperties = new EventProperties<>();
                eventProperties.put("error_key", "user_size_not_selected");
                EventTrackingManager.getInstance().track("view",
                        Event.getScreenObject("popup", trackingLabel, null),
                        getEventScreenInfo(),
                        Event.merge(getEventScreenProperties(), eventProperties)
                );
                return false;
            }
        }
        return true;
    }


    private Mode getMode() {
        // modes are based on if you are buyer or seller.
        String uId = PMApplicationSession.GetPMSession().getUserId();
        // The buyer is checked first; a viewer who matches neither id is PUBLIC. TextUtils.equals
        // accepts null on either side.
        if (TextUtils.equals(uId, buyerId)) {
            return Mode.BUYER;
        } else if (TextUtils.equals(uId, sellerId)) {
            return Mode.SELLER;
        }
        return Mode.PUBLIC;
    }

    private boolean canRefresh(String id) {
        // Also true when the id and a field are both null, because TextUtils.equals treats two
        // nulls as equal.
        return TextUtils.equals(id, buyerId) || TextUtils.equals(id, sellerId);
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    private void launchLikes() {
        Bundle extras = new Bundle();
        extras.putString("BUYER_ID", buyerId);
        extras.putString("SELLER_ID", sellerId);
        // The bundle id is sent only when the bundle exists; the two handles always come from the
        // loaded container.
        if (dataContainer.getId() != null) {
            extras.putString("BUNDLE_ID", dataContainer.getId());
        }
        extras.putString("BUYER_USER_NAME", dataContainer.getBuyer().getDisplayHandle());
        extras.putString("SELLER_USER_NAME", dataContainer.getSeller().getDisplayHandle());
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "my_likes"),
                getEventScreenInfo(),
                getEventScreenProperties()
        );
        getParentActivity().launchFragmentDelayed(extras, PoshBundleLikesFragment.class, null);
    }

    private void launchSellerCloset() {
        UserReference seller = dataContainer.getSeller();
        Bundle extras = new Bundle();
        extras.putString("NAME", seller.getUserName());
        extras.putBoolean("ADD_TO_BUNDLE_LAUNCH", true);
        PMActivity activity = getParentActivity();
        // The feature manager's closet-redesign flag chooses which closet fragment opens. Both
        // receive the seller's user name and the ADD_TO_BUNDLE_LAUNCH flag.
        if (activity.getActivityComponent().getFeatureManager().isClosetRedesignEnabled()) {
            activity.launchFragmentDelayed(extras, ClosetContainerFragmentV2.class, null);
        } else {
            activity.launchFragmentDelayed(extras, ClosetContainerFragment.class, null);
        }
    }
}
