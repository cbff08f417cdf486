/*
 * Binds one row of a listing grid: a listing card, a paging footer, a footer that offers to switch
 * market or domain, a promo banner, or a header spacer. The constructor looks up only the child
 * views for the given layout, and update later casts the bound object by the holder's view type
 * and fills those views. Listing cards read the holder's mode, visited time and viewing domain,
 * which the setters must provide before update runs. Clicks, likes, bundle adds and long presses
 * go back to the owning fragment and the shared adapter, and each one sends a tracking event.
 */
package com.dravador.utils.view.holders;

import com.dravador.utils.view_holders.PMRecyclerViewHolder;
import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.ListingSummaryAdapter;
import com.dravador.utils.meta_data.Market;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PromoBanner;
import com.dravador.data_model.models.ShippingDiscountType;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel;
import com.dravador.design.helpers.DrawableHelpers;
import com.dravador.listing.generic.ListingFooterModel;
import com.dravador.resources.R;
import com.dravador.stories.overlay.utils.TagActionHelper;
import com.dravador.stories.overlay.utils.TagListingCallback;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.listener.PMLongClickListener;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.DateUtils;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.color.ColorUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view.ImageViewUtils;
import com.dravador.views.ListingStatusView;

import java.util.Collections;
import java.util.Date;
import java.util.Objects;

/**
 * One class serves every view type in the grid, so most view fields stay null for any given
 * instance; only those found by the constructor's matching case may be touched in update.
 */
public class ListingItemViewHolder extends PMRecyclerViewHolder {
    /**
     * While this stays null, showBorder always returns false, so no listing gets the highlighted
     * border background.
     */
    private Date visitedTime = null;
    private Context context;
    /**
     * Used only for view type 0, where it becomes the row's minimum height.
     */
    private int headerHeight;
    private final Domain homeDomain;
    /**
     * Holds 2dp in pixels once the full constructor has run; it stays 0 if the two-argument
     * constructor built the holder.
     */
    private int padding = 0;
    private PMFragment ownerFragment;

    private RelativeLayout layoutBGContainer;
    private PMCovershotGlideImageView coverShot;
    private ListingStatusView statusView;
    private TextView creatorTextViewt;
    private TextView titleView;
    private PMTextView nwtView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView sizeView;

    public View actionsContainer;
    public LinearLayout tagListingContainer;
    public View removeTagListingContainer;
    public ImageView likeButton;
    public ImageView addToBundleButton;
    public ImageView shareButton;
    public ImageView poshPassEligibleIcon;
    public View listingHighlightsOverlay;
    public ImageView shippingDiscountIcon;
    public ImageView listingVideoIcon;
    private FrameLayout listingImageContainer;
    private TagListingCallback callback;

    private ListingSummaryAdapter adapter;
    private View.OnClickListener marketChangeListener;
    private View.OnClickListener domainChangeListener;
    private TextClickListener mySizeClickListener;
    /**
     * Decides which action row a card shows and how its covershot reacts to taps and long presses;
     * checked both in update and in loadCovershot.
     */
    private ListingSummaryAdapter.Mode mode = ListingSummaryAdapter.Mode.NORMAL;

    private final EventTrackingManager trackingManager = EventTrackingManager.getInstance();

    // footer
    private int listingCount;
    private String experienceFooterText;
    /**
     * When set, this overrides each listing's own origin domain in the size label.
     */
    private Domain viewingDomain;

    private ProgressBar pagingLoader;
    private PMTextView footerText;

    private ProgressBar loader;
    private LinearLayout experienceLayout;
    private PMTextView footerDescriptionText;
    private PMButton changeExperience;

    // banner
    private LinearLayout bannerContainer;
    private PMTextView bannerTextView;
    private PMGlideImageView bannerLeftImage, bannerRightImage;

