/*
 * Static facade that turns app-level requests into Retrofit Call objects and runs them. Each
 * method builds one Call from a service constant on NetworkServiceProvider and hands it, with a
 * PMApiResponseHandler, to the single shared PMRetrofitClient, which receives results through that
 * handler. Many methods fill in the signed-in user's ID from PMApplicationSession instead of
 * taking it as an argument, so they depend on session state at call time. Some fix literal counts
 * or codes, and several send an extra argument only when maxId is null. Login methods split their
 * input into a login map and a token map. init must run before any other method.
 */
package com.dravador.http.api.v2;

import com.dravador.data_model.models.AddressCheckerResults;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.Referral;
import com.dravador.utils.StringUtils;
import com.dravador.data_model.models.PMOrderContainer;
import com.dravador.data_model.models.PaymentMethodContainer;
import com.dravador.data_model.models.PaymentMethodsContainer;
import com.dravador.data_model.models.PaymentProvidersListContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data_model.models.BuyerToolsContainer;
import com.dravador.data_model.models.ExternalConnections;
import com.dravador.data_model.models.ListingDetailsModerationContainer;
import com.dravador.data_model.models.MyAddressesContainer;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.dravador.application.AppInfo;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ActiveUserInfo;
import com.dravador.data_model.models.BrandSuggestedSearchResults;
import com.dravador.data_model.models.Channel;
import com.dravador.data_model.models.ChannelFeed;
import com.dravador.data_model.models.Colleges;
import com.dravador.data_model.models.EventList;
import com.dravador.data_model.models.ExternalServiceInfo;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.IdentityVerificationResponse;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsContainer;
import com.dravador.data_model.models.ListingSummaryCollection;
import com.dravador.data_model.models.ListingsSuggestedSearchResults;
import com.dravador.data_model.models.LocationInfo;
import com.dravador.data_model.models.LocationSuggestedSearchResults;
import com.dravador.data_model.models.MyLikes;
import com.dravador.data_model.models.MySize;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.I18n;
import com.dravador.data_model.models.PartyEventListings;
import com.dravador.data_model.models.PopularBrandsResult;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.SearchResults;
import com.dravador.data_model.models.SizeRequest;
import com.dravador.data.models.UserInteractions;
import com.dravador.data_model.models.UserReferenceList;
import com.dravador.data_model.models.inner_models.StyleThemes;
import com.dravador.db.AllBrandsModel;
import com.dravador.environment.BaseUrls;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.core.v2.PMRetrofitAsyncExecutor;
import com.dravador.http.core.v2.PMRetrofitClient;
import com.dravador.user.UserAccountInfo;
import com.dravador.user.UserInfo;
import com.dravador.user.UserMFToken;
import com.dravador.utils.BitmapUtilsKt;
import com.dravador.utils.MapUtilsKt;
import com.dravador.utils.async_uploader.UploadTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Holds no instance state; every member is static, so all callers share one client and one set of
 * services.
 */
public class PMApiV2 {

    /**
     * Shared executor for every request, assigned only in init; until then it is null and any
     * request method throws NullPointerException at its execute call.
     */
    private static PMRetrofitClient apiClient ;

    /** Offer version the offer endpoints expect. */
    private static final int OFFER_API_VERSION = 3;

    /** Payment version the payment provider endpoint expects. */
    private static final String PAYMENT_API_VERSION = "2";

    /**
     * Wires the facade: creates a fresh async executor, wraps it in a new PMRetrofitClient, then
     * initializes NetworkServiceProvider with the URLs, Gson instance and the two OkHttp clients.
     * Calling it again replaces apiClient, so calls already queued keep the old client while later
     * calls use the new one.
     */
    public static void init(final BaseUrls baseUrls, final Gson gson, final OkHttpClient apiOkHtppClient, final OkHttpClient uploadImagePngOkHttpClient) {
        PMRetrofitAsyncExecutor pmRetrofitAsyncExecutor = new PMRetrofitAsyncExecutor();
        apiClient = new PMRetrofitClient(pmRetrofitAsyncExecutor);
        // The service constants used by every method come from NetworkServiceProvider, so this
        // must complete before any request; apiClient is set first but is useless without it.
        NetworkServiceProvider.init(baseUrls, gson, apiOkHtppClient, uploadImagePngOkHttpClient);
    }

    /**
     * Requests likers of a listing with a fixed count of "40" passed as a string; maxId is
     * forwarded unchanged and may be null.
     */
    public static void getLikersForListing(
            final String listingID,
            final String maxId,
            final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.LISTING_SERVICE.getLikersForListing(listingID, "40", maxId);
        apiClient.execute(call, handler);
    }

    public static void reportUser(final String userIDToReportUser, final String reason, final PMApiResponseHandler<Void> handler) {
        // The reporting user is always the session user, never a parameter, so a signed-out
        // session passes whatever getUserId returns.
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.reportUser(userID, userIDToReportUser, reason);
        apiClient.execute(call, handler);
    }

    /**
     * Sends the session user ID first and the blocked user ID second; unblockUser below uses the
     * same order.
     */
    public static void blockUser(final String userIDToBlock, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.blockUser(userID, userIDToBlock);
        apiClient.execute(call, handler);
    }

    public static void unblockUser(final String userIDToUnblockUser, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.unblockUser(userID, userIDToUnblockUser);
        apiClient.execute(call, handler);
    }

    /**
     * Fixed count "500", much larger than the "40" used by listing queries; getFollowersList uses
     * the same value.
     */
    public static void getFollowingList(
            final String userId,
            final String maxId,
            final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getFollowingList(userId, "500", maxId);
        apiClient.execute(call, handler);
    }

    /**
     * Both strings are forwarded unmodified; building and encoding the filter is the caller's job.
     */
    public static void getUsersFiltered(String filterQueryParameter, String trackObj, final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getUsersFiltered(filterQueryParameter, trackObj);
        apiClient.execute(call, handler);
    }

    /**
     * Pure lookup by zip code with no session dependence, so it can run before a user is known.
     */
    public static void getLocationsByZipCode(
            final String zipcode,
            final PMApiResponseHandler<LocationInfo> handler) {
        final Call<LocationInfo> call = NetworkServiceProvider.USER_SERVICE.getLocationsByZipCode(zipcode);
        apiClient.execute(call, handler);
    }

    /**
     * Saves the zip code and city/state ID against the session user; deleteUserLocation below
     * clears it for the same user.
     */
    public static void updateUserLocation(
            final String zipcode,
            final String cityStateID,
            final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.updateUserLocation(userID, zipcode, cityStateID);
        apiClient.execute(call, handler);
    }

    public static void deleteUserLocation(
            final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.deleteUserLocation(userID);
        apiClient.execute(call, handler);
    }


    /**
     * Reports a comment on a source object through USER_SERVICE; reportCommentForBox below is the
     * same shape but routes through BUNDLE_SERVICE with a box ID.
     */
    public static void reportComment(final String sourceId, final String commentId, final String reason,
                                     final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.reportComment(userID, sourceId, commentId, reason);
        apiClient.execute(call, handler);
    }

    public static void reportCommentForBox(final String boxId, final String commentId, final String reason,
                                           final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.BUNDLE_SERVICE.reportCommentForBox(userID, boxId, commentId, reason);
        apiClient.execute(call, handler);
    }

    /**
     * Passes myId and userId twice each, in the order myId, userId, myId, userId, so the service
     * method takes four ID arguments built from these two values.
     */
    public static void getPoshBundle(final String myId, final String userId, final String sortBy,
                                     final PMApiResponseHandler<PoshBundleDataContainer> handler) {
        final Call<PoshBundleDataContainer> call = NetworkServiceProvider.BUNDLE_SERVICE.getPoshBundle(myId, userId, myId, userId, sortBy);
        apiClient.execute(call, handler);
    }

    /**
     * Overload keyed only by box ID, for when the bundle is already identified and the
     * buyer/seller pair is not needed.
     */
    public static void getPoshBundle(final String boxId, final PMApiResponseHandler<PoshBundleDataContainer> handler) {
        final Call<PoshBundleDataContainer> call = NetworkServiceProvider.BUNDLE_SERVICE.getPoshBundle(boxId);
        apiClient.execute(call, handler);
    }

    /**
     * Parameters are reordered for the service: box and item IDs first, then myId and userId.
     */
    public static void removeItemFromBox(final String myId, final String userId, final String boxId, final String itemId,
                                         final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.BUNDLE_SERVICE.removeItemFromBox(boxId, itemId, myId, userId);
        apiClient.execute(call, handler);
    }

