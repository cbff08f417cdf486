/*
 * Shows pages in a container: launch opens the page's fragment, close removes the page again.
 */
package com.dravador.navigation.launcher

import com.dravador.navigation.pages.PageData

interface Launcher {
    fun launch(pageData: PageData)

    fun close(pageData: PageData)
}
