/*
 * Told which story of a feed's story carousel is current, so the screen can keep the position.
 */
package com.dravador.stories

interface StoryAdapterPositionListener {
    fun setCurrentPosition(position: Int)
}
