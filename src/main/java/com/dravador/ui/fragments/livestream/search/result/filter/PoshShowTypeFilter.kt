/*
 * Lists the choices for filtering shows by type: all, live or silent.
 */
package com.dravador.ui.fragments.livestream.search.result.filter

enum class PoshShowTypeFilter {
    AllTypes,
    LiveShows,
    SilentShows,
}
