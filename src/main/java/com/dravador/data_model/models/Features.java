/*
 * Holds the server's feature settings and turns each entry into a value the app can use without
 * its own null checks. The @SerializedName annotations give the JSON key Gson uses for each field
 * of FeatureSettings. Fields without one are read under their own field name, and a field stays
 * null when its key is absent. The getters on Features then read a settings field and pick a
 * fallback when it is null: false for switches, a fresh or shared default object for settings, or
 * null where noted. No getter writes to the settings, so the values reported are those last stored
 * in feature_settings.
 */
package com.dravador.data_model.models;

import com.dravador.data.models.nested.AppAndroidDeeplinkV2;
import com.dravador.data.models.nested.AppAuctionsSwipeToBidFS;
import com.dravador.data.models.nested.ExploreShowsDrawer;
import com.dravador.data.models.nested.AppAndroidMyCollegeV2;
import com.dravador.data.models.nested.AppCuratedShows;
import com.dravador.data.models.nested.AppEndOfSearch;
import com.dravador.data.models.nested.AppListingFullScreenImageGallery;
import com.dravador.data.models.nested.AppMySizeDefaultOff;
import com.dravador.data.models.nested.AuctionsFS;
import com.dravador.data.models.nested.MySizeDefaultFilter;
import com.dravador.data.models.nested.AppClosetNotifications;
import com.dravador.data.models.nested.AppClosetRedesignV2;
import com.dravador.data.models.nested.AppGridViewTileV2;
import com.dravador.data.models.nested.AppImpressionTracking;
import com.dravador.data.models.nested.AppListingImageGallery;
import com.dravador.data.models.nested.AppMyDravadorCreateListing;
import com.dravador.data.models.nested.AppMyShows;
import com.dravador.data.models.nested.AppPoshLens;
import com.dravador.data.models.nested.AppPoshLensCameraTab;
import com.dravador.data.models.nested.AppPreSearch;
import com.dravador.data.models.nested.AppPromotedPosts;
import com.dravador.data.models.nested.AppPromotedPostsWrapper;
import com.dravador.data.models.nested.AppQuickAccessFilters;
import com.dravador.data.models.nested.Livestream;
import com.dravador.data.models.nested.QRCodeHostnameAllowList;
import com.dravador.data.models.nested.SquareFitImageListingImage;
import com.dravador.data_model.models.inner_models.AppImplicitShareDialog;
import com.dravador.data_model.models.inner_models.AppYoutubeLink;
import com.dravador.triggers.FbInviteTriggerThresholds;
import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.inner_models.AppAddressFlowV2;
import com.dravador.data_model.models.inner_models.AppAutoPopulateAddressForm;
import com.dravador.data_model.models.inner_models.AppBundleOfferSellerShippingDiscounts;
import com.dravador.data_model.models.inner_models.AppBuyerOfferAutoLike;
import com.dravador.data_model.models.inner_models.AppCategoryFilterAllMarketSwitcher;
import com.dravador.data_model.models.inner_models.AppClearNotificationOnClick;
import com.dravador.data_model.models.inner_models.AppClosetInsights;
import com.dravador.data_model.models.inner_models.AppClosetSearch;
import com.dravador.data_model.models.inner_models.AppCopyListing;
import com.dravador.data_model.models.inner_models.AppCustomMediaPicker;
import com.dravador.data_model.models.inner_models.AppDisplayVideoAfterCovershot;
import com.dravador.data_model.models.inner_models.AppDoNotSetAllSticky;
import com.dravador.data_model.models.inner_models.AppFindSimilarRemoveSubCategoryFilter;
import com.dravador.data_model.models.inner_models.AppHighlightListingShippingDiscountDetails;
import com.dravador.data_model.models.inner_models.AppHighlightListingShippingDiscountGrid;
import com.dravador.data_model.models.inner_models.AppHighlightListingVideoGrid;
import com.dravador.data_model.models.inner_models.AppInlineCheckoutRepeatBuyNow;
import com.dravador.data_model.models.inner_models.AppListingDefaultSort;
import com.dravador.data_model.models.inner_models.AppListingDetailsSellSimilar;
import com.dravador.data_model.models.inner_models.AppListingSellerShippingDiscounts;
import com.dravador.data_model.models.inner_models.AppListingVideoAutoPlay;
import com.dravador.data_model.models.inner_models.AppListingVideoConsumption;
import com.dravador.data_model.models.inner_models.AppListingVideoCreation;
import com.dravador.data_model.models.inner_models.AppMarketsV3;
import com.dravador.data_model.models.inner_models.AppMoveAffirmBannerListingDetails;
import com.dravador.data_model.models.inner_models.AppMyCustomers;
import com.dravador.data_model.models.inner_models.AppMySalesBulkActions;
import com.dravador.data_model.models.inner_models.AppNoCameraListing;
import com.dravador.data_model.models.inner_models.AppOfferToLikersSellerShippingDiscounts;
import com.dravador.data_model.models.inner_models.AppSavedSearch;
import com.dravador.data_model.models.inner_models.AppSearchHideDepartmentTabs;
import com.dravador.data_model.models.inner_models.AppSearchMigration;
import com.dravador.data_model.models.inner_models.AppSellButtonTooltip;
import com.dravador.data_model.models.inner_models.AppSellTabCurrencyIcon;
import com.dravador.data_model.models.inner_models.AppSessionMigration;
import com.dravador.data_model.models.inner_models.AppShippingFilter;
import com.dravador.data_model.models.inner_models.AppShowStoriesAutoShareOptSetting;
import com.dravador.data_model.models.inner_models.AppSuggestedUserBadges;
import com.dravador.data_model.models.inner_models.AppSystemBulkActions;
import com.dravador.data_model.models.inner_models.AppTargetObjPushWithNews;
import com.dravador.data_model.models.inner_models.AutoFillListingFeature;
import com.dravador.data_model.models.inner_models.BuyerOfferOption;
import com.dravador.data_model.models.inner_models.BuyerOfferSuggestions;
import com.dravador.data_model.models.inner_models.DroppingSoonFeature;
import com.dravador.data_model.models.inner_models.DroppingSoonFeatureWrapper;
import com.dravador.data_model.models.inner_models.EcommerceFlowSetting;
import com.dravador.data_model.models.inner_models.FindSimilar;
import com.dravador.data_model.models.inner_models.GridViewSimilarListings;
import com.dravador.data_model.models.inner_models.InlineFlowFeature;
import com.dravador.data_model.models.inner_models.ListingAboutTheSeller;
import com.dravador.data_model.models.inner_models.ListingEditorV2;
import com.dravador.data_model.models.inner_models.ListingFeature;
import com.dravador.data_model.models.inner_models.MakeAnOfferFeature;
import com.dravador.data_model.models.inner_models.MySalesBulkActions;
import com.dravador.data_model.models.inner_models.NewArchitecture;
import com.dravador.data_model.models.inner_models.OfferConversionReportingValueMultiplier;
import com.dravador.data_model.models.inner_models.PriceSuggesterFeature;
import com.dravador.data_model.models.inner_models.PushNotificationsRich;
import com.dravador.data_model.models.inner_models.RecentSearchCount;
import com.dravador.data_model.models.inner_models.SearchResultDisplayCount;
import com.dravador.data_model.models.inner_models.SellButtonTooltipLimits;
import com.dravador.data_model.models.inner_models.StyleTagsCreation;
import com.dravador.triggers.TriggerThresholds;
import com.dravador.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Callers outside this package can reach the settings only through these getters. The fields of
 * FeatureSettings have no access modifier, so they are package-private and code elsewhere must
 * rely on the fallbacks chosen here.
 */
