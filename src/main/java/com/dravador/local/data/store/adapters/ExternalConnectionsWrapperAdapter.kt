/*
 * Converts the ExternalConnectionsWrapper envelope by handing its data to
 * ExternalConnectionDetailsAdapter and its settings to ExternalConnectionsSettingsAdapter, so the
 * whole connections payload is built from those two adapters.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.ExternalConnectionsWrapperJson
import com.dravador.models.external.ExternalConnectionsWrapper
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class ExternalConnectionsWrapperAdapter @Inject constructor(
        private val externalConnectionDetailsAdapter: ExternalConnectionDetailsAdapter,
        private val externalConnectionsSettingsAdapter: ExternalConnectionsSettingsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ExternalConnectionsWrapperJson): ExternalConnectionsWrapper =
        ExternalConnectionsWrapper(
                externalConnectionDetailsAdapter.fromJson(json.data),
                externalConnectionsSettingsAdapter.fromJson(json.settings)
        )

    @ToJson
    fun toJson(externalConnectionsWrapper: ExternalConnectionsWrapper): ExternalConnectionsWrapperJson =
        ExternalConnectionsWrapperJson(
                externalConnectionDetailsAdapter.toJson(externalConnectionsWrapper.data),
                externalConnectionsSettingsAdapter.toJson(externalConnectionsWrapper.settings)
        )
}
