/*
 * Told how a swipe on a SwipeToActionView went: started, carried to the end (the action is
 * confirmed) or let go before the end.
 */
package com.dravador.ui.customviews

abstract class SwipeToActionListener {
    abstract fun swipeStarted()
    abstract fun swipeCompleted()
    abstract fun swipeCancelled()
}
