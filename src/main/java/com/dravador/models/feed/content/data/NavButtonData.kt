/*
 * Target is always required, while image and text may each be null.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.target.Target

data class NavButtonData(val image: FeedImage?, val target: Target, val text: FeedText?)