    /**
     * productsArray is an already serialized string passed through untouched; this overload
     * targets an existing box ID.
     */
    public static void addItemToBox(final String boxId, final String productsArray,
                                    final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.BUNDLE_SERVICE.addItemToBox(boxId, productsArray);
        apiClient.execute(call, handler);
    }

    /**
     * Same as the overload above but identifies the box by the myId/userId pair instead of a box
     * ID.
     */
    public static void addItemToBox(final String myId, final String userId, final String productsArray,
                                    final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.BUNDLE_SERVICE.addItemToBox(myId, userId, productsArray);
        apiClient.execute(call, handler);
    }

    /**
     * Note the reorder: the service receives maxId before trackObj, unlike this method's parameter
     * order.
     */
    public static void getNewlyOpenedClosets(final String userId,
                                             final String filter,
                                             final String trackObj,
                                             final String maxId,
                                             final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getNewlyOpenedClosets(userId, filter, maxId, trackObj);
        apiClient.execute(call, handler);
    }

    /**
     * Mirrors getNewlyOpenedClosets exactly, including moving maxId ahead of trackObj; only the
     * service method differs.
     */
    public static void getNewlyJoinedClosets(final String userId,
                                             final String filter,
                                             final String trackObj,
                                             final String maxId,
                                             final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getNewlyJoinedClosets(userId, filter, maxId, trackObj);
        apiClient.execute(call, handler);
    }

    /**
     * Same fixed count "500" as getFollowingList so both relationship lists page alike.
     */
    public static void getFollowersList(
            final String userId,
            final String maxId,
            final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getFollowersList(userId, "500", maxId);
        apiClient.execute(call, handler);
    }

    /**
     * Adds the fixed literal "sp" between the query and maxId on every search.
     */
    public static void searchUsers(String querySearch, String maxId, final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.searchUsers(querySearch, "sp", maxId);
        apiClient.execute(call, handler);
    }
    /**
     * Requests a closet with the literal "true" and a count of "40". Example: maxId null with
     * source "x" sends "x"; any non-null maxId sends null instead.
     */
    public static void getUserCloset(
            final String closetOwnerUserId,
            final String maxId,
            final String searchTriggerSource,
            final PMApiResponseHandler<ListingSummaryCollection> handler) {
        // The trigger source is attached only when maxId is null, so it is reported once per
        // search, not on every later page.
        final Call<ListingSummaryCollection> call = NetworkServiceProvider.USER_SERVICE.getUserCloset(closetOwnerUserId, "true", "40",
                maxId, (maxId != null) ? null : searchTriggerSource);
        apiClient.execute(call, handler);
    }

    /**
     * Reuses the filtered closet call with maxId and trigger source both null, so only the filter
     * drives the request.
     */
    public static void getUserClosetFacets(
            final String closetOwnerUserId,
            final String filter,
            final PMApiResponseHandler<ListingSummaryCollection> handler) {
        final Call<ListingSummaryCollection> call = NetworkServiceProvider.USER_SERVICE.getUserClosetFiltered(closetOwnerUserId, "true", filter,
                null, null);
        apiClient.execute(call, handler);
    }

    /**
     * Same first-request-only rule for searchTriggerSource as getUserCloset, applied to the
     * filtered service method.
     */
    public static void getUserClosetFiltered(
            final String closetOwnerUserId,
            final String maxId,
            final String filter,
            final String searchTriggerSource,
            final PMApiResponseHandler<ListingSummaryCollection> handler) {
        final Call<ListingSummaryCollection> call = NetworkServiceProvider.USER_SERVICE.getUserClosetFiltered(closetOwnerUserId, "true", filter,
                maxId, (maxId != null) ? null : searchTriggerSource);
        apiClient.execute(call, handler);
    }

    /**
     * Deletes by listing ID only; the service call carries no user ID, so ownership is not checked
     * on this side.
     */
    public static void deleteListing(final String listingId,
                                    final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.LISTING_SERVICE.deleteListing(listingId);
        apiClient.execute(call, handler);
    }

    /**
     * Writes college ID and graduation year, both plain strings, for the session user.
     */
    public static void updateUserCollege(String collegeId, String graduationYear,
                                   final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.updateUserCollege(userID, collegeId, graduationYear);
        apiClient.execute(call, handler);
    }

    /**
     * Posts an already serialized event JSON string; no Gson conversion happens here.
     */
    public static void postImpressionObserveTracking(String pmEventJson,
                                             final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.TRACKING_SERVICE.postImpressionObserveTracking(pmEventJson);
        apiClient.execute(call, handler);
    }

    /**
     * Same as postImpressionObserveTracking but through a separate tracking endpoint method.
     */
    public static void postClickStreamTracking(String pmEventJson,
                                     final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.TRACKING_SERVICE.postClickStreamTracking(pmEventJson);
        apiClient.execute(call, handler);
    }

    /**
     * Reads size preferences for the session user; setMySize writes them.
     */
    public static void getMySize(final PMApiResponseHandler<MySize> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<MySize> call = NetworkServiceProvider.USER_SERVICE.getMySize(userID);
        apiClient.execute(call, handler);
    }

    /**
     * Chooses between two argument shapes for the same service method, both with flags true and
     * 40.
     */
    public static void getUserSharesList(
            final String closetOwnerUserId,
            final String maxId,
            final PMApiResponseHandler<ListingSummaryCollection> handler) {
        final Call<ListingSummaryCollection> call ;
        // With maxId present the source is null; with maxId null the literal "ush" is sent and
        // maxId is null.
        if (maxId != null )
            call = NetworkServiceProvider.USER_SERVICE.getUserSharesList(closetOwnerUserId,maxId, null, true, 40);
        else
            call = NetworkServiceProvider.USER_SERVICE.getUserSharesList(closetOwnerUserId, null, "ush", true, 40);

        apiClient.execute(call, handler);
    }

    /**
     * Converts an optional positive count to a string for the service call.
     */
    public static void getSuggestedUsersOnRamp(
            final String path,
            final int onRampCount,
            final PMApiResponseHandler<UserReferenceList> handler) {
        String onRampUsersCount = null;
        // Zero or negative counts become null, e.g. 0 gives null and 12 gives "12".
        if (onRampCount > 0  ) {
            onRampUsersCount = Integer.toString(onRampCount);
        }
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getSuggestedUsersOnRamp(path, onRampUsersCount);
        apiClient.execute(call,handler);
    }

    /**
     * Links an external account to the session user by sending the ID token with the fixed service
     * code "gp", the same code gpLogin puts in its token map.
     */
    public static void gpLink(
            final String idToken,
            final PMApiResponseHandler<ExternalServiceInfo> handler) {
        final String userID =PMApplicationSession.GetPMSession().getUserId();
        final Call<ExternalServiceInfo> call = NetworkServiceProvider.EXTERNAL_SERVICE.gpLink(userID, idToken, "gp");
        apiClient.execute(call, handler);
    }

    /**
     * Looks up account info for any given user ID rather than the session user.
     */
    public static void getUserAccount(final String userId, final PMApiResponseHandler<UserAccountInfo> handler) {
        final Call<UserAccountInfo> call = NetworkServiceProvider.USER_SERVICE.getUserAccount(userId);
        apiClient.execute(call, handler);
    }

    /**
     * An empty email is turned into null so no empty string is sent; a null email throws
     * NullPointerException at isEmpty.
     */
    public static void updateEmail(final String userId, final String email,
                                   final PMApiResponseHandler<Void> handler) {

        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.updateEmail(userId, email.isEmpty() ? null : email);
        apiClient.execute(call, handler);
    }

    /**
     * Both passwords get the empty-to-null mapping independently, e.g. ("", "abc") sends null and
     * "abc".
     */
    public static void updatePassword(final String userId, final String oldPassword, final String newPassword,
                                      final PMApiResponseHandler<Void> handler) {
        final Call<Void> call =
                NetworkServiceProvider.USER_SERVICE.updatePassword(userId, oldPassword.isEmpty() ? null : oldPassword,
                        newPassword.isEmpty() ? null :newPassword);
        apiClient.execute(call, handler);
    }

    /**
     * Likes by listing ID only; the current user is not passed here and unLike below follows the
     * same pattern.
     */
    public static void like(final String listingID, final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.LISTING_SERVICE.like(listingID);
        apiClient.execute(call, handler);
    }

