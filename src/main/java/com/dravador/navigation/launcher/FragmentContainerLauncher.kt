/*
 * Shows pages as fragments in a container. The page's fragment class comes from the map of page
 * data classes to fragment classes, the fragment from the container's fragment factory, and the
 * page data travels in the fragment's arguments under PAGE_DATA_KEY. A page is tagged with its id:
 * a dialog page is shown as a dialog over the container, any other page replaces the current one,
 * and goes on the back stack unless it is the container's first page. Closing a page dismisses its
 * dialog or pops the back stack down to below it; closing the first page closes the container.
 */
package com.dravador.navigation.launcher

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.dravador.core.fragments.BaseFragment
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.pages.PageData

abstract class FragmentContainerLauncher(
    private val containerProvider: ContainerProvider,
    private val fragmentFactory: FragmentFactory,
    private val pages: Map<Class<out PageData>, Class<out BaseFragment<*>>>,
) : Launcher {

    /** Whether this container has a fragment for the page. */
    fun canLaunch(pageData: PageData): Boolean = pages.containsKey(pageData.javaClass)

    override fun launch(pageData: PageData) {
        val clazz = requireNotNull(pages[pageData.javaClass]) { "No fragment for ${pageData.javaClass.name}" }
        val manager = containerProvider.pMFragmentManager
        manager.fragmentFactory = fragmentFactory
        val fragment = fragmentFactory.instantiate(containerProvider.clazzLoader, clazz.name)
        fragment.arguments = bundleOf(PageData.PAGE_DATA_KEY to pageData)
        val tag = pageData.id.toString()
        if (pageData.properties.isDialog && fragment is DialogFragment) {
            fragment.show(manager, tag)
        } else {
            val first = manager.findFragmentById(containerProvider.fragmentContainerId) == null
            val transaction = manager.beginTransaction()
                .replace(containerProvider.fragmentContainerId, fragment, tag)
            if (!first) transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    override fun close(pageData: PageData) {
        val manager = containerProvider.pMFragmentManager
        val tag = pageData.id.toString()
        val fragment = manager.findFragmentByTag(tag)
        if (fragment is DialogFragment && fragment.showsDialog) {
            fragment.dismiss()
            return
        }
        val onBackStack = (0 until manager.backStackEntryCount).any { manager.getBackStackEntryAt(it).name == tag }
        if (onBackStack) {
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            containerProvider.closeContainer()
        }
    }
}
