/*
 * Holds the remote feature-flag payload that Gson fills from JSON, and gives the app null-safe
 * accessors over it. The nested settings class maps each JSON key to a per-feature model. The
 * outer class owns one instance of it, and every getter reads straight from that instance on each
 * call; nothing is cached. When a key is absent, accessors follow a few fixed fallbacks. Boolean
 * checks return false, some return a default object or collection, and a few return null or the
 * raw field, which callers must check. The timestamp string is parsed on demand.
 */
package com.dravador.data.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data.models.nested.AppAndroidDeeplinkV2;
import com.dravador.data.models.nested.AppAndroidMyCollegeV2;
import com.dravador.data.models.nested.AppAuctionsSwipeToBidFS;
import com.dravador.data_model.models.inner_models.AppClearNotificationOnClick;
import com.dravador.data.models.nested.AppClosetNotifications;
import com.dravador.data.models.nested.AppClosetRedesignV2;
import com.dravador.data_model.models.inner_models.AppClosetSearch;
import com.dravador.data_model.models.inner_models.AppCopyListing;
import com.dravador.data.models.nested.AppCuratedShows;
import com.dravador.data_model.models.inner_models.AppDisplayVideoAfterCovershot;
import com.dravador.data_model.models.inner_models.AppDoNotSetAllSticky;
import com.dravador.data.models.nested.AppEndOfSearch;
import com.dravador.data_model.models.inner_models.AppFindSimilarRemoveSubCategoryFilter;
import com.dravador.data.models.nested.AppGridViewTileV2;
import com.dravador.data_model.models.inner_models.AppHighlightListingShippingDiscountDetails;
import com.dravador.data_model.models.inner_models.AppHighlightListingShippingDiscountGrid;
import com.dravador.data_model.models.inner_models.AppHighlightListingVideoGrid;
import com.dravador.data.models.nested.AppImpressionTracking;
import com.dravador.data_model.models.inner_models.AppListingDefaultSort;
import com.dravador.data_model.models.inner_models.AppListingDetailsSellSimilar;
import com.dravador.data.models.nested.AppListingFullScreenImageGallery;
import com.dravador.data.models.nested.AppListingImageGallery;
import com.dravador.data_model.models.inner_models.AppListingSellerShippingDiscounts;
import com.dravador.data_model.models.inner_models.AppListingVideoAutoPlay;
import com.dravador.data_model.models.inner_models.AppListingVideoConsumption;
import com.dravador.data_model.models.inner_models.AppListingVideoCreation;
import com.dravador.data.models.nested.AppLivePartyAvailableFilterAsDefault;
import com.dravador.data_model.models.inner_models.AppMarketsV3;
import com.dravador.data_model.models.inner_models.AppMoveAffirmBannerListingDetails;
import com.dravador.data.models.nested.AppMyDravador;
import com.dravador.data.models.nested.AppMyDravadorCreateListing;
import com.dravador.data_model.models.inner_models.AppMySalesBulkActions;
import com.dravador.data.models.nested.AppMyShows;
import com.dravador.data.models.nested.AppMySizeDefaultOff;
import com.dravador.data.models.nested.AppPoshLens;
import com.dravador.data.models.nested.AppPoshLensCameraTab;
import com.dravador.data.models.nested.AppPreSearch;
import com.dravador.data.models.nested.AppPromotedPosts;
import com.dravador.data.models.nested.AppPromotedPostsWrapper;
import com.dravador.data.models.nested.AppPushPromptPopup;
import com.dravador.data.models.nested.AppQuickAccessFilters;
import com.dravador.data_model.models.inner_models.AppShippingFilter;
import com.dravador.data.models.nested.AppShowsSearch;
import com.dravador.data_model.models.inner_models.AppSuggestedUserBadges;
import com.dravador.data_model.models.inner_models.AppTargetObjPushWithNews;
import com.dravador.data.models.nested.AuctionsFS;
import com.dravador.data.models.nested.AutoFillListingFeature;
import com.dravador.data.models.nested.BuyerOfferOption;
import com.dravador.data.models.nested.BuyerOfferSuggestions;
import com.dravador.data.models.nested.ContentFilter;
import com.dravador.data_model.models.inner_models.DroppingSoonFeature;
import com.dravador.data_model.models.inner_models.DroppingSoonFeatureWrapper;
import com.dravador.data.models.nested.ExploreShowsDrawer;
import com.dravador.data_model.models.inner_models.FindSimilar;
import com.dravador.data_model.models.inner_models.GridViewSimilarListings;
import com.dravador.data_model.models.inner_models.ListingFeature;
import com.dravador.data.models.nested.Livestream;
import com.dravador.data_model.models.inner_models.MakeAnOfferFeature;
import com.dravador.data_model.models.inner_models.MySalesBulkActions;
import com.dravador.data.models.nested.MySizeDefaultFilter;
import com.dravador.data.models.nested.NewCaGSTRegulation;
import com.dravador.data_model.models.inner_models.PriceSuggesterFeature;
import com.dravador.data.models.nested.QRCodeHostnameAllowList;
import com.dravador.data_model.models.inner_models.RecentSearchCount;
import com.dravador.data.models.nested.RoktOnBundleOffer;
import com.dravador.data.models.nested.RoktOnBundleOrder;
import com.dravador.data.models.nested.RoktOnItemOffer;
import com.dravador.data.models.nested.RoktOnItemOrder;
import com.dravador.data.models.nested.RoktOnSellerOffer;
import com.dravador.data_model.models.inner_models.SearchResultDisplayCount;
import com.dravador.data.models.nested.SquareFitImageListingImage;
import com.dravador.triggers.TriggerThresholds;
import com.dravador.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;