    /**
     * The covershot's default tag holds the listing and the ITEM_POSITION tag holds its index,
     * both set in loadCovershot; a view without an ITEM_POSITION tag would fail when the Integer
     * is unboxed.
     */
    PMLongClickListener longHoldListener = new PMLongClickListener() {
        @Override
        public boolean onPMLongClick(View v) {
            ListingSummary listing = (ListingSummary) v.getTag();

            // A view with no listing tag opens no popup and sends no event, yet the press still
            // counts as handled.
            if (listing != null) {
                ListingLongPressActionPopupHelper longPressHelper = new ListingLongPressActionPopupHelper(ownerFragment, listing);
                longPressHelper.setAdapterAndPosition(adapter, (Integer) v.getTag(R.id.ITEM_POSITION));
                longPressHelper.launchListingPopup();

                EventProperties eventProperties = new EventProperties();
                eventProperties.put("listing_id", listing.getIdAsString());

                trackingManager.track("long_press", Event.getActionObject("image", "listing"),
                        ownerFragment.getEventScreenInfo(), eventProperties);
            }

            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    };

    /**
     * Called back by BundleActionHelper after an add-to-bundle attempt.
     */
    private BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void success(ListingSummary item, String buyerId) {
            PMActivity parentActivity = ownerFragment.getParentActivity();

            // If the screen was opened only to add to a bundle, the fragment closes and returns to
            // its caller; otherwise the bundle page opens for this buyer and the listing's seller.
            if (adapter.isAddToBundleLaunch()) {
                parentActivity.finishFragment(ownerFragment);
            } else {
                BundleActionHelper.launchBundlePage(parentActivity, buyerId, item.getUserId());
            }
        }

        @Override
        public void onFailure() {
            // A failed add sends a view event for the "not_for_purchase" alert, using the owning
            // screen's info and properties.
            trackingManager.track("view", Event.getScreenObject("alert", "not_for_purchase"),
                    ownerFragment.getEventScreenInfo(), ownerFragment.getEventScreenProperties());
        }
    };

    /**
     * Both callbacks ask the adapter to rebind only the changed row, so the like icon redraws from
     * the listing's new state.
     */
    private LikeActionHelper.Listener likeListener = new LikeActionHelper.Listener() {
        @Override
        public void liked(int position) {
            adapter.notifyItemChanged(position);
        }

        @Override
        public void unliked(int position) {
            adapter.notifyItemChanged(position);
        }
    };


    /**
     * Takes the place of the covershot's own click handling in the TAG, REMOVE and NO_CLICK modes;
     * it ignores the screen info and properties it is handed, uses the fragment's screen info and
     * sends no extra properties.
     */
    private final PMGlideImageViewOnClickListener customOnClickListener = (imageView, eventScreenInfo, eventScreenProperties) -> trackingManager.track("click", Event.getActionObject("image", "listing"),
            this.ownerFragment.getEventScreenInfo(), null);

    /**
     * itemType is a layout id, and only the views of that layout are looked up; the count, footer
     * text and viewing domain are stored for later binding.
     */
    public ListingItemViewHolder(View v, int itemType, PMFragment fragment, ListingSummaryAdapter adapter, int count,
                                 String footerText, Domain homeDomain, Domain viewingDomain) {

        super(v);
        this.ownerFragment = fragment;
        context = ownerFragment.getContext();
        this.adapter = adapter;
        this.homeDomain = homeDomain;
        // Converts 2dp to pixels: on a screen with density 3.0 this gives 6 px, used later as the
        // border inset around a highlighted card.
        this.padding = (int) ViewUtils.dipToPixels(context, 2.0F);
        this.listingCount = count;
        this.experienceFooterText = footerText;
        this.viewingDomain = viewingDomain;

        switch (itemType) {
            // Both listing layouts share the same view ids, so one lookup block serves either
            // version.
            case com.dravador.app.R.layout.listing_summary_item_v2:
            case com.dravador.app.R.layout.listing_summary_item:
                layoutBGContainer = v.findViewById(com.dravador.app.R.id.layout_bg_container);
                coverShot = v.findViewById(com.dravador.app.R.id.covershotView);
                statusView = v.findViewById(com.dravador.app.R.id.listingStatusView);
                creatorTextViewt = v.findViewById(com.dravador.app.R.id.listingCreatorView);
                titleView = v.findViewById(com.dravador.app.R.id.listingTitleView);
                nwtView = v.findViewById(com.dravador.app.R.id.nwtTextView);
                priceView = v.findViewById(com.dravador.app.R.id.priceView);
                originalPriceView = v.findViewById(com.dravador.app.R.id.originalPriceView);
                // OR-ing the flag keeps the paint flags already set and adds a strike-through, so
                // the original price shows as crossed out.
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sizeView = v.findViewById(com.dravador.app.R.id.sizeView);
                actionsContainer = v.findViewById(com.dravador.app.R.id.actionsContainer);
                tagListingContainer = v.findViewById(com.dravador.app.R.id.tagListingContainer);
                removeTagListingContainer = v.findViewById(com.dravador.app.R.id.untag_listing_container);
                likeButton = v.findViewById(com.dravador.app.R.id.likeButton);
                addToBundleButton = v.findViewById(com.dravador.app.R.id.addToBundleButton);
                shareButton = v.findViewById(com.dravador.app.R.id.shareButton);
                poshPassEligibleIcon = v.findViewById(com.dravador.app.R.id.posh_pass_icon);
                listingHighlightsOverlay = v.findViewById(com.dravador.app.R.id.listing_highlights_overlay);
                shippingDiscountIcon = v.findViewById(com.dravador.app.R.id.shipping_discount_icon);
                listingVideoIcon = v.findViewById(com.dravador.app.R.id.listing_video_icon);
                listingImageContainer = v.findViewById(com.dravador.app.R.id.listing_image_container);
                break;
            case com.dravador.app.R.layout.listing_grid_footer:
                // The paging footer's spinner is found by an id from the com.facebook R class.
                pagingLoader = v.findViewById(com.facebook.R.id.progress_bar);
                this.footerText = v.findViewById(com.dravador.app.R.id.footer_text);
                break;
            case com.dravador.app.R.layout.footer_with_experience_button_and_loader:
                loader = v.findViewById(com.facebook.R.id.progress_bar);
                experienceLayout = v.findViewById(com.dravador.app.R.id.experience_layout);
                footerDescriptionText = v.findViewById(com.dravador.app.R.id.footer_description_text);
                changeExperience = v.findViewById(com.dravador.app.R.id.change_experience_button);
                break;
            case com.dravador.app.R.layout.banner_item:
                bannerContainer = v.findViewById(com.dravador.app.R.id.banner_container);
                bannerTextView = v.findViewById(com.dravador.app.R.id.banner_text);
                bannerLeftImage = v.findViewById(com.dravador.app.R.id.banner_left_image);
                bannerRightImage = v.findViewById(com.dravador.app.R.id.banner_right_image);
                break;
            // Any other layout binds no views, which leaves every view field null.
            default:

        }
    }

