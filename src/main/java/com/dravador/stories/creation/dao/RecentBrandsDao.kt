/*
 * Suspend data-access contract that stores RecentBrand values and reads them back for a single
 * user id.
 */
package com.dravador.stories.creation.dao

import com.dravador.stories.creation.model.RecentBrand

interface RecentBrandsDao {

    suspend fun insert(recentBrand: RecentBrand)

    /**
     * Rows are matched by brand name, not by id.
     */
    suspend fun updateBrandId(brandName: String, brandId: String)

    suspend fun getRecentAndFollowingBrands(userId: String): List<RecentBrand>
}
