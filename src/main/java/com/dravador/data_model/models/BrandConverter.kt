package com.dravador.data_model.models

import com.dravador.models.listing.brand.ListingBrand

fun ListingBrand.toOld(): Brand {
    // A brand without a name keeps an empty canonical name.
    return Brand(canonical_name = canonicalName.orEmpty(), id = id)
}

fun Brand.toNew(): ListingBrand {
    // A brand with a null id reuses its canonical name as its id.
    return ListingBrand(id = id ?: canonical_name, name = canonical_name)
}
