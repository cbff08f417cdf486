/*
 * The older name of the navigation bar handler, which some pages still return; it is the same
 * thing as com.dravador.bar.nav.NavBarColorHandler.
 */
package com.dravador.core.util

import com.dravador.bar.nav.NavBarColorHandler

interface BottomNavBarColorHandler : NavBarColorHandler
