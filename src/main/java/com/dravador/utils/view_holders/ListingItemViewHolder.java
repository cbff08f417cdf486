/*
 * Binds one row of a listing grid, which is either a promo banner, a listing card, a paging footer
 * or a footer that offers to switch experience. The constructor looks up only the views of the
 * layout it is given, and update() switches on getItemViewType() against the same layout ids, so
 * the two must agree or the branch will touch unset views. The setters store mode, visited time,
 * header height, listeners and a tag callback, which update() and the click listeners read at bind
 * time, so they take effect from the next bind. Listing cards hand like, bundle, share, tag and
 * long-press handling to helper classes and report interactions through the shared
 * EventTrackingManager.
 */
package com.dravador.utils.view_holders;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.ListingSummaryAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PromoBanner;
import com.dravador.data_model.models.ShippingDiscountType;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel;
import com.dravador.design.helpers.DrawableHelpers;
import com.dravador.listing.generic.ListingFooterModel;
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
import com.dravador.utils.meta_data.Market;
import com.dravador.utils.view.ImageViewUtils;
import com.dravador.views.ListingStatusView;

import java.util.Collections;
import java.util.Date;

public class ListingItemViewHolder extends PMRecyclerViewHolder {
    /**
     * Context of the owner fragment, used by setupPromoBanner for its default colors; update()
     * uses the item view's own context instead.
     */
    private Context context;
    private PMFragment ownerFragment;
    private ListingSummaryAdapter adapter;
    /**
     * Time the user last visited; while null, showBorder() is always false and no listing gets the
     * new-listing frame.
     */
    private Date visitedTime = null;
    /**
     * 4dp converted to pixels in the full constructor and applied on every side of listings framed
     * as unseen.
     */
    private int padding = 0;
    /**
     * Applied as the minimum height when the row's view type is 0.
     */
    private int headerHeight;
    private int listingCount;
    private String experienceFooterText;
    /**
     * When non-null, overrides each listing's own origin domain for the size text; it can be
     * swapped with updateViewingDomain().
     */
    private Domain viewingDomain;
    /**
     * Domain used to format prices and sizes; set by both constructors.
     */
    private final Domain homeDomain;
    /**
     * Attached to the change-experience button when the footer offers to see all markets; it reads
     * the market from the button's tag.
     */
    private View.OnClickListener marketChangeListener;
    private View.OnClickListener domainChangeListener;
    private TextClickListener mySizeClickListener;
    /**
     * Defaults to NORMAL; decides which overlay a listing card shows (tag, untag or actions) and
     * how its cover shot reacts to clicks.
     */
    private ListingSummaryAdapter.Mode mode = ListingSummaryAdapter.Mode.NORMAL;
    /**
     * Used by TAG mode for the tag button and by REMOVE mode when a listing is untagged.
     */
    private TagListingCallback callback;

    private final EventTrackingManager trackingManager = EventTrackingManager.getInstance();

    // Views
    // Listings
    private RelativeLayout layoutBGContainer;
    /**
     * The listing card views below stay null unless the holder was built for the listing summary
     * layout.
     */
    private PMCovershotGlideImageView coverShot;
    private ListingStatusView statusView;
    private TextView creatorTextViewt,titleView;
    private PMTextView nwtView;
    private TextView priceView,originalPriceView;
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
    private ProgressBar pagingLoader;

    // Footer
    private PMTextView footerText;

    /**
     * The experience footer views stay null unless the holder was built for that footer layout.
     */
    private ProgressBar loader;
    private LinearLayout experienceLayout;
    private PMTextView footerDescriptionText;
    private PMButton changeExperience;

    //banner
    private LinearLayout bannerContainer;
    /**
     * The banner views stay null unless the holder was built for the banner layout.
     */
    private PMTextView bannerTextView;
    private PMGlideImageView bannerLeftImage, bannerRightImage;




