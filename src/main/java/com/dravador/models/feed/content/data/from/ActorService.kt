/*
 * A feed actor of type "service": the services the unit comes from.
 */
package com.dravador.models.feed.content.data.from

data class ActorService(
    val data: List<ServiceData>
) : FeedActor
