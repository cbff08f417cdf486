/*
 * A closed set of singleton events for the share, bundle, like and consume actions.
 */
package com.dravador.listing.actions

sealed interface Event {

    object OnShareClick : Event

    object OnBundleClick : Event

    object OnLikeClick : Event

    object OnConsume : Event

}