    public static void unLike(final String listingID, final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.LISTING_SERVICE.unLike(listingID);
        apiClient.execute(call, handler);
    }


    /**
     * Joins the department list into one comma-separated value for the session user's followed
     * brands.
     */
    public static void getAllFollowingBrands(List<String> departments,
                                             PMApiResponseHandler<AllBrandsModel> handler) {
        StringBuilder builder = new StringBuilder();


        // A null list is treated like an empty one and leaves the builder empty.
        if (departments != null) {
            int size = departments.size();
            // The comma is appended only between items, e.g. ["a","b","c"] gives "a,b,c" with no
            // trailing comma.
            for (int i = 0; i < size; i++) {
                String department = departments.get(i);
                builder.append(department);
                if (i < size - 1)
                    builder.append(",");
            }
        }

        // An empty builder, from a null or empty list, sends null instead of an empty string.
        final Call<AllBrandsModel> call = NetworkServiceProvider.USER_SERVICE.getAllFollowingBrands(
                PMApplicationSession.GetPMSession().getUserId(), TextUtils.isEmpty(builder) ? null : builder.toString());
        apiClient.execute(call, handler);
    }


    /**
     * Always sends the literal "id" alongside the alternate ID.
     */
    public static void getPopularBrands(final String alternateId,
                                        final PMApiResponseHandler<PopularBrandsResult> handler) {
        final Call<PopularBrandsResult> call = NetworkServiceProvider.USER_SERVICE.getPopularBrands(alternateId, "id");
        apiClient.execute(call, handler);
    }

    /**
     * The service takes seller first and buyer second, the reverse of this method's parameters.
     */
    public static void getDirectStyleThemes(final String buyerId, final String sellerId,
                                            final PMApiResponseHandler<StyleThemes> handler) {
        final Call<StyleThemes> call = NetworkServiceProvider.USER_SERVICE.getDirectStyleThemes(sellerId, buyerId);
        apiClient.execute(call, handler);
    }

    /**
     * Same seller-then-buyer reorder; an empty request string is sent as null, and a null one
     * throws at isEmpty.
     */
    public static void styleMeDirect(final String buyerId, final String sellerId, final String StylingMatchRequest,
                                     final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.styleMeDirect(sellerId, buyerId, StylingMatchRequest.isEmpty() ? null : StylingMatchRequest );
        apiClient.execute(call, handler);
    }

    /**
     * Uses the session user ID and a fixed 40; department goes last in the service call even
     * though it is the second parameter here.
     */
    public static void getSuggestedBrands(final String filter, String department, boolean includeExperiences,
                                          final PMApiResponseHandler<BrandSuggestedSearchResults> handler) {
        final Call<BrandSuggestedSearchResults> call = NetworkServiceProvider.LISTING_SERVICE.getSuggestedBrands(PMApplicationSession.GetPMSession().getUserId(), filter, 40, includeExperiences, department);
        apiClient.execute(call, handler);
    }

    /**
     * Passes "true" and "40" as strings, then the search fields in the order search, source,
     * having-search, maxId, collection.
     */
    public static void getEventSummaryListingsFiltered(final String searchString,
                                                       final String searchTriggerSource,
                                                       final String havingSearchString,
                                                       final String eventID,
                                                       final String collectionId,
                                                       final String maxId,
                                                       final PMApiResponseHandler<PartyEventListings> handler) {
        final Call<PartyEventListings> call = NetworkServiceProvider.LISTING_SERVICE.getEventSummaryListingsFiltered(eventID, "true", "40", searchString, searchTriggerSource, havingSearchString, maxId, collectionId);
        apiClient.execute(call, handler);
    }

    /**
     * Target user is passed first and the session user second; unFollowUser uses the same order.
     */
    public static void followUser(final String userIDToFollow, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.followUser(userIDToFollow, userID);
        apiClient.execute(call, handler);
    }

    public static void unFollowUser(final String userIDToUnfollow, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.unFollowUser(userIDToUnfollow, userID);
        apiClient.execute(call, handler);
    }

    /**
     * Unpacks SizeRequest into its size ID and quantity; a null size throws before any request is
     * built.
     */
    public static void addSizeToBoxItem(final String boxId, final String productId, final SizeRequest size,
                                       final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.BUNDLE_SERVICE.addSizeToBoxItem(boxId, productId, size.getSize_id(), size.getQuantity() );
        apiClient.execute(call, handler);
    }

    /**
     * Inserts the literal "true" after the buyer and seller IDs; count is passed as given, with no
     * default applied.
     */
    public static void getMyLikesBoxFiltered(final String buyerId, final String sellerId, final String maxId, final String facetFilters,
                                             final int count, final PMApiResponseHandler<MyLikes> handler) {
        final Call<MyLikes> call = NetworkServiceProvider.BUNDLE_SERVICE.getMyLikesBundleFiltered(buyerId, sellerId, "true", maxId, count, facetFilters);
        apiClient.execute(call, handler);
    }

    /** The i18n metadata (countries, states, currencies); it needs no signed-in user. */
    public static void getI18nMeta(final PMApiResponseHandler<I18n> handler) {
        final Call<I18n> call = NetworkServiceProvider.USER_SERVICE.getI18nMeta();
        apiClient.execute(call, handler);
    }

    /** The story themes as raw JSON; the handler gets the text as responseString. */
    public static void getStoryThemes(final PMApiResponseHandler<ResponseBody> handler) {
        final Call<ResponseBody> call = NetworkServiceProvider.USER_SERVICE.getStoryThemes();
        apiClient.execute(call, handler);
    }

    /**
     * The response arrives as a raw String rather than a model, leaving parsing to the handler.
     */
    public static void getFeatures(final PMApiResponseHandler<String> handler) {
        final String userID =PMApplicationSession.GetPMSession().getUserId();
        final Call<String> call = NetworkServiceProvider.USER_SERVICE.getFeatures(userID);
        apiClient.execute(call, handler);
    }

    /**
     * Forwards all five arguments unchanged; no field defaults are applied here.
     */
    public static void getChannel(final String userId, final String type,
                                  final String filter,
                                  final String fields,
                                  final String trackCode, final PMApiResponseHandler<Channel> handler) {
        final Call<Channel> call =
                NetworkServiceProvider.CHANNEL_SERVICE.getChannel(userId, type, filter, fields, trackCode);
        apiClient.execute(call, handler);

    }

    /**
     * saveSearch is a boxed Boolean, so null can be passed through to the service method.
     */
    public static void getChannelPostsCollections(final String userId, final String type,
                                                  final String filter,
                                                  final String trackCode,
                                                  final Boolean saveSearch,
                                                  final String searchType,
                                                  final PMApiResponseHandler<ChannelFeed> handler) {
        final Call<ChannelFeed> call = NetworkServiceProvider.CHANNEL_SERVICE.getChannelPostsCollections(userId, type, filter, trackCode, saveSearch, searchType);
        apiClient.execute(call, handler);
    }

    /**
     * Issues exactly the same service call as getChannelPostsCollections; any facet-specific
     * result depends on the arguments the caller supplies.
     */
    public static void getChannelFacets(final String userId, final String type,
                                        final String filter,
                                        final String trackCode,
                                        final Boolean saveSearch,
                                        final String searchType,
                                        final PMApiResponseHandler<ChannelFeed> handler) {
        final Call<ChannelFeed> call = NetworkServiceProvider.CHANNEL_SERVICE.getChannelPostsCollections(userId, type, filter, trackCode, saveSearch, searchType);
        apiClient.execute(call, handler);
    }

    /**
     * Requests the users collection for a channel; the filter string is forwarded as given.
     */
    public static void getChannelUsersCollection(final String userId, final String type,
                                                 final String filterString,
                                                 final String trackCode,
                                                 final PMApiResponseHandler<ChannelFeed> handler) {
        final Call<ChannelFeed> call = NetworkServiceProvider.CHANNEL_SERVICE.getChannelUsersCollection(userId, type,filterString, trackCode);
        apiClient.execute(call, handler);
    }

    /**
     * Identical service call to getChannelUsersCollection; only the handler and caller context
     * differ.
     */
    public static void getUserChannelFacets(final String userId, final String type,
                                            final String filterString,
                                            final String trackCode,
                                            final PMApiResponseHandler<ChannelFeed> handler) {
        final Call<ChannelFeed> call = NetworkServiceProvider.CHANNEL_SERVICE.getChannelUsersCollection(userId, type,filterString, trackCode);
        apiClient.execute(call, handler);
    }


