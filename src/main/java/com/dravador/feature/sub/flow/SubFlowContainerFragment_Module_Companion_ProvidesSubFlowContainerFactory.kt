/*
 * Provides the fragment class for the sub-flow container as a Factory. Both get and the static
 * provider call the module companion and throw if it returns null.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.fragments.BaseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"]
)
public object SubFlowContainerFragment_Module_Companion_ProvidesSubFlowContainerFactory :
    Factory<Class<out BaseFragment<*>>?> {
    override fun get(): Class<out BaseFragment<*>> = providesSubFlowContainer()

    /**
     * Returns this same object, so every caller shares one stateless factory.
     */
    @JvmStatic
    public fun create(): SubFlowContainerFragment_Module_Companion_ProvidesSubFlowContainerFactory
        = this

    @JvmStatic
    public fun
            /**
             * Throws NullPointerException with the given message when the companion returns null.
             * Otherwise it casts the value to the declared fragment class type.
             */
            providesSubFlowContainer(): Class<out BaseFragment<*>> =
            Preconditions.checkNotNull(SubFlowContainerFragment_Module.Companion.providesSubFlowContainer(),
            "Cannot return null from a non-@Nullable @Provides method") as
            Class<out BaseFragment<*>>
}
