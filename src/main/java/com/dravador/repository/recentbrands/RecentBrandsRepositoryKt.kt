/*
 * Offers callers that cannot suspend a blocking way to record a recent brand. It packs the fields
 * into a RecentBrand and runs the suspending insert under runBlocking. The ERROR-level deprecation
 * rejects Kotlin call sites.
 */
@file:JvmName("RecentBrandsRepositoryKt")

package com.dravador.repository.recentbrands

import com.dravador.stories.creation.model.RecentBrand
import java.util.Date
import kotlin.DeprecationLevel
import kotlinx.coroutines.runBlocking

@Deprecated(
    message = "Use from a Java context only",
    replaceWith = ReplaceWith("runBlocking { insert(recentBrand) }", "kotlinx.coroutines.runBlocking"),
    level = DeprecationLevel.ERROR
)
fun RecentBrandsRepository.insertJava(userId: String, display: String, id: String, timestamp: Date) {
    // The id parameter becomes brandId on the model.
    val recentBrand = RecentBrand(userId = userId, display = display, brandId = id, timestamp = timestamp)
    // runBlocking holds the calling thread until insert finishes.
    runBlocking { insert(recentBrand = recentBrand) }
}
