/*
 * What every page the navigator opens carries: its own id, the id of the page that opened it (the
 * one its result goes back to), the request code that result is tagged with, and how it is shown.
 * Pages travel in the fragment's arguments under PAGE_DATA_KEY, so they are Parcelable.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import java.util.UUID

interface PageData : Parcelable {
    val id: UUID
    val from: UUID
    val requestCode: Int
    val properties: PageProperties

    companion object {
        /** Argument key under which a fragment finds the page data it was opened with. */
        const val PAGE_DATA_KEY = "com.dravador.navigation.data.key"

        /** Request code of a page whose opener waits for no result. */
        const val NO_REQUEST = Int.MIN_VALUE
    }
}
