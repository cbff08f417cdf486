/*
 * The place pages are shown in: an activity or a container fragment hands out the fragment
 * managers and the container view that the launchers put page fragments into, and closes itself
 * when its last page is gone.
 */
package com.dravador.navigation

import androidx.fragment.app.FragmentManager

interface ContainerProvider {
    val clazzLoader: ClassLoader

    /** Id of the view that holds the current page. */
    val fragmentContainerId: Int

    /** The manager the container itself lives in. */
    val topLevelFragmentManager: FragmentManager

    /** The manager that holds the container's pages. */
    val pMFragmentManager: FragmentManager

    fun closeContainer()
}
