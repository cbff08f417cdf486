/*
 * The app's session as the older, synchronous code sees it: one instance, made by init when the
 * application graph is built and handed out by GetPMSession. Who is signed in, the user's
 * settings, flags and connections are read from and written to the SessionStore (blocking the
 * calling thread, as SessionStoreWrapper does); what belongs to this device rather than to the
 * account (push registration, on-ramp answers, saved sizes, the direct share list, the developer
 * server address) is kept in the session's own preferences.
 */
package com.dravador.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravador.data.models.Location;
import com.dravador.data.models.UserInteractions;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.ExternalConnections;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.ExternalConnectionsConverterKt;
import com.dravador.db.DbApi;
import com.dravador.environment.EnvironmentModule;
import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore;
import com.dravador.local.data.store.session.MarketsStore;
import com.dravador.local.data.store.session.SessionStore;
import com.dravador.local.data.store.session.impl.UserSessionStoreWrapper;
import com.dravador.models.domains.Domain;
import com.dravador.models.domains.DomainsKt;
import com.dravador.models.external.ExternalConnectionDetails;
import com.dravador.models.external.ExternalServiceInfo;
import com.dravador.models.markets.Market;
import com.dravador.models.markets.MarketsContainer;
import com.dravador.models.user.session.SessionInfo;
import com.dravador.models.user.session.UserSessionFlags;
import com.dravador.models.user.session.UserSessionInfo;
import com.dravador.models.user.session.UserSettings;
import com.dravador.models.user.summary.SizesInfo;
import com.dravador.models.user.summary.UserStateSummary;
import com.dravador.user.UserInfo;
import com.dravador.user.UserMFToken;
import com.dravador.user.UserMFTokenConverterKt;
import com.google.gson.Gson;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public class PMApplicationSession {
    static final String PREFS_NAME = "pm_session";

    private static final String GCM_REG_ID = "gcm_reg_id";
    private static final String GCM_REG_ID_SENT = "gcm_reg_id_sent";
    private static final String GCM_APP_VERSION = "gcm_app_version";
    private static final String GCM_LAST_REGISTERED = "gcm_last_registered";
    private static final String LAST_SEARCH_DEPT = "last_search_dept";
    private static final String ON_RAMP_GENDER = "on_ramp_gender";
    private static final String ON_RAMP_ZIP = "on_ramp_zip";
    private static final String ON_RAMP_SIZE_1 = "on_ramp_size_1";
    private static final String ON_RAMP_SIZE_2 = "on_ramp_size_2";
    private static final String ON_RAMP_DO_NOT_SELL = "on_ramp_do_not_sell";
    private static final String SIZES_PREFIX = "sizes_";
    private static final String QUICK_FILTER_MY_SIZE_STICKY = "quick_filter_my_size_sticky";
    private static final String UPDATE_GP_INFO = "update_gp_info";
    private static final String NOTIFICATION_ID = "notification_id";
    private static final String HAD_USER = "had_user";
    private static final String DIRECT_SHARE_USERS = "direct_share_users";
    private static final String PINTEREST_POST_DIALOG_SHOWN = "pinterest_post_dialog_shown";

    private static PMApplicationSession session;

    private final SessionStore sessionStore;
    private final DomainsStore domainsStore;
    private final VisitorFeatureStore visitorFeatureStore;
    private final SharedPreferences prefs;
    private final SharedPreferences devPrefs;
    private final Gson gson = new Gson();

    private PMApplicationSession(Application application, SessionStore sessionStore,
                                 DomainsStore domainsStore, VisitorFeatureStore visitorFeatureStore) {
        this.sessionStore = sessionStore;
        this.domainsStore = domainsStore;
        this.visitorFeatureStore = visitorFeatureStore;
        this.prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.devPrefs = application.getSharedPreferences(EnvironmentModule.DEV_SETTINGS_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Makes the one session from the application's stores; a second call replaces it.
     */
    public static synchronized void init(Application application, SessionStore sessionStore,
                                         DomainsStore domainsStore, VisitorFeatureStore visitorFeatureStore) {
        session = new PMApplicationSession(application, sessionStore, domainsStore, visitorFeatureStore);
    }

    /**
     * The session made by init; asking before the application has built its graph is an error.
     */
    public static synchronized PMApplicationSession GetPMSession() {
        if (session == null) {
            throw new IllegalStateException("PMApplicationSession.init has not run");
        }
        return session;
    }

    // ---- blocking access to the store ----

    private <T> T blocking(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    private SessionInfo sessionInfo() {
        return SessionStoreWrapper.initialInfo(sessionStore);
    }

    /** The signed-in user's session, or null for a guest. */
    private UserSessionInfo user() {
        SessionInfo info = sessionInfo();
        return info instanceof UserSessionInfo ? (UserSessionInfo) info : null;
    }

    private UserSettings settings() {
        return sessionStore.getUserSettings().getValue();
    }

    private UserSessionFlags flags() {
        return sessionStore.getUserSessionFlags().getValue();
    }

    // ---- who is signed in ----

    /**
     * Keeps the signed-in user that the server returned as the session's user, and publishes the
     * launcher shortcuts of that user.
     */
    public void saveSession(UserInfo userInfo) {
        SessionStoreWrapper.saveUserSessionInfo(sessionStore, userInfo, visitorFeatureStore, domainsStore);
        prefs.edit().putBoolean(HAD_USER, true).apply();
        PMApplication.getApplicationObject().getApplicationComponent().getShortcuts().setup();
    }

    /**
     * A user state summary comes only while a user is signed in. Its account data goes to the
     * SessionStore (SessionUpdaterSubscriber writes it there); the session notes from it that this
     * device has had a user, which didUserLogout reads once no one is signed in.
     */
    public void updateFromUserStateSummary(UserStateSummary summary) {
        prefs.edit().putBoolean(HAD_USER, true).apply();
    }

    public boolean isLoggedIn() {
        return user() != null;
    }

    /** True when a user was signed in on this device and no one is now. */
    public boolean didUserLogout() {
        return prefs.getBoolean(HAD_USER, false) && !isLoggedIn();
    }

    public String getUserId() {
        UserSessionInfo user = user();
        return user != null ? user.getId() : null;
    }

    /** The signed-in user's id; there must be one. */
    public String requireUserId() {
        String userId = getUserId();
        if (userId == null) {
            throw new IllegalStateException("No user is signed in");
        }
        return userId;
    }

    /** The signed-in user's API token, or null for a guest. */
    public String getAccessToken() {
        UserSessionInfo user = user();
        return user != null ? user.getAccessToken() : null;
    }

    public String getUserName() {
        UserSessionInfo user = user();
        return user != null ? user.getUserName() : null;
    }

    public String getDisplayHandle() {
        UserSessionInfo user = user();
        return user != null ? user.getDisplayHandle() : null;
    }

    public String getFirstName() {
        UserSessionInfo user = user();
        return user != null ? user.getFirstName() : null;
    }

    public String getLastName() {
        UserSessionInfo user = user();
        return user != null ? user.getLastName() : null;
    }

    public String getFullName() {
        return SessionStoreWrapper.javaFullName(sessionStore);
    }

    public String getEmail() {
        UserSessionInfo user = user();
        return user != null ? user.getEmail() : null;
    }

    public String getPicUrl() {
        UserSessionInfo user = user();
        return user != null ? user.getSmallPicUrl() : null;
    }

    public String getGender() {
        UserSessionInfo user = user();
        return user != null ? user.getGender() : null;
    }

    public boolean isUserAdmin() {
        return SessionStoreWrapper.isAdmin(sessionStore);
    }

    public boolean isBuyer() {
        return SessionStoreWrapper.isBuyer(sessionStore);
    }

    /** How long ago the user's account was made, in seconds; 0 for guests or an unknown date. */
    public long getUserAccountAgeInSeconds() {
        UserSessionInfo user = user();
        if (user == null || Instant.MIN.equals(user.getCreatedAt())) {
            return 0;
        }
        return Duration.between(user.getCreatedAt(), Instant.now()).getSeconds();
    }

    public void setMFToken(UserMFToken token) {
        UserSessionStoreWrapper.javaUpdateMultiFactorToken(sessionStore, UserMFTokenConverterKt.toNew(token));
    }

    // ---- domains and markets ----

    /** The name of the signed-in user's (or guest's) home domain. */
    public String getHomeDomain() {
        return SessionStoreWrapper.javaHomeDomain(sessionStore);
    }

    /** The domain being browsed; the home domain for guests. */
    public String getLocalViewingDomain() {
        return SessionStoreWrapper.javaLocalDomain(sessionStore);
    }

    public String getViewingDomain() {
        return getLocalViewingDomain();
    }

    /** Browses the domain of this id from now on. */
    public void setLocalViewingDomain(String domainId) {
        Domain domain = DomainsKt.getDomain(domainsStore.getDomains(), domainId);
        UserSessionStoreWrapper.javaUpdateLocalViewingDomain(sessionStore, domain);
    }

    public String getLocalMarket() {
        return settings().getLocalMarket().getId();
    }

    public String getGlobalMarket() {
        return settings().getGlobalMarket().getId();
    }

    /** Browses the market of this id from now on. */
    public void setLocalMarket(String marketId) {
        UserSessionStoreWrapper.javaUpdateLocalMarket(sessionStore, market(marketId));
    }

    /**
     * Starts the app's experience over in another market, and in another domain when one is given:
     * both the user's default and the browsed market (and domain) become the new ones.
     */
    public void resetAppExperience(String marketId, String domainId) {
        Market market = market(marketId);
        UserSessionStoreWrapper.javaUpdateGlobalMarket(sessionStore, market);
        UserSessionStoreWrapper.javaUpdateLocalMarket(sessionStore, market);
        if (domainId != null) {
            Domain domain = DomainsKt.getDomain(domainsStore.getDomains(), domainId);
            UserSessionStoreWrapper.javaUpdateGlobalViewingDomain(sessionStore, domain);
            UserSessionStoreWrapper.javaUpdateLocalViewingDomain(sessionStore, domain);
        }
    }

    public void resetAppExperience(String marketId) {
        resetAppExperience(marketId, null);
    }

    /** The market of this id among the cached markets; ALL when it is ALL's id or unknown. */
    private Market market(String marketId) {
        MarketsContainer container = PMApplication.getApplicationObject()
                .getApplicationComponent().getMarketsStore().getMarketsContainer().getValue();
        if (container != null) {
            for (Market market : container.getData()) {
                if (market.getId().equals(marketId)) {
                    return market;
                }
            }
        }
        return MarketsStore.ALL;
    }

    // ---- settings ----

    public boolean getUserDoNotSellFlag() {
        return settings().isDataSaleBlocked();
    }

    public void setUserDoNotSellFlag(boolean blocked) {
        blocking((scope, cont) -> sessionStore.updateDataSaleBlocked(blocked, cont));
    }

    public boolean getSearchVisibilityFlag() {
        return settings().getSearchVisibility();
    }

    public void setSearchVisibilityFlag(boolean visible) {
        blocking((scope, cont) -> sessionStore.updateSearchVisibility(visible, cont));
    }

    public boolean getTwitterAutoPostFlag() {
        return settings().getTwitterImplicitShareEnabled();
    }

    public void setTwitterAutoPostFlag(boolean flag) {
        UserSessionStoreWrapper.javaUpdateTwitterImplicitFlag(sessionStore, flag);
    }

    public boolean getTumblrAutoPostFlag() {
        return settings().getTumblrImplicitShareEnabled();
    }

    public void setTumblrAutoPostFlag(boolean flag) {
        UserSessionStoreWrapper.javaUpdateTumblrImplicitFlag(sessionStore, flag);
    }

    public int getMyDraftsCount() {
        return settings().getMyDraftsCount();
    }

    public void incrementDraftsCount() {
        UserSessionStoreWrapper.javaUpdateMyDraftsCount(sessionStore, getMyDraftsCount() + 1);
    }

    /** One draft fewer, never below none. */
    public void decrementDraftsCount() {
        UserSessionStoreWrapper.javaUpdateMyDraftsCount(sessionStore, Math.max(0, getMyDraftsCount() - 1));
    }

    /** The payment method the server features first, or null when it features none. */
    public String getFeaturedPaymentMethod() {
        List<String> methods = settings().getFeaturedPaymentMethods();
        return methods.isEmpty() ? null : methods.get(0);
    }

    // ---- session flags ----

    public boolean getTwitterShareDialogDiplayedStatus() {
        return flags().getTwitterImplicitShareDialogShown();
    }

    public void setTwitterShareDialogDiplayedStatus(boolean shown) {
        UserSessionStoreWrapper.javaUpdateTwitterImplicitShareDialogShown(sessionStore, shown);
    }

    public boolean getTumblrShareDialogDiplayedStatus() {
        return flags().getTumblrImplicitShareDialogShown();
    }

    public void setTumblrShareDialogDiplayedStatus(boolean shown) {
        UserSessionStoreWrapper.javaUpdateTumblrImplicitShareDialogShown(sessionStore, shown);
    }

    public boolean isCropPhotoPopupShown() {
        return flags().getCropPhotoPopup();
    }

    public void setCropPhotoPopupShown(boolean shown) {
        UserSessionStoreWrapper.javaUpdateCropPhotoPopupShown(sessionStore, shown);
    }

    public boolean hasUserModeratedListings() {
        return flags().getHasUserModeratedAListing();
    }

    /** Marks that the user has moderated a listing (the moderation screen's first vote). */
    public void setUserModerationFlag() {
        setUserModerationFlag(true);
    }

    public void setUserModerationFlag(boolean moderated) {
        UserSessionStoreWrapper.javaUpdateUserModeratedAListing(sessionStore, moderated);
    }

    public boolean isPinterestPreDialogShown() {
        return flags().getPinterestPreDialogShown();
    }

    public void setPinterestPreDialogShownFlag(boolean shown) {
        UserSessionStoreWrapper.javaUpdatePinterestPreDialog(sessionStore, shown);
    }

    public int getOfferAmountInfoTextCount() {
        return flags().getOfferAmountInfoTextCount();
    }

    /** Counts one more showing of the offer amount info text. */
    public void updateOfferAmountInfoCount() {
        UserSessionStoreWrapper.javaUpdateOfferAmountInfoTextCount(sessionStore, getOfferAmountInfoTextCount() + 1);
    }

    public boolean isStoriesNewUserPromptShown() {
        return flags().getStoriesNewUserPrompt();
    }

    public void setStoriesNewUserPromptShown(boolean shown) {
        UserSessionStoreWrapper.javaUpdateStoriesNewUserPrompt(sessionStore, shown);
    }

    public void setVideoSoundSetting(boolean soundOn) {
        UserSessionStoreWrapper.javaUpdateStoriesSoundSetting(sessionStore, soundOn);
    }

    // ---- connections ----

    private ExternalConnectionDetails connections() {
        return sessionStore.getExternalConnections().getValue();
    }

    private static String userId(ExternalServiceInfo info) {
        return info != null ? info.getExternalUserId() : null;
    }

    private static String userName(ExternalServiceInfo info) {
        return info != null ? info.getExternalUserName() : null;
    }

    private static String token(ExternalServiceInfo info) {
        return info != null ? info.getExternalAccessToken() : null;
    }

    public String getFacebookUserId() {
        return userId(connections().getFacebookInfo());
    }

    public String getTwitterUserId() {
        return userId(connections().getTwitterInfo());
    }

    public String getTwitterUsername() {
        return userName(connections().getTwitterInfo());
    }

    public String getTwitterToken() {
        return token(connections().getTwitterInfo());
    }

    public String getTumblrUserId() {
        return userId(connections().getTumblrInfo());
    }

    public String getTumblrUsername() {
        return userName(connections().getTumblrInfo());
    }

    public String getTumblrToken() {
        return token(connections().getTumblrInfo());
    }

    public String getPinterestUserId() {
        return userId(connections().getPinterestInfo());
    }

    public String getPinterestUserName() {
        return userName(connections().getPinterestInfo());
    }

    public String getPinterestToken() {
        return token(connections().getPinterestInfo());
    }

    public String getInstagramUsername() {
        return userName(connections().getInstagramInfo());
    }

    public void clearFacebookInfo() {
        UserSessionStoreWrapper.javaClearFacebookInfo(sessionStore);
    }

    public void clearTwitterInfo() {
        blocking((scope, cont) -> sessionStore.clearTwitterInfo(cont));
    }

    public void clearTumblrInfo() {
        blocking((scope, cont) -> sessionStore.clearTumblrInfo(cont));
    }

    public void clearInstagramInfo() {
        blocking((scope, cont) -> sessionStore.clearInstagramInfo(cont));
    }

    /** Keeps the Instagram account that the user has just linked. */
    public void updateInstagramData(com.dravador.data_model.models.ExternalServiceInfo info) {
        blocking((scope, cont) -> sessionStore.updateInstagramInfo(ExternalConnectionsConverterKt.toInstagramInfo(info), cont));
    }

    /** The linked YouTube account's name (kept on the device: the server's connections leave YouTube out), or null. */
    public String getYoutubeUsername() {
        return prefs.getString("youtube_username", null);
    }

    /** Keeps the YouTube account that the user has just linked. */
    public void updateYoutubeData(com.dravador.data_model.models.ExternalServiceInfo info) {
        prefs.edit().putString("youtube_username", info.ext_username).apply();
    }

    public void clearYoutubeInfo() {
        prefs.edit().remove("youtube_username").apply();
    }

    /** Keeps the Pinterest account that the user has just linked. */
    public void updatePinterestData(com.dravador.data_model.models.ExternalServiceInfo info) {
        blocking((scope, cont) -> sessionStore.updatePinterestInfo(ExternalConnectionsConverterKt.toPinterestInfo(info), cont));
    }

    /**
     * Keeps the connections and sharing settings that the server returned: each service's account
     * (one the response leaves out is no longer connected), then the search visibility, implicit
     * share, story auto-share and, when given, Pinterest settings.
     */
    public void updateExternalConnections(ExternalConnections connections) {
        ExternalConnections.ExternalConnectionDetails data = connections.data;
        if (data != null) {
            ExternalConnectionDetails details = new ExternalConnectionDetails(
                    data.fb_info != null ? ExternalConnectionsConverterKt.toFacebookInfo(data.fb_info) : null,
                    data.tw_info != null ? ExternalConnectionsConverterKt.toTwitterInfo(data.tw_info) : null,
                    data.tm_info != null ? ExternalConnectionsConverterKt.toTumblrInfo(data.tm_info) : null,
                    data.pn_info != null ? ExternalConnectionsConverterKt.toPinterestInfo(data.pn_info) : null,
                    data.ig_info != null ? ExternalConnectionsConverterKt.toInstagramInfo(data.ig_info) : null);
            blocking((scope, cont) -> sessionStore.updateExternalConnection(details, cont));
        }
        ExternalConnections.Settings settings = connections.settings;
        if (settings != null) {
            blocking((scope, cont) -> sessionStore.updateSearchVisibility(settings.search_visibility, cont));
            blocking((scope, cont) -> sessionStore.updateTwitterImplicitFlag(settings.twitter_implicit_share_enabled, cont));
            blocking((scope, cont) -> sessionStore.updateTumblrImplicitFlag(settings.tumblr_implicit_share_enabled, cont));
            blocking((scope, cont) -> sessionStore.updateStoriesAutoShareSwitch(settings.storiesAutoShareOptedIn, cont));
            if (settings.pins != null) {
                blocking((scope, cont) -> sessionStore.updatePinterestSettings(ExternalConnectionsConverterKt.toNew(settings.pins), cont));
            }
        }
    }

    /** Notes that the dialog shown after linking Pinterest has been seen. */
    public void setPinterestPostDialogShown(boolean shown) {
        prefs.edit().putBoolean(PINTEREST_POST_DIALOG_SHOWN, shown).apply();
    }

    // ---- profile college and location ----

    /** The signed-in user's college, or null when none is set or no one is signed in. */
    public College getUserCollege() {
        return SessionStoreWrapper.javaCollege(sessionStore);
    }

    /** Sets the signed-in user's college; null removes it. */
    public void updateUserCollege(College college) {
        SessionStoreWrapper.javaUpdateUserCollege(sessionStore, college);
    }

    /** The signed-in user's location, or null when none is set or no one is signed in. */
    public Location getUserLocation() {
        return SessionStoreWrapper.javaLocation(sessionStore);
    }

    /** Sets the signed-in user's location; null removes it. */
    public void updateUserLocation(Location location) {
        SessionStoreWrapper.javaUpdateUserLocation(sessionStore, location);
    }

    // ---- direct share users ----

    /** The users last fetched for direct sharing, kept on this device; null when none were. */
    public UserInteractions getDirectShareUserList() {
        return readJson(DIRECT_SHARE_USERS, UserInteractions.class);
    }

    public void setDirectShareUserList(UserInteractions userInteractions) {
        writeJson(DIRECT_SHARE_USERS, userInteractions);
    }

    // ---- developer settings ----

    public boolean getDisableAllPrompts() {
        return sessionStore.getDevSession().getValue().getDisableAllPrompts();
    }

    public boolean isAllPromptDisable() {
        return getDisableAllPrompts();
    }

    public void setDisableAllPrompt(boolean disable) {
        sessionStore.setDisableAllPrompts(disable);
    }

    /** The developer server address; the environment is built with it at the next start. */
    public String getDevIP() {
        return devPrefs.getString(EnvironmentModule.DEV_IP_KEY, null);
    }

    public void setDevIP(String url) {
        devPrefs.edit().putString(EnvironmentModule.DEV_IP_KEY, url).apply();
    }

    // ---- this device ----

    public String getGCMRegId() {
        return prefs.getString(GCM_REG_ID, null);
    }

    /** A new push token is not yet known to the server. */
    public void setGCMRegId(String regId) {
        prefs.edit().putString(GCM_REG_ID, regId).putBoolean(GCM_REG_ID_SENT, false).apply();
    }

    public boolean getGCMRegIdSentFlag() {
        return prefs.getBoolean(GCM_REG_ID_SENT, false);
    }

    public void setGCMRegIdSentFlag(boolean sent) {
        prefs.edit().putBoolean(GCM_REG_ID_SENT, sent).apply();
    }

    public String getGCMAppVersion() {
        return prefs.getString(GCM_APP_VERSION, null);
    }

    public void setGCMAppVersion(String version) {
        prefs.edit().putString(GCM_APP_VERSION, version).apply();
    }

    public Date getGCMLastRegisteredTime() {
        long time = prefs.getLong(GCM_LAST_REGISTERED, 0);
        return time == 0 ? null : new Date(time);
    }

    public void setGCMLastRegisteredTime(Date time) {
        prefs.edit().putLong(GCM_LAST_REGISTERED, time.getTime()).apply();
    }

    /**
     * A new id for each notification shown, so that none replaces another; it starts above the fixed
     * ids of the legacy entry (1) and the group summary (2) that NotificationService posts.
     */
    public synchronized int getUniqueNotificationId() {
        int id = Math.max(prefs.getInt(NOTIFICATION_ID, 0), 2) + 1;
        prefs.edit().putInt(NOTIFICATION_ID, id).apply();
        return id;
    }

    public String getLastSearchDept() {
        return prefs.getString(LAST_SEARCH_DEPT, null);
    }

    public void setLastSearchDept(String departmentId) {
        prefs.edit().putString(LAST_SEARCH_DEPT, departmentId).apply();
    }

    public void updateQuickFilterMySizeSticky(boolean sticky) {
        prefs.edit().putBoolean(QUICK_FILTER_MY_SIZE_STICKY, sticky).apply();
    }

    public void setUpdateGPInfo(boolean update) {
        prefs.edit().putBoolean(UPDATE_GP_INFO, update).apply();
    }

    /**
     * Drops the flags that a Facebook or Google signup set so that the external account's info
     * is updated at the next login; a user who turns to the email login leaves that flow.
     */
    public void clearExternalSignupFlags() {
        setUpdateGPInfo(false);
        blocking((scope, cont) -> sessionStore.updateFacebookInfoFlag(false, cont));
    }

    // ---- on-ramp answers ----

    /** The gender picked during sign-up; empty when none was. */
    public String getOnRampGender() {
        return prefs.getString(ON_RAMP_GENDER, "");
    }

    public void setOnRampGender(String gender) {
        prefs.edit().putString(ON_RAMP_GENDER, gender).apply();
    }

    public String getOnRampZip() {
        return prefs.getString(ON_RAMP_ZIP, "");
    }

    public void setOnRampZip(String zip) {
        prefs.edit().putString(ON_RAMP_ZIP, zip).apply();
    }

    public PMSizeItem getOnRampSize1() {
        return readJson(ON_RAMP_SIZE_1, PMSizeItem.class);
    }

    public void setOnRampSize1(PMSizeItem size) {
        writeJson(ON_RAMP_SIZE_1, size);
    }

    public PMSizeItem getOnRampSize2() {
        return readJson(ON_RAMP_SIZE_2, PMSizeItem.class);
    }

    public void setOnRampSize2(PMSizeItem size) {
        writeJson(ON_RAMP_SIZE_2, size);
    }

    /** The "do not sell my data" choice made before signing in; partners are told of it. */
    public boolean getOnRampDoNotSellFlag() {
        return prefs.getBoolean(ON_RAMP_DO_NOT_SELL, false);
    }

    public void setOnRampDoNotSellFlag(boolean doNotSell) {
        prefs.edit().putBoolean(ON_RAMP_DO_NOT_SELL, doNotSell).apply();
    }

    // ---- my sizes ----

    /**
     * Replaces the saved sizes of each my-size category by the server's; a category the summary
     * leaves null keeps its saved sizes, and one whose id the catalog has not given is skipped.
     */
    public void updateAllSizes(SizesInfo sizesInfo) {
        updateSizesIfGiven(DbApi.DRESSES_ID, sizesInfo.getDresses());
        updateSizesIfGiven(DbApi.SWEATERS_ID, sizesInfo.getSweaters());
        updateSizesIfGiven(DbApi.JEANS_ID, sizesInfo.getDenim());
        updateSizesIfGiven(DbApi.PANTS_ID, sizesInfo.getPants());
        updateSizesIfGiven(DbApi.SHOES_ID, sizesInfo.getShoes());
        updateSizesIfGiven(DbApi.MENS_SHIRTS_ID, sizesInfo.getMenShirts());
        updateSizesIfGiven(DbApi.MENS_SUITS_BLAZERS_ID, sizesInfo.getMenSuitsBlazers());
        updateSizesIfGiven(DbApi.MENS_SWEATERS_ID, sizesInfo.getMenSweaters());
        updateSizesIfGiven(DbApi.MENS_PANTS_ID, sizesInfo.getMenPants());
        updateSizesIfGiven(DbApi.MENS_SHOES_ID, sizesInfo.getMenShoes());
        updateSizesIfGiven(DbApi.KIDS_SHIRTS_TOPS_ID, sizesInfo.getKidsShirtsTops());
        updateSizesIfGiven(DbApi.KIDS_BOTTOMS_ID, sizesInfo.getKidsBottoms());
        updateSizesIfGiven(DbApi.KIDS_SHOES_ID, sizesInfo.getKidsShoes());
    }

    private void updateSizesIfGiven(String categoryId, List<String> sizeIds) {
        if (sizeIds != null && !TextUtils.isEmpty(categoryId)) {
            updateSizesForCategory(categoryId, sizeIds);
        }
    }

    /** The size ids saved for a category; empty when none are. */
    public ArrayList<String> getSizesForCategory(String categoryId) {
        String[] sizes = readJson(SIZES_PREFIX + categoryId, String[].class);
        return sizes == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(sizes));
    }

    public void updateSizesForCategory(String categoryId, List<String> sizeIds) {
        writeJson(SIZES_PREFIX + categoryId, sizeIds == null ? new String[0] : sizeIds.toArray(new String[0]));
    }

    /** Whether sizes are saved for any category. */
    public boolean isMySizeSet() {
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(SIZES_PREFIX) && !getSizesForCategory(key.substring(SIZES_PREFIX.length())).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private <T> T readJson(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type);
    }

    private void writeJson(String key, Object value) {
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
