/*
 * Row wrapping a UserReference, with the display ints defaulting to 0.
 */
package com.dravador.ui.fragments.findpeople

import com.dravador.models.user.UserReference

/**
 * callerIsFollowing is nullable and defaults to false. Because it is a var, changing it alters
 * this data class's equals and hashCode results.
 */
data class User(
        var reference: UserReference,
        override val icon: Int = 0,
        override val title: Int = 0,
        override val subText: Int = 0,
        var callerIsFollowing: Boolean? = false): FindPeopleUiModel()
