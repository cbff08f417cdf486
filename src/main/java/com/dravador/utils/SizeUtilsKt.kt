@file:JvmName("SizeUtilsKt")

package com.dravador.utils

import com.dravador.data_model.models.Catalog
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.PMSizeItem
import com.dravador.db.catalog.sizes.Size

/**
 * Return size set + size system for given
 * @param homeDomain If SizeSystem of Home domain [homeDomain] is same as Current SizeSystem, then
 * only size set will be returned else returned value will have size set + size system
 * (e.g. 5 US Women's shoe/small).
 */
fun PMSizeItem.getSizeSetForDisplay(homeDomain: Domain?, viewingDomain: Domain?): String {
    // Return secondary size system if current locale doesn't match user's home domain
    val isDifferentUser = !"us".equals(homeDomain?.name, ignoreCase = true) || homeDomain?.name != viewingDomain?.name
    // This local shadows the property. It is true when the item's size system differs from the
    // home default, ignoring case. With no home domain it is true unless the item's size system is
    // also null.
    val sizeSystem = !homeDomain?.defaultSizeSystem.equals(sizeSystem, ignoreCase = true)
    // Example: home "us", viewing "us" and a matching size system give sizeDisplayWithSizeSet. Any
    // other home or viewing domain gives displayWithSetAndSystem, but only when that value is
    // non-empty.
    val resolvedSize = if ((isDifferentUser || sizeSystem) && !displayWithSetAndSystem.isNullOrEmpty()) displayWithSetAndSystem else sizeDisplayWithSizeSet
    return resolvedSize
}
/**
 * Return size set + size system for given
 * @param homeDomain If SizeSystem of Home domain [homeDomain] is same as Current SizeSystem, then
 * only size set will be returned else returned value will have size set + size system
 * (e.g. 5 US Women's shoe/small).
 */
fun PMSizeItem.getSizeSetForDisplay(homeDomain: com.dravador.models.domains.Domain, viewingDomain: com.dravador.models.domains.Domain): String {
    // Return secondary size system if current locale doesn't match user's home domain
    val isDifferentUser = !"us".equals(homeDomain.name, ignoreCase = true) || homeDomain.name != viewingDomain.name
    // Same rule as the nullable Domain overload, except that both domains are required here.
    val sizeSystem = !homeDomain.defaultSizeSystem.equals(sizeSystem, ignoreCase = true)
    val resolvedSize = if ((isDifferentUser || sizeSystem) && !displayWithSetAndSystem.isNullOrEmpty()) displayWithSetAndSystem else sizeDisplayWithSizeSet
    return resolvedSize
}

/**
 * Return size for given
 * @param homeDomain If SizeSystem of Home domain [homeDomain] is same as Current SizeSystem, then
 * only `sizeDisplay` will be returned else returned value will have size system also
 * (e.g. 5 US).
 */
fun PMSizeItem.getSizeForDisplay(homeDomain: Domain?, viewingDomain: Domain?): String{
    // Return secondary size system if current locale doesn't match user's home domain
    val isDifferentUser = !"us".equals(homeDomain?.name, ignoreCase = true) || homeDomain?.name != viewingDomain?.name
    val sizeSystem = !homeDomain?.defaultSizeSystem.equals(sizeSystem, ignoreCase = true)
    // Same rule, but it picks displayWithSizeSystem over sizeDisplay, e.g. 5 US rather than 5.
    val resolvedSize = if ((isDifferentUser || sizeSystem) && !displayWithSizeSystem.isNullOrEmpty()) displayWithSizeSystem else sizeDisplay
    return resolvedSize
}
/**
 * Return size set + size system for given
 * @param homeDomain If SizeSystem of Home domain [homeDomain] is same as Current SizeSystem, then
 * only size set will be returned else returned value will have size set + size system
 * (e.g. 5 US Women's shoe/small).
 */
fun Catalog.Size.getSizeForDisplay(homeDomain: Domain?, viewingDomain: Domain?): String {
    val isDifferentUser = !"us".equals(
        homeDomain?.name,
        ignoreCase = true
    ) || homeDomain?.name != viewingDomain?.name
    val sizeSystem: Boolean =
        homeDomain?.defaultSizeSystem.equals(
            sizeSystem,
            ignoreCase = true
        )
            .not()
    val resolvedSize: String =
        if ((isDifferentUser || sizeSystem) && displayWithSetAndSystem.isNotEmpty()) {
            displayWithSetAndSystem
        } else {
            displayWithSizeSet
        }
    return resolvedSize
}
// Converts a Size to a PMSizeItem
fun Size.fromSizeToPMSizeItem():PMSizeItem{
    // The arguments are positional, so their order must match the PMSizeItem constructor.
    return PMSizeItem(
        this.sizeId,
        this.display,
        this.displayWithSetId,
        this.displayWithSetAndSystem,
        this.displayWithSystem,
        this.sizeSystem,
    )
}
