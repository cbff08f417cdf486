/*
 * Loads the product catalog into the local database by turning a nested Catalog (departments →
 * categories → features and size sets → sizes) into flat per-table row lists and writing them in
 * one CatalogRepository.updateCatalog call. The startup path reloads only when the stored asset
 * version is below VERSION or no categories exist, trying the bundled asset before the network,
 * and always ends with DbApi.init. The reset path tries the network first, falls back to the
 * asset, wipes all tables before inserting and then runs DbApi.init. Both launch on the injected scope without waiting,
 * and every successful insert records the catalog's timestamp.
 */
package com.dravador.db.catalog

import com.dravador.db.DbApi
import com.dravador.db.catalog.category.Category
import com.dravador.db.catalog.category.sub.SubCategory
import com.dravador.db.catalog.colors.Color
import com.dravador.db.catalog.department.Department
import com.dravador.db.catalog.sizes.Size
import com.dravador.db.catalog.size_sets.MeasurementChart
import com.dravador.db.catalog.size_sets.SizeSet
import com.dravador.db.catalog.size_system.SizeSystem
import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider
import com.dravador.models.catalog.Catalog
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class CatalogUpdater(
  private val catalogRepository: CatalogRepository,
  private val noAuthRepository: NoAuthRepository,
  private val catalogAssetFileProvider: CatalogAssetFileProvider,
  private val timeStampRepository: TimeStampRepository,
  private val coroutineScope: CoroutineScope
) {

  fun initializeCatalog() {
    coroutineScope.launch {
      initiateDbUpdate()
    }
  }

  /**
   * Data is deleted only after a catalog is obtained, so if both sources fail the existing tables
   * stay as they are.
   */
  fun resetAndUpdateDb() {
    coroutineScope.launch {
      val catalog: Catalog = fetchCatalog()?.takeIf { isCatalogComplete(it) }
        ?: getCatalogFromCache()?.takeIf { isCatalogComplete(it) } ?: return@launch
      catalogRepository.deleteAllData()
      insertAllData(catalog)
      DbApi.init()
    }
  }

  /**
   * Any exception from the network call becomes null, so the caller falls back to the asset.
   */
  private suspend fun fetchCatalog(): Catalog? {
    return try {
      noAuthRepository.catalog()
    } catch (e: Exception) {
      null
    }
  }

  /**
   * For example, a stored version of 0 forces a reload, while version 1 with 12 categories skips
   * it. On failure the version is not written, so the next launch retries.
   */
  private suspend fun initiateDbUpdate() {
    val catalogAssetVersion = catalogAssetFileProvider.getCatalogAssetVersion()
    val categoriesCount = catalogRepository.getAllCategoriesCount()
    // Reload the catalog when the stored asset version is outdated or the database is empty
    if (catalogAssetVersion < VERSION || categoriesCount == 0) {
      try {
        // The network is called only when the asset yields null.
        val catalog = getCatalogFromCache() ?: noAuthRepository.catalog()
        insertAllData(catalog)
        catalogAssetFileProvider.setCatalogAssetVersion(VERSION)
      } catch (e: Exception) {
        Timber.e(e, "Catalog update failed")
      }
    }
    DbApi.init()
  }

  /**
   * All rows are built in memory first. A requireNotNull failure throws before any write, so a bad
   * entry aborts the whole update.
   */
  private suspend fun insertAllData(catalog: Catalog) {
    val categories = mutableListOf<Category>()
    val colors = mutableListOf<Color>()
    val departments = mutableListOf<Department>()
    val sizeSets = mutableListOf<SizeSet>()
    val sizes = mutableListOf<Size>()
    val subCategories = mutableListOf<SubCategory>()
    val sizeSystems = mutableListOf<SizeSystem>()
    val measurementCharts = mutableListOf<MeasurementChart>()

    // Sizes look up their system in this list, so it must be filled before departments are walked.
    catalog.sizeSystems.forEach {
      sizeSystems.add(
        SizeSystem(
          id = it.id,
          name = it.systemDisplay,
          smallIcon = it.smallIcon,
          mediumIcon = it.mediumIcon,
          largeIcon = it.largeIcon,
        )
      )
    }

    catalog.departmentList.forEach { department ->
      val departmentDisplay = requireNotNull(department.display)
      departments.add(
        Department(
          id = department.id,
          name = departmentDisplay,
          messageId = null
        )
      )
      department.categories?.forEach { category ->
        val categoryDbModel = Category(
          id = category.id,
          canonicalName = requireNotNull(category.display),
          departmentId = department.id,
          departmentName = departmentDisplay,
          messageId = null,
        )
        categories.add(categoryDbModel)
        category.categoryFeatures?.forEach {
          subCategories.add(
            SubCategory(
              id = it.id,
              name = requireNotNull(it.display),
              categoryId = categoryDbModel.id,
              messageId = null,
            )
          )
        }
        category.sizeSets?.forEach {
          // Null tags are stored as an empty string.
          val tags = it.tags?.joinToString(",") ?: ""
          // A chart with two rows becomes empty, while one with three is kept.
          val sizeChart =
            if (it.sizeChart.isNotEmpty() && it.sizeChart.size > 2) it.sizeChart else mutableListOf()
          sizeSets.add(
            SizeSet(
              id = it.id,
              name = it.name,
              sizeTags = tags,
              categoryId = categoryDbModel.id,
              sizeChart = sizeChart
            )
          )

          // One chart row is added per size set even without measurement data, using empty lists.
          with(it) {
            MeasurementChart(
              id = 0,
              categoryId = categoryDbModel.id,
              sizeSetID = id,
              sizeSetDisplay = name,
              inches = measurementChart?.inches ?: emptyList(),
              centimeters = measurementChart?.centimeters ?: emptyList(),
              sizeSystems = measurementChart?.measurementSizeSystem ?: emptyList()
            ).also { measurementCharts.add(it) }
          }

          // The first{} lookup yields an id equal to size.sizeSystem, but it throws
          // NoSuchElementException when no collected system matches, which fails the update.
          it.sizes.forEach { size ->
            sizes.add(
              Size(
                sizeId = size.id,
                shortName = size.shortName,
                longName = size.longName,
                sizeSetId = it.id,
                sizeSystemId = sizeSystems.first { size.sizeSystem == it.id }.id,
                displayWithSetId = size.displayWithSizeSet,
                display = size.display,
                displayWithSystem = size.displayWithSystem,
                displayWithSetAndSystem = size.displayWithSetAndSystem,
                equivalentSizes = size.equivalentSizes,
                sizeSystem = size.sizeSystem
              )
            )
          }
        }
      }
    }

    // A null color list adds no rows. Whitespace around rgb is trimmed.
    catalog.colors?.forEach { color ->
      colors.add(
        Color(
          name = color.name,
          rgb = color.rgb.trim(),
          messageId = null
        )
      )
    }
    catalogRepository.updateCatalog(
      categories = categories,
      colors = colors,
      departments = departments,
      sizeSets = sizeSets,
      sizes = sizes,
      subCategories = subCategories,
      sizeSystemList = sizeSystems,
      measurementChartList = measurementCharts,
    )
    // When DateUtils returns null, the current time is stored instead.
    val catalogUpdatedTime =
      DateUtils.getDateFromString(catalog.updatedTimestamp) ?: Date()
    timeStampRepository.insertOrUpdate(
      TimeStamp(CATALOG_UPDATE_DTM, catalogUpdatedTime)
    )
  }

  private fun getCatalogFromCache(): Catalog? {
    return catalogAssetFileProvider.fetchCatalogFromAsset()
  }

  private fun isCatalogComplete(catalog: Catalog): Boolean =
    catalog.departmentList.all { department ->
      department.display != null && department.categories.orEmpty().all { category ->
        category.display != null &&
          category.categoryFeatures.orEmpty().all { it.display != null } &&
          category.sizeSets.orEmpty().all { sizeSet ->
            sizeSet.sizes.all { size -> catalog.sizeSystems.any { it.id == size.sizeSystem } }
          }
      }
    }

  companion object {
    /**
     * Compared with the stored asset version. Raising it forces a reload on the next
     * initializeCatalog call.
     */
    private const val VERSION = 1
    /**
     * Public key under which the last catalog update time is stored.
     */
    const val CATALOG_UPDATE_DTM = "CATALOG_UPDATE_DTM"
  }
}
