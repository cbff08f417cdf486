/*
 * Shows the activity's pages: a page of the older PMFragment kind goes to LegacyLauncherDelegate,
 * which opens its screen through the activity; any other page is shown as a fragment in the
 * activity's container, built by the activity graph.
 */
package com.dravador.navigation.navigator

import com.dravador.core.fragments.BaseFragment
import com.dravador.fragment.InterModuleFragmentFactory
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.launcher.FragmentContainerLauncher
import com.dravador.navigation.pages.LegacyPageData
import com.dravador.navigation.pages.PageData
import javax.inject.Inject

class InterModuleLauncher @Inject constructor(
    containerProvider: ContainerProvider,
    fragmentFactory: InterModuleFragmentFactory,
    pages: Map<Class<out PageData>, @JvmSuppressWildcards Class<out BaseFragment<*>>>,
    private val legacyLauncherDelegate: LegacyLauncherDelegate,
) : FragmentContainerLauncher(containerProvider, fragmentFactory, pages) {

    override fun launch(pageData: PageData) {
        if (pageData is LegacyPageData && !canLaunch(pageData)) {
            legacyLauncherDelegate.launch(pageData)
        } else {
            super.launch(pageData)
        }
    }
}