/**
 * Extends java.util.Observable, so observers can register on an instance. This class itself
 * defines no setters; its state comes from deserialization.
 */
public class Features extends Observable {

    /**
     * Non-static inner class, so each instance is tied to an enclosing Features. Its fields are
     * package-private and have no accessors of their own; the shown code reads them only through
     * the outer getters. A field stays null when its JSON key is missing, which is why every outer
     * accessor tests it before use.
     */
    public class FeatureSettings {

        ListingFeature listing;

        @SerializedName("app_find_similar")
        FindSimilar findSimilar;

        @SerializedName("app_buyer_offer_suggestions_v2")
        BuyerOfferSuggestions buyerOfferSuggestions;

        MakeAnOfferFeature offers;

        @SerializedName("app_my_sales_bulk_actions")
        AppMySalesBulkActions appMySalesBulkActions;

        @SerializedName("app_my_shows")
        AppMyShows appMyShows;

        @SerializedName("app_find_similar_remove_subcat_filter")
        AppFindSimilarRemoveSubCategoryFilter appFindSimilarRemoveSubCategoryFilter;


        /**
         * The snake_case field name doubles as the JSON key "offer_to_likers" under default
         * naming.
         */
        OffersToLikers offer_to_likers;

        @SerializedName("app_push_prompt_pop_up")
        AppPushPromptPopup appPushPromptPopup;

        @SerializedName("app_suggested_user_badges")
        AppSuggestedUserBadges appSuggestedUserBadges;

        @SerializedName("app_copy_listing")
        AppCopyListing appCopyListing;

        @SerializedName("app_shipping_filter")
        AppShippingFilter appShippingFilter;

        @SerializedName("app_do_not_set_all_sticky")
        AppDoNotSetAllSticky doNotSetAllSticky;

        @SerializedName("app_listing_sort_by_type_v2")
        AppListingDefaultSort appListingDefaultSort;

        /**
         * Wraps platform-specific entries; getDroppingSoonFeature reads only the Android entry
         * from it.
         */
        @SerializedName("app_dropping_soon")
        DroppingSoonFeatureWrapper dropTimeFeature;

        @SerializedName("app_bundle_seller_offers")
        AppBundleSellerOffers appBundleSellerOffers;

        /**
         * Both trigger thresholds are keyed by their field names and are handed out raw, so they
         * may be null.
         */
        TriggerThresholds app_trigger_brand_share;

        TriggerThresholds app_trigger_app_rating;

        @SerializedName("app_move_affirm_banner_listing_detail")
        AppMoveAffirmBannerListingDetails appMoveAffirmBannerListingDetails;

        @SerializedName("app_target_obj_push_with_news")
        AppTargetObjPushWithNews appTargetObjPushWithNews;

        @SerializedName("app_listing_seller_shipping_discounts")
        AppListingSellerShippingDiscounts appListingSellerShippingDiscounts;


        @SerializedName("app_listing_video_creation")
        AppListingVideoCreation appListingVideoCreation;

        @SerializedName("app_listing_video_consumption")
        AppListingVideoConsumption appListingVideoConsumption;

        @SerializedName("app_listing_video_auto_play")
        AppListingVideoAutoPlay appListingVideoAutoPlay;

        @SerializedName("app_listing_image_gallery")
        AppListingImageGallery appListingImageGallery;

        @SerializedName("app_listing_full_screen_image_gallery")
        AppListingFullScreenImageGallery appListingFullScreenImageGallery;

        @SerializedName("app_clear_notification_on_click")
        AppClearNotificationOnClick appClearNotificationOnClick;

        @SerializedName("app_highlight_listing_shipping_discount_details")
        AppHighlightListingShippingDiscountDetails appHighlightListingShippingDiscountDetails;

        @SerializedName("app_highlight_listing_video_grid")
        AppHighlightListingVideoGrid appHighlightListingVideoGrid;

        @SerializedName("app_highlight_listing_shipping_discount_grid")
        AppHighlightListingShippingDiscountGrid appHighlightListingShippingDiscountGrid;

