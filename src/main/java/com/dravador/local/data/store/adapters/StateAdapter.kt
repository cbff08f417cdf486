/*
 * Converts a country's State to and from its JSON form, code and display name copied one to one.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.StateJson
import com.dravador.models.OpenForTest
import com.dravador.models.i18n.State
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
@OpenForTest
class StateAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(state: State): StateJson = StateJson(code = state.code, displayName = state.displayName)

    @FromJson
    fun fromJson(json: StateJson): State = State(code = json.code, displayName = json.displayName)
}
