/*
 * Builds SubFlowContainerViewModel directly from a SavedStateHandle. The assisted factory
 * implementation calls get, and newInstance and create are static entry points.
 */
package com.dravador.feature.sub.flow

import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.JvmStatic

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:type.argument.type.incompatible"]
)
public class SubFlowContainerViewModel_Factory {
    /**
     * Holds no state, so one instance can serve every request.
     */
    public fun get(handle: SavedStateHandle): SubFlowContainerViewModel = newInstance(handle)

    public companion object {
        @JvmStatic
        public fun newInstance(handle: SavedStateHandle): SubFlowContainerViewModel =
                SubFlowContainerViewModel(handle)

        @JvmStatic
        public fun create(): SubFlowContainerViewModel_Factory =
                SubFlowContainerViewModel_Factory()
    }
}