        @SerializedName("app_display_video_after_covershot")
        AppDisplayVideoAfterCovershot appDisplayVideoAfterCovershot;

        /**
         * The JSON key carries a version suffix that the field name drops; the string is what must
         * match the payload, not the field name.
         */
        @SerializedName("app_promoted_posts_v2")
        AppPromotedPostsWrapper appPromotedPosts;

        @SerializedName("app_gtin_capture_flow")
        GTINcaptureFlow gtiNcaptureFlow;

        @SerializedName("app_order_search_filters")
        AppOrderSearchFilters appOrderSearchFilters;

        @SerializedName("app_markets_v3")
        AppMarketsV3 appMarketsV3;

        @SerializedName("app_identity_verification_capture_type")
        AppIdentityVerificationCaptureType appIdentityVerificationCaptureType;

        @SerializedName("app_listing_details_sell_similar")
        AppListingDetailsSellSimilar appListingDetailsSellSimilar;

        @SerializedName("qr_code_hostname_allowlist")
        QRCodeHostnameAllowList qrCodeHostnameAllowlist;

        @SerializedName("app_my_size_default_off")
        AppMySizeDefaultOff appMySizeDefaultOff;

        /**
         * The key and field name differ, so the field can be renamed freely, but changing the
         * string breaks the mapping.
         */
        @SerializedName("app_my_size_101")
        MySizeDefaultFilter mySizeDefaultFilter;

        @SerializedName("app_closet_search")
        AppClosetSearch appClosetSearch;

        @SerializedName("app_pre_search")
        AppPreSearch appPreSearch;

        /**
         * Read only through getSearchResultDisplayCount, which unwraps the count object held here.
         */
        @SerializedName("app_listing_recent_search_count")
        RecentSearchCount recentSearchCount;

        @SerializedName("app_android_my_college_v2_migration")
        AppAndroidMyCollegeV2 appAndroidMyCollegeV2;

        @SerializedName("app_grid_view_tile_v2")
        AppGridViewTileV2 appGridViewTileV2;

        @SerializedName("new_ca_gst_regulation_v1")
        NewCaGSTRegulation newCaGSTRegulation;

        @SerializedName("app_my_dravador")
        AppMyDravador appMyDravador;

        @SerializedName("app_my_dravador_create_listing")
        AppMyDravadorCreateListing appMyDravadorCreateListing;

        @SerializedName("app_use_square_fit_listing_image")
        SquareFitImageListingImage squareFitImageListingImage;

        @SerializedName("app_rokt_item_order_flow")
        RoktOnItemOrder roktItemOrder;

        @SerializedName("app_rokt_item_offer_flow")
        RoktOnItemOffer roktItemOffer;

        @SerializedName("app_rokt_bundle_order_flow")
        RoktOnBundleOrder roktBundleOrder;

        @SerializedName("app_rokt_bundle_offer_flow")
        RoktOnBundleOffer roktBundleOffer;

        @SerializedName("app_rokt_seller_offer_flow")
        RoktOnSellerOffer roktSellerOffer;

        /**
         * Carries two independent switches, a general one and a sticky-size one, that separate
         * accessors read.
         */
        @SerializedName("app_quick_access_filters")
        AppQuickAccessFilters quickAccessFilters;

        /**
         * Feeds four outer accessors. When this is missing, each falls back to its own default:
         * false, true, 0 and 5 respectively.
         */
        @SerializedName("livestream")
        Livestream livestream;

        /**
         * When present, its list fully replaces the built-in default list in getContentFilter.
         */
        @SerializedName("content_filter")
        ContentFilter contentFilter;

        @SerializedName("auctions")
        AuctionsFS auctions;

        @SerializedName("app_explore_shows_drawer")
        ExploreShowsDrawer exploreShowsDrawer;

        @SerializedName("app_end_of_search")
        AppEndOfSearch endOfSearch;

        @SerializedName("app_curated_shows")
        AppCuratedShows curatedShows;

        @SerializedName("app_auctions_swipe_to_bid")
        AppAuctionsSwipeToBidFS appAuctionsSwipeToBidFS;

        @SerializedName("app_impression_tracking")
        AppImpressionTracking appImpressionTracking;

        @SerializedName("app_closet_notifications")
        AppClosetNotifications appClosetNotifications;

        @SerializedName("app_auto_fill_listing_v3")
        AutoFillListingFeature autoFillListingFeature;

        @SerializedName("app_price_suggester_v2")
        PriceSuggesterFeature priceSuggesterFeature;

        @SerializedName("app_grid_view_similar_listings")
        GridViewSimilarListings gridViewSimilarListings;

        @SerializedName("app_posh_lens_v2")
        AppPoshLens appPoshLens;

