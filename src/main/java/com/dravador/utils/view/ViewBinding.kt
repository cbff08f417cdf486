/*
 * Property delegate for a fragment's view binding: binds the fragment's view on first read and
 * drops the binding when the view is destroyed, after handing it to the optional cleanUp.
 */
package com.dravador.utils.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(bindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, null, bindingFactory)

fun <T : ViewBinding> Fragment.viewBinding(
    cleanUp: T.() -> Unit,
    bindingFactory: (View) -> T
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingDelegate(this, cleanUp, bindingFactory)

private class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val cleanUp: ((T) -> Unit)?,
    private val bindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        val newBinding = bindingFactory(fragment.requireView())
        // Read during onDestroyView (after the view's lifecycle ended): not kept, so the next view
        // gets a binding of its own.
        if (viewLifecycle.currentState == Lifecycle.State.DESTROYED) return newBinding
        binding = newBinding
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.let { cleanUp?.invoke(it) }
                binding = null
                owner.lifecycle.removeObserver(this)
            }
        })
        return newBinding
    }
}
