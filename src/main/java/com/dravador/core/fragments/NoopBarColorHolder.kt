/*
 * Bar colours of a page that shows bars left as they are (dialogs and sheets over another page).
 */
package com.dravador.core.fragments

import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.di.qualifier.Noop
import javax.inject.Inject

class NoopBarColorHolder @Inject constructor(
    @Noop override val statusBarColorHandler: StatusBarColorHandler,
    @Noop override val navBarColorHandler: NavBarColorHandler,
) : BarColorHolder
