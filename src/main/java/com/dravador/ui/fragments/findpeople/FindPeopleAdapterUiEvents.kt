/*
 * Events raised from list rows: a username tap, or a follow toggle for a user ID.
 */
package com.dravador.ui.fragments.findpeople

sealed class FindPeopleAdapterUiEvents {
    data class UserClicked(val username: String): FindPeopleAdapterUiEvents()
    data class FollowClicked(val userId: String, val follow: Boolean): FindPeopleAdapterUiEvents()
}