    /*
     *  Constructor for the typed holders; the views are looked up according to the layout resource.
     */
    public ListingItemViewHolder(View itemView, int resourceId, PMFragment ownerFragment, ListingSummaryAdapter adapter,
                                 int listingCount, String experienceFooterText, Domain homeDomain, Domain viewingDomain) {
        super(itemView);

        //initialise all the feilds.

        this.ownerFragment = ownerFragment;
        // The fragment must be non-null here; a null fragment throws before any view is looked up.
        this.context = ownerFragment.getContext();
        this.adapter = adapter;
        this.homeDomain = homeDomain;
        // Converts 4dp to pixels and truncates, so on a screen with density 2.0 this gives 8.
        this.padding = (int) ViewUtils.dipToPixels(context,4);
        this.listingCount = listingCount;
        this.experienceFooterText = experienceFooterText;
        this.viewingDomain = viewingDomain;

        //get the type of holder and initialise it accordingly. The assumption is that all the necessary components will exist.
        switch (resourceId) {
            // Each case caches only its own layout's views; any other id, including the header
            // type 0, leaves every view field null.
            case R.layout.banner_item:
                bannerContainer = itemView.findViewById(R.id.banner_container);
                bannerTextView = itemView.findViewById(R.id.banner_text);
                bannerLeftImage = itemView.findViewById(R.id.banner_left_image);
                bannerRightImage = itemView.findViewById(R.id.banner_right_image);
                break;
            case R.layout.listing_summary_item:
                layoutBGContainer = itemView.findViewById(R.id.layout_bg_container);
                coverShot = itemView.findViewById(R.id.covershotView);
                statusView = itemView.findViewById(R.id.listingStatusView);
                creatorTextViewt = itemView.findViewById(R.id.listingCreatorView);
                titleView = itemView.findViewById(R.id.listingTitleView);
                nwtView = itemView.findViewById(R.id.nwtTextView);
                priceView = itemView.findViewById(R.id.priceView);
                originalPriceView = itemView.findViewById(R.id.originalPriceView);
                // ORs the strike-through flag into the existing paint flags once, so it stays set
                // across every later bind of this holder.
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sizeView = itemView.findViewById(R.id.sizeView);
                actionsContainer = itemView.findViewById(R.id.actionsContainer);
                tagListingContainer =  itemView.findViewById(R.id.tagListingContainer);
                removeTagListingContainer = itemView.findViewById(R.id.untag_listing_container);
                likeButton = itemView.findViewById(R.id.likeButton);
                addToBundleButton = itemView.findViewById(R.id.addToBundleButton);
                shareButton = itemView.findViewById(R.id.shareButton);
                poshPassEligibleIcon = itemView.findViewById(R.id.posh_pass_icon);
                listingHighlightsOverlay = itemView.findViewById(R.id.listing_highlights_overlay);
                shippingDiscountIcon = itemView.findViewById(R.id.shipping_discount_icon);
                listingVideoIcon = itemView.findViewById(R.id.listing_video_icon);
                break;
            case R.layout.listing_grid_footer:
                // Both footer layouts use the same progress bar id, which comes from a library's
                // resource class rather than the app's.
                pagingLoader = itemView.findViewById(com.facebook.R.id.progress_bar);
                footerText = itemView.findViewById(R.id.footer_text);
                break;
            case R.layout.footer_with_experience_button_and_loader:
                loader = itemView.findViewById(com.facebook.R.id.progress_bar);
                experienceLayout = itemView.findViewById(R.id.experience_layout);
                footerDescriptionText = itemView.findViewById(R.id.footer_description_text);
                changeExperience = itemView.findViewById(R.id.change_experience_button);
                break;
            default:
        }
    }

    //static holder without any view lookups.
    public ListingItemViewHolder(View itemView, Domain homeDomain) {
        // Sets only homeDomain and leaves context, fragment and adapter null; of the update()
        // branches, only view type 0 uses nothing but itemView and headerHeight.
        super(itemView);
        this.homeDomain = homeDomain;
    }

