/*
 * Events a filter row reports to its listener when tapped.
 */
package com.dravador.ui.fragments.poshbundlesfilter

sealed class MyPoshBundlesFilterInteraction {

    data class OnFilterSelected(val filterId: String): MyPoshBundlesFilterInteraction()

}
