/*
 * Binds one feed row in a RecyclerView-style list for either of two layouts: a listing summary
 * card or a footer with a market-experience button and a loader. The constructor looks up the
 * views of its view type from `parent`, and `render` picks the matching update path from
 * `getItemViewType()`. For listing cards, `updateListingsView` and `loadCovershot` fill text,
 * icons, the cover image and tracking data. The holder-wide `mode` decides which action area
 * appears and how the cover image responds to taps and long presses, so `setMode`, `setCallback`,
 * `setVisitedTime` and `updateViewingDomain` must be called before `render` to affect that bind.
 * Like changes from the action buttons or the long-press popup reach the optional `likeListener`
 * as a `LikeInfo` holding the id, new state, row and an x coordinate.
 */
package com.dravador.utils.view_holders;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.ListingSummaryAdapter.Mode;
import com.dravador.data_model.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.adapters.PMFeedViewHolderContent;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.ShippingDiscountType;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel;
import com.dravador.design.helpers.DrawableHelpers;
import com.dravador.similar.grid.LikeInfo;
import com.dravador.stories.overlay.utils.TagActionHelper;
import com.dravador.stories.overlay.utils.TagListingCallback;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.ListingsChannelFragment;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.listener.PMLongClickListener;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.DateUtils;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.Market;
import com.dravador.views.ListingStatusView;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedListingItemViewHolder extends PMFeedViewHolderContent {
    /**
     * Domain used to format prices as whole numbers and passed first to the size display.
     */
    private final Domain homeDomain;
    /**
     * Border threshold for `showBorder`; while null no listing gets the bordered background.
     */
    private Date visitedTime = null;
    /**
     * When set, overrides the listing's own origin domain for the size label.
     */
    private Domain viewingDomain;
    /**
     * Pixel padding applied around the bordered background, computed once in the constructor.
     */
    private int padding = 0;
    /**
     * Read on every bind by both `updateListingsView` and `loadCovershot`, so a change only shows
     * after the row is rendered again.
     */
    private Mode mode = Mode.NORMAL;
    private RelativeLayout layoutBGContainer;
    private PMCovershotGlideImageView coverShot;
    private ListingStatusView statusView;
    private TextView creatorTextViewt;
    private TextView titleView;
    private PMTextView nwtView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView sizeView;
    /**
     * These public views are only looked up for the listing summary layout and stay null for the
     * footer layout.
     */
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
    /**
     * Needed in TAG mode for the tag button and in REMOVE mode when the remove text is clicked.
     */
    private TagListingCallback callback;

    private final EventTrackingManager trackingManager = EventTrackingManager.getInstance();

    // footer views
    private ProgressBar loader;
    private LinearLayout experienceLayout;
    private PMTextView footerDescriptionText;
    private PMButton changeExperience;

    /**
     * May be null when the six-argument constructor is used, so every use checks it first.
     */
    private final Function1<LikeInfo, Unit> likeListener;

    /**
     * Reads the listing and its row from the tags `loadCovershot` put on the cover image, opens
     * the action popup and tracks a long press; it is only attached in NORMAL mode.
     */
    PMLongClickListener longHoldListener = new PMLongClickListener() {

        @Override
        public boolean onPMLongClick(View v) {
            final ListingSummary listingSummary = (ListingSummary) v.getTag();
            if (listingSummary != null) {
                ListingLongPressActionPopupHelper helper = new ListingLongPressActionPopupHelper(ownerFragment, listingSummary);
                // The ITEM_POSITION tag is always set next to the listing tag in `loadCovershot`,
                // so this cast has a value whenever the listing tag is non-null.
                helper.setAdapterAndPosition(adapter, (Integer) v.getTag(R.id.ITEM_POSITION));
                helper.setLikeClickListener(true, () -> {
                    if (FeedListingItemViewHolder.this.likeListener != null) {
                        float midX = getMiddleOfLike();
                        // The current like status is negated, so the info reports the state the
                        // popup's like action moves the listing to.
                        LikeInfo info = new LikeInfo(listingSummary.getIdAsString(), !listingSummary.getListingLikeStatus(), getBindingAdapterPosition(), midX);
                        FeedListingItemViewHolder.this.likeListener.invoke(info);
                    }
                });
                helper.launchListingPopup();

                EventProperties properties = new EventProperties<String, Object>();
                properties.put("listing_id", listingSummary.getIdAsString());
                trackingManager.track("long_press", Event.getActionObject("image", "listing"), ownerFragment.getEventScreenInfo(), properties);
            }
            // Returns true even when the tag holds no listing, so the long press is always
            // consumed.
            return true;
        }
    };

    /**
     * On success opens the bundle page for the current buyer and the listing's seller; on failure
     * only a "not_for_purchase" alert view is tracked.
     */
    private BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void success(ListingSummary listingSummary, String buyerID) {
            BundleActionHelper.launchBundlePage(ownerFragment.getParentActivity(), buyerID, listingSummary.getUserId());
        }

        @Override
        public void onFailure() {
            trackingManager.track("view", Event.getScreenObject("alert", "not_for_purchase"), ownerFragment.getEventScreenInfo(), ownerFragment.getEventScreenProperties());
        }
    };

    /**
     * Both callbacks tell the optional listener the new like state, then ask the adapter to rebind
     * this row so the button shows it; the row comes from the holder's own positions, not the
     * `position` argument.
     */
    private final LikeActionHelper.Listener likeActionListener = new LikeActionHelper.Listener() {
        @Override
        public void liked(String listingId, int position) {
            if (FeedListingItemViewHolder.this.likeListener != null) {
                float midX = getMiddleOfLike();
                LikeInfo info = new LikeInfo(listingId, true, getBindingAdapterPosition(), midX);
                FeedListingItemViewHolder.this.likeListener.invoke(info);
            }
            adapter.notifyItemChanged(getAdapterPosition());
        }

        @Override
        public void unliked(String listingId, int position) {
            if (FeedListingItemViewHolder.this.likeListener != null) {
                float midX = getMiddleOfLike();
                LikeInfo info = new LikeInfo(listingId, false, getBindingAdapterPosition(), midX);
                FeedListingItemViewHolder.this.likeListener.invoke(info);
            }
            adapter.notifyItemChanged(getAdapterPosition());
        }
    };

    /**
     * Used outside NORMAL mode, where a cover image tap only records a click event.
     */
    private final PMGlideImageViewOnClickListener customOnClickListener = (pmGlideImageView, bundle, event) -> {
        trackingManager.track("click", Event.getActionObject("image", "listing"), this.ownerFragment.getEventScreenInfo(), null);
    };

    private PMFragment ownerFragment;
    private Context context;
    private PMFeedUnitAdapter adapter;

    /**
     * Same as the full constructor with no like listener.
     */
    public FeedListingItemViewHolder(ViewGroup parent, int viewType, PMFeedUnitAdapter adapter, PMFragment fragment, Domain homeDomain, Domain viewingDomain) {
        this(parent, viewType, adapter, fragment, homeDomain, viewingDomain, null);
    }

    public FeedListingItemViewHolder(ViewGroup parent, int viewType, PMFeedUnitAdapter adapter, PMFragment fragment, Domain homeDomain, Domain viewingDomain, Function1<LikeInfo, Unit> likeListener) {
        super(parent, adapter, viewType, homeDomain);
        ownerFragment = fragment;
        context = fragment.getContext();
        this.adapter = adapter;
        this.homeDomain = homeDomain;
        this.likeListener = likeListener;
        // Four density-independent pixels converted to pixels; the cast drops any fraction.
        padding = (int) ViewUtils.dipToPixels(context, 4);
        this.viewingDomain = viewingDomain;
        // bind the views of the given view type
        if (viewType == R.layout.footer_with_experience_button_and_loader) {
            // The progress bar id comes from the `com.facebook` R class, not the app's own.
            loader = parent.findViewById(com.facebook.R.id.progress_bar);
            experienceLayout = parent.findViewById(R.id.experience_layout);
            footerDescriptionText = parent.findViewById(R.id.footer_description_text);
            changeExperience = parent.findViewById(R.id.change_experience_button);
        } else if (viewType == R.layout.listing_summary_item) {
            layoutBGContainer = parent.findViewById(R.id.layout_bg_container);
            coverShot = parent.findViewById(R.id.covershotView);
            statusView = parent.findViewById(R.id.listingStatusView);
            creatorTextViewt = parent.findViewById(R.id.listingCreatorView);
            titleView = parent.findViewById(R.id.listingTitleView);
            nwtView = parent.findViewById(R.id.nwtTextView);
            priceView = parent.findViewById(R.id.priceView);
            originalPriceView = parent.findViewById(R.id.originalPriceView);
            // The strike-through flag is OR-ed into the existing flags so other paint settings
            // stay, and it is set once here rather than on every bind.
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            sizeView = parent.findViewById(R.id.sizeView);
            actionsContainer = parent.findViewById(R.id.actionsContainer);
            tagListingContainer = parent.findViewById(R.id.tagListingContainer);
            removeTagListingContainer = parent.findViewById(R.id.untag_listing_container);
            likeButton = parent.findViewById(R.id.likeButton);
            addToBundleButton = parent.findViewById(R.id.addToBundleButton);
            shareButton = parent.findViewById(R.id.shareButton);
            poshPassEligibleIcon = parent.findViewById(R.id.posh_pass_icon);
            listingHighlightsOverlay = parent.findViewById(R.id.listing_highlights_overlay);
            shippingDiscountIcon = parent.findViewById(R.id.shipping_discount_icon);
            listingVideoIcon = parent.findViewById(R.id.listing_video_icon);
        }
    }

    // container layout common to all listing summary view
    @Override
    public void render(int position) {
        // Layouts other than these two only get the base class rendering.
        super.render(position);
        int viewType = getItemViewType();
        if (viewType == R.layout.listing_summary_item) {
            // Assumes the adapter holds a `FeedItem` at every listing-card position.
            FeedItem content = (FeedItem) adapter.getItem(position);
            updateListingsView(content, position);
        } else if (viewType == R.layout.footer_with_experience_button_and_loader) {
            updateFooter();
        }
    }

    // footer with the experience button and loader
    private void updateFooter() {
        // Shows one of three states: the see-all-listings prompt, the loader alone, or neither;
        // the owner must be a `ListingsChannelFragment` for the cast to succeed.
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        ListingsChannelFragment fragment = (ListingsChannelFragment) ownerFragment;
        ExperienceFooterStateModel experienceStateModel = fragment.getExperienceStateModel();
        String market = session.getLocalMarket();
        if (experienceStateModel.isExperienceButtonEnabled()) {
            // Not in all market show see all listings button
            if (!"all".equals(market)) {
                // The market loader message is inserted into `listing_footer_message` to build the
                // footer text.
                String marketMessage = Market.getLoaderMessage(market);
                String description = context.getString(R.string.listing_footer_message, marketMessage);
                footerDescriptionText.setText(description);
                experienceLayout.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                changeExperience.setText(R.string.see_all_listings);
                // The button carries "all" under the `change_market_experience` tag and shares the
                // fragment's market-change listener.
                changeExperience.setTag(R.id.change_market_experience, "all");
                changeExperience.setOnClickListener(fragment.getMarketChangeListener());
            }
        } else if (experienceStateModel.isLoaderEnabled()) {
            experienceLayout.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
        } else {
            experienceLayout.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
        }
    }

    // listing summary item
    private void updateListingsView(final FeedItem content, final int position) {
        Context context = itemView.getContext();
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        // Only the first entry of the item's content array is shown, and it must be a
        // `ListingSummary`.
        ListingSummary listing = (ListingSummary) content.contentArray.get(0);

        if (listing != null) {
            ShippingDiscountType shippingDiscountType = listing.getShippingDiscountType();
            FeatureManager fm = FeatureManager.getGlobalFeatureManager();
            // Set when either highlight icon is shown, so the overlay container holding both is
            // shown or hidden to match.
            boolean listingHighlightOverlayVisible = false;
            // Show shipping discount icon only for available listings when the feature is enabled
            if (fm.isAppHighlightListingShippingDiscountGridEnabled() && listing.isAvailableForPurchase() && shippingDiscountType != null && mode != Mode.TAG && mode != Mode.REMOVE && mode != Mode.SHOP) {
                shippingDiscountIcon.setVisibility(View.VISIBLE);
                Drawable drawable = DrawableHelpers.getDrawableCompat(context, shippingDiscountType.getIcon());
                shippingDiscountIcon.setImageDrawable(drawable);
                // For example, a message of "Free Shipping" becomes the description
                // "free_shipping_icon".
                String contentDescription = context.getString(shippingDiscountType.getMessage()).replace(' ', '_').toLowerCase();
                contentDescription = contentDescription + "_icon";
                shippingDiscountIcon.setContentDescription(contentDescription);
                listingHighlightOverlayVisible = true;
            } else {
                shippingDiscountIcon.setVisibility(View.GONE);
                // Clearing the drawable keeps a recycled row from holding the previous listing's
                // icon.
                shippingDiscountIcon.setImageDrawable(null);
            }
            // Show listing video icon when the feature is enabled
            if (fm.isAppHighlightListingVideoGridEnabled() && listing.hasVideo()) {
                listingVideoIcon.setVisibility(View.VISIBLE);
                listingHighlightOverlayVisible = true;
            } else {
                listingVideoIcon.setVisibility(View.GONE);
            }
            // Show listing highlights overlay container if shipping discount icon and/or listing video icon are present
            if (listingHighlightOverlayVisible) {
                listingHighlightsOverlay.setVisibility(View.VISIBLE);
            } else {
                listingHighlightsOverlay.setVisibility(View.GONE);
            }
            // covershot image
            loadCovershot(listing, coverShot, statusView, position);
            // creator
            String creator = context.getString(R.string.by_label) + " " + listing.getUserName();
            creatorTextViewt.setText(creator);
            // Position-based descriptions give each row's views distinct labels, for example
            // "userName5" for row 5.
            String userNamePosition = "userName" + position;
            creatorTextViewt.setContentDescription(userNamePosition);
            String labelPosition = "conditionLabel" + position;
            // Only one condition label shows, chosen in the order NWT, boutique, wholesale; the
            // first true check wins.
            if (listing.isNWT()) {
                nwtView.setVisibility(View.VISIBLE);
                nwtView.setText(context.getResources().getString(R.string.nwt));
            } else if(listing.isRetail()) {
                nwtView.setVisibility(View.VISIBLE);
                nwtView.setText(context.getResources().getString(R.string.boutique).toUpperCase());
            } else if(listing.isWholeSale()) {
                nwtView.setVisibility(View.VISIBLE);
                nwtView.setText(context.getResources().getString(R.string.wholesale).toUpperCase());
            } else {
                nwtView.setVisibility(View.GONE);
            }
            nwtView.setContentDescription(labelPosition);
            //title
            String title = listing.getTitle();
            titleView.setText(title);
            String titleLabelPosition = "titleLabel" + position;
            titleView.setContentDescription(titleLabelPosition);
            // price
            Money priceMoney = listing.getPriceMoney();
            String priceLabelPosition = "priceLabel" + position;
            // Formatted as a whole-number amount for the home domain; nothing on the view is
            // changed when the price is null.
            if (priceMoney != null) {
                priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(priceMoney, homeDomain));
                priceView.setContentDescription(priceLabelPosition);
            }
            // original price
            Money originalPriceMoney = listing.getOriginalPriceMoney();
            String originalPriceLabelPosition = "originalPriceLabel" + position;
            if (originalPriceMoney != null) {
                originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPriceMoney, homeDomain));
                originalPriceView.setContentDescription(originalPriceLabelPosition);
            }
            // size
            listing.getInventory();
            // The viewing domain takes priority, and the listing's origin domain is used only when
            // it is null.
            Domain domain = viewingDomain;
            if (domain == null) {
                domain = listing.getOriginDomain();
            }
            sizeView.setText(context.getString(R.string.size_label, listing.getSizeDisplayString(homeDomain, domain)));
            String sizePosition = "sizeLabel" + position;
            sizeView.setContentDescription(sizePosition);
            // rounded container
            if (layoutBGContainer != null) {
                if (showBorder(listing)) {
                    layoutBGContainer.setBackgroundResource(R.drawable.bg_closet_listing_summary);
                    layoutBGContainer.setPadding(padding, padding, padding, padding);
                } else {
                    layoutBGContainer.setBackgroundResource(R.color.item_bg_color);
                    layoutBGContainer.setPadding(0, 0, 0, 0);
                }
            }
            // posh pass icon
            if (listing.isPoshPassEligible()) {
                poshPassEligibleIcon.setVisibility(View.VISIBLE);
            } else {
                poshPassEligibleIcon.setVisibility(View.GONE);
            }
        }
        // Each case only shows its own container and never hides the others; modes without a case,
        // such as SHOP, leave the action areas as they were.
        switch (mode) {
            case NORMAL:
                actionsContainer.setVisibility(View.VISIBLE);
                // Each helper wires its button for this listing and row; like results come back
                // through `likeActionListener`, bundle results through `addToBundleListener`.
                LikeActionHelper.setLikeButton(likeButton, ownerFragment, position, listing, likeActionListener);
                BundleActionHelper.setAddToBundleButton(addToBundleButton, ownerFragment, position, listing, session.getUserId(), addToBundleListener);
                ShareActionHelper.setShareButton(shareButton, ownerFragment, position, listing);
                break;
            case TAG:
                tagListingContainer.setVisibility(View.VISIBLE);
                // Animates size changes of the tag container; `getLayoutTransition()` must be
                // non-null, which requires the layout to have a LayoutTransition set on that
                // container.
                tagListingContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                TagActionHelper.setButtonInfo(tagListingContainer, listing, callback);
                TextView label = tagListingContainer.findViewById(R.id.tag_listing_text);
                ImageView iconCheckMark = tagListingContainer.findViewById(R.id.icon_check_mark);
                // The tagged state comes from the Boolean stored under the TAGGED tag on the
                // container.
                TagActionHelper.setTaggedButton((Boolean) tagListingContainer.getTag(R.id.TAGGED), label, iconCheckMark);
                break;
            case REMOVE:
                this.removeTagListingContainer.setVisibility(View.VISIBLE);
                View removeView = this.removeTagListingContainer.findViewById(R.id.untag_listing_text);
                // The click handler uses the position captured at this bind; it removes the item,
                // tells the adapter about the removal, rebinds the rows after it, then reports the
                // untagged listing.
                removeView.setOnClickListener(view -> {
                    adapter.removeContent(position);
                    adapter.notifyItemRemoved(position);
                    // The count is taken after removal. With 10 items, removing position 3 leaves
                    // 9, giving a range of (3, 6).
                    adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
                    // The callback must be set, since it is called without a null check.
                    callback.removeTag(listing);
                });
                break;
            case NO_CLICK:
                this.actionsContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tags the image with the listing and its row for `longHoldListener`, attaches tracking data
     * from the screen properties plus listing id, lister id and unit position, loads the image if
     * needed, shows the status badge, and sets up the click behavior for the mode.
     */
    private void loadCovershot(ListingSummary item, PMCovershotGlideImageView covershot, ListingStatusView statusView, int position) {
        covershot.setTag(item);
        covershot.setTag(R.id.ITEM_POSITION, position);
        covershot.setTrackingScreenInfo(ownerFragment.getEventScreenInfo());
        EventProperties<String, Object> properties = ownerFragment.getEventScreenProperties();
        String listingID = item.getIdAsString();
        String listerID = item.getUserId();
        EventProperties listingProperties = new EventProperties<>();
        listingProperties.put("listing_id", listingID);
        listingProperties.put("lister_id", listerID);
        listingProperties.put("unit_position", position);
        covershot.setTrackingProperties(Event.merge(properties, listingProperties));
        covershot.setTrackingLabel("listing");
        covershot.setListingId(listingID);
        String name = "coverShot" + position;
        covershot.setContentDescription(name);
        String imageUrl = item.getSmallCovershot();
        String largeImageUrl = item.getRegularCovershot();
        // The image is reloaded only when it shows neither the small nor the regular URL, which
        // avoids reloading a recycled row that already shows this listing; the small URL is
        // preferred, with the regular URL as fallback.
        if (!covershot.getImageURL().equals(imageUrl)
                && !covershot.getImageURL().equals(largeImageUrl)) {
            covershot.loadImage(imageUrl != null ? imageUrl : largeImageUrl);
        }
        Inventory.ListingStatus listingStatus = item.getListingStatus();
        // Show or hide BAG status flags
        if (item.isAvailableForPurchase()) {
            statusView.setVisibility(View.GONE);
        } else {
            // For example, row 2 with availability string "S" gets the description
            // "availabilityTag2S".
            String statusPosition = "availabilityTag" + position + item.getAvailabilityStatusString();
            statusView.setVisibility(View.VISIBLE);
            statusView.updateForListing(listingStatus, item.getMakeAvailableAt());
            statusView.bringToFront();
            statusView.setContentDescription(statusPosition);

        }
        // NORMAL enables the long-press popup and clears the custom click listener; the picking
        // modes only track taps and turn long press off; SHOP has no case and keeps whatever the
        // row had before.
        switch (mode) {
            case NORMAL:
                covershot.setCustomOnClickListener(null);
                covershot.setLongClickable(true);
                covershot.setOnLongClickListener(longHoldListener);
                break;
            case TAG:
            case REMOVE:
            case NO_CLICK:
                covershot.setCustomOnClickListener(customOnClickListener);
                covershot.setLongClickable(false);
                break;
        }
    }

    /**
     * True only when a visit time is set and it is at or before the first published date, so a
     * listing published at the exact visit time still gets the border.
     */
    private boolean showBorder(ListingSummary listingSummary) {
        Date publishedDate = DateUtils.getDateFromString(listingSummary.getFirstPublishedAt());
        return (visitedTime != null && visitedTime.compareTo(publishedDate) <= 0);
    }

    /**
     * Pass null to turn the border off; takes effect on the next render.
     */
    public void setVisitedTime(Date visitedTime) {
        this.visitedTime = visitedTime;
    }

    /**
     * Sums the row's left edge, the container's left offset and half the like button's width; for
     * example 100 + 12 + 48 / 2 gives 136; only valid for the listing layout, where the container
     * exists.
     */
    private float getMiddleOfLike() {
        return this.itemView.getLeft() + this.layoutBGContainer.getLeft() + (this.likeButton.getMeasuredWidth() / 2f);
    }

    /**
     * Must be set before rendering in TAG or REMOVE mode.
     */
    public void setCallback(TagListingCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect on the next render of this row.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Affects only the size label, on the next render.
     */
    public void updateViewingDomain(Domain domain){
        viewingDomain = domain;
    }

}
