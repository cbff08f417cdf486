/*
 * Ties DeviceAttestationDataAdapter to the AppComponent scope as a multibinding contribution,
 * using two public KClass properties that are named from the class's full package path.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.user.deviceattestation

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter
import kotlin.reflect.KClass

public val com_dravador_local_data_store_user_deviceattestation_DeviceAttestationDataAdapter_reference:
    KClass<DeviceAttestationDataAdapter> = com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter::class

/**
 * The scope0 suffix gives the first scope for the adapter that the reference property above names.
 */
public val com_dravador_local_data_store_user_deviceattestation_DeviceAttestationDataAdapter_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
