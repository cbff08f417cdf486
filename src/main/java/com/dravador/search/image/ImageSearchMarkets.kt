/*
 * The markets a photo search can be narrowed to: the clothing and accessory markets, whose
 * listings are what a photo of an item is matched against, and "all".
 */
package com.dravador.search.image

val validMarketIds: Set<String> = setOf("all", "women", "men", "kids", "luxury", "boutique")
