/*
 * One tab's unread count, which the view model stores as its badge.
 */
package com.dravador.presearch

data class SavedSearchUnReadCount(val tabKey : TabKey, val count: Int)
