/*
 * Extension wrappers let Java code call the repository's suspend functions synchronously: each
 * wraps one call in runBlocking, which blocks the calling thread until that call finishes and then
 * returns its result. All but the brand-id update first read the logged-in user's id from the
 * given SessionStore, so callers pass the store rather than a user id. The ERROR deprecation level
 * makes the Kotlin compiler reject these calls from Kotlin, so Kotlin code calls the suspend
 * functions directly.
 */
package com.dravador.repository.v2.brands

import com.dravador.local.data.store.brands.FollowingBrand
import com.dravador.local.data.store.session.SessionStore
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking


//Java Compatibility functions

@Deprecated(level = DeprecationLevel.ERROR, message = "Use from a Java context only",
    replaceWith = ReplaceWith("runBlocking { insert(followingBrand) }", "kotlinx.coroutines" +
            ".runBlocking"))
 fun FollowingBrandsRepository.insertJava(sessionStore: SessionStore,display:String,id:String,timestamp: ZonedDateTime) {
    return runBlocking {
        // The id is read inside runBlocking on every call, so the stored row belongs to whoever is
        // logged in at that moment.
        val userId = sessionStore.loggedInUser().id
        insert(  FollowingBrand(
            userId = userId,

            display = display,
            brandId = id,
            timestamp = timestamp))
    }

}

@Deprecated(level = DeprecationLevel.ERROR, message = "Use from a Java context only",
    replaceWith = ReplaceWith("runBlocking { removeByName(brandName,userId) }", "kotlinx" +
            ".coroutines.runBlocking"))
 fun FollowingBrandsRepository.removeByNameJava(brandName:String,sessionStore: SessionStore) {
    return runBlocking {
        val userId = sessionStore.loggedInUser().id
        removeByName(brandName,userId)
    }

 }

@Deprecated(level = DeprecationLevel.ERROR, message = "Use from a Java context only",
    replaceWith = ReplaceWith("runBlocking { getAllBrandsForUser(userId) }", "kotlinx" +
            ".coroutines.runBlocking"))
/**
 * Blocks until the whole list for the current user is loaded and returns it unchanged.
 */
fun FollowingBrandsRepository.getAllBrandsForUserJava(sessionStore: SessionStore):List<FollowingBrand> {
    return runBlocking {
        val userId = sessionStore.loggedInUser().id
        getAllBrandsForUser(userId)
    }

}

@Deprecated(level = DeprecationLevel.ERROR, message = "Use from a Java context only",
    replaceWith = ReplaceWith("runBlocking { isUserFollowing(sessionStore.loggedInUser().id, brandName) }", "kotlinx" +
            ".coroutines.runBlocking"))
fun FollowingBrandsRepository.isUserFollowingJava(sessionStore: SessionStore,brandName: String):Boolean {
    return runBlocking {
        val userId = sessionStore.loggedInUser().id
        isUserFollowing(userId,brandName)
    }

}

@Deprecated(level = DeprecationLevel.ERROR, message = "Use from a Java context only",
    replaceWith = ReplaceWith("runBlocking { updateBrandId(brandName, brandId) }", "kotlinx" +
            ".coroutines.runBlocking"))
/**
 * Takes no SessionStore and passes both arguments through in the order received.
 */
fun FollowingBrandsRepository.updateBrandIdJava(brandName:String,brandId:String) {
    return runBlocking {
        updateBrandId(brandName,brandId)
    }

}

/**
 * The brands each user follows, kept on the device so that follow state shows without a request.
 */
interface FollowingBrandsRepository {
    suspend fun insert(followingBrand: FollowingBrand)

    suspend fun removeByName(brandName: String, userId: String)

    suspend fun getAllBrandsForUser(userId: String): List<FollowingBrand>

    suspend fun isUserFollowing(userId: String, brandName: String): Boolean

    suspend fun updateBrandId(brandName: String, brandId: String)
}
