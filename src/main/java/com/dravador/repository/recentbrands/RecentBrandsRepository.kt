/*
 * Contract for storing and reading recent brands. getInstance hands back the single shared
 * RecentBrandsRepositoryImpl, so callers depend only on this interface.
 */
package com.dravador.repository.recentbrands

import com.dravador.stories.creation.dao.RecentBrandsDao
import com.dravador.stories.creation.model.RecentBrand

interface RecentBrandsRepository {
    suspend fun insert(recentBrand: RecentBrand)
    suspend fun getRecentAndFollowingBrands(userId: String):  List<RecentBrand>
    suspend fun updateBrandId(brandName: String, brandId: String)

    companion object {
        fun getInstance(recentBrandsDao: RecentBrandsDao): RecentBrandsRepository =
            RecentBrandsRepositoryImpl.getInstance(recentBrandsDao)
    }
}