    /**
     * Sets only homeDomain; context, ownerFragment and adapter stay null, so this suits only view
     * types whose binding touches none of them, such as the type 0 header.
     */
    public ListingItemViewHolder(View v, Domain homeDomain) {
        super(v);
        this.homeDomain = homeDomain;
    }

    @Override
    public void update(Object o, int position) {
        super.update(o, position);

        // The view type is the layout id that the constructor switched on, so the cast of o in
        // each case must match what the adapter supplies for that layout.
        int viewType = this.getItemViewType();
        Context viewContext = itemView.getContext();
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        DomainListCacheHelper cacheHelper = PMApplication.getApplicationObject().getApplicationComponent()
                .getDomainListCacheHelper();
        switch (viewType) {
            case com.dravador.app.R.layout.banner_item:
                PromoBanner promoBanner = (PromoBanner) o;
                setupPromoBanner(promoBanner);
                break;
            case com.dravador.app.R.layout.footer_with_experience_button_and_loader:
                ExperienceFooterStateModel stateModel = (ExperienceFooterStateModel) o;

                // The buyer's current market and viewing domain come from the session, not from
                // this holder's fields.
                String marketBuyer = session.getLocalMarket();
                String domainBuyer = session.getLocalViewingDomain();
                if (stateModel.isExperienceButtonEnabled()){
                    // getData carries the producer's domain as a String; any other type would
                    // throw ClassCastException here.
                    String domainProducer = stateModel.getData() != null ? (String) stateModel.getData() : null;
                    // The domain prompt wins whenever a producer domain is known and differs from
                    // the buyer's; only when it is absent or equal does the code move on to the
                    // market check.
                    if (domainProducer != null && !domainBuyer.equals(domainProducer)){
                        // Both domains must be present in the domain cache; if either lookup
                        // returns null, requireNonNull throws a NullPointerException.
                        Domain domainBuyer_ = Objects.requireNonNull(cacheHelper.getDomain(domainBuyer));
                        Domain domainProducer_ = Objects.requireNonNull(cacheHelper.getDomain(domainProducer));
                        String text = viewContext.getString(R.string.empty_closet_domains_different, domainBuyer_.getDisplayName(), domainProducer_.getDisplayName());
                        footerDescriptionText.setText(text);
                        experienceLayout.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);

                        changeExperience.setText(viewContext.getString(R.string.switch_to_producer_domain, domainProducer_.getDisplayName()));
                        // The listener set on the button reads the target market and domain from
                        // these two tags; for a domain switch the market tag keeps the buyer's
                        // current market.
                        changeExperience.setTag(R.id.change_market_experience, marketBuyer);
                        changeExperience.setTag(R.id.change_domain_experience, domainProducer);
                        changeExperience.setOnClickListener(domainChangeListener);

                    } else if (!"all".equals(marketBuyer)) {
                        String text = viewContext.getString(R.string.listing_footer_message, Market.getLoaderMessage(marketBuyer));
                        footerDescriptionText.setText(text);
                        experienceLayout.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                        changeExperience.setText(R.string.see_all_listings);
                        // Setting the market tag to "all" makes the button switch the buyer to
                        // every market.
                        changeExperience.setTag(R.id.change_market_experience ,"all");
                        changeExperience.setOnClickListener(marketChangeListener);
                    } else {
                        experienceLayout.setVisibility(View.GONE);
                        loader.setVisibility(View.GONE);
                    }
                } else {
                    // With the experience button off, the row shows either a lone loader or
                    // nothing at all.
                    if (stateModel.isLoaderEnabled()) {
                        experienceLayout.setVisibility(View.GONE);
                        loader.setVisibility(View.VISIBLE);
                    } else {
                        experienceLayout.setVisibility(View.GONE);
                        loader.setVisibility(View.GONE);
                    }
                }
                break;

            case com.dravador.app.R.layout.listing_grid_footer:
                ListingFooterModel footerModel = (ListingFooterModel) o;
                // The paging spinner and the footer text never show together.
                if (footerModel.getShouldShowLoader()) {
                    pagingLoader.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.GONE);
                } else {
                    pagingLoader.setVisibility(View.GONE);
                    // The "picked my size" link text appears only when a click listener has been
                    // set; without one the footer is empty once loading ends.
                    if (mySizeClickListener != null) {
                        footerText.setVisibility(View.VISIBLE);
                        // The link is set up with a single empty string as its link argument and
                        // with mySizeClickListener handling taps.
                        footerText.setLinkString(R.string.just_picked_my_size_footer_text, Collections.singletonList(""), mySizeClickListener);
                    } else {
                        footerText.setVisibility(View.GONE);
                    }
                }
                break;
            case com.dravador.app.R.layout.listing_summary_item_v2:
            case com.dravador.app.R.layout.listing_summary_item:
                ListingSummary summary = (ListingSummary) o;

