/*
 * Converts the wire-level CollegesJson to the domain Colleges and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.college

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.college.Colleges
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CollegesAdapter @Inject constructor(
    private val collegeAdapter: CollegeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CollegesJson) = Colleges(
        data = json.data.map { collegeAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: Colleges) = CollegesJson(
        data = value.data.map { collegeAdapter.toJson(it) }
    )
}
