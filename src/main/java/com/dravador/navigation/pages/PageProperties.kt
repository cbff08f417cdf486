/*
 * How a page is presented: pushed into the container as a full page, or shown above it as a
 * dialog. The launcher reads it when it places the page's fragment.
 */
package com.dravador.navigation.pages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageProperties(val presentation: Presentation) : Parcelable {

    enum class Presentation { PAGE, DIALOG }

    val isDialog: Boolean get() = presentation == Presentation.DIALOG

    companion object {
        @JvmField
        val default = PageProperties(Presentation.PAGE)

        @JvmField
        val dialog = PageProperties(Presentation.DIALOG)
    }
}