                // Every field of the card is filled only for a non-null summary; a null leaves the
                // recycled views showing whatever was bound before.
                if(summary != null) {
                    ShippingDiscountType discountType = summary.getShippingDiscountType();
                    FeatureManager fm = FeatureManager.getGlobalFeatureManager();
                    boolean highlightVisible = false;

                    // The discount badge needs the feature flag, a listing that can still be
                    // bought, a known discount type, and a mode other than TAG or REMOVE.
                    if (fm.isListingShippingDiscountGridEnabled() && summary.isAvailableForPurchase() && discountType != null
                            && mode != ListingSummaryAdapter.Mode.TAG && mode != ListingSummaryAdapter.Mode.REMOVE) {
                        shippingDiscountIcon.setVisibility(View.VISIBLE);
                        Drawable drawable = DrawableHelpers.getDrawableCompat(viewContext, discountType.getIcon());
                        shippingDiscountIcon.setImageDrawable(drawable);
                        highlightVisible = true;

                        // Builds a test label from position and message: at position 3 with a
                        // message of "Free Shipping" it reads
                        // "grid_view_shipping_discount_3_Free_Shipping".
                        StringBuilder label = new StringBuilder("grid_view_shipping_discount_").append(position).append("_");
                        label.append(viewContext.getString(discountType.getMessage()).replace(' ', '_'));
                        shippingDiscountIcon.setContentDescription(label.toString());
                    } else {
                        shippingDiscountIcon.setVisibility(View.GONE);
                        // Clearing the drawable as well as hiding it stops a recycled row from
                        // keeping a stale badge image.
                        shippingDiscountIcon.setImageDrawable(null);
                    }

                    if (fm.isAppHighlightListingVideoGridEnabled() && summary.hasVideo()) {
                        listingVideoIcon.setVisibility(View.VISIBLE);
                        highlightVisible = true;
                    } else {
                        listingVideoIcon.setVisibility(View.GONE);
                    }

                    // The shared overlay behind the badges shows whenever either the discount
                    // badge or the video badge is visible.
                    if (highlightVisible) {
                        listingHighlightsOverlay.setVisibility(View.VISIBLE);
                    } else {
                        listingHighlightsOverlay.setVisibility(View.GONE);
                    }

                    // Sets up the image, the status overlay and the covershot click handling
                    // before the text fields are filled.
                    loadCovershot(summary, coverShot, statusView, position);

                    String user = viewContext.getString(R.string.by_label) + " " + summary.getUserName();
                    creatorTextViewt.setText(user);

                    // Each child view gets a content description made of a fixed prefix and the
                    // position, such as "userName5" for the sixth row.
                    StringBuilder title = new StringBuilder("userName").append(position);
                    creatorTextViewt.setContentDescription(title.toString());

                    // The condition label is built before the branches, so the badge gets it even
                    // when it is hidden.
                    title = new StringBuilder("conditionLabel").append(position);
                    // Only one condition badge shows; new with tags comes first, then boutique,
                    // then wholesale.
                    if (summary.isNWT()) {
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(viewContext.getResources().getString(R.string.nwt));

                    } else if (summary.isRetail()) {
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(viewContext.getResources().getString(R.string.boutique).toUpperCase());
                    } else if (summary.isWholeSale()) {
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(viewContext.getResources().getString(R.string.wholesale).toUpperCase());
                    } else {
                        nwtView.setVisibility(View.GONE);
                    }

                    nwtView.setContentDescription(title.toString());
                    titleView.setText(summary.getTitle());
                    title = new StringBuilder("titleLabel").append(position);
                    titleView.setContentDescription(title.toString());

                    Money priceMoney = summary.getPriceMoney();
                    title = new StringBuilder("priceLabel").append(position);
                    // A null price leaves the text and description from the previous binding in
                    // place; a null original price does the same.
                    if(priceMoney != null) {
                        priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(priceMoney, homeDomain));
                        priceView.setContentDescription(title.toString());
                    }

