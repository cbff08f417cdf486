/*
 * Builds a guest's info once, at construction, from the visitor id and a domain chosen by
 * getDomain from the stored domains, with an injected default. The info is exposed as a read-only
 * StateFlow. Nothing in this class writes the flow afterwards, so it keeps that first snapshot.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.session.GuestSessionStore
import com.dravador.models.domains.getDomain
import com.dravador.models.user.session.GuestInfo
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class GuestSessionStoreImpl @Inject constructor(
    visitorFeatureStore: VisitorFeatureStore,
    domainsStore: DomainsStore,
    defaultDomain: String
) : GuestSessionStore {
    private val _guestInfo =
        MutableStateFlow(
            GuestInfo(
                visitorId = visitorFeatureStore.visitorId,
                homeDomain = domainsStore.domains.getDomain(defaultDomain),
            )
        )


    /**
     * Read-only view, so callers cannot replace the guest info.
     */
    override val guestInfo: StateFlow<GuestInfo> = _guestInfo.asStateFlow()
}
