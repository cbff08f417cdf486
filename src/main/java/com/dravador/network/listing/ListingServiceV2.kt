/*
 * Retrofit endpoint of image search: listings that look like a photo, sent with the photo as a
 * multipart part, or like a region of an image already uploaded (the request names its id).
 */
package com.dravador.network.listing

import com.dravador.models.payload.search.ImageSearchRequest
import com.dravador.models.search.image.ImageSearchResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ListingServiceV2 {

    @Multipart
    @POST("posts/image_search")
    suspend fun postsByImage(
        @Part("request") imageSearchRequest: ImageSearchRequest,
        @Part image: MultipartBody.Part
    ): ImageSearchResponse

    @POST("posts/image_search")
    suspend fun postsByImage(@Body imageSearchRequest: ImageSearchRequest): ImageSearchResponse
}