        @SerializedName("app_live_party_available_filter_as_default")
        AppLivePartyAvailableFilterAsDefault appLivePartyAvailableFilterAsDefault;

        @SerializedName("app_closet_redesign_v2")
        AppClosetRedesignV2 appClosetRedesignV2;

        @SerializedName("app_shows_search")
        AppShowsSearch appShowsSearch;

        @SerializedName("app_android_deeplink_v2")
        AppAndroidDeeplinkV2 appAndroidDeeplinkV2;

        @SerializedName("app_posh_lens_camera_tab")
        AppPoshLensCameraTab appPoshLensCameraTab;
    }

    /**
     * Returns the live settings object, not a copy, so any change made through it is seen by every
     * accessor below.
     */
    public FeatureSettings getFeatureSettings() {
        return featureSettings;
    }

    /**
     * Initialized up front so that, when the payload has no "feature_settings" key, the accessors
     * still have an object to dereference.
     */
    @SerializedName("feature_settings")
    private FeatureSettings featureSettings = new FeatureSettings();

    /**
     * Raw timestamp string exactly as received; getUpdatedAt converts it to a Date.
     */
    String updated_at;

    /**
     * Re-parses the stored string through DateUtils on every call; no parsed Date is kept. What
     * comes back for a null or malformed string depends on DateUtils.
     */
    public Date getUpdatedAt() {
        return DateUtils.getDateFromString(updated_at);
    }


    /**
     * When the key is missing, returns a brand-new default ListingFeature on each call. Changes a
     * caller makes to that default are therefore not kept anywhere.
     */
    public ListingFeature getListingFeature() {
        if (featureSettings.listing != null) return featureSettings.listing;
        else return new ListingFeature();
    }

    /**
     * Returns the raw field with no enabled check, so callers get null when the key is missing.
     */
    public TriggerThresholds getBrandShareTriggerFeature() {
        return featureSettings.app_trigger_brand_share;
    }
    public TriggerThresholds getRateAppTriggerFeature() {
        return featureSettings.app_trigger_app_rating;
    }

    /**
     * The fallback is built with false, false and null on each call, so callers never receive null
     * here.
     */
    public MakeAnOfferFeature getMakeOffer() {
        if (featureSettings.offers != null) return featureSettings.offers;
        else return new MakeAnOfferFeature(false, false, null);
    }

    /**
     * Returns null both when the key is missing and when the feature is disabled. A non-null
     * result therefore always means enabled at the time of the call, and callers need only a null
     * check.
     */
    public OffersToLikers getOffersToLikersOptions() {
        if (featureSettings.offer_to_likers != null && featureSettings.offer_to_likers.isEnabled()) {
            return featureSettings.offer_to_likers;
        } else {
            return null;
        }
    }

    /**
     * Same null-means-off contract as getOffersToLikersOptions, but tested through getEnabled().
     */
    public AppBundleSellerOffers getAppBundleSellerOffers () {
        return featureSettings.appBundleSellerOffers != null && featureSettings.appBundleSellerOffers.getEnabled() ? featureSettings.appBundleSellerOffers : null;
    }

    /**
     * Boolean flags here and below share one rule: a missing key reads as false. Because &&
     * short-circuits, isEnabled() is called only on a non-null model, which is what prevents a
     * NullPointerException.
     */
    public boolean isMoveAffirmBannerListingDetailsEnabled () {
        return featureSettings.appMoveAffirmBannerListingDetails != null && featureSettings.appMoveAffirmBannerListingDetails.isEnabled();
    }

    /**
     * Does no enabled check: the options are returned whenever the key exists. Otherwise a new
     * empty ArrayList is built on each call.
     */
    public List<String> getFindSimilarOptions() {
        if(featureSettings.findSimilar != null) {
            return featureSettings.findSimilar.getOptions();
        }
        else
        {
            return new ArrayList<>();
        }
    }

    public boolean isFindSimilarRemoveSubCategoryFilterEnabled() {
        return featureSettings.appFindSimilarRemoveSubCategoryFilter != null && featureSettings.appFindSimilarRemoveSubCategoryFilter.isEnabled();
    }

    public boolean isAppCopyListingEnabled() {
        return featureSettings.appCopyListing != null && featureSettings.appCopyListing.isEnabled();
    }

    /**
     * Calls the model's enabled() instead of isEnabled(), but otherwise keeps the same
     * absent-is-false rule; the price suggester below works the same way.
     */
    public boolean isListingAutoFillEnabled() {
        return this.featureSettings.autoFillListingFeature != null && this.featureSettings.autoFillListingFeature.enabled();
    }

    public boolean isListingPriceSuggesterEnabled() {
        return this.featureSettings.priceSuggesterFeature != null && this.featureSettings.priceSuggesterFeature.enabled();
    }

    public boolean isDoNotSetAllStickyEnabled() {
        return featureSettings.doNotSetAllSticky != null && featureSettings.doNotSetAllSticky.isEnabled();
    }

