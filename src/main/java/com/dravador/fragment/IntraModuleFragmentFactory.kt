/*
 * Creates the page fragments of a sub-flow container: a fragment class the sub-flow graph knows is built by its
 * provider, with the dependencies it is injected with; any other class (the legacy screens and
 * the library's own fragments) is created by its no-argument constructor, as the fragment manager
 * would do without this factory.
 */
package com.dravador.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dravador.core.fragments.BaseFragment
import javax.inject.Inject
import javax.inject.Provider

class IntraModuleFragmentFactory @Inject constructor(
    private val fragments: Map<Class<out BaseFragment<*>>, @JvmSuppressWildcards Provider<BaseFragment<*>>>,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)
        return fragments[clazz]?.get() ?: super.instantiate(classLoader, className)
    }
}
