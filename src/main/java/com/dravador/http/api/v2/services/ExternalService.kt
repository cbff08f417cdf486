/*
 * Retrofit interface with one form-encoded POST that links an external service to a user, sending
 * the service id and its ID token as form fields.
 */
package com.dravador.http.api.v2.services

import com.dravador.data_model.models.ExternalServiceInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ExternalService {
    @FormUrlEncoded @POST("/api/users/{userId}/external_services")
    fun gpLink(@Path("userId") userId: String,
               @Field(value = "ext_id_token") token: String,
               @Field(value = "ext_service_id") externalService: String
    ) : Call<ExternalServiceInfo>
}
