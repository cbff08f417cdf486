/*
 * Colours the system navigation bar for the page that is showing, as StatusBarColorHandler does
 * for the status bar.
 */
package com.dravador.bar.nav

interface NavBarColorHandler {
    fun setNavBarColor()
}
