/*
 * NoAuthRepository over the metadata endpoints, which need no signed-in user: each call fetches
 * the catalog, its display layout, the domains or a locale's strings from MetaDataService.
 */
package com.dravador.repository.metadata

import com.dravador.models.catalog.Catalog
import com.dravador.models.catalog.CatalogDisplay
import com.dravador.models.domains.Domains
import com.dravador.models.i18n.I18n
import com.dravador.network.MetaDataService
import com.dravador.network.visitor.VisitorService
import javax.inject.Inject

class NoAuthRepositoryImpl @Inject constructor(
    private val metaDataService: MetaDataService,
    private val visitorService: VisitorService,
) : NoAuthRepository {

    override suspend fun catalog(): Catalog = metaDataService.catalog()

    override suspend fun catalogDisplay(): CatalogDisplay = metaDataService.catalogDisplay()

    override suspend fun domains(): Domains = metaDataService.domains()

    override suspend fun i18n(locale: String): I18n = metaDataService.i18n(locale)

    override suspend fun getVisitorFeatureSettings(): String = visitorService.getFeatureSettings()
}