    /**
     * Wraps a single department into a one-element array string, e.g. women becomes ["women"].
     */
    public static void getListingsSuggestedSearch(String searchString, String department, int count, PMApiResponseHandler<ListingsSuggestedSearchResults> handler) {
        String departments = null;
        // The value is concatenated inside quotes without escaping, so a department containing a
        // quote character produces malformed text.
        if (department != null)
            departments =    "[\""+ department + "\"]" ;
        final Call<ListingsSuggestedSearchResults> call = NetworkServiceProvider.LISTING_SERVICE.getListingsSuggestedSearch(PMApplicationSession.GetPMSession().getUserId(), searchString, departments, count);
        apiClient.execute(call, handler);
    }

    /**
     * Forwards the raw query; no minimum length or trimming is enforced here.
     */
    public static void getLocationSuggestedSearch(String query,
                                                  final PMApiResponseHandler<LocationSuggestedSearchResults> handler) {

        final Call<LocationSuggestedSearchResults> call = NetworkServiceProvider.LISTING_SERVICE.getLocationSuggestedSearch(query);
        apiClient.execute(call, handler);
    }

    /**
     * Same pass-through pattern as the location search, returning Colleges.
     */
    public static void getCollegeSuggestedSearch(String query, final PMApiResponseHandler<Colleges> handler) {
        final Call<Colleges> call = NetworkServiceProvider.LISTING_SERVICE.getCollegeSuggestedSearch(query);
        apiClient.execute(call, handler);
    }



    /**
     * Requests the session user's feed as a raw String response.
     */
    public static void getFakeHetroFeed(String maxId, PMApiResponseHandler<String> handler) {
        final Call<String> call;
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        String feedType = null;
        // The literal "fd2" feed type is sent only when maxId is null; later pages send null for
        // it.
        if (maxId == null) {
            feedType = "fd2";
        }

        call = NetworkServiceProvider.USER_SERVICE.getFakeHetroFeed(userID, maxId, feedType);

        apiClient.execute(call, handler);
    }

    /**
     * No paging argument: each call requests the interactions feed for the session user from the
     * start.
     */
    public static void getInteractionsFeed(final PMApiResponseHandler<Feed> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Feed> call = NetworkServiceProvider.USER_SERVICE.getInteractionsFeed(userID);
        apiClient.execute(call, handler);
    }

    /**
     * Builds a multipart profile update: text fields plus up to two optional JPEG parts, either of
     * which may be null.
     */
    public static void setUserProfileV2(final Map<String, Object> profileParams, final Bitmap newProfilePic, final Bitmap newhBannerImage,
                                        final PMApiResponseHandler<Void> handler) {
        MultipartBody.Part newProfileBody = null;
        MultipartBody.Part newBannerImageBody = null;

        // The profile bitmap becomes a "cover_shot" part named file.jpg with media type
        // image/jpeg; with no bitmap the part stays null.
        if (newProfilePic != null) {
            byte[] raw = BitmapUtilsKt.convertToByteArray(newProfilePic);
            final RequestBody progressReqBody = RequestBody.create(raw, MediaType.get("image/jpeg"));
            newProfileBody = MultipartBody.Part.createFormData("cover_shot", "file.jpg", progressReqBody);
        }


        // The banner bitmap becomes a separate "header_image" part named header.jpg, built the
        // same way as the profile part.
        if (newhBannerImage != null) {
            byte[] raw = BitmapUtilsKt.convertToByteArray(newhBannerImage);
            final RequestBody progressReqBody = RequestBody.create(raw, MediaType.get("image/jpeg"));
            newBannerImageBody = MultipartBody.Part.createFormData("header_image", "header.jpg", progressReqBody);
        }

        // Every profile value is converted to a string map before sending, since the service
        // method takes String fields.
        final Map<String, String> fields = MapUtilsKt.convertToStringMap(profileParams);

        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call =
                NetworkServiceProvider.USER_SERVICE.setUserProfileV2(userID, fields, newProfileBody, newBannerImageBody);
        apiClient.execute(call, handler);
    }

    /**
     * Takes the user ID explicitly and forwards maxId unchanged.
     */
    public static void getDiscoveredClosets(final String userId, final String maxId,
                                            final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getDiscoveredClosets(userId, maxId);
        apiClient.execute(call, handler);
    }

    /**
     * Sends both the viewed user and the requesting user, so results can depend on who asks.
     */
    public static void getUserInteractionsList(final String userId, final String requestingUserID,
                                               final PMApiResponseHandler<UserInteractions> handler) {
        final Call<UserInteractions> call = NetworkServiceProvider.USER_SERVICE.getUserInteractionsList(userId, requestingUserID);
        apiClient.execute(call, handler);
    }

    /**
     * Requests connections through the shared social endpoint using the code "tw" for the session
     * user.
     */
    public static void getTwitterConnections(final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getSocialAppConnections(PMApplicationSession.GetPMSession().getUserId(), "tw");
        apiClient.execute(call, handler);
    }

    /**
     * Same endpoint as getTwitterConnections with the code "fb".
     */
    @Deprecated
    public static void getFacebookFriends(final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getSocialAppConnections(PMApplicationSession.GetPMSession().getUserId(), "fb");
        apiClient.execute(call, handler);
    }

    /**
     * Sends the friend ID array as JSON text produced by JsonArray.toString, e.g. ["1","2"].
     */
    public static void getFacebookFriendsV2(final String userId, final JsonArray externalFriendIds, final PMApiResponseHandler<UserReferenceList> handler) {
        final Call<UserReferenceList> call = NetworkServiceProvider.USER_SERVICE.getSocialAppConnectionsV2(userId,
                "fb", externalFriendIds.toString());
        apiClient.execute(call, handler);
    }

    /**
     * Forwards the caller's body map unchanged; the user ID is a parameter here, not taken from
     * the session.
     */
    public static void getMFToken(final String user_id, final HashMap<String, String> mfTokenBody,
                                  PMApiResponseHandler<UserMFToken> handler) {
        final Call<UserMFToken> call = NetworkServiceProvider.USER_SERVICE.getMFToken(user_id, mfTokenBody);
        apiClient.execute(call, handler);
    }

    /**
     * Both strings are forwarded as is, with no empty-to-null mapping unlike updateEmail.
     */
    public static void submitEmailChange(final String enchantedEmail, final String newEmail, final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.submitEmailChange(enchantedEmail, newEmail);
        apiClient.execute(call, handler);
    }

    /**
     * The caller's size map is sent as given, keyed to the session user.
     */
    public static void setMySize(final Map<String, String> mySizeParams, final PMApiResponseHandler<Void> handler) {
        final String userId = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.setMySize(userId, mySizeParams);
        apiClient.execute(call, handler);
    }

    /**
     * refreshOps is forwarded unchanged and may be null.
     */
    public static void getListingDetails(final String postId, final String refreshOps, final PMApiResponseHandler<ListingDetailsContainer> handler) {
        final Call<ListingDetailsContainer> call = NetworkServiceProvider.LISTING_SERVICE.getListingDetails(postId, refreshOps);
        apiClient.execute(call, handler);
    }

    /**
     * A literal true is prepended, and maxId moves after havingSearchString when calling the
     * service.
     */
    public static void getSearchResults(final String filterString,
                                        final String maxId,
                                        final String searchTriggerSource,
                                        final String havingSearchString,
                                        final Boolean saveSearch,
                                        final String searchType,
                                        PMApiResponseHandler<SearchResults> handler) {
        final Call<SearchResults> call = NetworkServiceProvider.LISTING_SERVICE.getSearchResults(true, filterString, searchTriggerSource, havingSearchString, maxId, saveSearch, searchType);
        apiClient.execute(call, handler);
    }

    /**
     * Requests events for the session user with no paging argument.
     */
    @Deprecated
    public static void getEvents(PMApiResponseHandler<EventList> handler) {
        final Call<EventList> call = NetworkServiceProvider.USER_SERVICE.getEvents(PMApplicationSession.GetPMSession().getUserId());
        apiClient.execute(call, handler);
    }

    /**
     * Unlike other event calls, the flag and count are typed true and 40 rather than strings.
     */
    public static void getEventSummaryListings(final String eventId, final String collection_id, final String maxId, final PMApiResponseHandler<PartyEventListings> handler) {
        final Call<PartyEventListings> call = NetworkServiceProvider.LISTING_SERVICE.getEventSummaryListings(eventId, true, 40, maxId, collection_id);
        apiClient.execute(call, handler);
    }