public class Features extends Observable {

    public class FeatureSettings {
        /**
         * Unannotated, so the key is offer_conversion_reporting_value_multiplier. It is read only
         * through getOfferConversionReportingValueMultiplier, which falls back to 1.
         */
        OfferConversionReportingValueMultiplier offer_conversion_reporting_value_multiplier;

        /**
         * Unannotated, so the key is offer_to_likers. Its getter hands the object out only when
         * the object's own enabled flag is set.
         */
        OffersToLikers offer_to_likers;
        MakeAnOfferFeature offers;
        ListingFeature listing;

        /**
         * Both trigger thresholds are read under their field names and returned raw by their
         * getters, so a missing key reaches the caller as null.
         */
        TriggerThresholds app_trigger_brand_share;
        TriggerThresholds app_trigger_app_rating;

        /**
         * The key carries a _v3 suffix that the field name drops. Only the key string decides
         * which server entry is read.
         */
        @SerializedName("app_push_notifications_rich_v3")
        PushNotificationsRich appPushNotificationsRich;

        @SerializedName("app_new_architecture")
        NewArchitecture newArchitecture;

        /**
         * Read by getInlineFlowFeature. isInlineCheckoutEnabled reads a different key,
         * app_inline_checkout_repeat_buy_now, so the two are independent.
         */
        @SerializedName("app_inline_flows_v2")
        InlineFlowFeature inlineFlows;

        @SerializedName("app_bundle_seller_offers")
        AppBundleSellerOffers appBundleSellerOffers;

        @SerializedName("app_auto_populate_address_form")
        AppAutoPopulateAddressForm appAutoPopulateAddressForm;

        @SerializedName("app_move_affirm_banner_listing_detail")
        AppMoveAffirmBannerListingDetails appMoveAffirmBannerListingDetails;

        @SerializedName("app_find_similar")
        FindSimilar findSimilar;

        @SerializedName("app_show_stories_auto_share_opt_setting_v2")
        AppShowStoriesAutoShareOptSetting appShowStoriesAutoShareOptSetting;

        @SerializedName("app_find_similar_remove_subcat_filter")
        AppFindSimilarRemoveSubCategoryFilter appFindSimilarRemoveSubCategoryFilter;

        @SerializedName("app_copy_listing")
        AppCopyListing appCopyListing;

        @SerializedName("app_inline_checkout_repeat_buy_now")
        AppInlineCheckoutRepeatBuyNow appInlineCheckoutRepeatBuyNow;

        /**
         * The one key here written in camelCase. Gson matches key names exactly, so it must keep
         * this spelling to be found.
         */
        @SerializedName("ecommerceFlow")
        EcommerceFlowSetting ecommerceFlowSetting;

        /**
         * Suffixes such as _v3 here and _v2 on the price suggester select the server entry while
         * the field keeps an unversioned name. Pointing at a newer server entry therefore means
         * editing only the string.
         */
        @SerializedName("app_auto_fill_listing_v3")
        AutoFillListingFeature autoFillListingFeature;

        @SerializedName("app_price_suggester_v2")
        PriceSuggesterFeature priceSuggesterFeature;

        @SerializedName("app_buyer_offer_auto_like")
        AppBuyerOfferAutoLike appBuyerOfferAutoLike;

        /**
         * Fed by the search results migration key, so isSearchMigrationEnabled reports that entry,
         * not one named after the field.
         */
        @SerializedName("app_android_search_results_migration_v1")
        AppSearchMigration appAndroidSearchMigration;

        @SerializedName("app_android_session_migration")
        AppSessionMigration appAndroidSessionMigration;

        @SerializedName("app_listing_search_hide_department_bar")
        AppSearchHideDepartmentTabs searchHideDepartmentTabs;

        @SerializedName("app_do_not_set_all_sticky")
        AppDoNotSetAllSticky doNotSetAllSticky;

        @SerializedName("app_listing_sort_by_type")
        AppListingDefaultSort appListingDefaultSort;

        @SerializedName("app_category_filter_all_market_switcher")
        AppCategoryFilterAllMarketSwitcher appCategoryFilterAllMarketSwitcher;

        @SerializedName("app_android_photo_picker")
        AppCustomMediaPicker appCustomMediaPicker;