    @SuppressLint("SetTextI18n")
    public void update(Object model, int position) {
        // The view type is the layout resource id, so the cases below compare it with the same ids
        // the constructor switched on.
        super.update(model,position);
        int holderItemType = this.getItemViewType();
        // Shadows the context field with the item view's context for the rest of this method.
        Context context = itemView.getContext();
        PMApplicationSession pmSession = PMApplicationSession.GetPMSession();


        // The domain cache is used only by the experience footer branch to turn domain names into
        // display names.
        DomainListCacheHelper cacheHelper  = PMApplication.getApplicationObject().getApplicationComponent().getDomainListCacheHelper();
        Domain originDomain = null;
        switch (holderItemType) {
            case R.layout.banner_item:
                //set the promo banner.
                PromoBanner banner =(PromoBanner) model;
                setupPromoBanner(banner);
                break;
            case R.layout.listing_summary_item:

                //get the listing item and set the adapter views with model.
                ListingSummary item = ((ListingSummary) model);
                if (item != null) {

                    //Shipping Discounts Icon/
                    ShippingDiscountType shippingDiscountType = item.getShippingDiscountType();

                    // The shipping icon shows only when the feature flag is on, the listing can be
                    // bought, it has a discount type, and the mode is NORMAL or NO_CLICK, since
                    // TAG, REMOVE and SHOP are excluded.
                    FeatureManager featureManager = FeatureManager.getGlobalFeatureManager();
                    boolean shippingDiscountFlagEnabled = featureManager.isAppHighlightListingShippingDiscountGridEnabled();
                    boolean shouldShowShippingDiscountIcon = shippingDiscountFlagEnabled
                            && item.isAvailableForPurchase()
                            && shippingDiscountType != null
                            && mode != ListingSummaryAdapter.Mode.TAG
                            && mode != ListingSummaryAdapter.Mode.REMOVE
                            && mode != ListingSummaryAdapter.Mode.SHOP;
                    if (shouldShowShippingDiscountIcon) {
                        shippingDiscountIcon.setVisibility(View.VISIBLE);

                        Drawable iconDrawable = DrawableHelpers.getDrawableCompat(context, shippingDiscountType.getIcon());

                        shippingDiscountIcon.setImageDrawable(iconDrawable);

                        // the discount message in lowercase with underscores, suffixed with "_icon"
                        String shippingDiscountDesc = context.getString(shippingDiscountType.getMessage())
                                .replace(' ', '_')
                                .toLowerCase() + "_icon";
                        shippingDiscountIcon.setContentDescription(shippingDiscountDesc);

                    } else {
                        // The drawable is cleared as well so a recycled card does not keep the
                        // previous listing's icon in memory or on screen.
                        shippingDiscountIcon.setVisibility(View.GONE);
                        shippingDiscountIcon.setImageDrawable(null);
                    }

                    // Video Icon

                    boolean listingHighlightFlagEnabled = featureManager.isAppHighlightListingVideoGridEnabled();
                    boolean hasVideo = item.hasVideo();
                    boolean showListingVideoIcon = listingHighlightFlagEnabled && hasVideo;

                    if (showListingVideoIcon) {
                        listingVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        listingVideoIcon.setVisibility(View.GONE);
                    }


                    // Gradient Overlay

                    boolean shouldShowGradientOverlay = shouldShowShippingDiscountIcon || showListingVideoIcon;
                    if (shouldShowGradientOverlay) {
                        listingHighlightsOverlay.setVisibility(View.VISIBLE);
                    } else {
                        listingHighlightsOverlay.setVisibility(View.GONE);
                    }


                    // Stores the item and position as tags on the cover shot; the long-press
                    // listener reads them back later.
                    loadCovershot(item, coverShot, statusView, position);
                    //set the creator name
                    String creator_string = context.getString(R.string.by_label) +
                            " " + item.getUserName();
                    creatorTextViewt.setText(creator_string);
                    // Content descriptions take a fixed prefix plus the adapter position, so
                    // position 3 gives "userName3", which tells the rows apart.
                    creatorTextViewt.setContentDescription("userName" + position);

                    String conditionLabel = "conditionLabel" + position;
                    // The first true flag wins in the order NWT, retail, wholesale; a listing with
                    // none of them hides the label.
                    if (item.isNWT()){
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(context.getResources().getString(R.string.nwt));
                    }else if (item.isRetail()){
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(context.getResources().getString(R.string.boutique).toUpperCase());
                    }else if (item.isWholeSale()){
                        nwtView.setVisibility(View.VISIBLE);
                        nwtView.setText(context.getResources().getString(R.string.wholesale).toUpperCase());
                    }else {
                        nwtView.setVisibility(View.GONE);
                    }
                    nwtView.setContentDescription(conditionLabel);
                    //set the title
                    titleView.setText(item.getTitle());
                    String titleLabel = "titleLabel" + position;
                    titleView.setContentDescription(titleLabel);

                    //set the price
                    Money price = item.getPriceMoney();
                    String priceLabel = "priceLabel" + position;
                    if (price != null) {
                        // Prices are shown as whole numbers, formatted for the home domain.
                        priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(price, homeDomain));
                        priceView.setContentDescription(priceLabel);
                    }

                    Money originalPrice = item.getOriginalPriceMoney();
                    String originaPriceLabel = "originalPriceLabel" + position;
                    if (originalPrice != null) {
                        originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPrice, homeDomain));
                        originalPriceView.setContentDescription(originaPriceLabel);
                    }
                    item.getInventory();

