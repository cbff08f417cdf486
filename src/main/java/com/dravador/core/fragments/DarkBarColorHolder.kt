/*
 * Bar colours of a page that shows dark status and navigation bars.
 */
package com.dravador.core.fragments

import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.di.qualifier.Dark
import javax.inject.Inject

class DarkBarColorHolder @Inject constructor(
    @Dark override val statusBarColorHandler: StatusBarColorHandler,
    @Dark override val navBarColorHandler: NavBarColorHandler,
) : BarColorHolder
