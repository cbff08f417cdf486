/*
 * Lets Anvil find the TrackingStoreImpl binding by scanning this hint package when it merges
 * components.
 */
package anvil.hint.binding.com.dravador.tracking.storage

public val com_dravador_tracking_storage_TrackingStoreImpl_reference: kotlin.reflect.KClass<com.dravador.tracking.storage.TrackingStoreImpl> = com.dravador.tracking.storage.TrackingStoreImpl::class

/**
 * Limits that binding to the AppComponent scope.
 */
public val com_dravador_tracking_storage_TrackingStoreImpl_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> =
  com.dravador.di.scope.AppComponent::class