    /**
     * Null means the payload set no default sort, so the caller must pick one.
     */
    public String getAppListingDefaultSort() {
        if (featureSettings.appListingDefaultSort != null) {
            return featureSettings.appListingDefaultSort.getSortType();
        } else {
            return null;
        }
    }

    /**
     * Falls back in two steps. If the wrapper is missing, or its Android entry is null,
     * DroppingSoonFeature.getDefault() is returned instead.
     */
    public DroppingSoonFeature getDroppingSoonFeature() {
        DroppingSoonFeature droppingSoonFeature = this.featureSettings.dropTimeFeature != null ? this.featureSettings.dropTimeFeature.getAndroid() : null;
        return droppingSoonFeature == null ? DroppingSoonFeature.getDefault() : droppingSoonFeature;
    }

    /**
     * Same two-step fallback as getDroppingSoonFeature: a missing wrapper or a null Android entry
     * both lead to AppPromotedPosts.getDefault().
     */
    public AppPromotedPosts getAppPromotedPosts () {
        AppPromotedPosts appPromotedPosts = this.featureSettings.appPromotedPosts != null ? this.featureSettings.appPromotedPosts.getAndroid() : null;
        return appPromotedPosts == null ? AppPromotedPosts.getDefault() : appPromotedPosts;
    }

    public boolean isGTINCaptureFlowEnabled() {
        return this.featureSettings.gtiNcaptureFlow != null && this.featureSettings.gtiNcaptureFlow.isEnabled();
    }

    /**
     * Raw field that may be null; isAppOrderSearchFiltersEnabled is the guarded check on the same
     * object.
     */
    public AppOrderSearchFilters getAppOrderStatusFilters() {
        return this.featureSettings.appOrderSearchFilters;
    }

    /**
     * Raw field with no fallback, so callers must handle null.
     */
    public AppIdentityVerificationCaptureType getAppIdentityVerificationCaptureMode() {
        return this.featureSettings.appIdentityVerificationCaptureType;
    }

    public boolean isAppOrderSearchFiltersEnabled() {
      return this.featureSettings.appOrderSearchFilters != null && this.featureSettings.appOrderSearchFilters.isEnabled();
    }

    /**
     * When the key is present and enabled, the server list is returned as-is. Otherwise a new
     * mutable list of nine fixed market keys, starting with "all", is built on each call, so
     * callers can add or remove entries without affecting later calls.
     */
    public ArrayList<String> appMarketsV3Markets() {
      if (this.featureSettings.appMarketsV3 != null && this.featureSettings.appMarketsV3.isEnabled()) {
        return this.featureSettings.appMarketsV3.getMarkets();
      }
      return new ArrayList<>(Arrays.asList("all", "women", "men", "kids", "home_a", "luxury", "makeup", "boutique", "wholesale"));
    }

    /**
     * Falls back to a new SearchResultDisplayCount(5, 100) when the key is missing. Unlike most
     * accessors, it has no enabled check.
     */
    public SearchResultDisplayCount getSearchResultDisplayCount() {
        if (this.featureSettings.recentSearchCount != null) {
            return this.featureSettings.recentSearchCount.getSearchResultDisplayCount();
        }
        return new SearchResultDisplayCount(5, 100);
    }

    /**
     * Returns null when the wrapper is missing; otherwise returns whatever its Android entry
     * holds.
     */
    public MySalesBulkActions getMySalesBulkActions() {
        if (this.featureSettings.appMySalesBulkActions != null) {
            return this.featureSettings.appMySalesBulkActions.getAndroid();
        }
        return null;
    }

    public boolean isAppListingSellerShippingDiscountsEnabled() {
        return featureSettings.appListingSellerShippingDiscounts != null && featureSettings.appListingSellerShippingDiscounts.isEnabled();
    }
    public boolean isListingVideoCreationEnabled() {
        return featureSettings.appListingVideoCreation != null && featureSettings.appListingVideoCreation.isEnabled();
    }

    public boolean isListingVideoConsumptionEnabled() {
        return featureSettings.appListingVideoConsumption != null && featureSettings.appListingVideoConsumption.isEnabled();
    }

    public boolean isAppClearSinglePushNotificationsEnabled() {
        return featureSettings.appClearNotificationOnClick != null && featureSettings.appClearNotificationOnClick.isEnabled();
    }

    public boolean isAppHighlightListingShippingDiscountDetailsEnabled() {
        return featureSettings.appHighlightListingShippingDiscountDetails != null && featureSettings.appHighlightListingShippingDiscountDetails.isEnabled();
    }

    public boolean isAppHighlightListingShippingDiscountGridEnabled() {
        return featureSettings.appHighlightListingShippingDiscountGrid != null && featureSettings.appHighlightListingShippingDiscountGrid.isEnabled();
    }

