package com.dravador.http.api.v3.service

import com.dravador.data_model.models.ExternalConnections
import com.dravador.data_model.models.ExternalServiceInfo
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.utils.meta_data.PinterestBoardList
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface ExternalService {

    /**
     * Retrieve external connections for user
     */
    @GET("/api/users/{userId}/external_services")
    suspend fun getExternalConnections(
        @Path("userId") userId: String
    ): ExternalConnections


    /**
     * Retrieve copy share messages
     */
    @GET
    suspend fun getCopyShareMessages(
        @Url url: String
    ): ShareContent.CopyShareContent


    /**
     * Retrieve email share messages
     */
    @GET
    suspend fun getEmailShareMessages(
        @Url url: String
    ): ShareContent.EmailShareContent

    /**
     * Retrieve instagram share messages
     */
    @GET
    suspend fun getInstagramShareMessages(
        @Url url: String
    ): ShareContent.InstagramShareContent

    /**
     * Retrieve facebook messenger share messages
     */
    @GET
    suspend fun getFacebookMessengerShareMessages(
        @Url url: String
    ): ShareContent.FacebookMessengerShareContent

    /**
     * Retrieve whatsapp share messages
     */
    @GET
    suspend fun getWhatsAppShareMessages(
        @Url url: String
    ): ShareContent.WhatsappShareContent

    /**
     * Retrieve the share messages of the system share sheet
     */
    @GET
    suspend fun getMoreShareMessages(
        @Url url: String
    ): ShareContent.MoreShareContent

    /**
     * Retrieve sms share messages
     */
    @GET
    suspend fun getSmsShareMessages(
        @Url url: String
    ): ShareContent.SmsShareContent

    /**
     * Retrieve twitter share messages
     */
    @GET
    suspend fun getTwitterShareMessages(
        @Url url: String
    ): ShareContent.TwitterShareContent

    /**
     * Retrieve tumblr share messages
     */
    @GET
    suspend fun getTumblrShareMessages(
        @Url url: String
    ): ShareContent.TumblrShareContent

    /**
     * Retrieve pinterest share messages
     */
    @GET
    suspend fun getPinterestShareMessages(
        @Url url: String
    ): ShareContent.PinterestShareContent

    /**
     * Retrieve facebook share share messages
     */
    @GET
    suspend fun getFacebookShareMessages(
        @Url url: String
    ): ShareContent.FacebookShareContent

    /**
     * Retrieve snap chat share messages
     */
    @GET
    suspend fun getSnapCharShareMessages(
        @Url url: String
    ): ShareContent.SnapchatShareContent

    /**
     * Perform sharing action to a external service for a message
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/external_shares/{listingId}")
    suspend fun shareListingToExternalService(
        @Path("userId") userId: String,
        @Path("listingId") listingId: String,
        @Field("ext_service_id") externalService: String,
        @Field("message") message: String
    )

    /**
     * Performs a sharing to external service for a milestone
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/external_shares/milestones/{milestoneType}")
    suspend fun shareMilestone(
        @Path("userId") userId: String, @Path("milestoneType") milestoneType: String,
        @Field("ext_service_id") extService: String,
        @Field("message") message: String,
        @Field("share_context") shareContext: String
    )

    /**
     * Perform sharing action to a external service for a channel
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/external_shares/channel_groups/{channelGroup}/channels/{channelType}")
    suspend fun shareChannel(
        @Path("userId") userId: String,
        @Path("channelGroup") channelGroup: String,
        @Path("channelType") channelType: String,
        @Field("ext_service_id") externalService: String,
        @Field("message") message: String
    )

    /**
     * Invite friends
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/external_shares/invites/join")
    suspend fun inviteFriends(
        @Path("userId") userId: String,
        @Field("referral_code") referralCode: String,
        @Field("ext_service_id") externalService: String,
        @Field("message") message: String
    )

    /**
     * Perform sharing action to a external service for a Event
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/external_shares/events/{eventId}")
    suspend fun shareEvent(
        @Path("userId") userId: String,
        @Path("eventId") eventId: String,
        @Field("ext_service_id") extService: String,
        @Field("message") message: String
    )

    /**
     * Perform sharing action to a external service for a show
     */
    @FormUrlEncoded
    @PUT("/api/users/{userId}/external_shares/shows/{showId}")
    suspend fun shareShow(
        @Path("userId") userId: String,
        @Path("showId") showId: String,
        @Field("ext_service_id") extService: String,
        @Field("message") message: String
    )

    /**
     * Performs a sharing to external service for a closet
     */
    @FormUrlEncoded
    @PUT("/api/users/{currentUserId}/external_shares/users/{otherUserId}")
    suspend fun shareCloset(
        @Path("currentUserId") currentUserId: String,
        @Path("otherUserId") otherUserId: String,
        @Field("ext_service_id") externalServiceId: String,
        @Field("message") message: String
    )

    /**
     * Retrieve pinterest boards for a user
     */
    @GET("/api/users/{userId}/external_services/pinterest/boards")
    suspend fun getPinterestBoards(
        @Path("userId") userId: String
    ): PinterestBoardList

    /**
     * Unlink an external service from the user's account
     */
    @DELETE("/api/users/{userId}/external_services/{externalServiceId}")
    suspend fun unlinkExternalService(
        @Path("userId") userId: String,
        @Path("externalServiceId") externalServiceId: String
    )

    /**
     * Set the facebook timeline sharing flag
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/settings")
    suspend fun postFacebookTimelineFlag(
        @Path("userId") userId: String,
        @Field("timeline") postToTimeline: Int
    )

    /**
     * Store facebook linking flow
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    suspend fun facebookLink(
        @Path("userId") userId: String, @Field("ext_access_token") token: String,
        @Field("ext_token_expr") date: String,
        @Field("ext_service_id") externalService: String
    ): ExternalServiceInfo

    /**
     * Store twitter linking flow
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    suspend fun twitterLink(
        @Path("userId") userId: String,
        @Field("ext_access_token") token: String,
        @Field("ext_token_secret") secret: String,
        @Field("ext_service_id") externalService: String,
        @Field("ext_user_id") externalUserId: String
    ): ExternalServiceInfo

    /**
     * Store tumblr linking flow
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    suspend fun tumblrLink(
        @Path("userId") userId: String,
        @Field("ext_access_token") token: String,
        @Field("ext_token_secret") secret: String,
        @Field("ext_service_id") externalService: String,
        @Field("ext_user_id") externalUserId: String
    ): ExternalServiceInfo

    /**
     * Store pinterest linking flow
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    suspend fun pinterestLink(
        @Path("userId") userId: String,
        @Field("ext_auth_redirect_uri") redirectUri: String,
        @Field("ext_service_id") externalService: String
    ): ExternalServiceInfo

    /**
     * Store youtube linking flow: the server trades the Google sign-in auth code for its tokens
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    suspend fun youtubeLink(
        @Path("userId") userId: String,
        @Field("ext_auth_code") authCode: String,
        @Field("ext_service_id") externalService: String
    ): ExternalServiceInfo

    /**
     * Store instagram linking flow
     */
    @FormUrlEncoded
    @POST("/api/users/{userId}/external_services")
    suspend fun instagramLink(
        @Path("userId") userId: String,
        @Field("ext_auth_redirect_uri") redirectUri: String,
        @Field("ext_service_id") externalService: String
    ): ExternalServiceInfo
}
