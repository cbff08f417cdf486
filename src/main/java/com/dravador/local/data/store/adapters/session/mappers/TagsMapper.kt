package com.dravador.local.data.store.adapters.session.mappers

import com.dravador.local.data.store.UserInfoSurrogate
import com.dravador.local.data.store.adapters.ObjectMapper
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.user.summary.Tags
import javax.inject.Inject

/**
 * Direction is reversed from the other mappers: to() builds the surrogate and from() builds Tags,
 * as UserInfoMapper relies on. The surrogate holds only the buyer flags; the others read false.
 */
@LocalDataScope
class TagsMapper @Inject constructor() : ObjectMapper<Tags, UserInfoSurrogate.TagsSurrogate> {
    override fun to(from: Tags): UserInfoSurrogate.TagsSurrogate =
        UserInfoSurrogate.TagsSurrogate.newBuilder()
            .setIsBuyer(from.isBuyer)
            .setIsWholesaleBuyerAuthorized(from.isWholesaleBuyerAuthorized)
            .build()

    override fun from(to: UserInfoSurrogate.TagsSurrogate): Tags =
        Tags(
            isWholesaleBuyerAuthorized = to.isWholesaleBuyerAuthorized,
            isBuyer = to.isBuyer,
            isLister = false,
            isShowHost = false,
            isShowHostEligible = false,
            isShowHostCertificationQueue = false
        )
}