    /**
     * Fetches a single event by ID with no session dependence.
     */
    public static void getEvent(final String eventId, PMApiResponseHandler<PartyEvent> handler) {
        final Call<PartyEvent> call = NetworkServiceProvider.LISTING_SERVICE.getEvent(eventId);
        apiClient.execute(call, handler);
    }

    /**
     * Follows a brand by name for the session user after escaping slashes in the name.
     */
    public static void followBrand(final String name, final PMApiResponseHandler<Void> handler) {
        // Every slash is replaced, e.g. A/B becomes A%2FB; other characters are left as they are.
        final String correctedName = name.replace("/", "%2F");
        final Call<Void> call = NetworkServiceProvider.LISTING_SERVICE.followBrand(correctedName, PMApplicationSession.GetPMSession().getUserId());
        apiClient.execute(call, handler);
    }

    /**
     * Applies the same slash escaping as followBrand so both calls send the name in the same form.
     */
    public static void unFollowBrand(final String name, final PMApiResponseHandler<Void> handler) {
        final String correctedName = name.replace("/", "%2F");
        final Call<Void> call = NetworkServiceProvider.LISTING_SERVICE.unFollowBrand(correctedName, PMApplicationSession.GetPMSession().getUserId());
        apiClient.execute(call, handler);
    }

    /**
     * Suggestions are keyed only to the session user ID.
     */
    public static void getSuggestedBrandsForUser(PMApiResponseHandler<AllBrandsModel> handler) {
        final Call<AllBrandsModel> call = NetworkServiceProvider.USER_SERVICE.getSuggestedBrandForUser(PMApplicationSession.GetPMSession().getUserId());
        apiClient.execute(call, handler);
    }

    /**
     * Registers the push token against the device ID from AppInfo rather than the user ID.
     */
    public static void putGCMPushToken(final String gcmToken, final PMApiResponseHandler<Void> handler) {
        final String deviceID = AppInfo.getInstance().deviceID;
        // With a null or empty device ID the method returns without a request and the handler is
        // never called.
        if (TextUtils.isEmpty(deviceID))
            return;
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.putGCMPushToken(deviceID, gcmToken);
        apiClient.execute(call, handler);
    }

    /**
     * Sends one document image, Base64-encoded, plus type, brand and condition for the session
     * user.
     */
    public static void verifyIdentity(String countryCode, byte[] frontImage, final String documentType,
                                      String documentBrandName, String documentCondition, final PMApiResponseHandler<IdentityVerificationResponse> handler){
        // Base64.DEFAULT inserts line breaks into the output, and it is sent with them; a null
        // image array fails here before any request is built.
        String encodedImage = Base64.encodeToString(frontImage, Base64.DEFAULT);
        // The same fixed vendor literal is used by all four verification methods.
        String vendor = "mitek";
        final Call<IdentityVerificationResponse> call = NetworkServiceProvider.USER_SERVICE.verifyIdentity(PMApplicationSession.GetPMSession().getUserId(),
                vendor,countryCode, documentType, encodedImage, documentBrandName,
                documentCondition);
        apiClient.execute(call, handler);
    }

    /**
     * Variant with front and back images and no document type; both images are encoded separately.
     */
    public static void verifyIdentityForImageType(String countryCode, byte[] frontImage, byte[] backImage,
                                                  String documentBrandName, String documentCondition, final PMApiResponseHandler<IdentityVerificationResponse> handler){
        String encodedFrontImage = Base64.encodeToString(frontImage, Base64.DEFAULT);
        String encodedBackImage = Base64.encodeToString(backImage, Base64.DEFAULT);
        String vendor = "mitek";
        final Call<IdentityVerificationResponse> call = NetworkServiceProvider.USER_SERVICE.verifyIdentityForImage(PMApplicationSession.GetPMSession().getUserId(),
                vendor,countryCode, encodedFrontImage, encodedBackImage, documentBrandName,
                documentCondition);
        apiClient.execute(call, handler);
    }

    /**
     * Adds a biometric image to the single-document variant, encoded the same way as the front
     * image.
     */
    public static void verifyIdentityBiometric(String countryCode, byte[] frontImage, final String documentType,
                                               byte[] biometric, String documentBrandName, String documentCondition, final PMApiResponseHandler<IdentityVerificationResponse> handler){
        String encodedImage = Base64.encodeToString(frontImage, Base64.DEFAULT);
        String encodedBiometric = Base64.encodeToString(biometric, Base64.DEFAULT);
        String vendor = "mitek";
        final Call<IdentityVerificationResponse> call = NetworkServiceProvider.USER_SERVICE.verifyIdentityBiometric(PMApplicationSession.GetPMSession().getUserId(),
                vendor,countryCode, documentType, encodedImage, encodedBiometric, documentBrandName,
                documentCondition);
        apiClient.execute(call, handler);
    }

    /**
     * Combines front, back and biometric images; all three are encoded before the call is built.
     */
    public static void verifyIdentityBiometricForImageType(String countryCode, byte[] frontImage, byte[] backImage,
                                                   byte[] biometric, String documentBrandName, String documentCondition, final PMApiResponseHandler<IdentityVerificationResponse> handler){
        String encodedFrontImage = Base64.encodeToString(frontImage, Base64.DEFAULT);
        String encodedBackImage = Base64.encodeToString(backImage, Base64.DEFAULT);
        // Despite its name this holds the encoded biometric bytes, and it goes in the slot after
        // the back image.
        String encodedIdImage = Base64.encodeToString(biometric, Base64.DEFAULT);
        String vendor = "mitek";
        final Call<IdentityVerificationResponse> call = NetworkServiceProvider.USER_SERVICE.verifyIdentityBiometricForImage(PMApplicationSession.GetPMSession().getUserId(),
                vendor,countryCode, encodedFrontImage, encodedBackImage, encodedIdImage, documentBrandName,
                documentCondition);
        apiClient.execute(call, handler);
    }

    /**
     * Fire-and-forget tracking with no callback; data is passed unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void trackFacebookDeepLinkClick(final String data) {
        final Call<Void> call = NetworkServiceProvider.TRACKING_SERVICE.postFaceBookDeepLinkClick(data);
        // Null is passed as the handler, so the caller receives no result notification.
        apiClient.execute(call, null);
    }

    /**
     * Same pattern as trackFacebookDeepLinkClick with a different tracking endpoint method.
     */
    @SuppressWarnings("ConstantConditions")
    public static void trackBranchDeepLinkClick(final String data) {
        final Call<Void> call = NetworkServiceProvider.TRACKING_SERVICE.postBranchDeepLinkClick(data);
        apiClient.execute(call, null);
    }

    /**
     * Builds a small map with keys "d" and "s" and sends it without a handler.
     */
    public static void trackExternalShare(final String metaShareParam, final String deepLink) {
        Map<String, String> map = new HashMap<>();
        map.put("d", metaShareParam);
        map.put("s", deepLink);
        String userId = PMApplicationSession.GetPMSession().getUserId();
        // The user ID is added only when the session has one, so shares while signed out are still
        // sent.
        if (userId != null) {
            map.put("user_id", userId);
        }
        final Call<Void> call = NetworkServiceProvider.TRACKING_SERVICE.trackExternalShare(map);
        apiClient.execute(call, null);
    }

    /**
     * Sends a push click event whose "d" value is JSON for whichever notification payload matches
     * the type.
     */
    public static void trackPushNotificationClick(final ActiveUserInfo pushInfo) {
        HashMap<String, String> map = new HashMap<>();

        String userId = PMApplicationSession.GetPMSession().getUserId();
        if (userId != null)
            map.put("user_id", userId);

        // A new Gson is created per call; the shared Gson given to init is not used here.
        final Gson gson = new Gson();
        final String info;
        final String notificationType = pushInfo.type;

        // Only "push_ntf" and "local_ntf" select a payload, each serialized with its own class;
        // any other type leaves info null.
        if (notificationType.equals("push_ntf"))
            info = gson.toJson(pushInfo.push_ntf, ActiveUserInfo.PushNotificationInfo.class);
        else if(notificationType.equals("local_ntf"))
            info = gson.toJson(pushInfo.local_ntf, ActiveUserInfo.LocalNotificationInfo.class);
        else
            info = null;

        // When info is null the "d" key is omitted, so the map may contain only user_id or be
        // empty.
        if (info != null)
            map.put("d", info);
        Call<Void> call = NetworkServiceProvider.USER_SERVICE.trackPushNotificationClick(map);
        apiClient.execute(call, null);
    }