    public boolean isAppShippingFilterEnabled() {
        return featureSettings.appShippingFilter != null && featureSettings.appShippingFilter.isEnabled();

    }

    public boolean isAppHighlightListingVideoGridEnabled() {
        return featureSettings.appHighlightListingVideoGrid != null && featureSettings.appHighlightListingVideoGrid.isEnabled();
    }

    public boolean isAppDisplayVideoAfterCovershotEnabled() {
        return featureSettings.appDisplayVideoAfterCovershot != null && featureSettings.appDisplayVideoAfterCovershot.isEnabled();
    }

    public boolean isAppListingVideoAutoPlayEnabled() {
        return featureSettings.appListingVideoAutoPlay != null && featureSettings.appListingVideoAutoPlay.isEnabled();
    }

    public boolean isAppTargetObjPushWithNewsEnabled() {
        return featureSettings.appTargetObjPushWithNews != null && featureSettings.appTargetObjPushWithNews.isEnabled();
    }

    public boolean isAppSuggestedUserBadgesEnabled() {
        return featureSettings.appSuggestedUserBadges != null && featureSettings.appSuggestedUserBadges.isEnabled();
    }

    /**
     * Returns a new empty HashMap when the key is missing. It does not consult
     * isAppSuggestedUserBadgesEnabled, so a caller that wants presentations only when badges are
     * on must check that first.
     */
    public Map<String, AppSuggestedUserBadges.SuggestedUserLevelPresentation> getAppSuggestedUserBadgesLevelPresentations() {
        if (featureSettings.appSuggestedUserBadges == null) {
            return new HashMap<>();
        } else {
            return featureSettings.appSuggestedUserBadges.getLevelPresentations();
        }
    }

    /**
     * The empty fallback is Collections.emptyMap(), which is immutable, unlike the HashMap
     * fallback above; writing into it throws UnsupportedOperationException.
     */
    public Map<String, BuyerOfferOption> getBuyerOfferOptions() {
        return featureSettings.buyerOfferSuggestions == null ? Collections.emptyMap() : featureSettings.buyerOfferSuggestions.getAndroid();
    }

    /**
     * Falls back to the shared DEFAULT constant rather than a new object, so every caller gets the
     * same fallback instance.
     */
    public GridViewSimilarListings gridViewSimilarListings() {
        return this.featureSettings.gridViewSimilarListings == null ? GridViewSimilarListings.DEFAULT : this.featureSettings.gridViewSimilarListings;
    }

    public boolean isAppListingDetailsSellSimilarEnabled(){
        return featureSettings.appListingDetailsSellSimilar != null && featureSettings.appListingDetailsSellSimilar.isEnabled();
    }

    public boolean isClosetSearchEnabled() {
        return this.featureSettings.appClosetSearch != null && this.featureSettings.appClosetSearch.isEnabled();
    }

    public boolean isPreSearchEnabled(){
        return featureSettings.appPreSearch != null && featureSettings.appPreSearch.isEnabled();
    }

    public boolean isMyCollegeV2Enabled() {
        return this.featureSettings.appAndroidMyCollegeV2 != null && this.featureSettings.appAndroidMyCollegeV2.isEnabled();
    }

    public boolean isGridViewTileV2Enabled() {
        return this.featureSettings.appGridViewTileV2 != null && this.featureSettings.appGridViewTileV2.isEnabled();
    }

    public boolean isNewCaGSTRegulationEnabled() {
        return this.featureSettings.newCaGSTRegulation != null && this.featureSettings.newCaGSTRegulation.isEnabled();
    }

    public boolean isMySizeDefaultOffEnabled() {
        return this.featureSettings.appMySizeDefaultOff != null && this.featureSettings.appMySizeDefaultOff.isEnabled();
    }

    public boolean isMySizeDefaultFilter() {
        return featureSettings.mySizeDefaultFilter != null && featureSettings.mySizeDefaultFilter.isEnabled();
    }

    public boolean isListingImageGalleryEnabled() {
        return featureSettings.appListingImageGallery != null && featureSettings.appListingImageGallery.isEnabled();
    }

    public boolean isListingFullScreenImageGalleryEnabled() {
        return featureSettings.appListingFullScreenImageGallery != null && featureSettings.appListingFullScreenImageGallery.isEnabled();
    }

    /**
     * A missing key yields a display limit of 0.
     */
    public int getPushPromptPopupLifetimeDisplayLimit() {
        AppPushPromptPopup appPushPromptPopup = featureSettings.appPushPromptPopup;
        return appPushPromptPopup != null ? appPushPromptPopup.getLifetimeDisplayLimit() : 0;
    }

    /**
     * When absent, builds a new instance with a null argument on each call; how that null is
     * treated is up to QRCodeHostnameAllowList.
     */
    public QRCodeHostnameAllowList qrCodeHostnameAllowList() {
        return featureSettings.qrCodeHostnameAllowlist == null ? new QRCodeHostnameAllowList(null) : featureSettings.qrCodeHostnameAllowlist;

    }

