/*
 * Retrofit endpoints of the metadata the app fetches without a signed-in user: i18n data for a
 * locale (countries, currencies), the domains, the catalog and how the catalog is displayed.
 */
package com.dravador.network

import com.dravador.models.catalog.Catalog
import com.dravador.models.catalog.CatalogDisplay
import com.dravador.models.domains.Domains
import com.dravador.models.i18n.I18n
import retrofit2.http.GET
import retrofit2.http.Query

interface MetaDataService {

    @GET("meta/i18n")
    suspend fun i18n(@Query("locale") locale: String): I18n

    @GET("meta/domains")
    suspend fun domains(): Domains

    @GET("meta/catalog")
    suspend fun catalog(): Catalog

    @GET("meta/catalog/display")
    suspend fun catalogDisplay(): CatalogDisplay
}
