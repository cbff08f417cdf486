/*
 * Groups size-and-set pairs into one SizesSizeSetDataModel per set id. The LinkedHashMap from
 * mutableMapOf keeps sets in first-seen order and sizes in input order.
 */
@file:JvmName("AllSizesSizeSetModelKt")

package com.dravador.db.catalog.sizes

fun List<AllSizesSizeSetModel>.getSizeSetMapList() =
    this.fold(mutableMapOf<String, SizesSizeSetDataModel>()) { acc, model ->
        if (acc[model.sizeSet.id] == null) {
            // The first pair for an id creates the group from its own set, and later pairs with
            // that id only add their size.
            acc[model.sizeSet.id] = SizesSizeSetDataModel(model.sizeSet)
        }
        acc[model.sizeSet.id]?.addSizes(model.size)
        acc
    }.values.toList()