    public boolean isMyDravadorEnabled() {
        return featureSettings.appMyDravador != null && featureSettings.appMyDravador.isEnabled();
    }

    public boolean isMyDravadorCreateListingEnabled() {
        return featureSettings.appMyDravadorCreateListing != null && featureSettings.appMyDravadorCreateListing.isEnabled();
    }

    public boolean isSquareFitListingImageEnabled() {
        return featureSettings.squareFitImageListingImage != null && featureSettings.squareFitImageListingImage.isEnabled();
    }

    /**
     * The five flow flags that follow each read their own JSON key, and each falls back to false
     * independently of the others.
     */
    public boolean isRoktOnItemOrderEnabled() { return featureSettings.roktItemOrder != null && featureSettings.roktItemOrder.isEnabled(); }

    public boolean isRoktOnItemOfferEnabled() { return featureSettings.roktItemOffer != null && featureSettings.roktItemOffer.isEnabled(); }

    public boolean isRoktOnBundleOrderEnabled() { return featureSettings.roktBundleOrder != null && featureSettings.roktBundleOrder.isEnabled(); }

    public boolean isRoktOnBundleOfferEnabled() { return featureSettings.roktBundleOffer != null && featureSettings.roktBundleOffer.isEnabled(); }

    public boolean isRoktOnSellerOfferEnabled() { return featureSettings.roktSellerOffer != null && featureSettings.roktSellerOffer.isEnabled(); }

    public boolean isQuickAccessFiltersEnabled() {
        return featureSettings.quickAccessFilters != null && this.featureSettings.quickAccessFilters.isEnabled();
    }

    /**
     * Requires only that the quick-access settings exist and that their sticky switch is on. It
     * does not require isQuickAccessFiltersEnabled, so the two checks can disagree.
     */
    public boolean isQuickAccessFiltersMySizeStickyEnabled() {
        return this.featureSettings.quickAccessFilters != null && this.featureSettings.quickAccessFilters.isQuickAccessFiltersMySizeStickyEnabled();
    }

    public boolean isClosetNotificationEnabled () {
        return this.featureSettings.appClosetNotifications != null && this.featureSettings.appClosetNotifications.isEnabled();
    }

    public boolean isAppLivePartyAvailableFilterAsDefaultEnabled () {
        return this.featureSettings.appLivePartyAvailableFilterAsDefault != null && this.featureSettings.appLivePartyAvailableFilterAsDefault.isEnabled();
    }

    /**
     * Same false-on-absence rule as the other flags; the JSON key names the Android platform
     * explicitly.
     */
    public boolean isDeeplinkV2Enabled() {
      return this.featureSettings.appAndroidDeeplinkV2 != null && this.featureSettings.appAndroidDeeplinkV2.isEnabled();
    }

    public boolean isClosetRedesignEnabled() {
        return this.featureSettings.appClosetRedesignV2 != null && this.featureSettings.appClosetRedesignV2.isEnabled();
    }

    public boolean isAppShowsSearchEnabled() {
        return this.featureSettings.appShowsSearch != null && this.featureSettings.appShowsSearch.isEnabled();
    }

    /**
     * The default list is a local variable, so it is rebuilt on every call, even when the server
     * list wins. Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Entries mix upper and lower case, so any case-insensitive
     * matching has to happen in the caller.
     */
    public List<String> getContentFilter() {

        final List<String> DEFAULT_CONTENT_FILTER_LIST = Arrays.asList("fuck", "cunt", "cocksucker", "motherfucker", "tits", "bitch", "nigger", "nigga", "faggot", "fag", "whore", "slut", "retard", "hoe", "asshole", "twat", "wetback", "gook", "pussy", "cock", "fucker", "paypal", "pay pal", "pp", "p p", "invoice", "venmo", "cashapp", "cash app", "gmail", "gmaildotcom", "gmailcom", "gmail com", "g mail.com", "hotmail", "g m a i l", "ebay", "depop", "whatsapp", "cash on delivery", "vinted", "mercari", "appmercari", "hautetrader", "watsapp", "whats app", "insta", "email me", "email at", "text me", "text at", "txt me", "local pick up", "locak pickup", "cash only", "ig", "dm me on", "CBD", "male enhancement", "prop money", "stun gun", "contact lenses", "contact lens", "contacts", "syringe", "syringes", "vape", "vapes", "vaporizer", "vaporizers", "marijuana", "bong", "hookah", "hookahs", "hooka", "hookas", "diet pills", "herbal slim", "herbalife", "sex toy", "softgel", "testosterone", "vape mod", "vaping", "vibrator", "shakeology", "paintball gun", "0.025%", "BB gun", "airsoft gun", "dank", "danks", "carts", "hemp seed", "hemp oil", "pure romance", "light therapy", "wax pen", "condom", "condoms", "trueclear", "Hydroxycut", "Biotin", "dildo", "Vitimans", "sleeping pills", "concert ticket", "FERTILITY SMART", "Mary Ruth", "The Nue Co", "Truvani", "natural vitality", "Alani Nu", "Xyngular", "Irwin Naturals", "Uncle Bud’s", "NINGXIA RED", "Naturally G4U", "Total Life Change", "Nu Vigor", "vital proteins", "Spring Valley", "Sea Moss", "SkinnyMint", "Garden of Life", "Revital U", "Lumigan- advogreens", "ultraleanbody", "Hum nutrition", "Ultlife ignite", "nerium EHT", "4Life transfer factr", "LasoTea", "Pedophile", "Pedofile", "Pornographic", "Molester", "Masterbation", "Masterbating", "Tesla Tequila", "mindbodygreen", "probiotic supplement", "Eye Ointment", "Vitamin A retin cream", "Tret", "wwg1wga", "qanon", "6mwe", "three percenter", "plandemic", "oath keepers");

        // The server list replaces the default entirely; nothing from the default is merged into
        // it.
        return featureSettings.contentFilter != null ? featureSettings.contentFilter.toList() : DEFAULT_CONTENT_FILTER_LIST;
    }

