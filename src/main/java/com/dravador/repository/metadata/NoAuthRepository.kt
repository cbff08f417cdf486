/*
 * Reference data the app reads before anyone signs in: the listing catalog, its display layout,
 * the domains (markets), the localized strings and the visitor's feature settings.
 */
package com.dravador.repository.metadata

import com.dravador.models.catalog.Catalog
import com.dravador.models.catalog.CatalogDisplay
import com.dravador.models.domains.Domains
import com.dravador.models.i18n.I18n

interface NoAuthRepository {
    suspend fun catalog(): Catalog

    suspend fun catalogDisplay(): CatalogDisplay

    suspend fun domains(): Domains

    /**
     * locale as Locale.toString() gives it, e.g. en_US.
     */
    suspend fun i18n(locale: String): I18n

    /**
     * The visitor's feature settings as the JSON text the visitor feature store keeps.
     */
    suspend fun getVisitorFeatureSettings(): String
}
