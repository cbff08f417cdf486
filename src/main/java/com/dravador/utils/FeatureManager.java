/*
 * Keeps the app's feature settings as one Features object, loaded at construction from the JSON
 * text stored under FEATURES_JSON in a private preferences file, or a default Features when none
 * is stored. The single instance listens for two notification actions. A new-features notice
 * starts an API fetch; a successful response replaces the current object, is emitted on
 * featuresFlow and is written back to the preferences. Logout completion clears the preferences
 * and resets to a default object, which is also emitted. Most public getters read currentFeatures
 * under one mutex, so their reads and these swaps are serialized.
 */
package com.dravador.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravador.application.PMApplication;
import com.dravador.data.models.nested.AppPromotedPosts;
import com.dravador.data.models.nested.QRCodeHostnameAllowList;
import com.dravador.data_model.models.AppBundleSellerOffers;
import com.dravador.data_model.models.AppIdentityVerificationCaptureType;
import com.dravador.data_model.models.AppOrderSearchFilters;
import com.dravador.data.models.nested.AuctionsFS;
import com.dravador.data_model.models.Features;
import com.dravador.data_model.models.OffersToLikers;
import com.dravador.data_model.models.inner_models.AppSuggestedUserBadges;
import com.dravador.data_model.models.inner_models.BuyerOfferOption;
import com.dravador.data_model.models.inner_models.DroppingSoonFeature;
import com.dravador.data_model.models.inner_models.ListingFeature;
import com.dravador.data_model.models.inner_models.MakeAnOfferFeature;
import com.dravador.data_model.models.inner_models.MySalesBulkActions;
import com.dravador.data_model.models.inner_models.SearchResultDisplayCount;
import com.dravador.data_model.models.inner_models.SellButtonTooltipLimits;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.triggers.FbInviteTriggerThresholds;
import com.dravador.triggers.TriggerThresholds;
import com.dravador.utils.view.ContextUtilsKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feature manager manages user feature set. At the beginning of the app it reads the
 * saved feature object and keeps using it until it gets a new version.
 * <p>
 * When notified that new features are available on the server, it fetches the feature
 * object from the server and saves it for future use.
 * <p>
 * It is a singleton, obtained by FeatureManager.getGlobalFeatureManager();
 */
public class FeatureManager implements PMNotificationListener {

    /**
     * Lazily created instance, read only through getGlobalFeatureManager; it stays null until the
     * first call.
     */
    static FeatureManager globalFeatureManager = null;

    /**
     * Synchronized on the class, so concurrent first calls build only one instance. Building it
     * registers for notifications and opens preferences through PMApplication.getContext(), so the
     * application context must already be set by the first call.
     */
    public static synchronized FeatureManager getGlobalFeatureManager() {
        if (globalFeatureManager == null) {
            globalFeatureManager = new FeatureManager();
        }
        return globalFeatureManager;
    }

    /**
     * The active settings. They are set in the constructor and replaced as a whole on a successful
     * fetch or on logout. Fields of the old object are never edited here.
     */
    private Features currentFeatures;
    /**
     * Private preferences file "savedFeatureSettings". The FEATURES_JSON key holds the unmodified
     * response text from the last successful fetch.
     */
    private SharedPreferences savedFeatureSettings;
    /**
     * Guards currentFeatures for the getters against the swaps in getFeatures and
     * clearAllSavedSettings.
     */
    private final Object mutex = new Object();
    private Gson gson;

    /**
     * Replay 1, no extra buffer, DROP_OLDEST. tryEmit therefore never suspends or fails, and each
     * emit replaces the replayed value. A collector that subscribes late still gets the latest
     * Features at once.
     */
    public MutableSharedFlow<Features> featuresFlow =
            SharedFlowKt.MutableSharedFlow(1,0, BufferOverflow.DROP_OLDEST);