    /**
     * Raw field that may be null; there is no default auctions object.
     */
    public AuctionsFS getAuctionsFs() {
        return this.featureSettings.auctions;
    }

    /**
     * The boolean expression is boxed into a Boolean, so a normal return is never null. It is
     * false when the livestream settings are missing.
     */
    public Boolean enableBuyNowInLiveShow() {
        return this.featureSettings.livestream != null && this.featureSettings.livestream.getEnableBuyNow();
    }

    /**
     * Defaults to true both when livestream settings are missing and when their value is null, via
     * Objects.requireNonNullElse. Only an explicit false from the payload turns it off.
     */
    public Boolean hideSoldItemPriceListingTray() {
        return this.featureSettings.livestream != null ? Objects.requireNonNullElse(this.featureSettings.livestream.getHideSoldItemPriceListingTray(), true) : true;
    }

    /**
     * Falls back to 0, while the viewer limit below falls back to 5; the two limits default
     * independently.
     */
    public int poshShowMaxTaggedPosts() {
        return this.featureSettings.livestream != null ? this.featureSettings.livestream.getMaxTaggedPostsSize(): 0;
    }

    public int poshShowMaxViewerTaggedPosts() {
        return this.featureSettings.livestream != null ? this.featureSettings.livestream.getMaxViewerTaggedPostsSize(): 5;
    }
    public boolean isExploreShowsDrawerEnabled() {
        return this.featureSettings.exploreShowsDrawer != null && this.featureSettings.exploreShowsDrawer.isEnabled();
    }

    public boolean isEndOfSearchEnabled() {
        return featureSettings.endOfSearch != null && featureSettings.endOfSearch.isEnabled();
    }

    public boolean isAuctionsSwipeToBidEnabled() {
        return featureSettings.appAuctionsSwipeToBidFS != null && featureSettings.appAuctionsSwipeToBidFS.isEnabled();
    }

    public boolean isImpressionTrackingEnabled() {
        return featureSettings.appImpressionTracking != null && featureSettings.appImpressionTracking.isEnabled();
    }

    /**
     * Delegates the per-domain decision to the model. A missing key means disabled for every
     * domain, including a null domain argument.
     */
    public boolean isPoshLensEnabledFor(String domain) {
        AppPoshLens appPoshLens = featureSettings.appPoshLens;
        return (appPoshLens != null && appPoshLens.isEnabledFor(domain));
    }

    public boolean isPoshLensCameraTabEnabled() {
        AppPoshLensCameraTab appPoshLensCameraTab = featureSettings.appPoshLensCameraTab;
        return appPoshLensCameraTab != null && appPoshLensCameraTab.isEnabled();
    }

    /**
     * Reads only the pre-show switch of the curated-shows settings; false when the key is missing.
     */
    public boolean isCuratedShowsPreShowEnabled() {
        if (featureSettings.curatedShows != null) {
            return featureSettings.curatedShows.isPreShowEnabled();
        }
        return false;
    }

    /**
     * The menu switch and the new-tag switch below share one settings object but are read
     * separately, and each is false when that object is missing.
     */
    public boolean isMyPoshShowsMenuEnabled() {
        if (featureSettings.appMyShows != null) {
            return featureSettings.appMyShows.isMenuEnabled();
        }
        return false;
    }

    public boolean isMyPoshShowsNewTagEnabled() {
        if (featureSettings.appMyShows != null) {
            return featureSettings.appMyShows.isNewTagEnabled();
        }
        return false;
    }
}
