/*
 * Turns VisitorFeaturesJson into the VisitorFeatures model and back, one optional feature entry
 * per field, and sends each entry through the shared DefaultFeatureAdapter. Every field is
 * nullable on both sides, so an absent entry simply stays null. An entry that is present still
 * needs its full nested android object with an enabled flag. Each field maps to the field with the
 * same name, and adding an entry means adding it to both methods.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feature.visitor.DefaultFeature
import com.dravador.models.feature.visitor.VisitorFeatures
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class VisitorFeaturesAdapter @Inject constructor(
    private val defaultFeatureAdapter: DefaultFeatureAdapter
) : JsonAdapterMarker {

    /**
     * Null entries pass through as null via ?.let. For example, JSON that sets only
     * app_intro_join_create_language gives a model in which that one feature is non-null and the
     * other six are null.
     */
    @FromJson
    fun fromJson(json: VisitorFeaturesJson): VisitorFeatures =
        VisitorFeatures(
            appIntroJoinCreateLanguage = json.appIntroJoinCreateLanguage?.let { defaultFeatureAdapter.fromJson(it) },
            appIntroJoinButtonOrderV2 = json.appIntroJoinButtonOrderV2?.let { defaultFeatureAdapter.fromJson(it) },
            appOnRampSizesScreenRedesign = json.appOnRampSizesScreenRedesign?.let { defaultFeatureAdapter.fromJson(it) },
            appOnRampBrandsScreenRedesign = json.appOnRampBrandsScreenRedesign?.let { defaultFeatureAdapter.fromJson(it) },
            appOnRampCommunityScreenRedesign = json.appOnRampCommunityScreenRedesign?.let { defaultFeatureAdapter.fromJson(it) },
            ssoSignupEmailReadOnly = json.ssoSignupEmailReadOnly?.let { defaultFeatureAdapter.fromJson(it) },
            appBranchDeeplinkVisitTracking = json.appBranchDeeplinkVisitTracking?.let { defaultFeatureAdapter.fromJson(it) },
        )

    /**
     * Mirrors fromJson, so writing a VisitorFeatures and reading it back gives the same set of
     * non-null entries.
     */
    @ToJson
    fun toJson(features: VisitorFeatures): VisitorFeaturesJson =
        VisitorFeaturesJson(
            appIntroJoinCreateLanguage = features.appIntroJoinCreateLanguage?.let { defaultFeatureAdapter.toJson(it) },
            appIntroJoinButtonOrderV2 = features.appIntroJoinButtonOrderV2?.let { defaultFeatureAdapter.toJson(it) },
            appOnRampSizesScreenRedesign = features.appOnRampSizesScreenRedesign?.let { defaultFeatureAdapter.toJson(it) },
            appOnRampBrandsScreenRedesign = features.appOnRampBrandsScreenRedesign?.let { defaultFeatureAdapter.toJson(it) },
            appOnRampCommunityScreenRedesign = features.appOnRampCommunityScreenRedesign?.let { defaultFeatureAdapter.toJson(it) },
            ssoSignupEmailReadOnly = features.ssoSignupEmailReadOnly?.let { defaultFeatureAdapter.toJson(it) },
            appBranchDeeplinkVisitTracking = features.appBranchDeeplinkVisitTracking?.let { defaultFeatureAdapter.toJson(it) },
        )
}
