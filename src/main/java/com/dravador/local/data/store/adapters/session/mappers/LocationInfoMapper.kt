/*
 * Copies city, state, zip and cityStateId field for field between the stored location surrogate
 * and LocationInfo, in both directions, with no conversion.
 */
package com.dravador.local.data.store.adapters.session.mappers

import com.dravador.local.data.store.UserInfoSurrogate
import com.dravador.local.data.store.adapters.ObjectMapper
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.user.LocationInfo
import javax.inject.Inject

@LocalDataScope
class LocationInfoMapper @Inject constructor(): ObjectMapper<UserInfoSurrogate.UserLocationSurrogate, LocationInfo> {
    override fun to(from: UserInfoSurrogate.UserLocationSurrogate): LocationInfo =
        LocationInfo(
            city = from.city,
            state = from.state,
            zip = from.zip,
            cityStateId = from.cityStateId
        )

    /**
     * Unlike the other mappers, nothing is cleared here: each value goes straight to its protobuf
     * setter, so a null one would make that setter throw.
     */
    override fun from(to: LocationInfo): UserInfoSurrogate.UserLocationSurrogate =
        UserInfoSurrogate.UserLocationSurrogate.newBuilder()
            .setCity(to.city)
            .setState(to.state)
            .setZip(to.zip)
            .setCityStateId(to.cityStateId)
            .build()
}