    private FeatureManager() {
        PMNotificationManager manager = PMNotificationManager.getNotificationManager();
        // Both actions arrive in handleNotification; registration happens before the cache is
        // read.
        manager.registerForEvent("com.dravador.intents.NEW_FEATURES_ON_SERVER", this);
        manager.registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
        Context context = PMApplication.getContext();
        // The same Gson parses the cached text and fetched responses, so both deserialize into
        // Features the same way.
        this.gson = ContextUtilsKt.getApplication(context).getApplicationComponent().getGson();
        savedFeatureSettings = context.getSharedPreferences("savedFeatureSettings", Context.MODE_PRIVATE);
        // The string is read twice, once here to test and once in getCachedFeatures. The else
        // branch covers a fresh install and the state after a logout clear.
        if (cachedFeaturesAvailable()) {
            currentFeatures = getCachedFeatures();
        } else {
            currentFeatures = new Features();
        }
        // Emits the starting value so collectors have one before any fetch completes.
        featuresFlow.tryEmit(currentFeatures);
    }

    /**
     * True when there is no timestamp or it is strictly earlier. Example: updatedAt 10:00 and time
     * 11:00 gives true; equal times give false, because before() is strict.
     */
    public boolean lastUpdatedBefore(Date time) {
        synchronized (mutex) {
            return (currentFeatures.getUpdatedAt() == null || currentFeatures.getUpdatedAt().before(time));
        }
    }

    /**
     * Getters return whatever object currentFeatures holds at call time. A later swap changes
     * currentFeatures but not the objects a caller already holds.
     */
    public ListingFeature getListingFeature() {
        synchronized (mutex) {
            return currentFeatures.getListingFeature();
        }
    }

    public TriggerThresholds getBrandShareTriggerFeature() {
        synchronized (mutex) {
            return currentFeatures.getBrandShareTriggerFeature();
        }
    }

    public TriggerThresholds getRateAppTriggerFeature() {
        synchronized (mutex) {
            return currentFeatures.getRateAppTriggerFeature();
        }
    }

    @Override
    public void handleNotification(Intent notification) {
        // A null action makes the String switch throw NullPointerException. Actions other than the
        // two registered ones match no case and are ignored.
        switch (notification.getAction()) {
            case "com.dravador.intents.NEW_FEATURES_ON_SERVER":
                // Starts an asynchronous request and returns at once; the swap happens later in
                // the callback.
                getFeatures();
                break;
            case "com.dravador.intents.LOGOUT_COMPLETE":
                // Clears the stored settings and returns to defaults, so the next user does not
                // start from the previous user's features.
                clearAllSavedSettings();
                break;
        }
    }

    /**
     *
     * @param featureNames features to return
     * @return json string of features requested, empty json object if nothing
     */
    public String getFeaturesObject(String[] featureNames) {
        // Built from the stored raw JSON, not from currentFeatures. It can therefore return keys
        // that Features does not map. Example: names ["a","b"] with only "a" stored as an object
        // gives {"a":{...}}.
        JSONObject featureJsonObj = new JSONObject();

        // No stored text, as on a fresh install or after logout, skips everything and returns
        // "{}".
        String jsonStr = savedFeatureSettings.getString("FEATURES_JSON", null);
        if (jsonStr != null) {
            // Gson's parse throws on malformed text; only JSONException is caught below.
            JsonElement root = (new JsonParser()).parse(jsonStr);
            if (root != null) {
                JsonObject rootObj = root.getAsJsonObject();
                if (rootObj != null) {
                    // Only the "feature_settings" member of the stored response is searched. If it
                    // is absent, the result is "{}".
                    JsonObject featureObj = rootObj.getAsJsonObject("feature_settings");
                    if (featureObj != null) {
                        for (String featureName : featureNames) {
                            // Gson's getAsJsonObject returns null for a missing name, which is
                            // skipped. A value that is present but not an object, such as true,
                            // makes it throw ClassCastException, which is not caught here.
                            JsonObject tmpObj = featureObj.getAsJsonObject(featureName);
                            if (tmpObj != null) {
                                try {
                                    // Converts Gson's tree to text and reparses it with org.json
                                    // to put it into the result. A duplicate name in featureNames
                                    // just writes the same value again.
                                    featureJsonObj.putOpt(featureName, new JSONObject(tmpObj.toString()));
                                } catch (JSONException e) {
                                    // in case of exception nothing changes and just skip featureName
                                }
                            }
                        }
                    }
                }
            }
        }

        // A JSON object string, "{}" when no requested name matched.
        return featureJsonObj.toString();
    }

    /**
     * Returns null when nothing is stored; the constructor calls it only after
     * cachedFeaturesAvailable() returns true.
     */
    private Features getCachedFeatures() {
        String jsonStr = savedFeatureSettings.getString("FEATURES_JSON", null);
        if (jsonStr != null) {
            return gson.fromJson(jsonStr, Features.class);
        } else {
            return null;
        }
    }

