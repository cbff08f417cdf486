/*
 * What a page sends back to the page that opened it, tagged with the request code it was opened
 * with. Results are Parcelable so legacy screens can receive them in an Intent extra
 * (RETURN_RESULT).
 */
package com.dravador.navigation.pages.results

import android.os.Parcelable

interface PageResult : Parcelable {
    val requestCode: Int

    companion object {
        /** Intent extra under which a legacy screen receives a page's result. */
        const val RETURN_RESULT = "RETURN_RESULT"
    }
}
