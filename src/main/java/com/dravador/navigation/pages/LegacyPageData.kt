/*
 * A page shown by a screen of the older PMFragment kind. The navigator hands these to
 * LegacyLauncherDelegate, which turns each into one launcher call; from and requestCode tell the
 * launcher where the screen's result goes. Legacy screens choose their own presentation.
 */
package com.dravador.navigation.pages

interface LegacyPageData : PageData {
    override val properties: PageProperties get() = PageProperties.default
}
