/*
 * Colours the system status bar for the page that is showing: each page names the handler it
 * wants, and the base fragment applies it when the page resumes.
 */
package com.dravador.bar.status

interface StatusBarColorHandler {
    fun setStatusBarColor()
}
