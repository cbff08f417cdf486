/*
 * Three fixed chip choices, each paired with its own tracking string.
 */
package com.dravador.ui.fragments.closetmetrics.datasources

/**
 * Tracking strings differ from constant names, so compare via trackingName.
 */
enum class OrdersChip(val trackingName: String) { SALES("sales"), LISTINGS_SOLD("listing_sold"), ORDERS("orders") }
