/*
 * A feed actor of type "user": the users the unit comes from.
 */
package com.dravador.models.feed.content.data.from

import com.dravador.models.user.UserReference

data class ActorUser(
    val data: List<UserReference>
) : FeedActor
