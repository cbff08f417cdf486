/*
 * Names the pre-search container's tabs, so badge counts can be kept per tab.
 */
package com.dravador.presearch

enum class TabKey {
    RECENT,
    SAVED
}
