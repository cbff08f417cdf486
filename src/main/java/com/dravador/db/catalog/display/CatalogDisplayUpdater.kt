/*
 * Fills the local catalog display tables from a catalog display document, taken from a bundled
 * asset or the no-auth network endpoint. initializeDb reloads only when the saved asset version is
 * below VERSION or no department rows exist, and it prefers the asset. resetAndUpdateDb prefers
 * the network, calls deleteAllData and reloads. Both launch on the injected scope and share
 * insertAllData, which flattens the department tree into row lists, writes them and records the
 * document's date under CATALOG_DISPLAY_UPDATE_DTM.
 */
package com.dravador.db.catalog.display

import com.dravador.db.catalog.category.CatalogDisplayType
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.catalog.department.display.DepartmentDisplay
import com.dravador.db.catalog.department.display.DepartmentDisplayId
import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider
import com.dravador.models.catalog.CatalogDisplay
import com.dravador.models.catalog.CategoryDisplayData
import com.dravador.repository.catalog.CatalogDisplayRepository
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

    companion object {
        private const val CATALOG_DISPLAY_UPDATE_DTM = "CATALOG_DISPLAY_UPDATE_DTM"
        /**
         * Raising this forces initializeDb to reload on its next run, because any stored asset
         * version below it fails the early-return check.
         */
        private const val VERSION = 1
    }

    fun initializeDb() {
        coroutineScope.launch {
            val assetVersion = assetFileProvider.catalogDisplayAssetVersion
            val existingData = catalogDisplayRepository.getAllDepartmentDisplayCount()

            // Reload only when the stored asset version is outdated or the table is empty
            if (assetVersion >= VERSION && existingData != 0) {
                return@launch
            }

            try {
                // The bundled asset is read first, and the network is called only when the asset
                // read returns null.
                val data = getCatalogFromCache()
                    ?: noAuthRepository.catalogDisplay()

                insertAllData(data)
                // This is recorded only after insertAllData returns, so a failed load keeps the
                // old version and the next initializeDb tries again.
                assetFileProvider.catalogDisplayAssetVersion = VERSION
            } catch (e: Exception) {
                Timber.i("Catalog Display update failed")
            }
        }
    }

    fun resetAndUpdateDb() {
        coroutineScope.launch {
            // The network is tried first, then the asset. If both give nothing, the coroutine ends
            // before deleteAllData, so the existing rows are kept.
            val data = fetchCatalog() ?: getCatalogFromCache() ?: return@launch
            try {
                catalogDisplayRepository.deleteAllData()
                insertAllData(data)
            } catch (e: Exception) {
                Timber.i("Catalog Display update failed")
                // The rows were already deleted, so the bundled asset is loaded in their place.
                getCatalogFromCache()?.let { runCatching { insertAllData(it) } }
            }
        }
    }

    private suspend fun fetchCatalog(): CatalogDisplay? {
        return try {
            noAuthRepository.catalogDisplay()
        } catch (e: Exception) {
            null
        }
    }

    private fun getCatalogFromCache(): CatalogDisplay? {
        return assetFileProvider.fetchCatalogDisplayFromAsset()
    }

    /**
     * Only level-one nodes of type department are kept. Example: department d1 in domain us with
     * children [category c1, group Tops holding c2] yields DepartmentDisplay(d1, us) plus the rows
     * (c1, CATEGORY), (GROUP, display Tops) and (c2, CATEGORY, group Tops).
     */
    private suspend fun insertAllData(data: CatalogDisplay) {
        val departmentDisplayList: MutableList<DepartmentDisplay> = mutableListOf()
        val categoryDisplayList: MutableList<CategoryDisplay> = mutableListOf()
        data.data.values.forEach { categoryDisplayData: CategoryDisplayData ->
            categoryDisplayData.categoryDomainDisplay.displayOrder.forEach { levelOneNode->
                if (levelOneNode.type ==  "department") {
                    // requireNotNull throws IllegalArgumentException when a node has no id, which
                    // abandons the load before anything is written.
                    val departmentDisplayId = DepartmentDisplayId(
                        departmentId = requireNotNull(levelOneNode.id),
                        domain = categoryDisplayData.categoryDomainDisplay.domain
                    )
                    val departmentDisplay = DepartmentDisplay(departmentDisplayId)
                    departmentDisplayList.add(departmentDisplay)
                    levelOneNode.childDisplayOrder?.forEach { levelTwoNode ->
                        val categoryDisplay = if (levelTwoNode.type == "category") {
                            CategoryDisplay(
                                0,
                                categoryID = requireNotNull(levelTwoNode.id),
                                deptId = departmentDisplayId.departmentId,
                                domain = departmentDisplayId.domain,
                                type = CatalogDisplayType.CATEGORY,
                            )
                        } else {
                            CategoryDisplay(
                                0,
                                display = levelTwoNode.display,
                                deptId = departmentDisplayId.departmentId,
                                domain = departmentDisplayId.domain,
                                type = CatalogDisplayType.GROUP,
                            )
                        }
                        categoryDisplayList.add(categoryDisplay)

                        // Only group nodes have their children walked. A level-two node of any
                        // other non-category type still gets a GROUP row, but its children are
                        // dropped.
                        if (levelTwoNode.type == "group") {
                            levelTwoNode.childDisplayOrder?.forEach { levelThreeNode ->
                                val categoryL3Display = CategoryDisplay(
                                    0,
                                    categoryID = requireNotNull(levelThreeNode.id),
                                    deptId = departmentDisplayId.departmentId,
                                    domain = departmentDisplayId.domain,
                                    type = CatalogDisplayType.CATEGORY,
                                    parentId = categoryDisplay.display
                                )
                                categoryDisplayList.add(categoryL3Display)
                            }
                        }
                    }
                }
            }
        }

        catalogDisplayRepository.updateDisplayData(
            departmentDisplayList,
            categoryDisplayList
        )
        // The document date is turned into an ISO instant string and parsed back by DateUtils. If
        // parsing yields null, the current time is stored instead.
        val metaDataDate = DateUtils.getDateFromString(
            data.meta.date.format(DateTimeFormatter.ISO_INSTANT)
        ) ?: Date()
        timeStampRepository.insertOrUpdate(
            TimeStamp(CATALOG_DISPLAY_UPDATE_DTM, metaDataDate)
        )
    }
}
