/*
 * Defines the possible navigation targets as a closed set of variants: the shop tab with a stack
 * flag, a closet, the bundle help page, or a bundle filter.
 */
package com.dravador.bundles

sealed class LaunchAction {
    data class ShopNow(val tabIndex : Int, val popStack: Boolean): LaunchAction()
    data class Closet(val userName: String): LaunchAction()
    data class BundleHelpPage(val bundleLearnMoreURL: String,
                              val analyticsScreenBundleLearnMore : String): LaunchAction()
    data class BundleFilter(val sellOnly : Boolean, val filter : String) : LaunchAction()
    object StyleMe : LaunchAction()
}
