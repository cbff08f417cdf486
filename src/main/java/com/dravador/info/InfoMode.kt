/*
 * Three constants, SUGGESTED_PRICE, ITEM_SKU and MY_STORY, with no fields or methods.
 */
package com.dravador.info

enum class InfoMode {
    SUGGESTED_PRICE,
    ITEM_SKU,
    MY_STORY
}
