/*
 * Loads the catalog display tree into the local department and category tables, from a bundled
 * asset or the network. initializeDb runs only when the department table is empty and tries the
 * asset first. resetAndUpdateDb prefers the network, falls back to the asset, and deletes existing
 * rows only after hasAllIds passes. Both launch on the injected scope and return at once.
 * insertAllData flattens the tree, writes both row lists together, then stores the catalog's meta
 * date under CATALOG_DISPLAY_UPDATE_DTM.
 */
package com.dravador.db.catalog_display.department

import com.dravador.db.catalog.category.CatalogDisplayType
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider
import com.dravador.models.catalog.CatalogDisplay
import com.dravador.repository.catalog_display.CatalogDisplayRepository
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.utils.DateUtils
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CatalogDisplayUpdater(
    private val catalogDisplayRepository: CatalogDisplayRepository,
    private val noAuthRepository: NoAuthRepository,
    private val assetFileProvider: CatalogDisplayAssetFileProvider,
    private val timeStampRepository: TimeStampRepository,
    private val coroutineScope: CoroutineScope
) {
    companion object{
        /**
         * Key in the timestamp repository for the time of the last catalog insert.
         */
        const val CATALOG_DISPLAY_UPDATE_DTM = "CATALOG_DISPLAY_UPDATE_DTM"
    }

    fun initializeDb(){
        coroutineScope.launch {
            val catalogData = catalogDisplayRepository.getAllDepartmentDisplay()
            // Once any department row exists, later calls do nothing.
            if(catalogData.isEmpty()){
                try {
                    // The network is called only when the asset provider returns null.
                    val catalog = getCatalogFromCache() ?: noAuthRepository.catalogDisplay()
                    insertAllData(catalog)
                }catch (e: Exception){
                    Timber.i("Catalog Display update failed")
                }
            }
        }
    }

    fun resetAndUpdateDb(){
        coroutineScope.launch {
            // A failed fetch yields null, so the asset is used instead.
            val catalog = fetchCatalog() ?: getCatalogFromCache()
            // Checking before deleteAllData keeps a catalog with a missing id from clearing the
            // tables and then failing in insertAllData's requireNotNull.
            if(catalog != null && hasAllIds(catalog)) {
                catalogDisplayRepository.deleteAllData()
                insertAllData(catalog)
            }
        }
    }

    private suspend fun fetchCatalog() : CatalogDisplay?{
        return try {
            noAuthRepository.catalogDisplay()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Matches each requireNotNull in insertAllData: department ids, category child ids, and the id
     * of every child under a group, while other child types pass. Example: department d1 with a
     * category child whose id is null returns false, so resetAndUpdateDb skips the reset.
     */
    private fun hasAllIds(catalogDisplay: CatalogDisplay): Boolean =
        catalogDisplay.data.all { (_, catalogDomainDisplay) ->
            catalogDomainDisplay.categoryDomainDisplay.displayOrder
                .filter { it.type == "department" }
                .all { departmentOrder ->
                    departmentOrder.id != null &&
                        departmentOrder.childDisplayOrder.orEmpty().all { childOrder ->
                            when (childOrder.type) {
                                "category" -> childOrder.id != null
                                "group" -> childOrder.childDisplayOrder.orEmpty().all { it.id != null }
                                else -> true
                            }
                        }
                }
        }

    private fun getCatalogFromCache() : CatalogDisplay?{
        return  assetFileProvider.fetchCatalogDisplayFromAsset()
    }

    private suspend fun insertAllData(catalogDisplay: CatalogDisplay){
            val departmentDisplayList = mutableListOf<DepartmentDisplay>()
            val categoryDisplayList = mutableListOf<CategoryDisplay>()
            // Example: department d1 with category c1 and group Sale holding c2 and c3 yields one
            // department row and four category rows: CATEGORY c1, GROUP Sale with no category id,
            // and CATEGORY c2 and c3 carrying the group row's display value.
            catalogDisplay.data.forEach { (_, catalogDomainDisplay) ->
                catalogDomainDisplay.categoryDomainDisplay.displayOrder.forEach { departmentOrder ->
                    if (departmentOrder.type == "department") {
                        val departmentDisplay =
                            DepartmentDisplay(
                                DepartmentDisplayId(
                                    requireNotNull(departmentOrder.id),
                                    catalogDomainDisplay.categoryDomainDisplay.domain
                                )
                            )
                        departmentDisplayList.add(departmentDisplay)
                        // Any child whose type is not category becomes a GROUP row with no
                        // category id, not only group children.
                        departmentOrder.childDisplayOrder?.forEach { childOrder ->
                            val categoryDisplay: CategoryDisplay = if (childOrder.type == "category") {
                                CategoryDisplay(
                                    0, requireNotNull(childOrder.id), null,
                                    departmentDisplay.id.departmentId, departmentDisplay.id.domain,
                                    CatalogDisplayType.CATEGORY, null
                                )
                            } else {
                                CategoryDisplay(
                                    0, null, childOrder.display,
                                    departmentDisplay.id.departmentId, departmentDisplay.id.domain,
                                    CatalogDisplayType.GROUP, null
                                )
                            }
                            categoryDisplayList.add(categoryDisplay)
                            // Only group children are expanded, each into a CATEGORY row under the
                            // same department and domain.
                            if (childOrder.type == "group") childOrder.childDisplayOrder?.forEach {
                                categoryDisplayList.add(
                                    CategoryDisplay(
                                        0, requireNotNull(it.id), null,
                                        departmentDisplay.id.departmentId, departmentDisplay.id.domain,
                                        CatalogDisplayType.CATEGORY, categoryDisplay.display
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Nothing is written until the whole tree is built, so a requireNotNull failure above
            // leaves the tables unchanged.
            catalogDisplayRepository.updateDisplayData(departmentDisplayList, categoryDisplayList)
            // The meta date is formatted as an ISO instant and parsed back into a Date; if parsing
            // returns null, the current time is stored.
            val date = DateUtils.getDateFromString(catalogDisplay.meta.date.format(
                DateTimeFormatter.ISO_INSTANT)) ?: Date()
            timeStampRepository.insertOrUpdate(TimeStamp(CATALOG_DISPLAY_UPDATE_DTM, date))
    }
}
