/*
 * Converts between the stored AndroidJson form and the Android model by copying the single enabled
 * flag in each direction. Its two annotated methods act as Moshi adapter methods, and one
 * app-scoped instance is added to the component's set of JsonAdapterMarker.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feature.visitor.Android
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class AndroidAdapter @Inject constructor(
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AndroidJson): Android =
        Android(
            enabled = json.enabled
        )

    @ToJson
    fun toJson(android: Android): AndroidJson =
        AndroidJson(
            enabled = android.enabled
        )
}
