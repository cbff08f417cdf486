/*
 * Converts facet data between the immutable types in com.dravador.models.facets and the mutable
 * Facets class with its inner Facet and FacetItem classes, in both directions. The toOld functions
 * build fresh objects and set fields one by one, while the toNew functions pass values to
 * constructors. Absent optional facets are skipped on the way out and become null on the way back.
 * Only category and department are required when converting to the new types.
 */
package com.dravador.data_model.models

import com.dravador.models.facets.FacetItem

fun com.dravador.models.facets.Facets.toOld() = Facets().also { facets ->
    facets.department = this.department.toOld()
    // Field names differ between the models: category goes to category_v2 here, and subCategory
    // goes to category_feature below.
    facets.category_v2 = this.category.toOld()
    // Optional facets are copied only when present, so a null leaves the old field unassigned.
    brand?.let { brand -> facets.brand = brand.toOld() }
    size?.let { size -> facets.size = size.toOld() }
    condition?.let { condition -> facets.condition = condition.toOld() }
    availability?.let { availability -> facets.availability = availability.toOld() }
    color?.let { color -> facets.color = color.toOld() }
    subCategory?.let { facets.category_feature = it.toOld() }
}

fun Facets.toNew() = com.dravador.models.facets.Facets(
    category = category_v2.toNew() ?: throw IllegalArgumentException(Unit.toString()),
    department = department.toNew() ?: throw IllegalArgumentException(Unit.toString()),
    brand = brand.toNew(),
    size = size.toNew(),
    condition = condition.toNew(),
    availability = availability.toNew(),
    color = color.toNew(),
    subCategory = category_feature.toNew()
)

/**
 * Facet is an inner class, so a throwaway outer Facets instance is created just to construct it.
 */
fun com.dravador.models.facets.Facet.toOld() = Facets().Facet().also { facet ->
    facet._type = type
    facet.missing = missing
    facet.other = other
    facet.terms = terms.map { it.toOld() }
    facet.total = total
    facet.too_many = areTooMany
}

/**
 * A null facet maps to null, which is how absent optional facets come out of toNew.
 */
fun Facets.Facet?.toNew() = this?.let { facet ->
    com.dravador.models.facets.Facet(facet.total, facet.missing, facet._type, facet.other, facet.terms.map { it.toNew() }, facet.too_many)
}

fun com.dravador.models.facets.FacetItem.toOld() = Facets().FacetItem().also { item ->
    item.count = count
    item.term = term
}

fun Facets.FacetItem.toNew() = FacetItem(count, term)
