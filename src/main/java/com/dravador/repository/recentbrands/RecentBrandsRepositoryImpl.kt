/*
 * Implements RecentBrandsRepository by forwarding each call straight to RecentBrandsDao, with no
 * caching or changes to the data, and keeps one process-wide instance in the companion.
 */
package com.dravador.repository.recentbrands

import com.dravador.stories.creation.dao.RecentBrandsDao
import com.dravador.stories.creation.model.RecentBrand

class RecentBrandsRepositoryImpl(
    private val recentBrandsDao: RecentBrandsDao
): RecentBrandsRepository {

    override suspend fun insert(recentBrand: RecentBrand) {
        recentBrandsDao.insert(recentBrand)
    }

    override suspend fun getRecentAndFollowingBrands(userId: String): List<RecentBrand> {
        return recentBrandsDao.getRecentAndFollowingBrands(userId)
    }

    override suspend fun updateBrandId(brandName: String, brandId: String) {
        recentBrandsDao.updateBrandId(brandName, brandId)
    }

    companion object {
        @Volatile
        private var instance: RecentBrandsRepository? = null

        // Double-checked locking so only one repository is created
        fun getInstance(recentBrandsDao: RecentBrandsDao): RecentBrandsRepository {
            // Later calls return the first instance and ignore their recentBrandsDao argument, so
            // only the first DAO passed is ever used.
            return instance ?: synchronized(this) {
                instance ?: RecentBrandsRepositoryImpl(
                    recentBrandsDao
                ).also { instance = it }
            }
        }
    }
}
