/*
 * Retrofit endpoints of live shows: creating, editing and listing shows, their status, chat and
 * stream tokens, tagged and submitted posts, bookmarks, reports, promo videos, polls, settings and
 * co-hosts. Object parameters that travel in a query or form field are sent as JSON (@AsJson).
 */
package com.dravador.network.livestream

import com.dravador.models.listing.Id
import com.dravador.models.listing.IdContainer
import com.dravador.models.livestream.BrowsingShows
import com.dravador.models.livestream.ShowContainer
import com.dravador.models.livestream.ShowSettings
import com.dravador.models.livestream.ShowTaggedPostsContainer
import com.dravador.models.livestream.Shows
import com.dravador.models.livestream.Token
import com.dravador.models.livestream.polls.PollDetailsData
import com.dravador.models.livestream.polls.PollIdContainer
import com.dravador.models.user.UserReferenceContainer
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.livestream.BrowsingShowRequestPayloadJson
import com.dravador.network.payload.livestream.PollPayload
import com.dravador.network.payload.livestream.ShowCreationPayload
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.VideoInputPayload
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface LiveStreamService {

    /**
     * Multipart: the cover image goes as its own file part and the payload as the part named show.
     * The reply is the new show's Id.
     */
    @Multipart
    @POST("users/{userId}/shows")
    suspend fun createShow(
        @Path("userId") userId: String,
        @Part coverShot: MultipartBody.Part,
        @Part("show") payload: ShowCreationPayload
    ): Id

    /**
     * This overload sends a new cover file. The overload below keeps the stored cover and sends
     * the payload as a plain body.
     */
    @Multipart
    @PUT("shows/{showId}")
    suspend fun updateShow(
        @Path("showId") showId: String,
        @Part coverShot: MultipartBody.Part,
        @Part("show") payload: ShowCreationPayload
    )

    /**
     * Keeps the cover already stored on the server under covershotId.
     */
    @PUT("shows/{showId}")
    suspend fun updateShow(
        @Path("showId") showId: String,
        @Query("cover_shot_id") covershotId: String,
        @Body payload: ShowCreationPayload
    )

    /**
     * getMyShows and getAllShows both send ShowRequestPayloadJson as JSON text in the request
     * query. They differ only in path, where userId picks whose shows are listed.
     */
    @GET("users/{userId}/shows")
    suspend fun getMyShows(
        @Path("userId") userId: String,
        @Query("request") @AsJson payload: ShowRequestPayloadJson
    ): Shows

    /** Shows grouped for browsing, as the request payload asks for them. */
    @GET("shows/browsing")
    suspend fun getBrowsingShows(@Query("request") @AsJson payload: BrowsingShowRequestPayloadJson): BrowsingShows

    @GET("shows")
    suspend fun getAllShows(@Query("request") @AsJson payload: ShowRequestPayloadJson): Shows

    /**
     * A null entryMethod is left out of the URL.
     */
    @GET("shows/{showId}")
    suspend fun getShowDetails(
        @Path("showId") showId: String,
        @Query("with_posts") withPosts: Boolean,
        @Query("entry_method") entryMethod: String?
    ): ShowContainer

    /**
     * Status changes are POSTs to a status sub-path that names the new state, with no body.
     */
    @POST("shows/{showId}/status/in_progress")
    suspend fun updateShowStatusInProgress(@Path("showId") showId: String)

    /**
     * A null suggestedShowId is left out of the URL, so completing a show with no suggestion sends
     * no query.
     */
    @POST("shows/{showId}/status/completed")
    suspend fun updateShowStatusCompleted(
        @Path("showId") showId: String,
        @Query("suggested_show_id") suggestedShowId: String?
    )

    @DELETE("shows/{showId}")
    suspend fun deleteShow(@Path("showId") showId: String)

    /**
     * supportedProviders is sent as a single JSON text in the query, not as repeated values. For
     * example, a list holding one list of two strings goes as [["x","y"]].
     */
    @GET("shows/{showId}/chat_token")
    suspend fun getChatToken(
        @Path("showId") showId: String,
        @Query("show_user_id") showUserId: String,
        @Query("supported_providers") @AsJson supportedProviders: List<List<String>>
    ): Token.ChatToken

    /**
     * Takes the same arguments as getChatToken, on the stream_token path; the reply is read as a
     * StreamToken.
     */
    @GET("shows/{showId}/stream_token")
    suspend fun getStreamToken(
        @Path("showId") showId: String,
        @Query("show_user_id") showUserId: String,
        @Query("supported_providers") @AsJson supportedProviders: List<List<String>>
    ): Token.StreamToken

    @GET("shows/{showId}/tagged_posts")
    suspend fun getTaggedPosts(@Path("showId") showId: String): ShowTaggedPostsContainer

    /**
     * The form field post_ids carries the whole nested list as one JSON string rather than one
     * field per id, and the form encoding then percent-encodes it.
     */
    @FormUrlEncoded
    @PUT("shows/{showId}/featured_posts")
    suspend fun updateFeaturedPosts(
        @Path("showId") showId: String,
        @Field("post_ids") @AsJson postIds: List<List<String>>
    )

    /**
     * The reporting user goes in the path; the reported show and the reason go as form fields.
     */
    @FormUrlEncoded
    @POST("users/{userId}/reported_shows")
    suspend fun reportShow(
        @Path("userId") userId: String,
        @Field("show_id") showId: String,
        @Field("reason") reason: String
    )

    /**
     * The form field user_id names the user who is muted in this show.
     */
    @FormUrlEncoded
    @POST("shows/{showId}/muted_users")
    suspend fun muteUser(
        @Path("showId") showId: String,
        @Field("user_id") userId: String,
        @Field("reason") reason: String
    )

    @FormUrlEncoded
    @POST("shows/{showId}/tagged_posts")
    suspend fun addTaggedPost(
        @Path("showId") showId: String,
        @Field("post_id") taggedPostId: String
    )

    /**
     * All five report values are form fields; text carries the comment's words next to its id.
     */
    @FormUrlEncoded
    @POST("users/{userId}/reported_show_comments")
    suspend fun reportComment(
        @Path("userId") userId: String,
        @Field("show_id") showId: String,
        @Field("comment_id") commentId: String,
        @Field("text") text: String,
        @Field("reason") reason: String,
        @Field("reported_user_id") reportedUserId: String
    )

    @POST("users/{userId}/bookmarked_shows/{showId}")
    suspend fun addBookmarkedShow(
        @Path("showId") showId: String,
        @Path("userId") userId: String
    )

    @DELETE("users/{userId}/bookmarked_shows/{showId}")
    suspend fun removeBookmarkedShow(
        @Path("showId") showId: String,
        @Path("userId") userId: String
    )

    /**
     * PUT sends a whole list of ids, while addTaggedPost posts a single id and removeTaggedPosts
     * deletes a single id given in the path.
     */
    @FormUrlEncoded
    @PUT("shows/{showId}/tagged_posts")
    suspend fun updateTaggedPosts(
        @Path("showId") showId: String,
        @Field("post_ids") @AsJson taggedPostIds: List<List<String>>
    )

    @DELETE("shows/{showId}/tagged_posts/{taggedPostId}")
    suspend fun removeTaggedPosts(
        @Path("showId") showId: String,
        @Path("taggedPostId") taggedPostId: String
    )

    @GET("users/{userId}/bookmarked_shows")
    suspend fun getSavedShows(@Path("userId") userId: String): Shows

    /**
     * messageId goes in the path and the message text as a form field.
     */
    @FormUrlEncoded
    @POST("shows/{showId}/comments/{messageId}/mentions")
    suspend fun sendCommentMentionNotification(
        @Path("showId") showId: String,
        @Path("messageId") messageId: String,
        @Field("message") message: String
    )

    /**
     * Returns an IdContainer. submitPromoVideo and deletePromoVideo address a promo video by the
     * promoVideoId in their path.
     */
    @POST("shows/{showId}/promo_videos")
    suspend fun createPromoVideo(@Path("showId") showId: String): IdContainer

    @PUT("shows/{showId}/promo_videos/{promoVideoId}")
    suspend fun submitPromoVideo(
        @Path("showId") showId: String,
        @Path("promoVideoId") promoVideoId: String,
        @Body payload: VideoInputPayload
    )

    @DELETE("shows/{showId}/promo_videos/{promoVideoId}")
    suspend fun deletePromoVideo(
        @Path("showId") showId: String,
        @Path("promoVideoId") promoVideoId: String
    )

    /**
     * Camera on and camera off differ only in the last path segment, and neither sends a body.
     */
    @POST("shows/{showId}/users/{userId}/camera/on")
    suspend fun showCameraOn(@Path("showId") showId: String, @Path("userId") userId: String)

    @POST("shows/{showId}/users/{userId}/camera/off")
    suspend fun showCameraOff(@Path("showId") showId: String, @Path("userId") userId: String)

    /**
     * A null maxId is left out of the URL, while count is always sent.
     */
    @GET("shows/{showId}/related_shows")
    suspend fun getRelatedShows(
        @Path("showId") showId: String,
        @Query("count") count: Int,
        @Query("max_id") maxId: String?
    ): Shows

    /**
     * The reply is a PollIdContainer. endPoll and votePoll address a poll by the pollId in their
     * path.
     */
    @POST("shows/{showId}/polls")
    suspend fun createPoll(
        @Path("showId") showId: String,
        @Body payload: PollPayload
    ): PollIdContainer

    @POST("shows/{showId}/polls/{pollId}/status/ended")
    suspend fun endPoll(@Path("showId") showId: String, @Path("pollId") pollId: String)

    /**
     * A vote names the chosen option and the voter as form fields.
     */
    @FormUrlEncoded
    @POST("shows/{showId}/polls/{pollId}/votes")
    suspend fun votePoll(
        @Path("showId") showId: String,
        @Path("pollId") pollId: String,
        @Field("option_id") optionId: String,
        @Field("voter_id") voterId: String
    )

    /**
     * With a null pollId the show's current poll is asked for.
     */
    @GET("shows/{showId}/polls")
    suspend fun getPollDetails(
        @Path("showId") showId: String,
        @Query("poll_id") pollId: String?
    ): PollDetailsData

    /**
     * Sends ShowSettings as the body. This is the same type ChannelAttributeConverterImpl parses
     * for the SHOW_SETTINGS attribute.
     */
    @PUT("shows/{showId}/settings")
    suspend fun updateShowSettings(
        @Path("showId") showId: String,
        @Body settings: ShowSettings
    )

    /**
     * One user's submissions are read into the same ShowTaggedPostsContainer that the tagged and
     * submitted post lists use.
     */
    @GET("shows/{showId}/users/{userId}/submitted_posts")
    suspend fun getUserShowListingSubmissions(
        @Path("showId") showId: String,
        @Path("userId") userId: String
    ): ShowTaggedPostsContainer

    /**
     * Guest submissions use the submitted_posts path: addGuestTaggedPost adds one by form field,
     * and removeGuestTaggedPost removes one by the id in the path.
     */
    @FormUrlEncoded
    @POST("shows/{showId}/submitted_posts")
    suspend fun addGuestTaggedPost(
        @Path("showId") showId: String,
        @Field("post_id") listingId: String
    )

    /**
     * Both paging values are nullable, and each is left out of the URL when null, so a call with
     * both null sends no query.
     */
    @GET("shows/{showId}/submitted_posts")
    suspend fun getShowSubmittedPosts(
        @Path("showId") showId: String,
        @Query("max_id") nextMaxId: String?,
        @Query("count") count: Int?
    ): ShowTaggedPostsContainer

    @DELETE("shows/{showId}/submitted_posts/{listingId}")
    suspend fun removeGuestTaggedPost(
        @Path("showId") showId: String,
        @Path("listingId") listingId: String
    )

    /**
     * A null userId leaves user_id out of the form body. The reply is an IdContainer.
     */
    @FormUrlEncoded
    @POST("shows/{showId}/host_invitations")
    suspend fun inviteCoHost(
        @Path("showId") showId: String,
        @Field("user_id") userId: String?
    ): IdContainer

    /**
     * cancelInvite, acceptInvite and declineInvite all address an invitation by the invitationId
     * in the path, and none of them sends a body.
     */
    @DELETE("shows/{showId}/host_invitations/{invitationId}")
    suspend fun cancelInvite(
        @Path("showId") showId: String,
        @Path("invitationId") invitationId: String
    )

    @POST("shows/{showId}/host_invitations/{invitationId}/accept")
    suspend fun acceptInvite(
        @Path("showId") showId: String,
        @Path("invitationId") invitationId: String
    )

    @POST("shows/{showId}/host_invitations/{invitationId}/decline")
    suspend fun declineInvite(
        @Path("showId") showId: String,
        @Path("invitationId") invitationId: String
    )

    /**
     * The hostId in the path names the co-host to remove. getHosts reads the hosts as a
     * UserReferenceContainer.
     */
    @DELETE("shows/{showId}/hosts/{hostId}")
    suspend fun removeCoHost(
        @Path("showId") showId: String,
        @Path("hostId") hostId: String
    )

    @GET("shows/{showId}/hosts")
    suspend fun getHosts(@Path("showId") showId: String): UserReferenceContainer
}
