/*
 * The status and navigation bar colours a page wants; its fragment applies them when it resumes.
 * Light, Dark and Noop holders give the usual pairs.
 */
package com.dravador.core.fragments

import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler

interface BarColorHolder {
    val statusBarColorHandler: StatusBarColorHandler
    val navBarColorHandler: NavBarColorHandler
}