    /**
     * Holds the lock so getters never see the reset half done. clear() removes every key in this
     * preferences file, not only FEATURES_JSON, and apply() writes to disk asynchronously.
     */
    private void clearAllSavedSettings() {
        synchronized (mutex) {
            savedFeatureSettings.edit().clear().apply();
            this.currentFeatures = new Features();
            featuresFlow.tryEmit(currentFeatures);
        }
    }

    private boolean cachedFeaturesAvailable() {
        return savedFeatureSettings.getString("FEATURES_JSON", null) != null;
    }

    private void getFeatures() {
        // The callback runs when the request completes. On an error response, currentFeatures, the
        // flow and the cache all stay as they were.
        PMApiV2.getFeatures(response -> {
            synchronized (mutex) {
                if (!response.hasError()) {
                    // Order matters: swap first, then emit, then save. saveFeaturesToCache checks
                    // deferred features through isFeatureEnabled, which reads the new
                    // currentFeatures.
                    currentFeatures = gson.fromJson(response.data, Features.class);
                    featuresFlow.tryEmit(currentFeatures);
                    saveFeaturesToCache(response.data);
                }
            }
        });
    }

    /**
     * A null body leaves the cache and the deferred checks untouched. Otherwise the text is stored
     * exactly as received, so getFeaturesObject sees the server's own shape.
     */
    private void saveFeaturesToCache(String remoteFeatures) {
        if (remoteFeatures != null) {
            savedFeatureSettings.edit().putString("FEATURES_JSON", remoteFeatures).apply();
            // Walks every registered deferred feature and tests its name against the settings just
            // swapped in.
            for (Map.Entry featureInfo : PMDeferredFeature.getDeferredFeature()
                    .getAllDeferredFeatures()
                    .entrySet()) {
                // Keys are cast to String; a key of any other type would throw ClassCastException
                // here.
                String name = (String) featureInfo.getKey();
                if (isFeatureEnabled(name)) {
                    switch (name) {

                    }
                }
            }
        }
    }

    /**
     * Looks up the named field of the feature settings by reflection and calls its isEnabled().
     */
    public boolean isFeatureEnabled(String featureName) {
        // The name must match a declared field of Features.FeatureSettings exactly, and that
        // field's value must have a public no-argument isEnabled(). Any failure returns false
        // instead of throwing. Failures include a missing field, a field this class may not
        // access, null settings or field value, a missing method, or a null or non-Boolean result.
        try {
            Class clas = Features.FeatureSettings.class;
            Field field = clas.getDeclaredField(featureName);
            // Reads currentFeatures without taking mutex.
            Object featureObj = field.get(currentFeatures.getFeatureSettings());
            Object enabled = featureObj.getClass().getMethod("isEnabled").invoke(featureObj);
            // A null result fails the unboxing inside the try, so it also ends in false.
            return (Boolean) enabled;
        } catch (Exception e) {}
        return false;
    }


    public MakeAnOfferFeature getMakeAnOffer() {
        synchronized (mutex) {
            return currentFeatures.getMakeOffer();
        }
    }

    public float getOfferConversionReportingValueMultiplier() {
        synchronized (mutex) {
            return currentFeatures.getOfferConversionReportingValueMultiplier();
        }
    }

    public boolean isPushNotificationsRichEnabled() {
        synchronized (mutex) {
            return currentFeatures.isPushNotificationRichEnabled();
        }
    }

    public OffersToLikers getOffersToLikersOptions() {
        synchronized (mutex) {
            return currentFeatures.getOffersToLikersOptions();
        }
    }

    public AppBundleSellerOffers getAppBundleSellerOffers() {
        synchronized (mutex) {
            return currentFeatures.getAppBundleSellerOffers();
        }
    }

    public AppIdentityVerificationCaptureType getAppIdentityVerificationCaptureType() {
        synchronized (mutex) {
            return currentFeatures.getAppIdentityVerificationCaptureMode();
        }
    }

    public boolean isNoPaymentListingInlineCheckoutEnabled() {
        synchronized (mutex) {

            // Each inline-flow check passes a fixed key to the shared inline-flow feature. The
            // keys differ by a no_payment_ or repeat_ prefix and by the kind of order or offer.
            return currentFeatures.getInlineFlowFeature().isEnabled("no_payment_inline_listing_order");
        }
    }

