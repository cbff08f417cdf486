/*
 * Adapter payload for one page of the listing's media pager: play (true) or pause (false) the
 * video on that page without rebinding it. Not the player's own state (video.player.PlayerState).
 */
package com.dravador.listing.details

data class PlayerState(val play: Boolean)
