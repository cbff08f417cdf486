/*
 * Retrofit service of the visitor (signed-out) endpoints on the app's main Retrofit, which the component provides (ServiceModule).
 * The splash screen fetches the visitor's feature settings through it (NoAuthRepository).
 */
package com.dravador.network.visitor

import retrofit2.http.GET

interface VisitorService {

    /**
     * The feature settings the server assigns to this visitor, as raw JSON for the visitor feature
     * store to cache; the visitor is named by the visitor id header that every request carries.
     */
    @GET("visitors/feature_settings")
    suspend fun getFeatureSettings(): String
}