        @SerializedName("app_listing_editor_subcategory_row")
        ListingEditorSubcategoryRow listingEditorSubcategoryRow;

        /**
         * The key is listing_editor_v3 while the type and field say V2. useNewListingEditor is the
         * getter that reads it.
         */
        @SerializedName("app_android_listing_editor_v3")
        ListingEditorV2 listingEditorV2;

        @SerializedName("app_style_tag_creation")
        StyleTagsCreation styleTagsCreation;

        /**
         * A wrapper around per-platform entries. getDroppingSoonFeature reads only the value its
         * getAndroid() returns.
         */
        @SerializedName("app_dropping_soon")
        DroppingSoonFeatureWrapper dropTimeFeature;

        @SerializedName("app_gtin_capture_flow")
        GTINcaptureFlow gtiNcaptureFlow;

        @SerializedName("app_custom_picker_folder_ui")
        AppCustomPickerFolderUI appCustomPickerFolderUI;

        @SerializedName("app_markets_v3")
        AppMarketsV3 appMarketsV3;

        @SerializedName("app_listing_recent_search_count")
        RecentSearchCount recentSearchCount;

        /**
         * Only what getAndroid() returns is handed out, by getMySalesBulkActions.
         */
        @SerializedName("app_my_sales_bulk_actions")
        AppMySalesBulkActions appMySalesBulkActions;

        /**
         * Returned raw by getAppOrderStatusFilters and also tested by
         * isAppOrderSearchFiltersEnabled. The two getters are separate.
         */
        @SerializedName("app_order_search_filters")
        AppOrderSearchFilters appOrderSearchFilters;

        @SerializedName("app_shipping_filter")
        AppShippingFilter appShippingFilter;

        @SerializedName("app_clear_notification_on_click")
        AppClearNotificationOnClick appClearNotificationOnClick;

        /**
         * Returned raw by getAppIdentityVerificationCaptureMode, so a missing key reaches callers
         * as null.
         */
        @SerializedName("app_identity_verification_capture_type")
        AppIdentityVerificationCaptureType appIdentityVerificationCaptureType;

        @SerializedName("app_bundle_offer_seller_shipping_discounts")
        AppBundleOfferSellerShippingDiscounts appBundleOfferSellerShippingDiscounts;

        /**
         * Filled from the offer-to-likers key despite the shorter field name. It is read by
         * isAppOfferToLikersSellerShippingDiscountsEnabled.
         */
        @SerializedName("app_offer_to_likers_seller_shipping_discounts")
        AppOfferToLikersSellerShippingDiscounts appOfferSellerShippingDiscounts;

        @SerializedName("app_listing_seller_shipping_discounts")
        AppListingSellerShippingDiscounts appListingSellerShippingDiscounts;

        @SerializedName("app_listing_video_creation")
        AppListingVideoCreation appListingVideoCreation;
        @SerializedName("app_listing_video_consumption")
        AppListingVideoConsumption appListingVideoConsumption;

        @SerializedName("app_saved_search_v6")
        AppSavedSearch appSavedSearch;

        @SerializedName("app_sell_tab_currency_icon")
        AppSellTabCurrencyIcon appSellTabCurrencyIcon;
        @SerializedName("app_display_video_after_covershot")
        AppDisplayVideoAfterCovershot appDisplayVideoAfterCovershot;
        @SerializedName("app_highlight_listing_video_grid")
        AppHighlightListingVideoGrid appHighlightListingVideoGrid;
        @SerializedName("app_highlight_listing_shipping_discount_grid")
        AppHighlightListingShippingDiscountGrid appHighlightListingShippingDiscountGrid;
        @SerializedName("app_highlight_listing_shipping_discount_details")
        AppHighlightListingShippingDiscountDetails appHighlightListingShippingDiscountDetails;
        @SerializedName("app_listing_video_auto_play")
        AppListingVideoAutoPlay appListingVideoAutoPlay;
        @SerializedName("app_target_obj_push_with_news")
        AppTargetObjPushWithNews appTargetObjPushWithNews;
        @SerializedName("app_system_bulk_actions")
        AppSystemBulkActions appSystemBulkActions;
        @SerializedName("app_suggested_user_badges")
        AppSuggestedUserBadges appSuggestedUserBadges;

        /**
         * Its getAndroid() map is what getBuyerOfferOptions returns. With no key, callers get an
         * immutable empty map instead.
         */
        @SerializedName("app_buyer_offer_suggestions_v2")
        BuyerOfferSuggestions buyerOfferSuggestions;

        @SerializedName("app_listing_about_the_seller_v3")
        ListingAboutTheSeller listingAboutTheSeller;

        @SerializedName("app_my_customers")
        AppMyCustomers appMyCustomers;

        @SerializedName("app_android_address_flow_v2")
        AppAddressFlowV2 appAddressFlowV2;

        @SerializedName("app_closet_insight")
        AppClosetInsights appClosetInsights;
        @SerializedName("app_grid_view_similar_listings")
        GridViewSimilarListings gridViewSimilarListings;

        @SerializedName("app_listing_details_sell_similar")
        AppListingDetailsSellSimilar appListingDetailsSellSimilar;

        @SerializedName("app_no_camera_listing")
        AppNoCameraListing appNoCameraListing;

        @SerializedName("app_closet_search")
        AppClosetSearch appClosetSearch;

        /**
         * Only its getAndroid() limits are used, by getSellButtonTooltipLimits. There is no
         * enabled check.
         */
        @SerializedName("app_sell_button_tooltip")
        AppSellButtonTooltip appSellButtonTooltip;

        // Moved here from the data tree's copy of this class (data/models/Features.java), which
        // reads the same feature_settings document.
        @SerializedName("app_pre_search")
        AppPreSearch appPreSearch;

        @SerializedName("app_grid_view_tile_v2")
        AppGridViewTileV2 appGridViewTileV2;

        @SerializedName("app_listing_image_gallery")
        AppListingImageGallery appListingImageGallery;

