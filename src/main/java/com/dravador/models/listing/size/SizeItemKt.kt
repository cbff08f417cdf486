/*
 * Picks the size label to show. A viewer whose home and viewing domain are both US, looking at the
 * default size system, gets the plain set form. Otherwise the system-qualified label is used when
 * it is non-empty, with the set form as the fallback.
 */
@file:JvmName("SizeItemKt")

package com.dravador.models.listing.size

import com.dravador.models.domains.Domain

fun SizeItem.getSizeSetForDisplay(homeDomain: Domain, viewingDomain: Domain): String =
        if (("us".equals(homeDomain.name, true)) &&
                (homeDomain.name == viewingDomain.name) &&
                (homeDomain.defaultSizeSystem.equals(this.sizeSystem, true))) {
            this.displayWithSizeSet
        } else if (displayWithSizeSystemAndSet.isNotEmpty()) {
            this.displayWithSizeSystemAndSet
        } else {
            this.displayWithSizeSet
        }
