/*
 * Both the text and its navigation Target are required and non-null.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.target.Target

data class NavTextData(val text: FeedText, val target: Target)
