/*
 * Lists the choices for filtering shows by status: all, current or upcoming.
 */
package com.dravador.ui.fragments.livestream.search.result.filter

enum class PoshShowStatusFilter {
    AllShows,
    CurrentShows,
    UpcomingShows,
}
