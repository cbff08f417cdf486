/*
 * A viewer of the show offered as a suggestion to mention in chat: picture, username and user id.
 */
package com.dravador.ui.fragments.livestream.suggestedusers

data class SuggestedUserModel(
    val imageUrl: String?,
    val username: String,
    val userId: String,
)
