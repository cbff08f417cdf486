/*
 * FollowingBrandsRepository over the following_brands table; the FollowingBrandsRepository file
 * holds the interface and its blocking helpers for Java callers.
 */
package com.dravador.repository.v2.brands

import com.dravador.local.data.store.brands.FollowingBrand
import com.dravador.local.data.store.brands.FollowingBrandsDao
import javax.inject.Inject

/**
 * Stateless; each method forwards to FollowingBrandsDao.
 */
class FollowingBrandsRepositoryImpl @Inject constructor(
    private val followingBrandsDao: FollowingBrandsDao
) : FollowingBrandsRepository {
    override suspend fun insert(followingBrand: FollowingBrand) {
        followingBrandsDao.insert(followingBrand)
    }

    /**
     * Takes the brand name before the user id, the reverse of the order isUserFollowing takes.
     */
    override suspend fun removeByName(brandName: String, userId: String) {
        followingBrandsDao.removeByName(brandName, userId)
    }

    override suspend fun getAllBrandsForUser(userId: String): List<FollowingBrand> =
        followingBrandsDao.getAllBrandsForUser(userId)

    /**
     * True when the DAO counts at least one matching row. The DAO call takes userId first and
     * brandName second.
     */
    override suspend fun isUserFollowing(userId: String, brandName: String): Boolean =
        followingBrandsDao.countFollowing(userId, brandName) > 0

    /**
     * Keyed by brand name alone, with no user id, unlike removeByName and isUserFollowing.
     */
    override suspend fun updateBrandId(brandName: String, brandId: String) {
        followingBrandsDao.updateBrandId(brandName, brandId)
    }
}
