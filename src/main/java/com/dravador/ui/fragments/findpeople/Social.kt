/*
 * Local-option row that holds a mutable localType and an onClick callback that takes a LocalType.
 */
package com.dravador.ui.fragments.findpeople

import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

/**
 * Social-service row keyed by an ExternalServiceId, with a click callback and a locatorId string.
 * Unlike the other rows, none of its fields has a default, so callers must pass every value.
 */
data class Social(
        var socialType: ExternalServiceId,
        override val icon: Int,
        override val title: Int,
        override val subText: Int,
        val onClick: (ExternalServiceId) -> Unit,
        val locatorId: String): FindPeopleUiModel()