        @SerializedName("app_listing_full_screen_image_gallery")
        AppListingFullScreenImageGallery appListingFullScreenImageGallery;

        @SerializedName("app_android_deeplink_v2")
        AppAndroidDeeplinkV2 appAndroidDeeplinkV2;

        /**
         * The key spells allowlist in lower case. A null here is replaced by an allow list built
         * with a null argument on each call.
         */
        @SerializedName("qr_code_hostname_allowlist")
        QRCodeHostnameAllowList qrCodeHostnameAllowlist;

        @SerializedName("app_my_dravador_create_listing")
        AppMyDravadorCreateListing appMyDravadorCreateListing;

        @SerializedName("app_use_square_fit_listing_image")
        SquareFitImageListingImage squareFitImageListingImage;

        /**
         * Holds two switches that the getters read independently: the filters switch and the my
         * size sticky switch.
         */
        @SerializedName("app_quick_access_filters")
        AppQuickAccessFilters quickAccessFilters;

        /**
         * Supplies three values to the live show getters: the sold price flag and two tagged post
         * limits, each with its own fallback.
         */
        @SerializedName("livestream")
        Livestream livestream;

        @SerializedName("app_impression_tracking")
        AppImpressionTracking appImpressionTracking;

        @SerializedName("app_closet_notifications")
        AppClosetNotifications appClosetNotifications;

        @SerializedName("app_posh_lens_v2")
        AppPoshLens appPoshLens;

        @SerializedName("app_closet_redesign_v2")
        AppClosetRedesignV2 appClosetRedesignV2;

        @SerializedName("app_posh_lens_camera_tab")
        AppPoshLensCameraTab appPoshLensCameraTab;

        @SerializedName("app_my_shows")
        AppMyShows appMyShows;

        /**
         * A wrapper whose getAndroid() entry is the promoted-posts settings. getAppPromotedPosts
         * unwraps it.
         */
        @SerializedName("app_promoted_posts_v2")
        AppPromotedPostsWrapper appPromotedPosts;

        @SerializedName("app_implicit_share_dialog")
        AppImplicitShareDialog appImplicitShareDialog;

        @SerializedName("app_youtube_link")
        AppYoutubeLink appYoutubeLink;

        // Moved here from the data tree's copy, as above: the live show settings.
        @SerializedName("auctions")
        AuctionsFS auctions;

        @SerializedName("app_curated_shows")
        AppCuratedShows curatedShows;

        // Moved here from the data tree's copy, as above: bidding by swipe in a show's auction
        // and the drawer of other shows in a live show.
        @SerializedName("app_auctions_swipe_to_bid")
        AppAuctionsSwipeToBidFS appAuctionsSwipeToBidFS;

        @SerializedName("app_explore_shows_drawer")
        ExploreShowsDrawer exploreShowsDrawer;

        /**
         * Unannotated, so read from the key app_trigger_fb_invite. It is returned raw, so it may
         * be null.
         */
        FbInviteTriggerThresholds app_trigger_fb_invite;

        @SerializedName("app_android_my_college_v2_migration")
        AppAndroidMyCollegeV2 appAndroidMyCollegeV2;

        /**
         * A different key from app_my_size_101 below. isMySizeDefaultOffEnabled and
         * isMySizeDefaultFilter each read only their own, so both can be true at once.
         */
        @SerializedName("app_my_size_default_off")
        AppMySizeDefaultOff appMySizeDefaultOff;

        /** Whether my size starts on in the search filters. */
        @SerializedName("app_my_size_101")
        MySizeDefaultFilter mySizeDefaultFilter;

        @SerializedName("app_end_of_search")
        AppEndOfSearch endOfSearch;

    }


    /**
     * Starts as an empty FeatureSettings so that the getters work on a Features made by its
     * constructor, since they dereference this field with no null check. Every inner field is then
     * null and each getter returns its fallback. Every getter relies on this field being non-null.
     */
    private FeatureSettings feature_settings = new FeatureSettings();
    /**
     * Kept as the raw string. getUpdatedAt parses it with DateUtils on every call instead of
     * storing a Date.
     */
    String updated_at;

    /**
     * Raw field that may be null; there is no default auctions object.
     */
    public AuctionsFS getAuctionsFs() {
        return feature_settings.auctions;
    }

    /**
     * Reads only the pre-show switch of the curated-shows settings; false when the key is missing.
     */
    public boolean isCuratedShowsPreShowEnabled() {
        if (feature_settings.curatedShows != null) {
            return feature_settings.curatedShows.isPreShowEnabled();
        }
        return false;
    }

    public boolean isAuctionsSwipeToBidEnabled() {
        // The short-circuit && keeps isEnabled from being called on a null object, so a missing
        // key reads as off. Every switch below built as null-check && flag gives false in that
        // case.
        return feature_settings.appAuctionsSwipeToBidFS != null && feature_settings.appAuctionsSwipeToBidFS.isEnabled();
    }

    public boolean isExploreShowsDrawerEnabled() {
        return feature_settings.exploreShowsDrawer != null && feature_settings.exploreShowsDrawer.isEnabled();
    }

    /**
     * Returns the live settings object, not a copy. Code in this package that writes its fields
     * changes what every getter reports afterwards.
     */
    public FeatureSettings getFeatureSettings() {
        return feature_settings;
    }

    public Date getUpdatedAt() {
        // Parses updated_at anew on each call. What comes back for a missing or malformed string
        // is decided by DateUtils, not here.
        return DateUtils.getDateFromString(updated_at);
    }

    public ListingFeature getListingFeature() {
        // When the key is missing, a new ListingFeature is built on each call. Changes a caller
        // makes to that fallback are therefore not seen by the next call.
        if (feature_settings.listing != null) {
            return (feature_settings.listing);
        }

        return new ListingFeature();
    }

    public TriggerThresholds getBrandShareTriggerFeature() {
        // Raw field, so null when the server sent no app_trigger_brand_share entry. The same holds
        // for the rating trigger below.
        return feature_settings.app_trigger_brand_share;
    }