    /**
     * Logs in with an external service token; credentials go in tokenBody, session and context
     * data in loginBody.
     */
    public static void saveExternalServiceInfo(
            final String serviceCode,
            final String accessToken,
            final String expr,
            final String captchaResponse,
            final HashMap<String, Object> fragmentParameters,
            final String countryCode,
            final String deviceIntegrityToken,
            final PMApiResponseHandler<UserInfo> handler) {

        // Two separate maps match the two body arguments of loginAndGetUserInfo; keys must go into
        // the right one.
        final HashMap<String, String> tokenBody = new HashMap<>();
        final HashMap<String, String> loginBody = new HashMap<>();
        tokenBody.put("ext_access_token", accessToken);
        tokenBody.put("ext_token_expr", expr);
        tokenBody.put("ext_service_id", serviceCode);
        // The integrity hash is added only when present; a null token omits the key entirely.
        if(deviceIntegrityToken != null){
            tokenBody.put("device_integrity_hash", deviceIntegrityToken);
        }
        loginBody.put("temp_country_code", countryCode);
        // Fragment parameters are merged after temp_country_code is put, so a fragment key of that
        // name replaces the country code; fragmentParameters must be non-null.
        if (!fragmentParameters.isEmpty()) {
            final Map<String, String> fragmentParameterMap = MapUtilsKt.convertToStringMap(fragmentParameters);
            loginBody.putAll(fragmentParameterMap);
        }
        // A captcha answer adds two keys: the fixed flag "true" and the response itself,
        // overwriting same-named fragment keys.
        if (captchaResponse != null) {
            loginBody.put("render_captcha", "true");
            loginBody.put("g-recaptcha-response", captchaResponse);
        }
        // The push token is attached only when non-empty, so logins without a registration ID
        // still proceed.
        final String gcmToken = PMApplicationSession.GetPMSession().getGCMRegId();
        if (!TextUtils.isEmpty(gcmToken)) {
            loginBody.put("push_token", gcmToken);
        }
        final Call<UserInfo> call = NetworkServiceProvider.USER_SERVICE.loginAndGetUserInfo(loginBody, tokenBody);
        apiClient.execute(call, handler);
    }

    /**
     * Token-based login using the fixed service code "gp"; it takes no fragment parameters, unlike
     * the other two logins.
     */
    public static void gpLogin(
            final String idToken,
            final String countryCode,
            final String captchaResponse,
            final String deviceIntegrityToken,
            final PMApiResponseHandler<UserInfo> handler) {
        final HashMap<String, String> tokenBody = new HashMap<>();
        final HashMap<String, String> loginBody = new HashMap<>();
        tokenBody.put("ext_id_token", idToken);
        tokenBody.put("ext_service_id", "gp");
        if(deviceIntegrityToken != null){
            tokenBody.put("device_integrity_hash", deviceIntegrityToken);
        }
        // Country code is always put, even when null, since no check guards it.
        loginBody.put("temp_country_code", countryCode);
        final String gcmTokenKey = PMApplicationSession.GetPMSession().getGCMRegId();
        if (!TextUtils.isEmpty(gcmTokenKey)) {
            loginBody.put("push_token", gcmTokenKey);
        }
        // Same two-key captcha addition as the other login methods.
        if (captchaResponse != null) {
            loginBody.put("render_captcha", "true");
            loginBody.put("g-recaptcha-response", captchaResponse);
        }

        final Call<UserInfo> call = NetworkServiceProvider.USER_SERVICE.loginAndGetUserInfo(loginBody, tokenBody);
        apiClient.execute(call, handler);
    }

    /**
     * Handle-and-password login; the credentials go in tokenBody.
     */
    public static void pmLogin(
            final String userHandle,
            final String password,
            final String captchaResponse,
            final HashMap<String, Object> fragmentParameters,
            final String countryCode,
            final String deviceIntegrityToken,
            final PMApiResponseHandler<UserInfo> handler) {
        final HashMap<String, String> tokenBody = new HashMap<>();
        final HashMap<String, String> loginBody = new HashMap<>();
        tokenBody.put("user_handle", userHandle);
        tokenBody.put("password", password);
        if(deviceIntegrityToken != null){
            tokenBody.put("device_integrity_hash", deviceIntegrityToken);
        }
        // Unlike saveExternalServiceInfo, fragment parameters merge into tokenBody here, after
        // user_handle and password, so same-named keys would replace them.
        if (!fragmentParameters.isEmpty()) {
            final Map<String, String> fragmentParameterMap = MapUtilsKt.convertToStringMap(fragmentParameters);
            tokenBody.putAll(fragmentParameterMap);
        }
        if (captchaResponse != null) {
            loginBody.put("render_captcha", "true");
            loginBody.put("g-recaptcha-response", captchaResponse);
        }
        // Push token handling matches the other logins: added only when non-empty.
        final String gcmTokenKey = PMApplicationSession.GetPMSession().getGCMRegId();
        if (!TextUtils.isEmpty(gcmTokenKey)) {
            loginBody.put("push_token", gcmTokenKey);
        }
        // Country code is added last, so it overrides any same-named key put earlier in loginBody.
        loginBody.put("temp_country_code", countryCode);
        final Call<UserInfo> call = NetworkServiceProvider.USER_SERVICE.loginAndGetUserInfo(loginBody, tokenBody);
        apiClient.execute(call, handler);
    }


    /**
     * Uses a fixed 40 and forwards maxId unchanged.
     */
    public static void getUserPurchases(final String userId, final String maxId, final PMApiResponseHandler<ListingSummaryCollection> handler) {
        final Call<ListingSummaryCollection> call = NetworkServiceProvider.USER_SERVICE.getUserPurchases(userId, maxId, 40);
        apiClient.execute(call, handler);
    }

    /**
     * Goes through UPLOAD_SERVICE rather than LISTING_SERVICE, with a literal true as the third
     * argument.
     */
    public static void postListingCopy(final String userId, final String listingId, final PMApiResponseHandler<ListingDetails> handler) {
        final Call<ListingDetails> call = NetworkServiceProvider.UPLOAD_SERVICE.postListingCopy(userId, listingId, true);
        apiClient.execute(call, handler);
    }

    /**
     * Posts the picture at fileUri (a file: Uri or a plain path) to the listing's media as one
     * "file" part, as the editor's picture upload does; the reply is the stored image.
     */
    public static void postImageToListing(final String fileUri, final String listingId, final PMApiResponseHandler<UploadTask.UploadImage> handler) {
        final File file = new File(Uri.parse(fileUri).getPath());
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", "file.jpg", RequestBody.create(file, MediaType.get("image/jpeg")));
        final Call<UploadTask.UploadImage> call = NetworkServiceProvider.UPLOAD_SERVICE.postImageToListing(listingId, part);
        apiClient.execute(call, handler);
    }

    // ---- addresses ----

    /** Checks a typed address against the address service, outside any checkout flow. */
    public static void getAddressConfirmation(final Address address, final PMApiResponseHandler<AddressCheckerResults> handler) {
        getAddressConfirmation(address, null, handler);
    }

    /** Checks a typed address; flowType names the checkout it is checked for ("order_checkout", "offer_checkout"). */
    public static void getAddressConfirmation(final Address address, final String flowType,
                                              final PMApiResponseHandler<AddressCheckerResults> handler) {
        final Call<AddressCheckerResults> call = NetworkServiceProvider.USER_SERVICE.getAddressConfirmation(address.getJsonString(), flowType);
        apiClient.execute(call, handler);
    }

    /** Adds an address to the session user's address book; the reply holds the new address under "data". */
    public static void postNewAddress(final Map<String, String> address, final PMApiResponseHandler<HashMap> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<HashMap> call = NetworkServiceProvider.USER_SERVICE.postNewAddress(userID, address);
        apiClient.execute(call, handler);
    }

    public static void postUpdateAddress(final String addressId, final Map<String, String> address, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.postUpdateAddress(userID, addressId, address);
        apiClient.execute(call, handler);
    }

    public static void deleteAddress(final String addressId, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.deleteAddress(userID, addressId);
        apiClient.execute(call, handler);
    }

    /** Makes the address the default for the kinds the map sets true (shipping, return). */
    public static void setDefaultAddress(final String addressId, final Map<String, Boolean> defaults, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.setDefaultAddress(userID, addressId, defaults);
        apiClient.execute(call, handler);
    }

