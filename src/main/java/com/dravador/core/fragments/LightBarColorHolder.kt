/*
 * Bar colours of a page that shows a light status bar with the default navigation bar.
 */
package com.dravador.core.fragments

import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.di.qualifier.Default
import com.dravador.di.qualifier.Light
import javax.inject.Inject

class LightBarColorHolder @Inject constructor(
    @Light override val statusBarColorHandler: StatusBarColorHandler,
    @Default override val navBarColorHandler: NavBarColorHandler,
) : BarColorHolder
