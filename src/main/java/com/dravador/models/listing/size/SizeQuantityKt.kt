/*
 * Chooses the size text for a SizeQuantity, either bare or with its size system, and hands
 * size-set labels to SizeItem.
 */
@file:JvmName("SizeQuantityKt")

package com.dravador.models.listing.size

import com.dravador.models.domains.Domain

fun SizeQuantity.getSizeDisplay(homeDomain: Domain, viewingDomain: Domain): String {
    val isUS = (homeDomain.name.equals("us", false))
    // Since && binds before ||, the bare label shows for a home domain named exactly "us", viewed
    // in that same domain, whose default system matches the item's, or whenever
    // displayWithSizeSystem is empty.
    val shouldDisplayWithoutSizeSystem = (

            homeDomain.name == viewingDomain.name
                    && homeDomain.defaultSizeSystem == sizeItem.sizeSystem) && isUS|| sizeItem.displayWithSizeSystem.isEmpty()
    return if (shouldDisplayWithoutSizeSystem)
        sizeItem.display
    else
        sizeItem.displayWithSizeSystem
}

/**
 * The size label with its size set, as SizeItem.getSizeSetForDisplay picks it.
 */
fun SizeQuantity.getDisplayWithSizeSet(homeDomain: Domain, viewingDomain: Domain): String =
    sizeItem.getSizeSetForDisplay(homeDomain, viewingDomain)
