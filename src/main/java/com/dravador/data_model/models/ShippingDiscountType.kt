/*
 * Lists the two shipping-discount kinds, each pairing a string resource id with a drawable
 * resource id.
 */
package com.dravador.data_model.models

import com.dravador.app.R

enum class ShippingDiscountType(val message: Int, val icon: Int) {
    FREE(R.string.uppercase_free_shipping, R.drawable.icon_shipping_free),
    DISCOUNTED(R.string.discounted_shipping, R.drawable.icon_shippping_discounted)
}
