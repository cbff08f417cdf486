/*
 * Retrofit endpoint that uploads a show's promo video file as a multipart "file" part.
 */
package com.dravador.network.livestream

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Tag

interface LivestreamUploadService {

    /**
     * part carries the video; file is the same body, attached to the request as its tag only (it is
     * not sent twice), so that interceptors can read what is being uploaded.
     */
    @Multipart
    @POST("shows/{showId}/promo_videos/{promoVideoId}/media")
    suspend fun uploadPromoVideoMedia(
        @Path("showId") showId: String,
        @Path("promoVideoId") promoVideoId: String,
        @Tag file: RequestBody,
        @Part part: MultipartBody.Part
    )
}