                    Money orgPriceMoney = summary.getOriginalPriceMoney();
                    title = new StringBuilder("originalPriceLabel").append(position);
                    if(orgPriceMoney != null) {
                        originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(orgPriceMoney, homeDomain));
                        originalPriceView.setContentDescription(title.toString());
                    }

                    // The crossed-out original price shows only when it is not zero, so a listing
                    // with no markdown shows a single price.
                    if (MoneyUtilsKt.isZero(orgPriceMoney)) {
                        originalPriceView.setVisibility(View.GONE);
                    } else {
                        originalPriceView.setVisibility(View.VISIBLE);
                    }

                    summary.getInventory();
                    // The holder's viewing domain takes priority; the listing's origin domain is
                    // used only when none is set.
                    Domain originDomain = viewingDomain != null ? viewingDomain : summary.getOriginDomain();

                    sizeView.setText(viewContext.getString(R.string.size_label, summary.getSizeDisplayString(homeDomain, originDomain)));
                    title = new StringBuilder("sizeLabel").append(position);
                    sizeView.setContentDescription(title.toString());
                    // The background changes only in layouts that have this container.
                    if (layoutBGContainer != null) {
                        // In the updated grid style, a highlighted card gets a rounded border and
                        // its image is inset on every side except the bottom; other cards get a
                        // plain rounded card background.
                        if (fm.isUpdatedGridListingEnabled()) {
                            if (showBorder(summary)) {
                                layoutBGContainer.setBackgroundResource(R.drawable.bg_closet_listing_summary_rounded);
                                // This padding is cleared in the non-border branch, so a
                                // recycled container does not keep the inset it got from a
                                // bordered listing.
                                listingImageContainer.setPadding(padding, padding, padding, 0);
                            } else {
                                layoutBGContainer.setBackgroundResource(R.drawable.bg_rounded_corner_card);
                                listingImageContainer.setPadding(0, 0, 0, 0);

                            }

                        } else if (showBorder(summary)) {
                            layoutBGContainer.setBackgroundResource(R.drawable.bg_closet_listing_summary);
                            layoutBGContainer.setPadding(padding, padding, padding, padding);
                        } else {
                            layoutBGContainer.setBackgroundResource(R.color.item_bg_color);
                            layoutBGContainer.setPadding(0,0,0,0);
                        }
                    }

                    if (summary.isPoshPassEligible()) {
                        poshPassEligibleIcon.setVisibility(View.VISIBLE);
                    } else {
                        poshPassEligibleIcon.setVisibility(View.GONE);
                    }
                }

                // The action area is picked by mode even when summary was null.
                switch (mode) {
                    case TAG:
                        tagListingContainer.setVisibility(View.VISIBLE);
                        // The CHANGING transition animates the container's layout as the tag
                        // button changes state.
                        tagListingContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                        TagActionHelper.setButtonInfo(tagListingContainer, summary, callback);

                        TextView actionTextView = tagListingContainer.findViewById(com.dravador.app.R.id.tag_listing_text);
                        ImageView checkMarkView = tagListingContainer.findViewById(com.dravador.app.R.id.icon_check_mark);
                        // The tagged state is read back from the container's TAGGED tag after
                        // setButtonInfo has run, and it then drives the button text and check
                        // mark.
                        Boolean tagged = (Boolean) tagListingContainer.getTag(R.id.TAGGED);
                        TagActionHelper.setTaggedButton(tagged, actionTextView, checkMarkView);
                        break;
                    case REMOVE:
                        removeTagListingContainer.setVisibility(View.VISIBLE);
                        // The click removes the listing from the adapter's data, notifies the
                        // removal, and then rebinds the rows from this position on so that they
                        // capture their new positions; the callback then drops the tag.
                        removeTagListingContainer.findViewById(com.dravador.app.R.id.untag_listing_text).setOnClickListener((view) -> {
                            adapter.removeContent(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                            callback.removeTag(summary);
                        });
                        break;
                    // In NO_CLICK mode the like, bundle and share actions are hidden.
                    case NO_CLICK:
                        actionsContainer.setVisibility(View.GONE);
                        break;
                    // Every other mode shows like, add-to-bundle and share; each helper gets the
                    // position and fragment it needs to report back.
                    default:
                        actionsContainer.setVisibility(View.VISIBLE);
                        LikeActionHelper.setLikeButton(likeButton, ownerFragment, position, summary, likeListener);
                        BundleActionHelper.setAddToBundleButton(addToBundleButton, ownerFragment, position, summary, session.getUserId(), addToBundleListener);
                        ShareActionHelper.setShareButton(shareButton, ownerFragment, position, summary);
                }

                break;
            // Type 0 is the header spacer; it only sets its minimum height from headerHeight.
            case 0:
                itemView.setMinimumHeight(headerHeight);
                break;
            default:
        }
    }

    /**
     * Banner text is parsed as HTML; each side image is loaded when present and hidden when
     * absent.
     */
    private void setupPromoBanner(PromoBanner promoBanner) {
        bannerTextView.setText(Html.fromHtml(promoBanner.text));
        if (promoBanner.icon_image != null) {
            ImageViewUtils.loadImageToggleVisibility(bannerLeftImage, promoBanner.icon_image.getPictureUrl());
        } else {
            bannerLeftImage.setVisibility(View.GONE);
        }

        if (promoBanner.right_image != null) {
            ImageViewUtils.loadImageToggleVisibility(bannerRightImage, promoBanner.right_image.getPictureUrl());
        } else {
            bannerRightImage.setVisibility(View.GONE);
        }

        // The default colors are passed to hexToColor as fallbacks; when the banner gives no color
        // at all, the text and background are left as they already were.
        int defaultTextColor = ContextCompat.getColor(context, R.color.textColorWhite);
        if (promoBanner.text_color != null) {
            bannerTextView.setTextColor(ColorUtils.hexToColor(promoBanner.text_color, defaultTextColor));
        }

        int defaultBGColor = ContextCompat.getColor(context, R.color.bannerDefaultColor);
        if (promoBanner.bg_color != null) {
            bannerContainer.setBackgroundColor(ColorUtils.hexToColor(promoBanner.bg_color, defaultBGColor));
        }
    }

    /**
     * Links the covershot to the listing for tracking, long presses and accessibility, loads its
     * image only when needed, and shows a status overlay for listings that can't be bought.
     */
    private void loadCovershot(ListingSummary item, PMCovershotGlideImageView covershot, ListingStatusView statusView, int position) {
        // longHoldListener reads these two tags back to find the listing and its adapter position.
        covershot.setTag(item);
        covershot.setTag(R.id.ITEM_POSITION, position);
        covershot.setTrackingScreenInfo(ownerFragment.getEventScreenInfo());

        EventProperties<String, Object> eventProperties = ownerFragment.getEventScreenProperties();
        String listingId = item.getIdAsString();
        String listerId = item.getUserId();

        EventProperties localProperties = new EventProperties();
        localProperties.put("listing_id", listingId);
        localProperties.put("lister_id", listerId);
        localProperties.put("unit_position", position);
        // Listing id, lister id and position are merged into the screen's own event properties, so
        // every covershot event carries both.
        eventProperties = Event.merge(eventProperties, localProperties);

        covershot.setTrackingProperties(eventProperties);
        covershot.setTrackingLabel("listing");
        covershot.setListingId(listingId);

        StringBuilder title = new StringBuilder("coverShot").append(position);
        covershot.setContentDescription(title.toString());

        String smallImage = item.getSmallCovershot();
        String largeImage = item.getRegularCovershot();

        // The image loads again only when the current URL matches neither the small nor the
        // regular covershot, which keeps a recycled view from reloading the same image.
        if (!covershot.getImageURL().equals(smallImage) && !covershot.getImageURL().equals(largeImage)) {
            // The small covershot is preferred; the regular one is used only when the small one is
            // null.
            String imageURL = smallImage != null ? smallImage : largeImage;
            covershot.loadImage(imageURL);
        }

        Inventory.ListingStatus status = item.getListingStatus();

        // Listings that can still be bought hide the status overlay; the rest show it with their
        // status and make-available time.
        if (item.isAvailableForPurchase()) {
            statusView.setVisibility(View.GONE);
        } else {
            // The description joins prefix, position and status text, such as "availabilityTag2"
            // followed by the listing's availability status string.
            title = new StringBuilder("availabilityTag").append(position).append(item.getAvailabilityStatusString());
            statusView.setVisibility(View.VISIBLE);
            statusView.updateForListing(status, item.getMakeAvailableAt());
            // bringToFront keeps the status overlay drawn above the covershot.
            statusView.bringToFront();
            statusView.setContentDescription(title.toString());
        }

        // The default branch covers NORMAL and any other mode not listed: normal click handling
        // and the long-press popup.
        switch (mode) {
            default:
                covershot.setCustomOnClickListener(null);
                covershot.setLongClickable(true);
                covershot.setOnLongClickListener(longHoldListener);
                break;
            case TAG:
            case REMOVE:
            case NO_CLICK:
                // TAG, REMOVE and NO_CLICK use the tracking-only click listener and turn long
                // press off.
                covershot.setCustomOnClickListener(customOnClickListener);
                covershot.setLongClickable(false);
        }
    }

    /**
     * True only when a visited time is set and it is at or before the listing's first publish
     * time. For example, with a visit on the 1st and a listing first published on the 3rd, the
     * card gets a border; a listing from before the visit does not.
     */
    private boolean showBorder (ListingSummary listingSummary) {
        Date publishedDate = DateUtils.getDateFromString(listingSummary.getFirstPublishedAt());
        return visitedTime != null && visitedTime.compareTo(publishedDate) <= 0;
    }

    /**
     * Takes effect on the next update; it is the cutoff that showBorder compares publish times
     * against.
     */
    public void setVisitedTime(Date visitedTime) {
        this.visitedTime = visitedTime;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * Used by the experience footer's "see all listings" button, which carries the target market
     * in its tag.
     */
    public void setMarketChangeListener(View.OnClickListener marketChangeListener) {
        this.marketChangeListener = marketChangeListener;
    }

    /**
     * Used by the experience footer's switch-domain button, whose tags carry the target market and
     * domain.
     */
    public void setDomainChangeListener(View.OnClickListener domainChangeListener) {
        this.domainChangeListener = domainChangeListener;
    }

    /**
     * Must be set before the footer is bound for the "picked my size" link to appear.
     */
    public void setMySizeClickListener(TextClickListener mySizeClickListener) {
        this.mySizeClickListener = mySizeClickListener;
    }

    public void setCallback(TagListingCallback callback) {
        this.callback = callback;
    }

    /**
     * Must be set before update, since both the action area and the covershot click handling
     * depend on it.
     */
    public void setMode(ListingSummaryAdapter.Mode mode) {
        this.mode = mode;
    }

    /**
     * Replaces the domain used for size labels; rows already bound change only when they next
     * bind.
     */
    public void updateViewingDomain(Domain viewingDomain){
        this.viewingDomain = viewingDomain;
    }
}
