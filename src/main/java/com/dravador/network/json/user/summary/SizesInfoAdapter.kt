/*
 * Converts the wire-level SizesInfoJson to the domain SizesInfo and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.summary.SizesInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance per AppComponent; the class holds no state, so that single instance can serve every
 * conversion.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SizesInfoAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Passes each of the thirteen lists over as it is: a null list stays null and is not turned
     * into an empty list.
     */
    @FromJson
    fun fromJson(json: SizesInfoJson) = SizesInfo(
        dresses = json.dresses,
        sweaters = json.sweaters,
        denim = json.denim,
        pants = json.pants,
        shoes = json.shoes,
        menShirts = json.menShirts,
        menSuitsBlazers = json.menSuitsBlazers,
        menSweaters = json.menSweaters,
        menPants = json.menPants,
        menShoes = json.menShoes,
        kidsShirtsTops = json.kidsShirtsTops,
        kidsBottoms = json.kidsBottoms,
        kidsShoes = json.kidsShoes
    )

    /**
     * Mirrors fromJson field for field by name, so a field added to SizesInfo and SizesInfoJson
     * must be added to both constructor calls here.
     */
    @ToJson
    fun toJson(value: SizesInfo) = SizesInfoJson(
        dresses = value.dresses,
        sweaters = value.sweaters,
        denim = value.denim,
        pants = value.pants,
        shoes = value.shoes,
        menShirts = value.menShirts,
        menSuitsBlazers = value.menSuitsBlazers,
        menSweaters = value.menSweaters,
        menPants = value.menPants,
        menShoes = value.menShoes,
        kidsShirtsTops = value.kidsShirtsTops,
        kidsBottoms = value.kidsBottoms,
        kidsShoes = value.kidsShoes
    )
}