    public boolean isNoPaymentBundleInlineCheckoutEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("no_payment_inline_bundle_order");
        }
    }

    public boolean isRepeatBundleInlineCheckoutEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("repeat_inline_bundle_order");
        }
    }

    public boolean isPaymentManageModeEnabled() {
        synchronized (mutex) {
            // This key is checked against the ecommerce-flow feature, not the inline-flow one.
            return currentFeatures.getEcommerceFlowFeature().isEnabled("payment_management_manage_mode");
        }
    }

    public boolean isNoPaymentListingInlineOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("no_payment_inline_listing_offer");
        }
    }

    public boolean isRepeatListingInlineOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("repeat_inline_listing_offer");
        }
    }

    public boolean isRepeatBundleInlineOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("repeat_inline_bundle_offer");
        }
    }

    public boolean isNoPaymentBundleInlineOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("no_payment_inline_bundle_offer");
        }
    }

    public boolean isNoPaymentAcceptOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("no_payment_inline_accept_offer");
        }
    }

    public boolean isRepeatAcceptOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("repeat_inline_accept_offer");
        }
    }

    public boolean isRepeatCounterOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("repeat_inline_counter_offer");
        }
    }

    public boolean isNoPaymentCounterOfferEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("no_payment_inline_counter_offer");
        }
    }

    public boolean isRepeatFixPaymentEnabled() {
        synchronized (mutex) {
            return currentFeatures.getInlineFlowFeature().isEnabled("repeat_inline_fix_payment_offer");
        }
    }

    public boolean isAutoPopulateAddressFormEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAutoPopulateAddressFormEnabled();
        }
    }

    public boolean isInlineCheckoutEnabled() {
        synchronized (mutex) {
            return currentFeatures.isInlineCheckoutEnabled();
        }
    }

    public boolean isMoveAffirmBannerListingDetailsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isMoveAffirmBannerListingDetailsEnabled();
        }
    }

    public boolean isFindSimilarOptionsEnabled() {
        synchronized (mutex) {
            // Calls getFindSimilarOptions, which takes the same mutex again. Java monitors are
            // reentrant, so this does not block. A null options list throws from requireNonNull
            // rather than returning false.
            return getFindSimilarOptions().size() > 0;
        }
    }

    public boolean isAppShowStoriesAutoShareOptSettingEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppShowStoriesAutoShareOptSettingEnabled();
        }
    }
    public List<String> getFindSimilarOptions() {
        synchronized (mutex) {
            // Throws NullPointerException when Features holds no list, so callers get either a
            // list or an exception.
            return Objects.requireNonNull(currentFeatures.getFindSimilarOptions());
        }
    }

    public boolean isFindSimilarRemoveSubCategoryFilterEnabled() {
        synchronized (mutex) {
            return currentFeatures.isFindSimilarRemoveSubCategoryFilterEnabled();
        }
    }

    public boolean isSavedSearchEnabled() {
        synchronized (mutex) {
            return currentFeatures.isSavedSearchEnabled();
        }
    }

    public boolean isHideSearchDepartmentTabs() {
        synchronized (mutex) {
            return currentFeatures.isHideSearchDepartmentTabs();
        }
    }

    public boolean isDoNotSetAllStickyEnabled() {
        synchronized (mutex) {
            return currentFeatures.isDoNotSetAllStickyEnabled();
        }
    }

    public SearchResultDisplayCount getSearchResultDisplayCount() {
        synchronized (mutex) {
            return currentFeatures.getSearchResultDisplayCount();
        }
    }

    public boolean isCategoryFilterAllMarketSwitcherEnabled() {
        synchronized (mutex) {
            return currentFeatures.isCategoryFilterAllMarketSwitcherEnabled();
        }
    }

    public boolean isCloneListingEnabled() {
        synchronized (mutex) {
            // The public name says clone, but the value comes from the copy-listing setting.
            return currentFeatures.isAppCopyListingEnabled();
        }
    }

    public boolean isListingAutoFillEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingAutoFillEnabled();
        }
    }

    public boolean isListingPriceSuggesterEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingPriceSuggesterEnabled();
        }
    }

    public boolean isBuyerOfferAutoLikeEnabled() {
        synchronized (mutex) {
            return currentFeatures.isBuyerOfferAutoLikeEnabled();
        }
    }

    public boolean isAppPhotoPickerEnabledOnListing() {
        synchronized (mutex) {
            return currentFeatures.isAppPhotoPickerEnabledOnListing();
        }
    }

    public boolean isAppPhotoPickerEnabledOnStory() {
        synchronized (mutex) {
            return currentFeatures.isAppPhotoPickerEnabledOnStory();
        }
    }

    public DroppingSoonFeature getDroppingSoonFeature() {
        synchronized (mutex) {
            return currentFeatures.getDroppingSoonFeature();
        }
    }

    public boolean isListingEditorSubcategoryRowEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingEditorSubcategoryRowEnabled();
        }
    }

    public boolean isGTINCaptureFlowEnabled() {
        synchronized (mutex) {
            return currentFeatures.isGTINCaptureFlowEnabled();
        }
    }

    public AppOrderSearchFilters getAppOrderStatusFilters() {
        synchronized (mutex) {
            return currentFeatures.getAppOrderStatusFilters();
        }

    }

    public boolean isAppOrderSearchFiltersEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppOrderSearchFiltersEnabled();
        }
    }

    public boolean isAppCustomPickerFolderUIEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppCustomPickerFolderUIEnabled();
        }
    }

    public ArrayList<String> getAppMarketsV3Markets() {
        synchronized (mutex) {
            return currentFeatures.appMarketsV3Markets();
        }
    }

    public boolean useNewListingEditor() {
        // A constant with no lookup and no lock; the stored settings never change it.
        return true;
    }

    public MySalesBulkActions getMySalesBulkActions() {
        synchronized (mutex) {
            return currentFeatures.getMySalesBulkActions();
        }
    }

    public boolean isAppListingSellerShippingDiscountsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppListingSellerShippingDiscountsEnabled();
        }
    }

    public boolean isAppOfferToLikersSellerShippingDiscountsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppOfferToLikersSellerShippingDiscountsEnabled();
        }
    }

    public boolean isAppBundleOfferSellerShippingDiscountsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppBundleOfferSellerShippingDiscountsEnabled();
        }
    }

    public boolean isListingVideoCreationEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingVideoCreationEnabled();
        }
    }

    public boolean isListingVideoConsumptionEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingVideoConsumptionEnabled();
        }
    }

    public boolean isAppClearSinglePushNotificationsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppClearSinglePushNotificationsEnabled();
        }
    }

    public String getAppListingDefaultSort() {
        synchronized (mutex) {
            return currentFeatures.getAppListingDefaultSort();
        }
    }

    public boolean isStyleTagsCreationEnabled() {
        synchronized (mutex) {
            return currentFeatures.isStyleTagsCreationEnabled();
        }
    }

    public boolean isAppHighlightListingShippingDiscountDetailsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppHighlightListingShippingDiscountDetailsEnabled();
        }
    }

    public boolean isAppHighlightListingShippingDiscountGridEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppHighlightListingShippingDiscountGridEnabled();
        }
    }

    public boolean isAppShippingFilterEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppShippingFilterEnabled();
        }
    }

    public boolean isAppHighlightListingVideoGridEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppHighlightListingVideoGridEnabled();
        }
    }

    public boolean isAppDisplayVideoAfterCovershotEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppDisplayVideoAfterCovershotEnabled();
        }
    }

    public boolean isAppListingVideoAutoPlayEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppListingVideoAutoPlayEnabled();
        }
    }

    public boolean isAppTargetObjPushWithNewsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppTargetObjPushWithNewsEnabled();
        }
    }

    public boolean isAppSystemBulkActionsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppSystemBulkActionsEnabled();
        }
    }

    public boolean isUseListingAboutTheSellerEnabled() {
        synchronized (mutex) {
            return currentFeatures.isUseListingAboutTheSellerEnabled();
        }
    }

    public boolean isAppSuggestedUserBadgesEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppSuggestedUserBadgesEnabled();
        }
    }

    public boolean isAppAddressFlowV2() {
        synchronized (mutex) {
            return currentFeatures.isAppAddressFlowV2();
        }
    }

    public Map<String, AppSuggestedUserBadges.SuggestedUserLevelPresentation> getAppSuggestedUserBadgesLevelPresentations() {
        synchronized (mutex) {
            return currentFeatures.getAppSuggestedUserBadgesLevelPresentations();
        }
    }

    public Map<String, BuyerOfferOption> getBuyerOfferOptions() {
        synchronized (mutex) {
            return currentFeatures.getBuyerOfferOptions();
        }
    }

    public boolean isAppMyCustomersEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppMyCustomersEnabled();
        }
    }

    public boolean isAppClosetInsightsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppClosetInsightsEnabled();
        }
    }
    public boolean isFindPeopleV2Enabled() {
        synchronized (mutex) {
            return currentFeatures.isFindPeopleV2Enabled();
        }
    }

    public boolean isGridViewSimilarListingsEnabled() {
        synchronized (mutex) {
            // Both grid-similar checks read the same gridViewSimilarListings() value, one field
            // each.
            return currentFeatures.gridViewSimilarListings().enabled();
        }
    }

    public boolean isGridViewSimilarListingsMultiEnabled() {
        synchronized (mutex) {
            return currentFeatures.gridViewSimilarListings().multiUnit();
        }
    }

    public boolean isAppListingDetailsSellSimilarEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppListingDetailsSellSimilarEnabled();
        }
    }

    public boolean isSessionMigrationEnabled() {
        synchronized(mutex) {
            return currentFeatures.isSessionMigrationEnabled();
        }
    }

    public boolean isSearchMigrationEnabled() {
        synchronized(mutex) {
            return currentFeatures.isSearchMigrationEnabled();
        }
    }

    public boolean isSellTabCurrencyIconEnabled() {
        synchronized(mutex) {
            return currentFeatures.isSellTabCurrencyIconEnabled();
        }
    }

    public SellButtonTooltipLimits getSellButtonTooltipLimits() {
        synchronized (mutex) {
            return currentFeatures.getSellButtonTooltipLimits();
        }
    }

    public boolean isNoCameraListingEnabled() {
        synchronized(mutex) {
            return currentFeatures.isNoCameraListingEnabled();
        }
    }

    public boolean isClosetSearchEnabled() {
        synchronized(mutex) {
            return currentFeatures.isClosetSearchEnabled();
        }
    }

    public boolean isPreSearchEnabled() {
        synchronized (mutex) {
            return currentFeatures.isPreSearchEnabled();
        }
    }

    /** Listing grids use the updated (v2) tile. */
    public boolean isUpdatedGridListingEnabled() {
        synchronized (mutex) {
            // The public name and the Features getter differ; the value comes from the v2 grid
            // tile setting.
            return currentFeatures.isGridViewTileV2Enabled();
        }
    }

    public boolean isListingImageGalleryEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingImageGalleryEnabled();
        }
    }

    public boolean isListingFullScreenImageGalleryEnabled() {
        synchronized (mutex) {
            return currentFeatures.isListingFullScreenImageGalleryEnabled();
        }
    }

    public boolean isDeeplinkV2Enabled() {
        synchronized (mutex) {
            return currentFeatures.isDeeplinkV2Enabled();
        }
    }

    public QRCodeHostnameAllowList qrCodeHostnameAllowList() {
        synchronized (mutex) {
            return currentFeatures.qrCodeHostnameAllowList();
        }
    }

    public boolean isMyDravadorCreateListingEnabled() {
        synchronized (mutex) {
            return currentFeatures.isMyDravadorCreateListingEnabled();
        }
    }

    public boolean isSquareFitListingImageEnabled() {
        synchronized (mutex) {
            return currentFeatures.isSquareFitListingImageEnabled();
        }
    }

    public boolean isQuickAccessFiltersEnabled() {
        synchronized (mutex) {
            return currentFeatures.isQuickAccessFiltersEnabled();
        }
    }

    public boolean isQuickAccessFiltersMySizeStickyEnabled() {
        synchronized (mutex) {
            return currentFeatures.isQuickAccessFiltersMySizeStickyEnabled();
        }
    }

    public boolean isImpressionTrackingEnabled() {
        synchronized (mutex) {
            return currentFeatures.isImpressionTrackingEnabled();
        }
    }

    public boolean isClosetNotificationsEnabled() {
        synchronized (mutex) {
            return currentFeatures.isClosetNotificationEnabled();
        }
    }

    public boolean isPoshLensEnabledFor(String domain) {
        synchronized (mutex) {
            // The domain is passed straight through; which domains count is decided inside
            // Features.
            return currentFeatures.isPoshLensEnabledFor(domain);
        }
    }

    public boolean isPoshLensCameraTabEnabled() {
        synchronized (mutex) {
            return currentFeatures.isPoshLensCameraTabEnabled();
        }
    }

    public boolean isClosetRedesignEnabled() {
        synchronized (mutex) {
            return currentFeatures.isClosetRedesignEnabled();
        }
    }

    public boolean hideSoldItemPriceListingTray() {
        synchronized (mutex) {
            return currentFeatures.hideSoldItemPriceListingTray();
        }
    }

    public int poshShowMaxTaggedPosts() {
        synchronized (mutex) {
            // A count taken as sent in the settings. Callers receive the int as is, with no range
            // check here.
            return currentFeatures.poshShowMaxTaggedPosts();
        }
    }

    public int poshShowMaxViewerTaggedPosts() {
        synchronized (mutex) {
            return currentFeatures.poshShowMaxViewerTaggedPosts();
        }
    }

    public boolean isMyPoshShowsMenuEnabled() {
        synchronized (mutex) {
            return currentFeatures.isMyPoshShowsMenuEnabled();
        }
    }

    public boolean isMyPoshShowsNewTagEnabled() {
        synchronized (mutex) {
            return currentFeatures.isMyPoshShowsNewTagEnabled();
        }
    }

    public AppPromotedPosts getAppPromotedPosts() {
        synchronized (mutex) {
            return currentFeatures.getAppPromotedPosts();
        }
    }

    public boolean isAppImplicitShareDialogEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAppImplicitShareDialogEnabled();
        }
    }

    public boolean isYoutubeLinkEnabled() {
        synchronized (mutex) {
            return currentFeatures.isYoutubeLinkEnabled();
        }
    }

    public FbInviteTriggerThresholds getFbInviteDlgTriggerFeature() {
        synchronized (mutex) {
            return currentFeatures.getFbInviteDlgTriggerFeature();
        }
    }

    /** Grids highlight listings with a shipping discount. */
    public boolean isListingShippingDiscountGridEnabled() {
        synchronized (mutex) {
            // Reads the same getter as isAppHighlightListingShippingDiscountGridEnabled, so both
            // methods always return the same value.
            return currentFeatures.isAppHighlightListingShippingDiscountGridEnabled();
        }
    }

    public boolean isMyCollegeV2Enabled() {
        synchronized (mutex) {
            return currentFeatures.isMyCollegeV2Enabled();
        }
    }

    public boolean isMySizeDefaultOffEnabled() {
        synchronized (mutex) {
            return currentFeatures.isMySizeDefaultOffEnabled();
        }
    }

    public boolean isMySizeDefaultFilter() {
        synchronized (mutex) {
            return currentFeatures.isMySizeDefaultFilter();
        }
    }

    public AuctionsFS getAuctionsFs() {
        synchronized (mutex) {
            return currentFeatures.getAuctionsFs();
        }
    }

    public boolean isAuctionsSwipeToBidEnabled() {
        synchronized (mutex) {
            return currentFeatures.isAuctionsSwipeToBidEnabled();
        }
    }

    public boolean isExploreShowsDrawerEnabled() {
        synchronized (mutex) {
            return currentFeatures.isExploreShowsDrawerEnabled();
        }
    }

    public boolean isEndOfSearchEnabled() {
        synchronized (mutex) {
            return currentFeatures.isEndOfSearchEnabled();
        }
    }

    public boolean isCuratedShowsPreShowEnabled() {
        synchronized (mutex) {
            return currentFeatures.isCuratedShowsPreShowEnabled();
        }
    }

    /** The offer floor, in percent of the price, for listings of the domain; 0 where it has none. */
    public float getMinimumOfferPercentage(String domainName) {
        synchronized (mutex) {
            MakeAnOfferFeature offers = currentFeatures.getMakeOffer();
            // makeOffer is read once into a local, so the null test and the lookup use the same
            // object. A null makeOffer gives 0f without calling into it.
            return offers != null ? offers.getMinimumOfferPercentage(domainName) : 0f;
        }
    }
}
