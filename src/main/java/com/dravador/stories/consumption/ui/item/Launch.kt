/*
 * Sealed set of destinations a story page can ask to open. Each case carries the ids or data its
 * destination needs, and SelfDestruct carries nothing.
 */
package com.dravador.stories.consumption.ui.item

import com.dravador.stories.consumption.model.StoryOption

sealed class Launch {
    data class Listings(val storyId: String, val listingsCount: Int) : Launch()
    data class ListingsDetails(val listingId: String) : Launch()
    data class Closet(val userId: String) : Launch()
    data class Brand(val channelType: String) : Launch()
    data class Menu(
      val options: ArrayList<StoryOption>,
      val creatorUsername: String) : Launch()
    object SelfDestruct : Launch()
}
