/*
 * Maps PMSizeItem to SizeItem and back. The forward direction uses named arguments.
 */
@file:JvmName("PMSizeItemConverterKt")

package com.dravador.data_model.models

import com.dravador.models.listing.size.SizeItem

fun PMSizeItem.toNew(): SizeItem {
    return SizeItem(
        id = id,
        display = sizeDisplay,
        displayWithSizeSet = sizeDisplayWithSizeSet,
        sizeSystem = sizeSystem,
        displayWithSizeSystem = displayWithSizeSystem,
        displayWithSizeSystemAndSet = displayWithSetAndSystem
    )
}

/**
 * toOld passes arguments by position, so this order must follow PMSizeItem's constructor, with the
 * set-and-system display ahead of the system-only one.
 */
fun SizeItem.toOld(): PMSizeItem {
    return PMSizeItem(
        id,
        display,
        displayWithSizeSet,
        displayWithSizeSystemAndSet,
        displayWithSizeSystem,
        sizeSystem
    )
}
