/*
 * Lets Anvil find the TimeUtilsImpl binding by scanning this hint package when merging components.
 */
package anvil.hint.binding.com.dravador.tracking.utils

public val com_dravador_tracking_utils_TimeUtilsImpl_reference: kotlin.reflect.KClass<com.dravador.tracking.utils.TimeUtilsImpl> = com.dravador.tracking.utils.TimeUtilsImpl::class

/**
 * Names AppComponent as the scope of that binding.
 */
public val com_dravador_tracking_utils_TimeUtilsImpl_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> =
  com.dravador.di.scope.AppComponent::class
