/*
 * The activity's shared tool bar, as pages that draw their own tool bar see it: they hide it while
 * they show and give it back when they leave. PMActivity implements it.
 */
package com.dravador.toolbar

interface LegacyToolbarHandler {
    fun hideLegacyToolbar()

    fun showLegacyToolbar()
}
