/*
 * Implements the assisted view-model factory by passing each SavedStateHandle to
 * SubFlowContainerViewModel_Factory. The companion wraps one implementation as a Provider.
 */
package com.dravador.feature.sub.flow

import androidx.lifecycle.SavedStateHandle
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class SubFlowContainerViewModel_AssistedFactory_Impl(
    private val delegateFactory: SubFlowContainerViewModel_Factory
) : SubFlowContainerViewModel_AssistedFactory {

    /**
     * Each call builds a new view model bound to the given handle.
     */
    override fun create(savedStateHandle: SavedStateHandle): SubFlowContainerViewModel =
            delegateFactory.get(savedStateHandle)

    public companion object {
        @JvmStatic
        public fun
                create(delegateFactory: SubFlowContainerViewModel_Factory):
                Provider<SubFlowContainerViewModel_AssistedFactory> {
            // InstanceFactory returns this one implementation instance on every get, so all
            // injections share it. The cast exposes it as the javax.inject Provider type.
            val factory:
                    Factory<SubFlowContainerViewModel_AssistedFactory> = InstanceFactory.create(SubFlowContainerViewModel_AssistedFactory_Impl(delegateFactory))
            return factory as Provider<SubFlowContainerViewModel_AssistedFactory>
        }
    }
}