    public TriggerThresholds getRateAppTriggerFeature() {
        return feature_settings.app_trigger_app_rating;
    }

    public MakeAnOfferFeature getMakeOffer() {
        if (feature_settings.offers != null) {
            return feature_settings.offers;
        } else {
            // A new object is built on each call when the key is missing, with the arguments
            // false, false and null.
            return new MakeAnOfferFeature(false, false, null);
        }
    }

    /**
     * 1 leaves a value unchanged when multiplied. A reported value of 20 stays 20 with no key and
     * becomes 30 under a server multiplier of 1.5.
     */
    public float getOfferConversionReportingValueMultiplier() {
        if (feature_settings.offer_conversion_reporting_value_multiplier !=
                null) {
            return feature_settings.offer_conversion_reporting_value_multiplier
                    .getMultiplier();
        } else {
            return 1;
        }
    }

    public boolean isPushNotificationRichEnabled() {
        return feature_settings.appPushNotificationsRich != null &&
                feature_settings.appPushNotificationsRich.isEnabled();
    }

    public OffersToLikers getOffersToLikersOptions() {
        // Unlike the default-object getters, this returns null both when the key is missing and
        // when it is present but disabled. A non-null result therefore already means enabled.
        if (feature_settings.offer_to_likers != null &&
                feature_settings.offer_to_likers.isEnabled()) {
            return feature_settings.offer_to_likers;
        } else {
            return null;
        }
    }

    public AppBundleSellerOffers getAppBundleSellerOffers() {
        // Same rule as getOffersToLikersOptions, but the flag is read through getEnabled(). Null
        // means missing or off.
        if (feature_settings.appBundleSellerOffers != null &&
                feature_settings.appBundleSellerOffers.getEnabled()) {
            return feature_settings.appBundleSellerOffers;
        } else {
            return null;
        }
    }

    public NewArchitecture getNewArchitecture() {
        // Falls back to NewArchitecture.getDefault() instead of null. The same shape is used for
        // the inline flow and ecommerce flow getters below.
        if(feature_settings.newArchitecture != null){
            return feature_settings.newArchitecture;
        } else {
            return NewArchitecture.getDefault();
        }
    }

    public InlineFlowFeature getInlineFlowFeature() {
        if(feature_settings.inlineFlows != null){
            return feature_settings.inlineFlows;
        } else {
            return InlineFlowFeature.getDefault();
        }
    }

    public boolean isAutoPopulateAddressFormEnabled() {
        // Same result as the && form used elsewhere: false unless the key is present and its flag
        // is on.
        if (feature_settings.appAutoPopulateAddressForm != null)
            return feature_settings.appAutoPopulateAddressForm.isEnabled();
        return false;
    }

    public boolean isMoveAffirmBannerListingDetailsEnabled() {
        return feature_settings.appMoveAffirmBannerListingDetails != null
                && feature_settings.appMoveAffirmBannerListingDetails.isEnabled();
    }

    /**
     * When present, returns whatever getOptions() gives. When missing, returns a fresh empty list
     * that a caller may fill without affecting later calls.
     */
    public List<String> getFindSimilarOptions() {
        if (feature_settings.findSimilar != null) {
            return feature_settings.findSimilar.getOptions();
        }
        return new ArrayList<>();
    }

    public boolean isAppShowStoriesAutoShareOptSettingEnabled() {
        return feature_settings.appShowStoriesAutoShareOptSetting != null
                && feature_settings.appShowStoriesAutoShareOptSetting.isEnabled();
    }

    public boolean isFindSimilarRemoveSubCategoryFilterEnabled() {
        return feature_settings.appFindSimilarRemoveSubCategoryFilter != null
                && feature_settings.appFindSimilarRemoveSubCategoryFilter.isEnabled();
    }

    public boolean isAppCopyListingEnabled() {
        return feature_settings.appCopyListing != null
                && feature_settings.appCopyListing.isEnabled();
    }

    /**
     * Reads the repeat-buy-now key, not the inline flows object that getInlineFlowFeature returns.
     */
    public boolean isInlineCheckoutEnabled() {
        return feature_settings.appInlineCheckoutRepeatBuyNow != null
                && feature_settings.appInlineCheckoutRepeatBuyNow.isEnabled();
    }

    public EcommerceFlowSetting getEcommerceFlowFeature() {
        if (feature_settings.ecommerceFlowSetting != null) {
            return feature_settings.ecommerceFlowSetting;
        } else {
            return EcommerceFlowSetting.getDefault();
        }
    }

    /**
     * These three call enabled() rather than isEnabled(). The null guard in front is the same as
     * for the other switches.
     */
    public boolean isListingAutoFillEnabled() {
        return feature_settings.autoFillListingFeature != null &&
                feature_settings.autoFillListingFeature.enabled();
    }

    public boolean isListingPriceSuggesterEnabled() {
        return feature_settings.priceSuggesterFeature != null &&
                feature_settings.priceSuggesterFeature.enabled();
    }

    public boolean isBuyerOfferAutoLikeEnabled() {
        return feature_settings.appBuyerOfferAutoLike != null &&
                feature_settings.appBuyerOfferAutoLike.enabled();
    }

    public boolean isHideSearchDepartmentTabs() {
        return feature_settings.searchHideDepartmentTabs != null &&
                feature_settings.searchHideDepartmentTabs.isEnabled();
    }

    public boolean isDoNotSetAllStickyEnabled() {
        return feature_settings.doNotSetAllSticky != null &&
                feature_settings.doNotSetAllSticky.isEnabled();
    }

    /**
     * The one String getter. It is null when the key is missing, so callers must supply their own
     * sort type.
     */
    public String getAppListingDefaultSort() {
        if (feature_settings.appListingDefaultSort != null)
            return feature_settings.appListingDefaultSort.getSortType();
        return null;
    }

