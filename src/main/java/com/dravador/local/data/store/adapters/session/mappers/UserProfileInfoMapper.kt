/*
 * Converts the profile surrogate to and from UserProfileInfo, handing the nested college and
 * location to their own mappers. Absence is kept both ways: null or empty values clear their
 * fields, and on read an empty website, or a college or location that isn't present, becomes null.
 */
package com.dravador.local.data.store.adapters.session.mappers

import com.dravador.local.data.store.UserInfoSurrogate
import com.dravador.local.data.store.adapters.ObjectMapper
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.models.user.session.UserProfileInfo
import javax.inject.Inject

@LocalDataScope
class UserProfileInfoMapper @Inject constructor(
    private val collegeInfoMapper: CollegeInfoMapper,
    private val locationInfoMapper: LocationInfoMapper
): ObjectMapper<UserInfoSurrogate.UserProfileSurrogate, UserProfileInfo> {

    override fun to(from: UserInfoSurrogate.UserProfileSurrogate): UserProfileInfo =
        UserProfileInfo(
            website = if (from.website.isNullOrEmpty()) null else from.website,
            college = if (from.hasCollege()) collegeInfoMapper.to(requireNotNull(from.college)) else null,
            location = if (from.hasLocation()) locationInfoMapper.to(requireNotNull(from.location)) else null
        )

    override fun from(to: UserProfileInfo): UserInfoSurrogate.UserProfileSurrogate {
        // Copying the properties into locals lets the null checks below smart-cast them for the
        // nested mappers.
        val college: CollegeInfo? = to.college
        val location: LocationInfo? = to.location
        val builder = UserInfoSurrogate.UserProfileSurrogate.newBuilder()

        // An empty website is cleared just like a null one, and to() reads the cleared field back
        // as null, so both "" and null round-trip to null.
        if (to.website.isNullOrEmpty()) {
            builder.clearWebsite()
        } else {
            builder.setWebsite(to.website)
        }

        if (college != null) {
            builder.setCollege(collegeInfoMapper.from(college))
        } else {
            builder.clearCollege()
        }

        if (location != null) {
            builder.setLocation(locationInfoMapper.from(location))
        } else {
            builder.clearLocation()
        }

        return builder.build()
    }
}
