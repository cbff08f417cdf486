/*
 * Shows the pages of a sub-flow inside its container fragment, with the fragments the sub-flow
 * graph builds.
 */
package com.dravador.navigation.launcher

import com.dravador.core.fragments.BaseFragment
import com.dravador.fragment.IntraModuleFragmentFactory
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.pages.PageData
import javax.inject.Inject

class IntraModuleLauncher @Inject constructor(
    containerProvider: ContainerProvider,
    fragmentFactory: IntraModuleFragmentFactory,
    pages: Map<Class<out PageData>, @JvmSuppressWildcards Class<out BaseFragment<*>>>,
) : FragmentContainerLauncher(containerProvider, fragmentFactory, pages)
