/*
 * Converts a tree of CategoryDisplayOrder to and from JSON. type, id and display are copied as
 * they are, and the childDisplayOrder list is rebuilt by calling the same method for each child.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.CategoryDisplayOrderJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.CategoryDisplayOrder
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class CategoryDisplayOrderJsonAdapter @Inject constructor() : JsonAdapterMarker {

    // Child display orders are converted recursively.
    @ToJson
    fun toJson(categoryDisplayOrder: CategoryDisplayOrder): CategoryDisplayOrderJson {
        // A null childDisplayOrder ends the recursion and stays null, while an empty list stays
        // empty. A root with two leaf children makes three calls, one for each node.
        return CategoryDisplayOrderJson(
            type = categoryDisplayOrder.type,
            id = categoryDisplayOrder.id,
            display = categoryDisplayOrder.display,
            childDisplayOrder = categoryDisplayOrder.childDisplayOrder?.map { order -> toJson(order) },
        )
    }

    @FromJson
    fun fromJson(categoryDisplayOrderJson: CategoryDisplayOrderJson): CategoryDisplayOrder {
        // Reading follows the same rule for null and empty lists, so a leaf still has a null child
        // list after a round trip.
        return CategoryDisplayOrder(
            type = categoryDisplayOrderJson.type,
            id = categoryDisplayOrderJson.id,
            display = categoryDisplayOrderJson.display,
            childDisplayOrder = categoryDisplayOrderJson.childDisplayOrder?.map { json -> fromJson(json) },
        )
    }
}