                    //set the size
                    if (viewingDomain == null) {
                        originDomain = item.getOriginDomain();
                    } else {
                        originDomain = viewingDomain;
                    }

                    sizeView.setText(context.getString(R.string.size_label, item.getSizeDisplayString(homeDomain, originDomain)));
                    String sizeLabel = "sizeLabel" + position;
                    sizeView.setContentDescription(sizeLabel);


                    // need tp add a border/padding layer around the listings which weren't seen(new listings).
                    if (layoutBGContainer != null) {
                        // Listings first published at or after the visited time get the framed
                        // background and padding; the others get the plain color and no padding.
                        if (showBorder(item)) {
                            layoutBGContainer.setBackgroundResource(R.drawable.bg_closet_listing_summary);
                            layoutBGContainer.setPadding(padding, padding, padding, padding);

                        } else {
                            layoutBGContainer.setBackgroundResource(R.color.item_bg_color);
                            layoutBGContainer.setPadding(0, 0, 0, 0);
                        }
                    }

                    if (item.isPoshPassEligible()) {
                        poshPassEligibleIcon.setVisibility(View.VISIBLE);
                    } else {
                        poshPassEligibleIcon.setVisibility(View.GONE);
                    }

                }
                // The overlay for the current mode is chosen after the card is filled; a mode not
                // listed here, such as SHOP, leaves the overlays as they were.
                switch (mode) {

                    case TAG:
                        tagListingContainer.setVisibility(View.VISIBLE);
                        // The container must already have a LayoutTransition, as
                        // getLayoutTransition() is called on it directly.
                        tagListingContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                        TagActionHelper.setButtonInfo(tagListingContainer, item, callback);

                        TextView tagListingText = tagListingContainer.findViewById(R.id.tag_listing_text);
                        ImageView checkMark = tagListingContainer.findViewById(R.id.icon_check_mark);

                        // The tagged state is read from the container's TAGGED tag after
                        // setButtonInfo() has run on it, then used to set the text and check mark.
                        TagActionHelper.setTaggedButton((Boolean) tagListingContainer.getTag(R.id.TAGGED), tagListingText, checkMark);

                        break;
                    case REMOVE:
                        removeTagListingContainer.setVisibility(View.VISIBLE);
                        View untagListingText = removeTagListingContainer.findViewById(R.id.untag_listing_text);

                        // The lambda keeps the position from this bind, so after removal the range
                        // change rebinds the later rows and gives their listeners their new
                        // positions.
                        untagListingText.setOnClickListener(v -> {
                            adapter.removeContent(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                            callback.removeTag(item);
                        });
                        break;
                    // Like and bundle results come back through the listeners below; the bundle
                    // helper also gets the signed-in user id from the session.
                    case NORMAL:
                        actionsContainer.setVisibility(View.VISIBLE);

                        LikeActionHelper.setLikeButton(likeButton, ownerFragment, position, item, likeListener);
                        BundleActionHelper.setAddToBundleButton(addToBundleButton, ownerFragment, position, item, pmSession.getUserId(), addToBundleListener);
                        ShareActionHelper.setShareButton(shareButton, ownerFragment, position, item);
                        break;

                    case NO_CLICK:
                        actionsContainer.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.layout.listing_grid_footer:
                // While the loader is showing, the footer text is hidden; otherwise the text shows
                // only when a size link listener has been set.
                ListingFooterModel listingFooterModel = ((ListingFooterModel) model);
                if (listingFooterModel.getShouldShowLoader()) {
                    pagingLoader.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.GONE);
                } else {
                    pagingLoader.setVisibility(View.GONE);
                    if (mySizeClickListener != null) {
                        footerText.setVisibility(View.VISIBLE);
                        footerText.setLinkString(R.string.just_picked_my_size_footer_text, Collections.singletonList(""), mySizeClickListener);
                    } else {
                        footerText.setVisibility(View.GONE);
                    }
                }
                break;
            case R.layout.footer_with_experience_button_and_loader:
                ExperienceFooterStateModel footerStateModel = ((ExperienceFooterStateModel) model);
                // Both values come from the session as strings; the local homeDomain shadows the
                // Domain field of the same name inside this case.
                String homeMarket = pmSession.getLocalMarket();
                String homeDomain = pmSession.getLocalViewingDomain();
                // The footer has three states: an experience prompt, a loader, or nothing.
                if (footerStateModel.isExperienceButtonEnabled()) {

                    // The footer's data is treated as a domain name string; a null value falls
                    // through to the market check.
                    String newDomain = (String) footerStateModel.getData();

                    // A domain that differs from the home domain offers a switch to it, and the
                    // tags carry the current market and new domain for domainChangeListener to
                    // read.
                    if (newDomain != null && !homeDomain.equals(newDomain)) {
                        Domain myDomain = cacheHelper.getDomain(homeDomain);
                        Domain newVertical = cacheHelper.getDomain(newDomain);
                        String footerMessage = context.getString(R.string.empty_closet_domains_different, myDomain.getDisplayName(), newVertical.getDisplayName());
                        footerDescriptionText.setText(footerMessage);
                        experienceLayout.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                        changeExperience.setText(context.getString(R.string.switch_to_producer_domain, newVertical.getDisplayName()));
                        changeExperience.setTag(R.id.change_market_experience, homeMarket);
                        changeExperience.setTag(R.id.change_domain_experience, newDomain);
                        changeExperience.setOnClickListener(domainChangeListener);
                    } else if (!"all".equals(homeMarket)) {
                        String footerMessage = context.getString(R.string.listing_footer_message, Market.getLoaderMessage(homeMarket));
                        footerDescriptionText.setText(footerMessage);
                        experienceLayout.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                        changeExperience.setText(R.string.see_all_listings);
                        // The market tag is set to "all" for marketChangeListener; the domain tag
                        // is not set on this path.
                        changeExperience.setTag(R.id.change_market_experience, "all");
                        changeExperience.setOnClickListener(marketChangeListener);
                    }
                } else if (footerStateModel.isLoaderEnabled()) {
                    experienceLayout.setVisibility(View.GONE);
                    loader.setVisibility(View.VISIBLE);
                } else {
                    experienceLayout.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                }
                break;
            case 0:
                // View type 0 is a spacer whose minimum height comes from setHeaderHeight().
                itemView.setMinimumHeight((headerHeight));
                break;
        }
    }


    /**
     * The banner text is parsed as HTML, each side image is loaded or hidden, and colors are
     * changed only when the banner gives a hex string, with white text and the default banner
     * color passed as fallbacks to the conversion.
     */
    private void setupPromoBanner(PromoBanner item){
        /* Set Promo Banner Container, Text, Left Image and Right Image if they are not null */
        bannerTextView.setText(Html.fromHtml(item.text));
        if(item.icon_image != null){
            ImageViewUtils.loadImageToggleVisibility(bannerLeftImage, item.icon_image.getPictureUrl());
        } else {
            bannerLeftImage.setVisibility(View.GONE);
        }
        if(item.right_image != null){
            ImageViewUtils.loadImageToggleVisibility(bannerRightImage, item.right_image.getPictureUrl());
        } else {
            bannerRightImage.setVisibility(View.GONE);
        }

        // Set Text Color
        int defaultColorWhite = ContextCompat.getColor(context, R.color.textColorWhite);
        if(item.text_color != null){
            bannerTextView.setTextColor(ColorUtils.hexToColor(item.text_color, defaultColorWhite));
        }
        // Set BG Color
        int defalutBackgroundColor = ContextCompat.getColor(context, R.color.bannerDefaultColor);
        if(item.bg_color != null){
            bannerContainer.setBackgroundColor(ColorUtils.hexToColor(item.bg_color, defalutBackgroundColor));
        }
    }

    /**
     * Fills the cover shot's tags, tracking data and image, then the sold/unavailable status and
     * the mode-specific click handling.
     */
    private void loadCovershot(ListingSummary item, PMCovershotGlideImageView covershot, ListingStatusView statusView, int position) {
        //this sets all the listeners that are going to be applied to this image view.
        covershot.setTag(item);
        covershot.setTag(R.id.ITEM_POSITION, position);
        covershot.setTrackingScreenInfo(ownerFragment.getEventScreenInfo());

        EventProperties fragProps = ownerFragment.getEventScreenProperties();
        String listingId = item.getIdAsString();
        String userId = item.getUserId();
        EventProperties itemProps = new EventProperties();
        itemProps.put("listing_id", listingId);
        itemProps.put("lister_id", userId);
        itemProps.put("unit_position", position);

        // Screen-level properties from the fragment are merged with this listing's id, lister id
        // and position for the image's own tracking.
        EventProperties properties = Event.merge(fragProps, itemProps);

        covershot.setTrackingProperties(properties);

        covershot.setTrackingLabel("listing");
        //set the listing ID
        covershot.setListingId(listingId);

        covershot.setContentDescription("coverShot" + position);
        String smallCoverShotUrl = item.getSmallCovershot();
        String regularCovershotUrl = item.getRegularCovershot();

        //only loads the image if the current one differs from both covershot urls. basic caching.
        if (!covershot.getImageURL().equals(smallCoverShotUrl) && !covershot.getImageURL().equals(regularCovershotUrl)) {
            if (smallCoverShotUrl != null) {
                covershot.loadImage(smallCoverShotUrl);
            } else {
                covershot.loadImage(regularCovershotUrl);
            }
        }

        Inventory.ListingStatus listingStatus = item.getListingStatus();
        // Listings that can be bought hide the status view; others show it in front of the image
        // with their status and available-at time.
        if (item.isAvailableForPurchase()) {
            statusView.setVisibility(View.GONE);
        } else {
            // Joins prefix, position and the status text, so position 2 with status text "Sold"
            // gives "availabilityTag2Sold".
            String availabilityStatusLabel = "availabilityTag" + position + item.getAvailabilityStatusString();
            statusView.setVisibility(View.VISIBLE);
            statusView.updateForListing(listingStatus, item.getMakeAvailableAt());
            statusView.bringToFront();
            statusView.setContentDescription(availabilityStatusLabel);
        }

        // Non-normal modes only track the click and turn off long press; NORMAL clears the custom
        // listener and turns on the long-press menu. SHOP matches no case and keeps the previous
        // settings.
        switch (mode) {

            case TAG:
            case REMOVE:
            case NO_CLICK:
                covershot.setCustomOnClickListener(customOnClickListener);
                covershot.setLongClickable(false);

                break;

            case NORMAL:
                // The long hold on the covershot will show up context menu shared, add to bundle, etc.
                covershot.setCustomOnClickListener(null);
                covershot.setLongClickable(true);
                covershot.setOnLongClickListener(longHoldListener);
                break;
        }
    }

    /**
     * Opens the long-press action popup for the tagged listing, gives it the adapter and position,
     * and tracks a "long_press" event; it returns true and so consumes the press even when no item
     * is tagged.
     */
    PMLongClickListener longHoldListener = new PMLongClickListener() {
        @Override
        public boolean onPMLongClick(View v) {
            ListingSummary item = (ListingSummary) v.getTag();
            if (item != null) {
                ListingLongPressActionPopupHelper helper = new ListingLongPressActionPopupHelper(ownerFragment, item);
                // The position tag must be set before a long press, as it is cast to Integer and
                // unboxed; loadCovershot sets it on every bind.
                helper.setAdapterAndPosition(adapter, (Integer) v.getTag(R.id.ITEM_POSITION));
                helper.launchListingPopup();

                EventProperties properties = new EventProperties();
                properties.put("listing_id", item.getIdAsString());

                trackingManager.track("long_press", Event.getActionObject("image", "listing"), ownerFragment.getEventScreenInfo(), properties);
            }
            return true;
        }
    };

    /**
     * Returns true when visitedTime is set and is at or before the first-published date; a visit
     * at 10:00 and a publish at 11:00 give compareTo below zero, so the listing is framed.
     */
    private boolean showBorder(ListingSummary item) {
        Date publishedAt = DateUtils.getDateFromString(item.getFirstPublishedAt());
        return ((visitedTime != null) && (visitedTime.compareTo(publishedAt) <= 0));
    }

    /**
     * On success, a screen launched only to add to a bundle is closed; otherwise the bundle page
     * opens for the current user and the seller. On failure, a "not_for_purchase" alert view is
     * tracked.
     */
    private BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void success(ListingSummary item, String userId) {

            PMActivity activity = ownerFragment.getParentActivity();
            if (adapter.isAddToBundleLaunch()) {
                activity.finishFragment(ownerFragment);
            } else {
                BundleActionHelper.launchBundlePage(activity, userId, item.getUserId());
            }
        }

        @Override
        public void onFailure() {
            trackingManager.track("view", Event.getScreenObject("alert", "not_for_purchase"), ownerFragment.getEventScreenInfo(), ownerFragment.getEventScreenProperties());
        }
    };

    /**
     * Used in TAG, REMOVE and NO_CLICK modes; it tracks a listing image click with no extra
     * properties.
     */
    private final PMGlideImageViewOnClickListener customOnClickListener = (view, source, position) -> trackingManager.track("click", Event.getActionObject("image", "listing"), ownerFragment.getEventScreenInfo(), null);

    /**
     * Both like and unlike ask the adapter to rebind the row at the position the helper reports,
     * so the button shows the new state.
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
     * Read by showBorder() on each bind; set it before binding for the frame to reflect it.
     */
    public void setVisitedTime(Date visitedTime) {
        this.visitedTime = visitedTime;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setMarketChangeListener(View.OnClickListener marketChangeListener) {
        this.marketChangeListener = marketChangeListener;
    }

    public void setDomainChangeListener(View.OnClickListener domainChangeListener) {
        this.domainChangeListener = domainChangeListener;
    }

    public void setMySizeClickListener(TextClickListener mySizeClickListener) {
        this.mySizeClickListener = mySizeClickListener;
    }

    public void setCallback(TagListingCallback callback) {
        this.callback = callback;
    }

    /**
     * Read both in update() and in loadCovershot(), so a change takes effect on the next bind of
     * the row.
     */
    public void setMode(ListingSummaryAdapter.Mode mode) {
        this.mode = mode;
    }

    /**
     * Replaces the domain used for size text; rows already bound keep their old text until
     * rebound.
     */
    public void updateViewingDomain(Domain domain) {
        this.viewingDomain = domain;
    }
}
