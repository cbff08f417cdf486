/*
 * Serializes a listing into the JSON list of SizeRequest entries used when adding it to a bundle.
 * The JvmName fixes the Java class name of this top-level function.
 */
@file:JvmName("BundleRepositoryImplKt")

package com.dravador.repository.bundle

import com.google.gson.Gson
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.SizeRequest

fun ListingSummary.toProductJson(gson: Gson): String {

    val singleItem = inventory.isSingleItem()
    val productList: List<SizeRequest> = mutableListOf<SizeRequest>().apply {
        if (singleItem) {
            val sizeId =
                requireNotNull(sizeObj?.id) { "Size is required for a published listings" }
            val item = SizeRequest(sizeId, 1).apply {
                setPostId(idAsString)
            }
            add(item)
        } else {
            val item = SizeRequest(null, 1).apply { setPostId(idAsString) }
            add(item)
        }
    }

    return gson.toJson(productList)
}
