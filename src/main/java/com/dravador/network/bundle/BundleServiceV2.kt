/*
 * Retrofit service of bundles (second version) on the app's main Retrofit, which the component provides (ServiceModule):
 * dismissing a bundle card, with the parameters its feed target carries.
 */
package com.dravador.network.bundle

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BundleServiceV2 {

    @POST("/api/bundles/{bundleId}/dismiss")
    suspend fun dismissBundle(
        @Path("bundleId") bundleId: String,
        @QueryMap params: Map<String, String>
    )
}
