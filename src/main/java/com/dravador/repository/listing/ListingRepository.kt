/*
 * Blocking entry points let Java code call the repository's listing-video operations: each wrapper
 * runs the matching repository call inside runBlocking, so the calling thread waits for it to
 * finish.
 */
package com.dravador.repository.listing

import com.dravador.db.listing.video.model.ListingVideo
import kotlinx.coroutines.runBlocking

/**
 * Added because of java. Delete when no longer needed.
 */
@Deprecated("For Java use only delete after java use is removed", replaceWith = ReplaceWith("insertListingVideo"), level = DeprecationLevel.ERROR)
fun ListingRepository.insertListingVideoJava(listingVideo: ListingVideo) = runBlocking { insertListingVideo(listingVideo) }

/**
 * DeprecationLevel.ERROR makes Kotlin call sites fail to compile and points them to the
 * non-blocking call named in replaceWith.
 */
@Deprecated("This is to be used only in java.", replaceWith = ReplaceWith("getListingVideo"), level = DeprecationLevel.ERROR)
fun ListingRepository.getListingVideoJava(listingId: String): ListingVideo? = runBlocking { return@runBlocking getListingVideo(listingId)  }

@Deprecated("This is to be used only in java.", replaceWith = ReplaceWith("deleteListingVideo"), level = DeprecationLevel.ERROR)
fun ListingRepository.deleteListingVideoJava(listingId: String) = runBlocking { deleteListingVideo(listingId) }