    // ---- payment methods ----

    /** The session user's payment methods for a flow, with the native methods the device offers. */
    public static void getAllPaymentMethods(final String flowType, final String clientInfo, final String objectId,
                                            final String objectType, final PMApiResponseHandler<PaymentMethodsContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PaymentMethodsContainer> call = NetworkServiceProvider.USER_SERVICE.getAllPaymentMethods(userID, flowType, clientInfo, objectId, objectType);
        apiClient.execute(call, handler);
    }

    /** The payment providers' client tokens for the given provider parameters. */
    public static void getPaymentTokenFromServer(final Map<String, String> providersParams,
                                                 final PMApiResponseHandler<PaymentProvidersListContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PaymentProvidersListContainer> call = NetworkServiceProvider.USER_SERVICE.getPaymentTokenFromServer(userID, providersParams, PAYMENT_API_VERSION);
        apiClient.execute(call, handler);
    }

    public static void addPaymentToServer(final Map<String, String> paymentToken, final PMApiResponseHandler<PaymentMethodContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PaymentMethodContainer> call = NetworkServiceProvider.USER_SERVICE.addPaymentToServer(userID, paymentToken);
        apiClient.execute(call, handler);
    }

    public static void updatePaymentToServer(final Map<String, String> paymentToken, final String paymentInfoId,
                                             final PMApiResponseHandler<PaymentMethodContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PaymentMethodContainer> call = NetworkServiceProvider.USER_SERVICE.updatePaymentToServer(userID, paymentInfoId, paymentToken);
        apiClient.execute(call, handler);
    }

    public static void deletePaymentOnServer(final String paymentInfoId, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.deletePaymentOnServer(userID, paymentInfoId);
        apiClient.execute(call, handler);
    }

    // ---- offers and bundles ----

    /** The session user's offer on a listing, from the offer fields. */
    public static void addOfferToServer(final Map<String, String> itemInfo, final PMApiResponseHandler<PMOfferContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOfferContainer> call = NetworkServiceProvider.USER_SERVICE.addOfferToServer(userID, itemInfo, String.valueOf(OFFER_API_VERSION));
        apiClient.execute(call, handler);
    }

    /** The seller's offer to the likers of a listing. */
    public static void addOfferToLikers(final Map<String, String> params, final String listingId,
                                        final PMApiResponseHandler<PMOfferContainer> handler) {
        final Call<PMOfferContainer> call = NetworkServiceProvider.LISTING_SERVICE.addOfferToLikers(listingId, params, String.valueOf(OFFER_API_VERSION));
        apiClient.execute(call, handler);
    }

    /** Buys a bundle: its order is made from the checkout fields. */
    public static void addBundleToOrder(final String bundleId, final Map<String, String> formData,
                                        final PMApiResponseHandler<PMOrderContainer> handler) {
        final Call<PMOrderContainer> call = NetworkServiceProvider.BUNDLE_SERVICE.addBundleToOrder(bundleId, formData);
        apiClient.execute(call, handler);
    }

    /** The buyer's offer on a bundle. */
    public static void poshBundleBuyerOffer(final String bundleId, final Map<String, String> formData,
                                            final PMApiResponseHandler<PMOfferContainer> handler) {
        final Call<PMOfferContainer> call = NetworkServiceProvider.BUNDLE_SERVICE.poshBundleBuyerOffer(bundleId, formData, OFFER_API_VERSION);
        apiClient.execute(call, handler);
    }

    /** The seller's offer on a buyer's bundle; trackingJson goes as tr_goal and may be null. */
    public static void poshBundleSellerOffer(final String bundleId, final Map<String, String> formData, final String trackingJson,
                                             final PMApiResponseHandler<PMOfferContainer> handler) {
        final Call<PMOfferContainer> call = NetworkServiceProvider.BUNDLE_SERVICE.poshBundleSellerOffer(bundleId, formData, trackingJson, OFFER_API_VERSION);
        apiClient.execute(call, handler);
    }

    // ---- checkout of orders and offers ----

    /** Adds listings (the "products" JSON with their sizes) to the session user's order. */
    public static void addProductToOrder(final String orderId, final Map<String, String> params,
                                         final PMApiResponseHandler<PMOrderContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOrderContainer> call = NetworkServiceProvider.USER_SERVICE.addProductToOrderMercury(userID, orderId, params, "2");
        apiClient.execute(call, handler);
    }

    /** Submits the session user's order with the payment and address fields. */
    public static void postOrder(final String orderId, final Map<String, String> params,
                                 final PMApiResponseHandler<PMOrderContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOrderContainer> call = NetworkServiceProvider.USER_SERVICE.postOrderMercury(userID, orderId, params);
        apiClient.execute(call, handler);
    }

    /**
     * Submits the session user's offer. The action (e.g. "accept") and the amount the user typed
     * go beside the fields when given.
     */
    public static void postOffer(final String orderId, final Map<String, String> params, final String action,
                                 final Money offerAmount, final PMApiResponseHandler<PMOfferContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Map<String, String> fields = new HashMap<>(params);
        if (action != null) {
            fields.put("action", action);
        }
        if (offerAmount != null) {
            fields.put("seller_offer_amount", StringUtils.toJson(offerAmount));
        }
        final Call<PMOfferContainer> call = NetworkServiceProvider.USER_SERVICE.postOfferMercury(userID, orderId, fields, String.valueOf(OFFER_API_VERSION));
        apiClient.execute(call, handler);
    }

    /** Adds a new shipping address to the session user's order. */
    public static void postOrderAddressesMercury(final String orderId, final Map<String, String> address,
                                                 final PMApiResponseHandler<PMOrderContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOrderContainer> call = NetworkServiceProvider.USER_SERVICE.postOrderAddressesMercury(userID, orderId, "2", address);
        apiClient.execute(call, handler);
    }

    /** Adds a new shipping address to the session user's offer. */
    public static void postOfferAddressesMercury(final String orderId, final Map<String, String> address, final String action,
                                                 final PMApiResponseHandler<PMOfferContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOfferContainer> call = NetworkServiceProvider.USER_SERVICE.postOfferAddressesMercury(userID, orderId, String.valueOf(OFFER_API_VERSION), address, action);
        apiClient.execute(call, handler);
    }

    /** Ships the order to one of the user's saved addresses. */
    public static void postOrderAddressesChange(final String orderId, final String addressId, final Map<String, Object> params,
                                                final PMApiResponseHandler<PMOrderContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOrderContainer> call = NetworkServiceProvider.USER_SERVICE.postOrderAddressesChange(userID, orderId, addressId, params);
        apiClient.execute(call, handler);
    }

    /** Ships the offer to one of the user's saved addresses. */
    public static void postOfferAddressesChange(final String orderId, final String addressId, final Map<String, Object> params,
                                                final PMApiResponseHandler<PMOfferContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<PMOfferContainer> call = NetworkServiceProvider.USER_SERVICE.postOfferAddressesChange(userID, orderId, addressId, params);
        apiClient.execute(call, handler);
    }

    /** Gives back the listing held for an order the user left. */
    public static void releaseOrder(final String orderId, final String listingId, final PMApiResponseHandler<Referral> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Referral> call = NetworkServiceProvider.USER_SERVICE.releaseOrder(userID, orderId, listingId);
        apiClient.execute(call, handler);
    }

    /** Gives back the items of a bundle held for an order the user left. */
    public static void releaseBox(final String boxId, final String orderId, final PMApiResponseHandler<Referral> handler) {
        final Call<Referral> call = NetworkServiceProvider.BUNDLE_SERVICE.releaseBox(boxId, orderId);
        apiClient.execute(call, handler);
    }

    // ---- phone number ----

    public static void requestPhoneVerificationCode(final String userId, final String phoneNumber, final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.requestPhoneVerificationCode(userId, phoneNumber);
        apiClient.execute(call, handler);
    }

    public static void updatePhoneNumber(final String userId, final String phoneNumber, final String verificationCode,
                                         final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.updatePhoneNumber(userId, phoneNumber, verificationCode);
        apiClient.execute(call, handler);
    }

    public static void phoneNumberChangeRequest(final String userId, final String phoneNumber, final String verificationCode,
                                                final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.phoneNumberChangeRequest(userId, phoneNumber, verificationCode);
        apiClient.execute(call, handler);
    }

    // ---- feeds and moderation ----

