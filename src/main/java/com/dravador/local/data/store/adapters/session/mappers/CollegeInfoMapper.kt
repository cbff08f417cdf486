/*
 * Converts between the stored college surrogate and CollegeInfo. The year moves between the
 * surrogate's string and the model's year value through the toYear and toYearString helpers.
 */
package com.dravador.local.data.store.adapters.session.mappers

import com.dravador.local.data.store.UserInfoSurrogate
import com.dravador.local.data.store.adapters.ObjectMapper
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.user.CollegeInfo
import javax.inject.Inject

@LocalDataScope
class CollegeInfoMapper @Inject constructor(): ObjectMapper<UserInfoSurrogate.UserCollegeSurrogate, CollegeInfo> {
    override fun to(from: UserInfoSurrogate.UserCollegeSurrogate): CollegeInfo =
        CollegeInfo(
            id = from.id,
            name = from.name,
            year = from.year.toYear()
        )

    override fun from(to: CollegeInfo): UserInfoSurrogate.UserCollegeSurrogate {
        val builder = UserInfoSurrogate.UserCollegeSurrogate.newBuilder()
            .setId(to.id)
            .setName(to.name)

        // Protobuf builders don't accept null, so a missing year clears the field, leaving it at
        // its default, instead of calling setYear.
        to.year?.let {
            return builder
                .setYear(it.toYearString())
                .build()
        } ?: kotlin.run {
            return builder
                .clearYear()
                .build()
        }
    }
}
