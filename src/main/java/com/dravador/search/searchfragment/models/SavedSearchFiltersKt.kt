/*
 * Turns saved search filters into the two filter objects of SearchFilterModel, each built on a
 * fresh SearchFilterModel instance. Both walk the nullable lists and skip any that are null. Only
 * toSearchFilters carries size and price ranges, and only toPrimaryFilters carries events and
 * creator IDs.
 */
@file:JvmName("SavedSearchFiltersKt")

package com.dravador.search.searchfragment.models

import com.dravador.utils.SearchFilterModel

fun SavedSearchFilters.toSearchFilters(): SearchFilterModel.SearchFilters {
    val filters = SearchFilterModel().SearchFilters()

    this.color?.forEach {
        filters.addColor(it.name)
    }
    this.department?.forEach {
        filters.setDepartment(it.id)
    }
    this.brand?.forEach {
        filters.addBrand(it.canonicalName)
    }
    this.categoryV2?.forEach {
        filters.addCategory(it.id)
    }
    this.categoryFeature?.forEach {
        filters.addSubCategory(it.id)
    }
    // Size is passed on even when null, unlike the list fields, which are skipped when null.
    filters.setSize(this.size)
    this.inventoryStatus?.forEach {
        filters.addAvailability(it)
    }
    // Conditions are handed over as one list here, while toPrimaryFilters adds them one at a time.
    if (!this.condition.isNullOrEmpty()) {
        filters.addConditions(this.condition)
    }
    // The ranges are copied into a MutableList first, and a null or empty list adds nothing.
    val priceList = this.priceRanges?.toMutableList()
    if (!priceList.isNullOrEmpty()) {
        filters.addAllPriceRanges(priceList)
    }
    return filters
}

fun SavedSearchFilters.toPrimaryFilters(): SearchFilterModel.PrimaryFilters {
    val primaryFilters = SearchFilterModel().PrimaryFilters()
    this.color?.forEach {
        primaryFilters.setColor(it.name)
    }
    this.department?.forEach {
        primaryFilters.setDepartment(it.id)
    }
    this.brand?.forEach {
        primaryFilters.addBrand(it.canonicalName)
    }
    this.categoryV2?.forEach {
        primaryFilters.addCategory(it.id)
    }
    this.categoryFeature?.forEach {
        primaryFilters.addSubCategory(it.id)
    }
    // The availability list is cleared before the saved statuses are added, a step toSearchFilters
    // does not take.
    primaryFilters.clearAvailabilityList()
    this.inventoryStatus?.forEach {
        primaryFilters.addAvailability(it)
    }
    this.condition?.forEach {
        primaryFilters.addCondition(it)
    }
    this.event?.forEach {
        primaryFilters.addEvent(it)
    }
    this.creatorId?.forEach {
        primaryFilters.addCreatorId(it)
    }
    return primaryFilters
}
