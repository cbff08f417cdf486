/*
 * Holds the FeedLayout chosen for one feed view.
 */
package com.dravador.models.feed

data class FeedView(val layout: FeedLayout)