    public boolean isCategoryFilterAllMarketSwitcherEnabled() {
        return feature_settings.appCategoryFilterAllMarketSwitcher != null &&
                feature_settings.appCategoryFilterAllMarketSwitcher.isEnabled();
    }

    /**
     * Both photo picker getters read the same object. Each checks its own switch, and both are off
     * when the key is missing.
     */
    public boolean isAppPhotoPickerEnabledOnListing() {
        return feature_settings.appCustomMediaPicker != null &&
                feature_settings.appCustomMediaPicker.isAppPhotoPickerEnabledOnListing();
    }

    public boolean isAppPhotoPickerEnabledOnStory() {
        return feature_settings.appCustomMediaPicker != null &&
                feature_settings.appCustomMediaPicker.isAppPhotoPickerEnabledOnStory();
    }

    public boolean isFindPeopleV2Enabled() {
        return true;
    }

    public boolean isStyleTagsCreationEnabled() {
        return feature_settings.styleTagsCreation != null &&
                feature_settings.styleTagsCreation.enabled();
    }

    public DroppingSoonFeature getDroppingSoonFeature() {
        // Falls back in two steps. A missing wrapper leaves the local null, and a wrapper whose
        // getAndroid() returns null also leaves it null. Either way
        // DroppingSoonFeature.getDefault() is returned, so callers never need a null check here.
        DroppingSoonFeature droppingSoonFeature = null;
        if (feature_settings.dropTimeFeature != null)
            droppingSoonFeature = feature_settings.dropTimeFeature.getAndroid();

        if (droppingSoonFeature == null)
            droppingSoonFeature = DroppingSoonFeature.getDefault();

        return droppingSoonFeature;
    }

    public boolean isListingEditorSubcategoryRowEnabled() {
        return feature_settings.listingEditorSubcategoryRow != null &&
                feature_settings.listingEditorSubcategoryRow.isEnabled();
    }

    public boolean isGTINCaptureFlowEnabled() {
        return feature_settings.gtiNcaptureFlow != null &&
                feature_settings.gtiNcaptureFlow.isEnabled();
    }

    /**
     * Returned raw with no enabled check, so a disabled filter object still comes back and a
     * missing key gives null. isAppOrderSearchFiltersEnabled is the separate on/off test.
     */
    public AppOrderSearchFilters getAppOrderStatusFilters() {
        return feature_settings.appOrderSearchFilters;
    }

    public AppIdentityVerificationCaptureType getAppIdentityVerificationCaptureMode() {
        return feature_settings.appIdentityVerificationCaptureType;
    }

    public boolean isAppOrderSearchFiltersEnabled() {
        return feature_settings.appOrderSearchFilters != null &&
                feature_settings.appOrderSearchFilters.isEnabled();
    }

    public boolean isAppCustomPickerFolderUIEnabled() {
        return feature_settings.appCustomPickerFolderUI != null
                && feature_settings.appCustomPickerFolderUI.isEnabled();
    }

    /**
     * The server list is used only when the entry is present and enabled; a present but disabled
     * entry falls back just as a missing key does. The fallback is a new ArrayList copied from the
     * nine names on each call, so callers may add or remove entries. The list from Arrays.asList
     * alone would be fixed-size.
     */
    public ArrayList<String> appMarketsV3Markets() {
        if (feature_settings.appMarketsV3 != null &&
                feature_settings.appMarketsV3.isEnabled()) {
            return feature_settings.appMarketsV3.getMarkets();
        }
        // Default markets
        return new ArrayList<>(Arrays.asList(
                "all", "women", "men", "kids", "home_a", "luxury", "makeup", "boutique", "wholesale"
        ));
    }

    public SearchResultDisplayCount getSearchResultDisplayCount() {
        // A present key defers wholly to the nested object. A missing key gives a new
        // SearchResultDisplayCount built with 5 and 100.
        if (feature_settings.recentSearchCount != null) {
            return feature_settings.recentSearchCount.getSearchResultDisplayCount();
        } else {
            return new SearchResultDisplayCount(5, 100);
        }
    }

    public MySalesBulkActions getMySalesBulkActions() {
        // A missing key gives null. Otherwise the result is whatever getAndroid() returns, which
        // this method does not check.
        if (feature_settings.appMySalesBulkActions != null) {
            return feature_settings.appMySalesBulkActions.getAndroid();
        } else {
            return null;
        }
    }

    public boolean isAppListingSellerShippingDiscountsEnabled() {
        return feature_settings.appListingSellerShippingDiscounts != null &&
                feature_settings.appListingSellerShippingDiscounts.isEnabled();
    }

    public boolean isAppOfferToLikersSellerShippingDiscountsEnabled() {
        return feature_settings.appOfferSellerShippingDiscounts != null &&
                feature_settings.appOfferSellerShippingDiscounts.isEnabled();
    }

    public boolean isAppBundleOfferSellerShippingDiscountsEnabled() {
        return feature_settings.appBundleOfferSellerShippingDiscounts != null &&
                feature_settings.appBundleOfferSellerShippingDiscounts.isEnabled();
    }

    public boolean isListingVideoCreationEnabled() {
        return feature_settings.appListingVideoCreation != null &&
                feature_settings.appListingVideoCreation.isEnabled();
    }
    /**
     * Creation and consumption of listing videos are separate keys, so either can be on without
     * the other.
     */
    public boolean isListingVideoConsumptionEnabled() {
        return feature_settings.appListingVideoConsumption != null &&
                feature_settings.appListingVideoConsumption.isEnabled();
    }

    public boolean isAppClearSinglePushNotificationsEnabled() {
        return feature_settings.appClearNotificationOnClick != null &&
                feature_settings.appClearNotificationOnClick.isEnabled();
    }

    public boolean isAppHighlightListingShippingDiscountDetailsEnabled() {
        return feature_settings.appHighlightListingShippingDiscountDetails !=
                null && feature_settings.appHighlightListingShippingDiscountDetails.isEnabled();
    }

