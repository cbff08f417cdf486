/*
 * Declares, as a Retrofit interface, the client's HTTP calls for accounts, profiles, follows,
 * closets and feeds, checkout offers and orders, payment methods, addresses, identity checks,
 * sharing and settings. Each method only describes a request. Retrofit builds an implementation
 * whose methods return an unexecuted Call, which the caller must execute or enqueue, and one Call
 * runs only once unless cloned. Most calls put the user id in the path, and many list calls page
 * with a max_id cursor. Several methods share one endpoint and differ only in the fields they
 * send, as the identity, settings and login methods do.
 */
package com.dravador.http.api.v2.services;

import com.dravador.data_model.models.AddressCheckerResults;
import com.dravador.data_model.models.Domains;
import com.dravador.data_model.models.I18n;
import com.dravador.data_model.models.EventAndRemindersList;
import com.dravador.data_model.models.EventList;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.IdentityVerificationResponse;
import com.dravador.data_model.models.ListingSummaryCollection;
import com.dravador.data_model.models.LocationInfo;
import com.dravador.data_model.models.MyAddressesContainer;
import com.dravador.data_model.models.MyLikes;
import com.dravador.data_model.models.MySize;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.PMOrderContainer;
import com.dravador.data_model.models.PaymentMethodContainer;
import com.dravador.data_model.models.PaymentMethodsContainer;
import com.dravador.data_model.models.PaymentProvidersListContainer;
import com.dravador.data_model.models.PopularBrandsResult;
import com.dravador.data_model.models.Referral;
import com.dravador.data.models.UserInteractions;
import com.dravador.data_model.models.UserReferenceList;
import com.dravador.data_model.models.auto.fill.AutoFillListingResponse;
import com.dravador.data_model.models.inner_models.StyleThemes;
import com.dravador.db.AllBrandsModel;
import com.dravador.user.SuggestedUserName;
import com.dravador.user.User;
import com.dravador.user.UserAccountInfo;
import com.dravador.user.UserInfo;
import com.dravador.user.UserMFToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UserService {

    @GET("/api/users")
    Call<UserReferenceList> searchUsers(@Query("request") String query, @Query("nm") String apiParams, @Query("max_id") String maxId);

    /**
     * Takes no arguments, so the request is a bare GET whose body is converted into Domains.
     */
    @GET("/api/meta/domains")
    Call<Domains> getDomainList();

    /** Countries, states and currencies, as the app's bundled app_meta/i18n.json holds them. */
    @GET("/api/meta/i18n")
    Call<I18n> getI18nMeta();

    /** The story themes, raw, as the app's bundled stories_meta/themes.json holds them. */
    @GET("/api/meta/stories/themes")
    Call<ResponseBody> getStoryThemes();

    @GET("/api/users/{userId}")
    Call<User> getUserProfile(@Path("userId") String userId, @Query("api_params") String apiParams);

    /**
     * Reads the account record, which is separate from the profile that getUserProfile fetches
     * from the parent path.
     */
    @GET("/api/users/{userId}/account")
    Call<UserAccountInfo> getUserAccount(@Path("userId") String userId);

    /**
     * Only a GET on the join path; the user id is the sole input.
     */
    @GET("/api/users/{userId}/referral_codes/join")
    Call<Referral> getReferralCode(@Path("userId") String userId);

    /**
     * Uses the same path as blockUser, with DELETE lifting the block where blockUser's POST sets
     * it. The first segment is the complaining user and the second is the blocked one, so swapping
     * the arguments addresses a different pair.
     */
    @DELETE("/api/users/{complainantUserId}/blocked/users/{complaineeUserId}")
    Call<Void> unblockUser(@Path("complainantUserId") String userId, @Path("complaineeUserId") String blockeeId);

    /**
     * Posts the number together with its verification code. requestPhoneVerificationCode sends
     * only the number, and phoneNumberChangeRequest sends these same two fields to the
     * change_requests sub-path.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/account/phone_number")
    Call<Void> updatePhoneNumber(@Path("userId") String userId, @Field("phone_number") String phoneNumber, @Field("phone_verification_code") String phoneVerificationCode);

    /**
     * Same two form fields as updatePhoneNumber, but posted to the change_requests collection
     * under the phone number.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/account/phone_number/change_requests")
    Call<Void> phoneNumberChangeRequest(@Path("userId") String userId, @Field("phone_number") String phoneNumber, @Field("phone_verification_code") String phoneVerificationCode);

    /**
     * The only phone call that sends no code, since it asks for one.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/account/phone_number/verification_requests")
    Call<Void> requestPhoneVerificationCode(@Path("userId") String userId, @Field("phone_number") String phoneNumber);

    /**
     * Each ItemInfoHash entry becomes a form field next to offer_api_version. A null key or value
     * in the map makes Retrofit throw, while a null offer_api_version is simply omitted.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/offers/new")
    Call<PMOfferContainer> addOfferToServer(@Path("userId") String userId, @FieldMap Map<String, String> ItemInfoHash, @Field("offer_api_version") String offer_api_version);

    /**
     * Same encoding as addOfferToServer, but it adds a line item to an existing order under the
     * orders path and sends order_api_version.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/orders/{orderId}/line_items")
    Call<PMOrderContainer> addProductToOrderMercury(@Path("userId") String userId, @Path("orderId") String orderId, @FieldMap Map<String, String> ItemInfoHash, @Field("order_api_version") String order_api_version);

    /**
     * Sends up to four query parameters, and any that are null are dropped. Here orderId is the id
     * of the offer in the offers path.
     */
    @GET("/api/users/{userId}/offers/{orderId}/checkout")
    Call<PMOfferContainer> getOfferMercury(@Path("userId") String userId, @Path("orderId") String orderId, @Query("offer_api_version") String api_version, @Query("client_info") String clientInfo, @Query("tr_goal") String tr_goal, @Query("action") String action);

    /**
     * The address and payment entries come from the map, and the api version and action travel as
     * separate form fields.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/offers/{orderId}/addresses")
    Call<PMOfferContainer> postOfferAddressesMercury(@Path("userId") String userId, @Path("orderId") String orderId, @Field("offer_api_version") String offer_api_version, @FieldMap Map<String, String> paymentToken, @Field("action") String action);

    /**
     * Map values are Objects, which Retrofit turns into field text with its string converter; by
     * default that is toString. The path names the order and the shipping address being replaced.
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/offers/{orderId}/shipping_address/{addressId}")
    Call<PMOfferContainer> postOfferAddressesChange(@Path("userId") String userId, @Path("orderId") String orderId, @Path("addressId") String addressId, @FieldMap Map<String, Object> address);

    /**
     * The Java parameter is named offer_api_version, but its value goes out as the
     * order_api_version field. Unlike the offer variant, no action field is sent.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/orders/{orderId}/addresses")
    Call<PMOrderContainer> postOrderAddressesMercury(@Path("userId") String userId, @Path("orderId") String orderId, @Field("order_api_version") String offer_api_version, @FieldMap Map<String, String> paymentToken);

    /**
     * Order counterpart of postOfferAddressesChange: same path shape and Object-valued map, under
     * orders.
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/orders/{orderId}/shipping_address/{addressId}")
    Call<PMOrderContainer> postOrderAddressesChange(@Path("userId") String userId, @Path("orderId") String orderId, @Path("addressId") String addressId, @FieldMap Map<String, Object> address);

    /** Submits the offer with the checkout's payment and address fields. */
    @FormUrlEncoded
    @POST("/api/users/{userId}/offers/{orderId}")
    Call<PMOfferContainer> postOfferMercury(@Path("userId") String userId, @Path("orderId") String orderId, @FieldMap Map<String, String> paymentToken, @Field("offer_api_version") String offer_api_version);

    /**
     * Unlike postOfferMercury, no api-version field is added, so only the map's entries are
     * posted.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/orders/{orderId}")
    Call<PMOrderContainer> postOrderMercury(@Path("userId") String userId, @Path("orderId") String orderId, @FieldMap Map<String, String> paymentToken);

    /**
     * Removes the line item for listingId from the given order; a DELETE carries no body.
     */
    @DELETE("/api/users/{userId}/orders/{orderId}/line_items/{listingId}")
    Call<Referral> releaseOrder(@Path("userId") String userId, @Path("orderId") String orderId, @Path("listingId") String listingId);

    @GET("/api/users/{userId}/payment_methods/provider-data")
    Call<PaymentProvidersListContainer> getPaymentTokenFromServer(@Path("userId") String userId,
                                                                  @QueryMap Map<String, String> providersParamsHash,
                                                                  @Query("payment_api_version") String payment_api_version);

    /**
     * The token map becomes the whole form body. An empty map still produces an empty form body,
     * since no other field is sent.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/payment_methods/create")
    Call<PaymentMethodContainer> addPaymentToServer(@Path("userId") String userId, @FieldMap Map<String, String> paymentToken);

    /**
     * Same field encoding as addPaymentToServer, addressed to an existing method by paymentInfoId.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/payment_methods/{paymentInfoId}/update")
    Call<PaymentMethodContainer> updatePaymentToServer(@Path("userId") String userId, @Path("paymentInfoId") String paymentInfoId, @FieldMap Map<String, String> paymentToken);


    /**
     * The Void result means the caller learns success only from the HTTP status.
     */
    @DELETE("/api/users/{userId}/payment_methods/{paymentInfoId}/delete")
    Call<Void> deletePaymentOnServer(@Path("userId") String userId, @Path("paymentInfoId") String paymentInfoId);

    /**
     * The body is parsed into a raw HashMap, so callers get untyped keys and values and must cast
     * whatever they read.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/addresses")
    Call<HashMap> postNewAddress(@Path("userId") String userId, @FieldMap Map<String, String> address);

    /**
     * Overwrites an existing address with the map's fields; deleteAddress uses the same path with
     * DELETE.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/addresses/{addressId}")
    Call<Void> postUpdateAddress(@Path("userId") String userId, @Path("addressId") String addressId, @FieldMap Map<String, String> address);

    /**
     * Returns no body; success is read from the status alone.
     */
    @DELETE("/api/users/{userId}/addresses/{addressId}")
    Call<Void> deleteAddress(@Path("userId") String userId, @Path("addressId") String addressId);

    /**
     * Pages with the cursor alone, and a null cursor is not sent.
     */
    @GET("/api/users/{userId}/users/discovered")
    Call<UserReferenceList> getDiscoveredClosets(@Path("userId") String userId, @Query("max_id") String nextCursor);

    /**
     * Java names differ from the wire names: maxPostCount is sent as request, nextCursor as max_id
     * and maxItemNum as nm. getNewlyJoinedClosets follows the same mapping.
     */
    @GET("/api/users/{userId}/users/suggested/newly_opened")
    Call<UserReferenceList> getNewlyOpenedClosets(@Path("userId") String followerId, @Query("request") String maxPostCount, @Query("max_id") String nextCursor, @Query("nm") String maxItemNum);

    /**
     * Same four parameters as getNewlyOpenedClosets, on the newly_joined path.
     */
    @GET("/api/users/{userId}/users/suggested/newly_joined")
    Call<UserReferenceList> getNewlyJoinedClosets(@Path("userId") String followerId, @Query("request") String maxPostCount, @Query("max_id") String nextCursor, @Query("nm") String maxItemNum);

    /**
     * PUT adds userId as a follower of followeeId. unFollowUser sends DELETE to the same path, so
     * both take the pair in the same order.
     */
    @PUT("/api/users/{followeeid}/followers/{userId}")
    Call<Void> followUser(@Path("followeeid") String followeeId, @Path("userId") String userId);

    /**
     * Mirror of followUser; passing the ids swapped would target the reverse relationship.
     */
    @DELETE("/api/users/{followeeid}/followers/{userId}")
    Call<Void> unFollowUser(@Path("followeeid") String followeeId, @Path("userId") String userId);

    /**
     * The filter text is sent as request and the count as nm, both as strings.
     */
    @GET("/api/users/filtered")
    Call<UserReferenceList> getUsersFiltered(@Query("request") String filter, @Query("nm") String numberOfUsersToReturn);

    /**
     * The body comes back as a String, which needs a converter able to produce String to be
     * registered with the Retrofit instance. The same holds for every Call<String> here.
     */
    @GET("/api/users/{userId}/feature_settings")
    Call<String> getFeatures(@Path("userId") String userId);

    /**
     * The credential travels in the X-HTTP_AUTHORIZATION header, and Retrofit omits that header
     * when the value is null. The overload that takes two maps hits the same path without it.
     */
    @FormUrlEncoded
    @POST("/api/auth/users/access_token")
    Call<UserInfo> loginAndGetUserInfo(@Field("user_id") String userId, @Header("X-HTTP_AUTHORIZATION") String authorization);

    /**
     * Returns the body unparsed as a String, paged by max_id and nm.
     */
    @GET("/api/users/{userId}/feed/test")
    Call<String> getFakeHetroFeed(@Path("userId") String userId, @Query("max_id") String max_id, @Query("nm") String max_items);

    /**
     * summarize, count, max_id and nm are all Strings here, so callers pass numbers already
     * formatted, and any null one is left out.
     */
    @GET("/api/users/{userId}/posts")
    Call<ListingSummaryCollection> getUserCloset(@Path("userId") String userId, @Query("summarize") String api_params, @Query("count") String max_post_count, @Query("max_id") String max_id, @Query("nm") String max_items);

    /**
     * Same closet listing as getUserCloset, but the request parameter carries the filter and no
     * count is sent.
     */
    @GET("/api/users/{userId}/posts/filtered")
    Call<ListingSummaryCollection> getUserClosetFiltered(@Path("userId") String userId, @Query("summarize") String summarize, @Query("request") String filter, @Query("max_id") String max_id, @Query("nm") String max_items);

    /**
     * summarize and count are primitives, so they are always sent, as true or false and a decimal
     * number. The String max_id and nm drop out when null.
     */
    @GET("/api/users/{userId}/shared_posts")
    Call<ListingSummaryCollection> getUserSharesList(@Path("userId") String userId, @Query("max_id") String max_id, @Query("nm") String max_items, @Query("summarize") boolean api_params, @Query("count") int min_items);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path,
     * whereas the slash-led paths elsewhere resolve from the host root. The two agree only when
     * the base URL has no path. count is an int, so it is always sent.
     */
    @GET("api/users/{userId}/posts/purchased")
    Call<ListingSummaryCollection> getUserPurchases(@Path("userId") String userId, @Query("max_id") String max_id, @Query("count") int min_items);

    /**
     * Also slash-less, so it resolves like getUserPurchases. The four query values describe the
     * flow and the object being paid for, and null ones are omitted.
     */
    @GET("api/users/{userId}/payment_methods/all")
    Call<PaymentMethodsContainer> getAllPaymentMethods(@Path("userId") String userId, @Query("flow_type") String flowType, @Query("client_info") String clientInfo, @Query("object_id") String objectId, @Query("object_type") String objectType);

    /**
     * count and max_id page the list; getFollowersList takes the same pair.
     */
    @GET("/api/users/{userId}/following")
    Call<UserReferenceList> getFollowingList(@Path("userId") String userId, @Query("count") String fetchCount, @Query("max_id") String maxId);

    /**
     * Same paging as getFollowingList, on the followers path.
     */
    @GET("/api/users/{userId}/followers")
    Call<UserReferenceList> getFollowersList(@Path("userId") String userId, @Query("count") String fetchCount, @Query("max_id") String maxId);

    /**
     * The for parameter selects which interactions come back in the UserInteractions body.
     */
    @GET("/api/users/{userId}/interactions/users")
    Call<UserInteractions> getUserInteractionsList(@Path("userId") String userId, @Query("for") String fetchItem);

    /**
     * Both values go as query parameters rather than in the path, unlike most user calls.
     */
    @GET("/api/users/suggested")
    Call<UserReferenceList> getSuggestedUsers(@Query("for_user_id") String user, @Query("view_count") String viewed);

    /**
     * Same parameters as getSuggestedUsers, on the new_user path.
     */
    @GET("/api/users/suggested/new_user")
    Call<UserReferenceList> getSuggestedUsersOnRamp(@Query("for_user_id") String user, @Query("view_count") String viewed);

    /**
     * Takes only the user id, so no cursor or size is sent.
     */
    @GET("/api/users/{userId}/interactions/users/feed")
    Call<Feed> getInteractionsFeed(@Path("userId") String user);

    /**
     * POST creates the block that unblockUser's DELETE on the same path lifts.
     */
    @POST("/api/users/{complainantUserId}/blocked/users/{complaineeUserId}")
    Call<Void> blockUser(@Path("complainantUserId") String complainantUserId, @Path("complaineeUserId") String complaineeUserId);

    /**
     * Reporting a comment is a PUT keyed by reporter, post and comment, while reportUser uses
     * POST; both send the reason as a form field.
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/reported/posts/{postId}/comments/{commentId}")
    Call<Void> reportComment(@Path("userId") String userId, @Path("postId") String postId, @Path("commentId") String commentId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("/api/users/{complainantUserId}/reported/users/{complaineeUserId}")
    Call<Void> reportUser(@Path("complainantUserId") String complainantUserId, @Path("complaineeUserId") String complaineeUserId, @Field("reason") String reason);

    /**
     * All ids travel as one string in the single ext_user_ids field. getSocialAppConnections, by
     * contrast, sends only the service id, as a query.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/connections/{extServiceId}")
    Call<UserReferenceList> getSocialAppConnectionsV2(@Path("userId") String userId, @Path("extServiceId") String extServiceId, @Field("ext_user_ids")String jsonIds );

    /**
     * Overload of loginAndGetUserInfo on the same path. params become query parameters and
     * paramMap the form body, with no header. Retrofit dispatches by the Java parameter types.
     */
    @FormUrlEncoded
    @POST("/api/auth/users/access_token")
    Call<UserInfo> loginAndGetUserInfo(@QueryMap Map<String, String> params, @FieldMap Map<String, String> paramMap);

    /**
     * Each paramMap entry becomes its own part named by its key. avatar is a prebuilt
     * MultipartBody.Part that Retrofit skips when null, so sign-up can go without an image.
     * data_sale_blocked is converted by the request-body converter, and it too is skipped when
     * null.
     */
    @Multipart
    @POST("/api/auth/users")
    Call<UserInfo> createNewUser(@QueryMap Map<String, String> params, @PartMap Map<String, String> paramMap, @Part MultipartBody.Part avatar, @Part("data_sale_blocked") Integer dataSaleBlocked);

    /**
     * Both image parts are independent, and either can be null to leave that image out; the map
     * supplies the text parts.
     */
    @Multipart
    @POST("/api/users/{userId}/profile_v2")
    Call<Void> setUserProfileV2(@Path("userId") String userId, @PartMap Map<String, String> paramMap, @Part MultipartBody.Part mprofileImageFile, @Part MultipartBody.Part mcoverImageFile);


    /**
     * Boolean map values are sent as the text true or false.
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/addresses/{addressId}/default")
    Call<Void> setDefaultAddress(@Path("userId") String userId, @Path("addressId") String addressId, @FieldMap Map<String, Boolean> address);

    /**
     * setMySize posts the size map to the same path.
     */
    @GET("/api/users/{userId}/sizes")
    Call<MySize> getMySize(@Path("userId") String userId);

    /**
     * Replaces the sizes as a whole map, whereas setIndividualSizes targets one category path.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/sizes")
    Call<Void> setMySize(@Path("userId") String userId, @FieldMap Map<String, String> size);

    /**
     * Returns a raw OkHttp ResponseBody, which the caller must read fully or close to release the
     * connection; the same holds for getStoryThemes.
     */
    @GET("/api/meta/experiences")
    Call<ResponseBody> getMarketList();

    /**
     * Takes only the user id and returns events and reminders together in one list model.
     */
    @GET("/api/users/{userId}/events_and_reminders")
    Call<EventAndRemindersList> getEventsAndReminders(@Path("userId") String userId);

    /**
     * Narrower than getEventsAndReminders: only the invited events.
     */
    @GET("/api/users/{userId}/events/invited")
    Call<EventList> getEvents(@Path("userId") String userId);

    /**
     * The address is sent as a single query string, together with flow_type.
     */
    @GET("/api/addresses")
    Call<AddressCheckerResults> getAddressConfirmation(@Query("address") String address, @Query("flow_type") String flowType);

    /**
     * The fields parameter limits what each brand entry carries, and it is omitted when null.
     */
    @GET("/api/users/{userId}/brands/following")
    Call<AllBrandsModel> getAllFollowingBrands(@Path("userId") String userId, @Query("fields") String fields);

    /**
     * Takes only the user id; no paging parameters are sent.
     */
    @GET("/api/users/{userId}/brands/suggested")
    Call<AllBrandsModel> getSuggestedBrandForUser(@Path("userId") String userId);

    /**
     * Both parameters are optional query values, and each is dropped when null.
     */
    @GET("/api/meta/brands/top")
    Call<PopularBrandsResult> getPopularBrands(@Query("department") String department, @Query("fields") String api_params);

    /**
     * The seller comes first in the path and the buyer second; styleMeDirect posts to the same
     * path.
     */
    @GET("/api/users/{sellerId}/styling_requests/buyers/{buyerId}")
    Call<StyleThemes> getDirectStyleThemes(@Path("sellerId") String sellerId, @Path("buyerId") String buyerId);

    /**
     * Sends only the smr id as a form field.
     */
    @FormUrlEncoded
    @POST("/api/users/{sellerId}/styling_requests/buyers/{buyerId}")
    Call<Void> styleMeDirect(@Path("sellerId") String sellerId, @Path("buyerId") String buyerId, @Field("smr") String smrId);

    /**
     * The campaign id is optional, and stylingRequestComment posts to the same path.
     */
    @GET("/api/users/{userId}/stylist_match_requests")
    Call<StyleThemes> getStyleThemes(@Path("userId") String userId, @Query("campaign_id") String campaign_id);

    /**
     * Like styleMeDirect, it posts a single smr field.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/stylist_match_requests")
    Call<Void> stylingRequestComment(@Path("userId") String userId, @Field("smr") String smrId);

    /**
     * Sends the address as email, whereas submitEmailChange sends new_email to the change_requests
     * sub-path.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/account/email")
    Call<Void> updateEmail(@Path("userId") String userId, @Field("email") String email);

    /**
     * Posts to the change_requests collection instead of setting the email directly.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/account/email/change_requests")
    Call<Void> submitEmailChange(@Path("userId") String userId, @Field("new_email") String email);

    /**
     * Both passwords travel as url-encoded form fields in the request body.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/account/password")
    Call<Void> updatePassword(@Path("userId") String userId, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * College id and year are sent together in one form.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/profile_v2/college")
    Call<Void> updateUserCollege(@Path("userId") String userId, @Field("college_id") String collegeId, @Field("college_year") String collegeYear);

    /**
     * DELETE clears the location that updateUserLocation sets on the same path.
     */
    @DELETE("/api/users/{userId}/profile_v2/location")
    Call<Void> deleteUserLocation(@Path("userId") String userId);

    /**
     * Zip and city_state_id are sent together, and a null one is left out.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/profile_v2/location")
    Call<Void> updateUserLocation(@Path("userId") String userId, @Field("zip") String zipCode, @Field("city_state_id") String cityStateId);

    /**
     * The zip is a path segment, so it cannot be null.
     */
    @GET("/api/meta/locations/zips/{zipCode}/cities")
    Call<LocationInfo> getLocationsByZipCode(@Path("zipCode") String zipCode);

    /**
     * Name and email go as form fields, and the server's suggestion is parsed into
     * SuggestedUserName.
     */
    @FormUrlEncoded
    @POST("/api/usernames/suggestions")
    Call<SuggestedUserName> getSuggestedUserName(@Field("first_name")String firstName, @Field("last_name")String lastName, @Field("email")String email);

    /**
     * The card fields come entirely from the map, and null entries make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/mf_token")
    Call<UserMFToken> getMFToken(@Path("userId") String userId, @FieldMap Map<String, String> cardInfoMap);

    /**
     * The brand name is sent as the input query parameter.
     */
    @GET("/api/post_attributes/suggested")
    Call<AutoFillListingResponse> getAutoFillListingSuggestion(@Query("input") String brandName);

    /**
     * Shares its endpoint with the three other identity_verifications methods, which differ only
     * in the image and data fields they post. Any null String field is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/identity_verifications")
    Call<IdentityVerificationResponse> verifyIdentity(@Path("userId") String userId, @Field("provider") String api_params,
                                                      @Field("id_type") String idType, @Field("id_encoded_data") String encodedData,
                                                      @Field("id_image_front") String frontImage,
                                                      @Field("capture_mode") String captureMode,
                                                      @Field("flow_type") String flowType);

    /**
     * Sends front and back images instead of encoded data; the other fields match verifyIdentity.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/identity_verifications")
    Call<IdentityVerificationResponse> verifyIdentityForImage(@Path("userId") String userId, @Field("provider") String api_params,
                                                              @Field("id_type") String idType, @Field("id_image_front") String frontImage,
                                                              @Field("id_image_back") String backImage,
                                                              @Field("capture_mode") String captureMode,
                                                              @Field("flow_type") String flowType);

    /**
     * verifyIdentity with the user's biometric (selfie) image beside the front image.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/identity_verifications")
    Call<IdentityVerificationResponse> verifyIdentityBiometric(@Path("userId") String userId, @Field("provider") String api_params,
                                                               @Field("id_type") String idType, @Field("id_encoded_data") String encodedData,
                                                               @Field("id_image_front") String frontImage,
                                                               @Field("biometric_image") String biometricImage,
                                                               @Field("capture_mode") String captureMode,
                                                               @Field("flow_type") String flowType);

    /**
     * verifyIdentityForImage with the user's biometric (selfie) image after the back image.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/identity_verifications")
    Call<IdentityVerificationResponse> verifyIdentityBiometricForImage(@Path("userId") String userId, @Field("provider") String api_params,
                                                                       @Field("id_type") String idType, @Field("id_image_front") String frontImage,
                                                                       @Field("id_image_back") String backImage,
                                                                       @Field("biometric_image") String biometricImage,
                                                                       @Field("capture_mode") String captureMode,
                                                                       @Field("flow_type") String flowType);

    /**
     * Wire names differ from the Java names: pagesize is sent as max_id and direction as nm.
     * getShopFeed maps its parameters the same way.
     */
    @GET("/api/users/{userId}/feed/personalized")
    Call<String> getHetroFeed(@Path("userId") String userId, @Query("max_id") String pagesize, @Query("nm") String direction);

    /**
     * Same parameter mapping as getHetroFeed, on the shop feed path.
     */
    @GET("/api/users/{userId}/shop/feed")
    Call<String> getShopFeed(@Path("userId") String userId, @Query("max_id") String pagesize, @Query("nm") String direction);

    /**
     * Both the device id and the token sit in the path, so each is URL-encoded and neither can be
     * null.
     */
    @PUT("/api/devices/{deviceId}/push_token/{pushToken}")
    Call<Void> putGCMPushToken(@Path("deviceId") String deviceId, @Path("pushToken") String pushToken);

    /**
     * Ends the session named in the path; the user id is not sent.
     */
    @DELETE("/api/auth/sessions/{authSessionId}")
    Call<Void> logout(@Path("authSessionId") String sessionId);

    /**
     * Sits outside /api; every map entry becomes a query parameter on the tracking path.
     */
    @GET("/trk/ntf/clk")
    Call<Void> trackPushNotificationClick(@QueryMap Map<String, String> assetConfigParams);

    /**
     * The external service is picked by the ext_service_id query value; no id list is sent.
     */
    @GET("/api/users/{userId}/connections")
    Call<UserReferenceList> getSocialAppConnections(@Path("userId") String userId, @Query("ext_service_id") String extId);

    // ---- the older screens' calls, on the same endpoints as the v3 services ----

    @GET("/api/users/{userId}/addresses")
    Call<MyAddressesContainer> getMyAddresses(@Path("userId") String userId, @Query("flow_type") String flowType,
                                              @Query("flow_entity_id") String flowEntityId);

    /**
     * The fully qualified model name appears only because it is not imported.
     */
    @GET("/api/users/{userId}/external_services")
    Call<com.dravador.data_model.models.ExternalConnections> getExternalConnections(@Path("userId") String userId);

    /**
     * Links an external account; the service's auth code travels as ext_auth_redirect_uri, as the
     * v3 ExternalService sends it.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    Call<com.dravador.data_model.models.ExternalServiceInfo> linkExternalService(@Path("userId") String userId,
                                                                                @Field("ext_auth_redirect_uri") String authCode,
                                                                                @Field("ext_service_id") String externalServiceId);

    /**
     * Mirror of linkExternalService: DELETE on the collection plus the service id.
     */
    @DELETE("/api/users/{userId}/external_services/{externalServiceId}")
    Call<Void> unlinkExternalService(@Path("userId") String userId, @Path("externalServiceId") String externalServiceId);

    /** timeline is 1 to post the user's shares to the Facebook timeline, 0 to stop. */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    Call<Void> postFacebookTimelineFlag(@Path("userId") String userId, @Field("timeline") int postToTimeline);

    /** search_visibility is 1 to let the user be found in search, 0 to hide. */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    Call<Void> postSearchVisibilityFlag(@Path("userId") String userId, @Field("search_visibility") int flag);

    /** Shares a listing to the user's followers, and to the given parties or external services. */
    @PUT("/api/users/{userId}/shared_posts/{listingId}")
    Call<Void> shareListing(@Path("userId") String userId, @Path("listingId") String listingId,
                            @Query("ext_service_ids") String externalServiceIds, @Query("event_ids") String eventIds,
                            @Query("message") String message);

    /** youtube is linked from the Google sign-in's server auth code, which the server trades for tokens. */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    Call<com.dravador.data_model.models.ExternalServiceInfo> linkYoutube(@Path("userId") String userId,
                                                                        @Field("ext_auth_code") String authCode,
                                                                        @Field("ext_service_id") String externalServiceId);

    /** Whether the user's listing shares also go to Twitter (1) or not (0). */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    Call<Void> postTwitterAutoPostFlag(@Path("userId") String userId, @Field("twitter_implicit_share_enabled") int flag);

    /** Whether the user's listing shares also go to Tumblr (1) or not (0). */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    Call<Void> postTumblrAutoPostFlag(@Path("userId") String userId, @Field("tumblr_implicit_share_enabled") int flag);

    /** The share content of an item for the services asked for (a path that ext_share_content builds). */
    @GET
    Call<com.dravador.utils.sharing.ServerShareMessages> getShareMessages(@Url String url);

    /**
     * Pages the liked listings with max_id alone.
     */
    @GET("/api/users/{userId}/posts/liked")
    Call<MyLikes> getLikedListings(@Path("userId") String userId, @Query("max_id") String maxId);

    /**
     * No paging parameters, so a single request returns the drafts list.
     */
    @GET("/api/users/{userId}/drafts")
    Call<ListingSummaryCollection> getAllDrafts(@Path("userId") String userId);

    /**
     * count is an int and always sent; the filter text goes as request. getBoxesForMySales takes
     * the same parameters.
     */
    @GET("/api/users/{userId}/bundles/purchases")
    Call<Feed> getBoxesForMyPurchases(@Path("userId") String userId, @Query("count") int count,
                                      @Query("max_id") String maxId, @Query("request") String filterJson);

    /**
     * Same parameters as getBoxesForMyPurchases, on the sales path.
     */
    @GET("/api/users/{userId}/bundles/sales")
    Call<Feed> getBoxesForMySales(@Path("userId") String userId, @Query("count") int count,
                                  @Query("max_id") String maxId, @Query("request") String filterJson);

    /**
     * Takes only the user id, with no listing id in the path.
     */
    @GET("/api/users/{userId}/moderation/post")
    Call<com.dravador.data_model.models.ListingDetailsModerationContainer> getListingDetailsForModeration(@Path("userId") String userId);

    /** Liked listings narrowed by a search request (filters and facets as JSON); nm names the search trigger. */
    @GET("/api/users/{userId}/posts/liked/filtered")
    Call<MyLikes> getMyLikedListingsFiltered(@Path("userId") String userId, @Query("max_id") String maxId,
                                             @Query("request") String searchRequest, @Query("nm") String searchTrigger);

    /** Saves the user's sizes of one size category ("dresses", "shoes"). */
    @FormUrlEncoded
    @POST("/api/users/{userId}/sizes/{sizeCategory}")
    Call<Void> setIndividualSizes(@Path("userId") String userId, @Path("sizeCategory") String sizeCategory,
                                  @FieldMap Map<String, String> sizes);

    /** The buyer's bundle tools, under "data": whether the buyer opted out of bundles. */
    @GET("/api/users/{userId}/buyer_tools")
    Call<com.dravador.data_model.models.BuyerToolsContainer> getBuyerTools(@Path("userId") String userId);

    /**
     * The boolean goes as the text true or false; getBuyerTools reads the setting back from the
     * same path.
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/buyer_tools")
    Call<Void> setBuyerToolOptOut(@Path("userId") String userId, @Field("buyer_bundle_opt_out") boolean optOut);
}
