/*
 * Converts the wire-level ExternalServiceInfoJson of any linked network to the domain ExternalServiceInfo
 * and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.ExternalServiceInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ExternalServiceInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ExternalServiceInfoJson) = ExternalServiceInfo(
        id = json.id,
        extUserId = json.extUserId,
        extAccessToken = json.extAccessToken,
        fetchedAt = json.fetchedAt,
        extTokenExpr = json.extTokenExpr,
        extUsername = json.extUsername,
        pictureUrl = json.pictureUrl,
        extBlogHostname = json.extBlogHostname,
        extBlogFollowers = json.extBlogFollowers
    )

    @ToJson
    fun toJson(value: ExternalServiceInfo) = ExternalServiceInfoJson(
        id = value.id,
        extUserId = value.extUserId,
        extAccessToken = value.extAccessToken,
        fetchedAt = value.fetchedAt,
        extTokenExpr = value.extTokenExpr,
        extUsername = value.extUsername,
        pictureUrl = value.pictureUrl,
        extBlogHostname = value.extBlogHostname,
        extBlogFollowers = value.extBlogFollowers
    )
}