    public boolean isAppHighlightListingShippingDiscountGridEnabled() {
        return feature_settings.appHighlightListingShippingDiscountGrid !=
                null && feature_settings.appHighlightListingShippingDiscountGrid.isEnabled();
    }

    public boolean isAppShippingFilterEnabled() {
        return feature_settings.appShippingFilter != null &&
                feature_settings.appShippingFilter.isEnabled();
    }

    public boolean isSavedSearchEnabled() {
        return false;
    }

    public boolean isAppHighlightListingVideoGridEnabled() {
        return feature_settings.appHighlightListingVideoGrid != null &&
                feature_settings.appHighlightListingVideoGrid.isEnabled();
    }

    public boolean isAppDisplayVideoAfterCovershotEnabled() {
        return feature_settings.appDisplayVideoAfterCovershot != null &&
                feature_settings.appDisplayVideoAfterCovershot.isEnabled();
    }

    public boolean isAppListingVideoAutoPlayEnabled() {
        return feature_settings.appListingVideoAutoPlay != null &&
                feature_settings.appListingVideoAutoPlay.isEnabled();
    }

    public boolean isAppTargetObjPushWithNewsEnabled() {
        return feature_settings.appTargetObjPushWithNews != null &&
                feature_settings.appTargetObjPushWithNews.isEnabled();
    }

    public boolean isAppSystemBulkActionsEnabled() {
        return feature_settings.appSystemBulkActions != null &&
                feature_settings.appSystemBulkActions.isEnabled();
    }

    public boolean isAppSuggestedUserBadgesEnabled() {
        return feature_settings.appSuggestedUserBadges != null &&
                feature_settings.appSuggestedUserBadges.isEnabled();
    }

    public Map<String, AppSuggestedUserBadges.SuggestedUserLevelPresentation> getAppSuggestedUserBadgesLevelPresentations() {
        // A missing key gives a fresh mutable HashMap. A present key returns whatever
        // getLevelPresentations gives. isAppSuggestedUserBadgesEnabled is not consulted here.
        if (feature_settings.appSuggestedUserBadges == null) {
            return new HashMap<>();
        } else {
            return feature_settings.appSuggestedUserBadges.getLevelPresentations();
        }
    }

    public boolean useNewListingEditor() {
        return feature_settings.listingEditorV2 != null &&
                feature_settings.listingEditorV2.isEnabled();
    }

    public Map<String, BuyerOfferOption> getBuyerOfferOptions() {
        // A missing key gives Collections.emptyMap(), which is immutable, so put on it throws
        // UnsupportedOperationException. This differs from the HashMap fallback of
        // getAppSuggestedUserBadgesLevelPresentations.
        return feature_settings.buyerOfferSuggestions != null ?
                feature_settings.buyerOfferSuggestions.getAndroid() :
                Collections.emptyMap();
    }

    public boolean isUseListingAboutTheSellerEnabled() {
        return feature_settings.listingAboutTheSeller != null &&
                feature_settings.listingAboutTheSeller.isEnabled();
    }

    public boolean isAppMyCustomersEnabled() {
        return feature_settings.appMyCustomers != null &&
                feature_settings.appMyCustomers.isEnabled();
    }

    public boolean isAppAddressFlowV2() {
        return feature_settings.appAddressFlowV2 != null &&
                feature_settings.appAddressFlowV2.isEnabled();
    }

    public boolean isAppClosetInsightsEnabled() {
        return feature_settings.appClosetInsights != null &&
                feature_settings.appClosetInsights.isEnabled();
    }

    public GridViewSimilarListings gridViewSimilarListings() {
        // Falls back to the shared GridViewSimilarListings.DEFAULT, so every caller without
        // settings gets that same instance.
        return feature_settings.gridViewSimilarListings == null ?
                GridViewSimilarListings.DEFAULT :
                feature_settings.gridViewSimilarListings;
    }

    public boolean isAppListingDetailsSellSimilarEnabled() {
        return feature_settings.appListingDetailsSellSimilar != null &&
                feature_settings.appListingDetailsSellSimilar.isEnabled();
    }

    /**
     * Reads app_android_session_migration. The search migration switch below reads its own key and
     * does not depend on this one.
     */
    public boolean isSessionMigrationEnabled() {
        return feature_settings.appAndroidSessionMigration != null &&
                feature_settings.appAndroidSessionMigration.isEnabled();
    }

    public boolean isSearchMigrationEnabled() {
        return feature_settings.appAndroidSearchMigration != null &&
                feature_settings.appAndroidSearchMigration.isEnabled();
    }

    public boolean isSellTabCurrencyIconEnabled() {
        return feature_settings.appSellTabCurrencyIcon != null &&
                feature_settings.appSellTabCurrencyIcon.isEnabled();
    }

    public SellButtonTooltipLimits getSellButtonTooltipLimits() {
        // A missing key gives new limits built with 0 and 0. A present key uses its getAndroid()
        // entry, which is not null-checked here.
        if (feature_settings.appSellButtonTooltip != null) {
            return feature_settings.appSellButtonTooltip.getAndroid();
        } else {
            return new SellButtonTooltipLimits(0, 0);
        }
    }

    public boolean isNoCameraListingEnabled() {
        return feature_settings.appNoCameraListing != null &&
                feature_settings.appNoCameraListing.isEnabled();
    }

    public boolean isClosetSearchEnabled() {
        return feature_settings.appClosetSearch != null &&
                feature_settings.appClosetSearch.isEnabled();
    }

    public boolean isPreSearchEnabled() {
        return feature_settings.appPreSearch != null && feature_settings.appPreSearch.isEnabled();
    }

    public boolean isGridViewTileV2Enabled() {
        return feature_settings.appGridViewTileV2 != null && feature_settings.appGridViewTileV2.isEnabled();
    }

    public boolean isListingImageGalleryEnabled() {
        return feature_settings.appListingImageGallery != null && feature_settings.appListingImageGallery.isEnabled();
    }

