/*
 * Declares queries for sizes, size sets, size charts and size systems. Most are suspend functions
 * that return one result, while the two that return Flow let callers observe a list as it changes.
 * AllSizesSizeSetModel results can be grouped per set with getSizeSetMapList.
 */
package com.dravador.db.catalog.sizes

import com.dravador.db.catalog.size_sets.SizeChart
import com.dravador.db.catalog.size_sets.SizeSet
import com.dravador.db.catalog.size_sets.SizeSetDataModel
import com.dravador.db.catalog.size_system.SizeSystem

import kotlinx.coroutines.flow.Flow

interface SizeDao {
    suspend fun getMatchingSizesFromIds(categoryId: String, ids: Array<String>): List<Size>

    suspend fun getAllSizesForCategory(categoryId: String): List<Size>

    suspend fun getAllSizesForSizeSets(sizeSetId: String, sizeSystem: String): List<Size>

    suspend fun getAllSizesWithNameInSizeSets(name: String, sizeSetIds: Array<String>, sizeSystem: String): List<Size>

    suspend fun getAllSizeSetsForCategory(categoryId: String): List<SizeSet>

    /**
     * The return type is nullable, so callers must handle a missing Size.
     */
    suspend fun getSizeItemFromSizeId(sizeId: String): Size?

    suspend fun getAllSizeSetsAndSizesForCategory(categoryId: String, sizeSystem: String): List<AllSizesSizeSetModel>

    /**
     * Flow counterpart of getAllSizeSetsAndSizesForCategory with the same arguments. Collectors
     * receive each emitted list instead of a one-off result.
     */
    fun getObservableAllSizeSetsAndSizesForCategory(categoryId: String, sizeSystem: String): Flow<List<AllSizesSizeSetModel>>

    suspend fun getSizeChartForCategory(categoryId: String): List<SizeChart>

    fun getAllSizeSystems(): Flow<List<SizeSystem>>

    suspend fun getSizeSetItemByCategoryId(tag: String, categoryId: String): SizeSetDataModel?

    suspend fun getSizeSetForSize(sizeId: String, categoryId: String): SizeSetDataModel?

    suspend fun getSizeSetById(sizeSetId: String): SizeSetDataModel?

    suspend fun getAllSizeSForIDs(ids: Array<String>, sizeSystem: String): List<Size>

}