    /** The session user's shop feed as raw JSON; maxId null asks for the first page, nm names the screen. */
    public static void getShopFeed(final String maxId, final String nm, final PMApiResponseHandler<String> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<String> call = NetworkServiceProvider.USER_SERVICE.getShopFeed(userID, maxId, nm);
        apiClient.execute(call, handler);
    }

    /** A moderator's vote (decision) on a listing for the moderation reason it is in. */
    public static void postModerationVote(final String listingId, final String moderation, final String decision,
                                          final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.LISTING_SERVICE.postModerationVote(listingId, moderation, decision);
        apiClient.execute(call, handler);
    }

    // ---- addresses, connections and settings of the older screens ----

    /** The session user's address book, for a flow (flowType, flowEntityId) or none (nulls). */
    public static void getMyAddresses(final String flowType, final String flowEntityId,
                                      final PMApiResponseHandler<MyAddressesContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<MyAddressesContainer> call = NetworkServiceProvider.USER_SERVICE.getMyAddresses(userID, flowType, flowEntityId);
        apiClient.execute(call, handler);
    }

    public static void getExternalConnections(final PMApiResponseHandler<ExternalConnections> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<ExternalConnections> call = NetworkServiceProvider.USER_SERVICE.getExternalConnections(userID);
        apiClient.execute(call, handler);
    }

    /** Links the session user's Instagram account from the code its sign-in page gave. */
    public static void instagramLink(final String authCode, final PMApiResponseHandler<ExternalServiceInfo> handler) {
        linkExternalService(authCode, "ig", handler);
    }

    /** Links the session user's Pinterest account from the code its sign-in page gave. */
    public static void pinterestLink(final String authCode, final PMApiResponseHandler<ExternalServiceInfo> handler) {
        linkExternalService(authCode, "pn_v2", handler);
    }

    private static void linkExternalService(final String authCode, final String externalServiceId,
                                            final PMApiResponseHandler<ExternalServiceInfo> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<ExternalServiceInfo> call = NetworkServiceProvider.USER_SERVICE.linkExternalService(userID, authCode, externalServiceId);
        apiClient.execute(call, handler);
    }

    public static void unlinkExternalService(final String externalServiceId, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.unlinkExternalService(userID, externalServiceId);
        apiClient.execute(call, handler);
    }

    /** Links the session user's YouTube account from the server auth code of its Google sign-in. */
    public static void youtubeLink(final String authCode, final PMApiResponseHandler<ExternalServiceInfo> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        apiClient.execute(NetworkServiceProvider.USER_SERVICE.linkYoutube(userID, authCode, "yt"), handler);
    }

    /** Whether the user's listing shares also go to their linked Twitter or Tumblr account. */
    public static void postTwitterTumblrPostFlag(final com.dravador.fb_tmblr_twitter.TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE service,
                                                 final boolean flag, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = service == com.dravador.fb_tmblr_twitter.TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER
                ? NetworkServiceProvider.USER_SERVICE.postTwitterAutoPostFlag(userID, flag ? 1 : 0)
                : NetworkServiceProvider.USER_SERVICE.postTumblrAutoPostFlag(userID, flag ? 1 : 0);
        apiClient.execute(call, handler);
    }

    /** The share content at endPoint (built by ShareContentHelper). */
    public static void getShareMessagesFromServer(final String endPoint,
                                                  final PMApiResponseHandler<com.dravador.utils.sharing.ServerShareMessages> handler) {
        apiClient.execute(NetworkServiceProvider.USER_SERVICE.getShareMessages(endPoint), handler);
    }

    /** Reports an external share's state ("i", "f" or "c") with its fields, as TrackingRepository does. */
    public static void trackExternalShare(final Map<String, String> data, final String state) {
        final Gson gson = new Gson();
        final Map<String, String> fields = new HashMap<>();
        fields.put("d", gson.toJson(data));
        fields.put("s", gson.toJson(state));
        apiClient.execute(NetworkServiceProvider.TRACKING_SERVICE.trackExternalShare(fields), null);
    }

    /** Whether the user's shares also go to their Facebook timeline; handler may be null. */
    public static void postFacebookTimelineFlag(final boolean postToTimeline, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.postFacebookTimelineFlag(userID, postToTimeline ? 1 : 0);
        apiClient.execute(call, handler);
    }

    /** Whether other users can find the user in search. */
    public static void postSearchVisibilityFlag(final boolean visible, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.postSearchVisibilityFlag(userID, visible ? 1 : 0);
        apiClient.execute(call, handler);
    }

    /**
     * Shares a listing as the session user: to their followers, and also to the parties in
     * eventIds or the external services in externalServiceIds when given (null otherwise).
     */
    public static void shareListing(final String listingId, final String externalServiceIds, final String eventIds,
                                    final String message, final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.shareListing(userID, listingId, externalServiceIds, eventIds, message);
        apiClient.execute(call, handler);
    }

    // ---- likes, drafts, bundles and moderation of the older screens ----

    /** A page of the listings a user liked; a null maxId asks for the first page. */
    public static void getLikedListings(final String userId, final String maxId, final PMApiResponseHandler<MyLikes> handler) {
        final Call<MyLikes> call = NetworkServiceProvider.USER_SERVICE.getLikedListings(userId, maxId);
        apiClient.execute(call, handler);
    }

    public static void getAllDrafts(final PMApiResponseHandler<ListingSummaryCollection> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<ListingSummaryCollection> call = NetworkServiceProvider.USER_SERVICE.getAllDrafts(userID);
        apiClient.execute(call, handler);
    }

    /** A page of the bundles the user bought, filtered by the filter request JSON. */
    public static void getBoxesForMyPurchases(final String userId, final int count, final String maxId, final String filterJson,
                                              final PMApiResponseHandler<Feed> handler) {
        final Call<Feed> call = NetworkServiceProvider.USER_SERVICE.getBoxesForMyPurchases(userId, count, maxId, filterJson);
        apiClient.execute(call, handler);
    }

    /** A page of the bundles the user sold, filtered by the filter request JSON. */
    public static void getBoxesForMySales(final String userId, final int count, final String maxId, final String filterJson,
                                          final PMApiResponseHandler<Feed> handler) {
        final Call<Feed> call = NetworkServiceProvider.USER_SERVICE.getBoxesForMySales(userId, count, maxId, filterJson);
        apiClient.execute(call, handler);
    }

    /** The next listing waiting for the session user's moderation vote. */
    public static void getListingDetailsForModeration(final PMApiResponseHandler<ListingDetailsModerationContainer> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<ListingDetailsModerationContainer> call = NetworkServiceProvider.USER_SERVICE.getListingDetailsForModeration(userID);
        apiClient.execute(call, handler);
    }

    /** A page of the user's likes narrowed by the search request; a null maxId asks for the first page. */
    public static void getMyLikedListingsFiltered(final String userId, final String maxId, final String searchRequest,
                                                  final String searchTrigger, final PMApiResponseHandler<MyLikes> handler) {
        final Call<MyLikes> call = NetworkServiceProvider.USER_SERVICE.getMyLikedListingsFiltered(userId, maxId, searchRequest, searchTrigger);
        apiClient.execute(call, handler);
    }

    /** The facets of the user's likes for the search request (which asks for a count of one listing). */
    public static void getMyLikesFacets(final String userId, final String searchRequest, final PMApiResponseHandler<MyLikes> handler) {
        getMyLikedListingsFiltered(userId, null, searchRequest, null, handler);
    }

    /** Saves the session user's sizes of one size category ("dresses", "shoes"). */
    public static void setIndividualSizes(final String sizeCategory, final Map<String, String> sizes,
                                          final PMApiResponseHandler<Void> handler) {
        final String userID = PMApplicationSession.GetPMSession().getUserId();
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.setIndividualSizes(userID, sizeCategory, sizes);
        apiClient.execute(call, handler);
    }

    public static void getBuyerTools(final String userId, final PMApiResponseHandler<BuyerToolsContainer> handler) {
        final Call<BuyerToolsContainer> call = NetworkServiceProvider.USER_SERVICE.getBuyerTools(userId);
        apiClient.execute(call, handler);
    }

    /** Turns bundles off for the buyer (optOut true) or back on. */
    public static void setBuyerToolOptOut(final String userId, final boolean optOut, final PMApiResponseHandler<Void> handler) {
        final Call<Void> call = NetworkServiceProvider.USER_SERVICE.setBuyerToolOptOut(userId, optOut);
        apiClient.execute(call, handler);
    }
}
