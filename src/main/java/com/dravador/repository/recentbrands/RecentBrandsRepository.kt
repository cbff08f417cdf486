/*
 * Contract for storing and reading recent brands. getInstance hands back the single shared
 * RecentBrandsRepositoryImpl, so callers depend only on this interface.
 *
 * Top-level extension functions give Java callers blocking versions of RecentBrandsRepository's
 * suspend functions. Each one wraps the coroutine call in runBlocking, so the calling thread waits
 * until the repository work finishes.
 */
package com.dravador.repository.recentbrands

import com.dravador.local.data.store.session.SessionStore
import com.dravador.stories.creation.dao.RecentBrandsDao
import com.dravador.stories.creation.model.RecentBrand
import java.util.Date
import kotlinx.coroutines.runBlocking

interface RecentBrandsRepository {
    suspend fun insert(recentBrand: RecentBrand)
    suspend fun getRecentAndFollowingBrands(userId: String):  List<RecentBrand>
    suspend fun updateBrandId(brandName: String, brandId: String)

    companion object {
        fun getInstance(recentBrandsDao: RecentBrandsDao): RecentBrandsRepository =
            RecentBrandsRepositoryImpl.getInstance(recentBrandsDao)
    }
}

/**
 * DeprecationLevel.ERROR makes any Kotlin call to this a compile error, which steers Kotlin code
 * to the suspend API instead.
 */
@Deprecated(message = "Use from a Java context only", replaceWith = ReplaceWith("runBlocking { insert(recentBrand) }",
    "kotlinx.coroutines.runBlocking"), level = DeprecationLevel.ERROR)
fun RecentBrandsRepository.insertJava(
    userId: String,
    display: String,
    id: String,
    timestamp: Date
) {
    // The four arguments go into RecentBrand in constructor order: user id, display, id,
    // timestamp.
    val recentBrand = RecentBrand(userId, display, id, timestamp)
    runBlocking { insert(recentBrand) }
}

@Deprecated(message = "Use from a Java context only", replaceWith = ReplaceWith("runBlocking { getRecentAndFollowingBrands(sessionStore.loggedInUser().id) }",
    "kotlinx.coroutines.runBlocking"), level = DeprecationLevel.ERROR)
fun RecentBrandsRepository.getRecentAndFollowingBrandsCurrentUserJava(sessionStore: SessionStore): List<RecentBrand> {
    // The logged-in user is read from the session store at call time.
    return runBlocking { getRecentAndFollowingBrands(sessionStore.loggedInUser().id) }
}

@Deprecated(message = "Use from a Java context only", replaceWith = ReplaceWith("runBlocking { updateBrandId(brandId, brandName) }",
    "kotlinx.coroutines.runBlocking"), level = DeprecationLevel.ERROR)
fun RecentBrandsRepository.updateBrandIdJava(brandName: String, brandId: String) {
    runBlocking { updateBrandId(brandName, brandId) }
}