    public boolean isListingFullScreenImageGalleryEnabled() {
        return feature_settings.appListingFullScreenImageGallery != null && feature_settings.appListingFullScreenImageGallery.isEnabled();
    }

    public boolean isDeeplinkV2Enabled() {
        return feature_settings.appAndroidDeeplinkV2 != null && feature_settings.appAndroidDeeplinkV2.isEnabled();
    }

    /** An allow list without host names when the server sent none. */
    public QRCodeHostnameAllowList qrCodeHostnameAllowList() {
        return feature_settings.qrCodeHostnameAllowlist == null ? new QRCodeHostnameAllowList(null) : feature_settings.qrCodeHostnameAllowlist;
    }

    public boolean isMyDravadorCreateListingEnabled() {
        return feature_settings.appMyDravadorCreateListing != null && feature_settings.appMyDravadorCreateListing.isEnabled();
    }

    public boolean isSquareFitListingImageEnabled() {
        return feature_settings.squareFitImageListingImage != null && feature_settings.squareFitImageListingImage.isEnabled();
    }

    public boolean isQuickAccessFiltersEnabled() {
        return feature_settings.quickAccessFilters != null && feature_settings.quickAccessFilters.isEnabled();
    }

    /** Reads the sticky switch alone; it does not require isQuickAccessFiltersEnabled. */
    public boolean isQuickAccessFiltersMySizeStickyEnabled() {
        return feature_settings.quickAccessFilters != null && feature_settings.quickAccessFilters.isQuickAccessFiltersMySizeStickyEnabled();
    }

    public boolean isImpressionTrackingEnabled() {
        return feature_settings.appImpressionTracking != null && feature_settings.appImpressionTracking.isEnabled();
    }

    public boolean isClosetNotificationEnabled() {
        return feature_settings.appClosetNotifications != null && feature_settings.appClosetNotifications.isEnabled();
    }

    /** Off for every domain when the lens settings are missing. */
    public boolean isPoshLensEnabledFor(String domain) {
        return feature_settings.appPoshLens != null && feature_settings.appPoshLens.isEnabledFor(domain);
    }

    public boolean isPoshLensCameraTabEnabled() {
        return feature_settings.appPoshLensCameraTab != null && feature_settings.appPoshLensCameraTab.isEnabled();
    }

    public boolean isClosetRedesignEnabled() {
        return feature_settings.appClosetRedesignV2 != null && feature_settings.appClosetRedesignV2.isEnabled();
    }

    /** Sold items' prices stay hidden in the listings tray unless the server says otherwise. */
    public boolean hideSoldItemPriceListingTray() {
        Livestream livestream = feature_settings.livestream;
        // Boolean.FALSE.equals handles a null Boolean without unboxing. Traced: no livestream
        // gives true, a getter result of null gives true, TRUE gives true, and only FALSE gives
        // false.
        return livestream == null || !Boolean.FALSE.equals(livestream.getHideSoldItemPriceListingTray());
    }

    /** 0 when the live show settings are missing. */
    public int poshShowMaxTaggedPosts() {
        // When livestream is present, its value is returned unchanged with no bound applied here.
        return feature_settings.livestream != null ? feature_settings.livestream.getMaxTaggedPostsSize() : 0;
    }

    /** 5 when the live show settings are missing. */
    public int poshShowMaxViewerTaggedPosts() {
        // The fallback differs from poshShowMaxTaggedPosts, 0 there and 5 here, so the two limits
        // do not share a default when the block is missing.
        return feature_settings.livestream != null ? feature_settings.livestream.getMaxViewerTaggedPostsSize() : 5;
    }

    public boolean isMyPoshShowsMenuEnabled() {
        // The menu and new tag switches come from the same appMyShows object but are read
        // independently. Either may be on alone.
        return feature_settings.appMyShows != null && feature_settings.appMyShows.isMenuEnabled();
    }

    public boolean isMyPoshShowsNewTagEnabled() {
        return feature_settings.appMyShows != null && feature_settings.appMyShows.isNewTagEnabled();
    }

    /** The promoted-listings settings, or the default that marks nothing as promoted. */
    public AppPromotedPosts getAppPromotedPosts() {
        // Two-level fallback as in getDroppingSoonFeature. A missing wrapper or a wrapper whose
        // getAndroid() is null both yield AppPromotedPosts.getDefault().
        AppPromotedPosts appPromotedPosts = feature_settings.appPromotedPosts != null ? feature_settings.appPromotedPosts.getAndroid() : null;
        return appPromotedPosts == null ? AppPromotedPosts.getDefault() : appPromotedPosts;
    }

    public boolean isAppImplicitShareDialogEnabled() {
        return feature_settings.appImplicitShareDialog != null && feature_settings.appImplicitShareDialog.isEnabled();
    }

    public boolean isYoutubeLinkEnabled() {
        return feature_settings.appYoutubeLink != null && feature_settings.appYoutubeLink.isEnabled();
    }

    public FbInviteTriggerThresholds getFbInviteDlgTriggerFeature() {
        // Raw field, null when the key is missing.
        return feature_settings.app_trigger_fb_invite;
    }

    public boolean isMyCollegeV2Enabled() {
        return feature_settings.appAndroidMyCollegeV2 != null && feature_settings.appAndroidMyCollegeV2.isEnabled();
    }

    public boolean isMySizeDefaultOffEnabled() {
        return feature_settings.appMySizeDefaultOff != null && feature_settings.appMySizeDefaultOff.isEnabled();
    }

    public boolean isMySizeDefaultFilter() {
        // Reads app_my_size_101, not app_my_size_default_off. This class never combines the two
        // results.
        return feature_settings.mySizeDefaultFilter != null && feature_settings.mySizeDefaultFilter.isEnabled();
    }

    public boolean isEndOfSearchEnabled() {
        // Same null-then-flag check as the other switches, so a missing app_end_of_search key
        // reads as off.
        return feature_settings.endOfSearch != null && feature_settings.endOfSearch.isEnabled();
    }

}
