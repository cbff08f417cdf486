/*
 * Converts facet data between the newer model in com.dravador.models.facets and the older mutable
 * Facets class in this package, whose Facet and FacetItem are inner classes. toOld builds a fresh
 * old Facets and sets its fields, copying each optional facet only when it is present. toNew goes
 * the other way and relies on the nullable-receiver Facet.toNew, so absent old facets become null.
 * Facet and FacetItem conversions map their terms lists element by element.
 */
package com.dravador.data.models

import com.dravador.models.facets.Facet
import com.dravador.models.facets.FacetItem

fun com.dravador.models.facets.Facets.toOld(): Facets {
    val facets = Facets()
    facets.department = department.toOld()
    facets.category_v2 = category.toOld()
    brand?.let {
        facets.brand = it.toOld()
    }
    size?.let {
        facets.size = it.toOld()
    }
    condition?.let {
        facets.condition = it.toOld()
    }
    availability?.let {
        facets.availability = it.toOld()
    }
    color?.let {
        facets.color = it.toOld()
    }
    subCategory?.let {
        facets.category_feature = it.toOld()
    }
    return facets
}

fun Facets.toNew(): com.dravador.models.facets.Facets {
    // requireNotNull throws IllegalArgumentException if the old category_v2 or department converts
    // to null, because the new Facets requires both as its first two arguments.
    val category = requireNotNull(category_v2.toNew()) {}
    val department = requireNotNull(department.toNew()) {}
    val brand = brand.toNew()
    val size = size.toNew()
    val condition = condition.toNew()
    val availability = availability.toNew()
    val color = color.toNew()
    val category_feature = category_feature.toNew()
    return com.dravador.models.facets.Facets(
        category,
        department,
        brand,
        size,
        condition,
        availability,
        color,
        category_feature
    )
}

fun Facet.toOld(): Facets.Facet {
    // Facet is an inner class, so a throwaway outer Facets instance is created only to construct
    // it.
    val facet = Facets().Facet()
    facet._type = type
    facet.missing = missing
    facet.other = other
    facet.terms = terms.map { it.toOld() }
    facet.total = total
    facet.too_many = areTooMany
    return facet
}

fun Facets.Facet?.toNew(): Facet? {
    return if (this != null) {
        Facet(
            total = total, missing = missing, type = _type, other = other,
            terms = terms.map { it.toNew() }, areTooMany = too_many
        )
    } else null
}

fun FacetItem.toOld(): Facets.FacetItem {
    val facetItem = Facets().FacetItem()
    facetItem.count = count
    facetItem.term = term
    facetItem.messageId = messageId
    return facetItem
}

fun Facets.FacetItem.toNew(): FacetItem {
    return FacetItem(
        count = count,
        term = term,
        messageId = messageId
    )
}
